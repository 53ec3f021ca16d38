/*
 * Shows a bottom-aligned, screen-wide dialog with album, camera and cancel buttons for picking an
 * image to upload. The constructor builds the dialog, finds the three buttons in its layout and
 * attaches the caller's album and camera listeners, while cancel only dismisses. show and dismiss
 * act on that same dialog, built once per instance.
 */
package com.melvora.mariner.presentation.widget

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.melvora.mariner.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 说明：上传图片功能
 */
class UploadImgView(private val context: Context, albumOnClick: View.OnClickListener,
                    cameraOnClick: View.OnClickListener) {

    private var dialog: Dialog? = null
    private val btnAlbum: QMUIRoundButton
    private val btnCamera: QMUIRoundButton
    private val btnCancel: QMUIRoundButton

    init {
        // Must run before the lookups below, since the buttons exist only after the content view
        // is set.
        initDialog()
        btnAlbum = dialog!!.findViewById<View>(R.id.btn_upload_album) as QMUIRoundButton
        btnCamera = dialog!!.findViewById<View>(R.id.btn_upload_camera) as QMUIRoundButton
        btnCancel = dialog!!.findViewById<View>(R.id.btn_upload_cancel) as QMUIRoundButton

        btnAlbum.setOnClickListener(albumOnClick)
        btnCamera.setOnClickListener(cameraOnClick)
        btnCancel.setOnClickListener { dialog!!.dismiss() }
    }

    private fun initDialog() {
        if (dialog == null) {
            dialog = Dialog(context, R.style.time_dialog)
            // Back presses and outside taps won't close it; cancel or dismiss() must.
            dialog!!.setCancelable(false)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            //填充对话框的布局
            dialog!!.setContentView(R.layout.dialog_uploadimg)
            val dialogWindow = dialog!!.window
            //设置窗体的大小和对齐方式
            dialogWindow!!.setGravity(Gravity.BOTTOM)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)

            val wlParams = dialogWindow.attributes
            // Matches the display width in pixels so the sheet spans the screen.
            wlParams.width = outMetrics.widthPixels
            dialogWindow.attributes = wlParams
        }
    }

    fun show() {
        dialog!!.show()
    }

    fun dismiss() {
        dialog!!.dismiss()
    }

}
