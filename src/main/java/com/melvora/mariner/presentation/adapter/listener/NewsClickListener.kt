/*
 * Single-method callback that receives the News item that was clicked.
 */
package com.melvora.mariner.presentation.adapter.listener

import com.melvora.mariner.domain.entity.News

interface NewsClickListener {
    fun onNewsClicked(news: News)
}
