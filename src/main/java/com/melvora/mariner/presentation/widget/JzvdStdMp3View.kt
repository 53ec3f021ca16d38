/*
 * Extends the JzvdStd player with its own layout and copies its playback state onto an optional
 * external round button. That button reads 暂停 while playing and 播放 in the normal, paused and
 * completed states. The label only changes after setView has handed in a button. The poster image
 * is kept visible in every playing and paused UI state.
 */
package com.melvora.mariner.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.melvora.mariner.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JzvdStdMp3View : JzvdStd {

    /**
     * Set by setView. While it is null, the state callbacks skip the label update.
     */
    private var btn : QMUIRoundButton? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){

    }

    override fun onClick(v: View) {
        // While playing or paused a poster tap toggles the controls instead of the default click
        // handling.
        if (v.id == R.id.poster && (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE)) {
            onClickUiToggle()
        } else if (v.id == R.id.fullscreen) {
          //全屏按钮
        } else {
            // Every other view goes to the parent's handler, and so does the poster outside
            // playing or paused.
            super.onClick(v)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_standard_mp3
    }

    fun setView(btn:QMUIRoundButton){
        this.btn = btn
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        btn?.text = "播放"
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        btn?.text = "暂停"
    }

    override fun onStatePause() {
        super.onStatePause()
        btn?.text = "播放"
    }

    override fun onStateNormal() {
        super.onStateNormal()
        btn?.text = "播放"
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // This is set after the parent call, so the parent's UI change cannot leave the poster
        // hidden during playback.
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        posterImageView.visibility = View.VISIBLE
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

}
