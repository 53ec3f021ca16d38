/*
 * Saves a bitmap as a JPEG in a folder on external storage, registers it with the MediaStore image
 * collection, broadcasts a media-scan request for the file and shows a toast. Nothing after the
 * file write runs if that write fails.
 */
package com.melvora.mariner.presentation.utils.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object BitmapUtil {

    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        // 首先保存图片
        val appDir = File(Environment.getExternalStorageDirectory(), "sea_services")
        // mkdir creates only this one level and its result is not checked; if the folder is still
        // missing, the FileOutputStream throws and the catch below handles it.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // The millisecond timestamp keeps file names distinct for saves made at different
        // milliseconds.
        val fileName = "sea_" + System.currentTimeMillis() + ".jpg"
        val file = File(appDir, fileName)
        try {
            FileOutputStream(file).use { fos ->
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here skips the gallery insert, the scan and the toast when the file could
            // not be written.
            return
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver,
                    file.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // 最后通知图库更新
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
        // Shown even if insertImage failed, since only a write failure returns early.
        ToastUtil.show(context, "保存成功")
    }

}
