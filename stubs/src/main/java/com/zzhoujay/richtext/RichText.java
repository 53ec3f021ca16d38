// Stand-in for RichText 3.0 com.zzhoujay.richtext.RichText: renders the HTML source into a TextView
// with Html.fromHtml (links clickable) and then calls the done callback.
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;

import java.io.File;

public class RichText {
    private static File sCacheDir;

    private RichText() {
    }

    /** Remembers the cache directory; nothing is cached, since images are not downloaded. */
    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
    }

    /** Nothing is loaded in the background, so no render bound to the tag is left to release. */
    public static void clear(Object tag) {
    }

    public static RichTextConfigBuild from(String source) {
        return new RichTextConfigBuild(source);
    }

    public static final class RichTextConfigBuild {
        private final String mSource;
        private Callback mCallback;

        private RichTextConfigBuild(String source) {
            mSource = source;
        }

        /** Ties the render to a tag for clear(tag); the render below finishes at once. */
        public RichTextConfigBuild bind(Object tag) {
            return this;
        }

        public RichTextConfigBuild done(Callback callback) {
            mCallback = callback;
            return this;
        }

        @SuppressWarnings("deprecation")
        public RichText into(TextView textView) {
            String source = mSource == null ? "" : mSource;
            Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(source);
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            if (mCallback != null) {
                mCallback.done(true);
            }
            return new RichText();
        }
    }
}
