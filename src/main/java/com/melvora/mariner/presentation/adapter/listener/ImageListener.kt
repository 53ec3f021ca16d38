/*
 * Callback given the tapped ImageView along with a String named imageUris.
 */
package com.melvora.mariner.presentation.adapter.listener

import android.widget.ImageView

interface ImageListener {
    fun onImageClick(rv: ImageView, imageUris: String)
}
