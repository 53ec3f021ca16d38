/*
 * Single-method callback that receives the Publish item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.Publish

interface PublishClickListener {
    fun onPublishClicked(publish: Publish)
}
