package com.melvora.mariner.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

class JzvdStdVideoView : JzvdStd {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){

    }

    override fun setUp(jzDataSource: JZDataSource, screen: Int) {
        super.setUp(jzDataSource, screen)
        // Only the full-screen player shows the title; INVISIBLE keeps its space in the layout.
        if(screen == Jzvd.SCREEN_FULLSCREEN){
            titleTextView.visibility = View.VISIBLE
        }else{
            titleTextView.visibility = View.INVISIBLE
        }
    }

}
