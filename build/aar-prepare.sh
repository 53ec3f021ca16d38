#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and runs Debian's aapt to make R.java
# (the app's and each library package's) and the resources apk that Robolectric loads.
# Args: <basedir> <target dir> <apk name> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; apk=$3; framework=$4
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_dirs=(); packages=()
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  [ "$scope" = main ] && out="$target/classes" || out="$target/test-classes"
  while IFS= read -r aar; do
    d="$aar.d"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.done"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done < <(find "$target/aar/$scope" -name '*.aar' | sort)
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
stub_res=(); [ -d "$base/stubs/res" ] && stub_res=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${stub_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/$apk"
