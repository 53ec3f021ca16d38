/*
 * Single-method callback that receives the Video item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Video

interface VideoClickListener {
    fun onVideoClicked(video: Video)
}
