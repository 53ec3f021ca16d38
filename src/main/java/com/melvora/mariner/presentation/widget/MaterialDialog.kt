package com.melvora.mariner.presentation.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * Fluent message dialog with a title, a message and up to a cancel and a positive button. A button
 * runs its listener (given the button view) and then closes the dialog.
 */
class MaterialDialog(context: Context) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).create()

    fun title(text: String?): MaterialDialog {
        dialog.setTitle(text)
        return this
    }

    fun message(text: String?): MaterialDialog {
        dialog.setMessage(text)
        return this
    }

    fun addCancelButton(text: String, click: (View) -> Unit): MaterialDialog {
        setButton(DialogInterface.BUTTON_NEGATIVE, text, click)
        return this
    }

    fun addPositiveButton(text: String, click: (View) -> Unit): MaterialDialog {
        setButton(DialogInterface.BUTTON_POSITIVE, text, click)
        return this
    }

    private fun setButton(which: Int, text: String, listener: (View) -> Unit) {
        dialog.setButton(which, text) { _, _ -> listener(dialog.getButton(which)) }
    }

    fun show() {
        dialog.show()
    }

    fun hide() {
        dialog.dismiss()
    }
}
