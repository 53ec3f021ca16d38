// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelector: openGallery/openCamera hand
// the pick to the system gallery or camera (see PictureSelectionModel.forResult), and
// obtainMultipleResult turns the returned Intent into LocalMedia items; when compress(true) was asked
// for, each picture is re-encoded as a JPEG file whose path is the item's compressPath.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    // The options of the last forResult call, read back by obtainMultipleResult.
    static Context sAppContext;
    static boolean sCompress;
    static String sCompressSavePath;
    static int sMaxSelectNum;
    static int sSelectionMode = PictureConfig.MULTIPLE;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = sSelectionMode == PictureConfig.SINGLE ? 1 : sMaxSelectNum;
        if (max > 0 && uris.size() > max) {
            uris = uris.subList(0, max);
        }

        if (uris.isEmpty()) {
            // A camera started without an output file returns a thumbnail in the "data" extra.
            Bundle extras = data.getExtras();
            Object thumbnail = extras == null ? null : extras.get("data");
            if (thumbnail instanceof Bitmap && sAppContext != null) {
                String path = writeJpeg(sAppContext, (Bitmap) thumbnail, 0);
                if (path != null) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    if (sCompress) {
                        media.setCompressed(true);
                        media.setCompressPath(path);
                    }
                    result.add(media);
                }
            }
            return result;
        }

        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            LocalMedia media = new LocalMedia();
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            if (sCompress && sAppContext != null) {
                String compressed = writeJpeg(sAppContext, decode(sAppContext, uri), i);
                if (compressed != null) {
                    media.setCompressed(true);
                    media.setCompressPath(compressed);
                }
            }
            result.add(media);
        }
        return result;
    }

    /** Decodes the picture, scaled down by powers of two until its longer side is at most MAX_SIDE. */
    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Writes the bitmap as a JPEG into the compress folder; returns its path, or null on failure. */
    private static String writeJpeg(Context context, Bitmap bitmap, int index) {
        if (bitmap == null) {
            return null;
        }
        File dir = sCompressSavePath == null ? null : new File(sCompressSavePath);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
            dir = new File(context.getCacheDir(), "picture_compress");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            OutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                    return null;
                }
            } finally {
                stream.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
