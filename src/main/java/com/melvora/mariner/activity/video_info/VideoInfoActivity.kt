/*
 * Plays one Video, read from the "video" intent extra, in a PLVideoView, and shows its title,
 * introduction and learner count. onCreate must set the layout and read the extra before
 * initTopBar and initView use them. initView sets the player options, path and aspect ratio, and
 * adds a MediaController whose speed buttons call setPlaySpeed. Playback follows the lifecycle:
 * onResume starts it, onPause closes the controller popup and pauses, and onDestroy stops it. The
 * nested listener maps device rotation angles to a requested screen orientation.
 */
package com.melvora.mariner.activity.video_info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.OrientationEventListener
import android.view.View

import com.melvora.mariner.R
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.domain.entity.Video
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.util.Config
import com.melvora.mariner.presentation.widget.MediaController
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.widget.PLVideoView
import kotlinx.android.synthetic.main.activity_video_info.*

import javax.inject.Inject

class VideoInfoActivity : BaseActivity<VideoInfoContract.View, VideoInfoContract.Presenter>(), VideoInfoContract.View {

    @Inject
    protected lateinit var videoInfoPresenter: VideoInfoPresenter
    /**
     * Disabled in onDestroy when set; null means there is nothing to disable.
     */
    private var myOrientoinListener: MyOrientoinListener? = null
    private var mMediaController: MediaController? = null
    private var mIsLiveStreaming = false
    /**
     * Starts at fit-parent and is advanced by onClickSwitchScreen.
     */
    private var mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_FIT_PARENT
    var video: Video? = null
    override fun initPresenter(): VideoInfoContract.Presenter {
        return videoInfoPresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_info)
        video = intent.getParcelableExtra("video")
        initTopBar()
        initListener()
        initView()
    }

    private fun initTopBar() {

        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle(video?.zcourseName.toString())

    }

    private fun initView() {

        mVideoView.setBufferingIndicator(loadingView)
        mVideoView.setCoverView(mCoverView)

        val options = AVOptions()
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000)
        // decoding mode for the player's media codec
        val codec = 2
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec)
        // mIsLiveStreaming stays false in this class, so this writes 0. The start-position branch
        // below then always runs, and caching depends only on the "cache" extra, which defaults to
        // false.
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, if (mIsLiveStreaming) 1 else 0)
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0)
        val isCacheEnabled = intent.getBooleanExtra("cache", false)
        if (!mIsLiveStreaming && isCacheEnabled) {
            options.setString(AVOptions.KEY_CACHE_DIR, Config.DEFAULT_CACHE_DIR)
        }
        if (!mIsLiveStreaming) {
            options.setInteger(AVOptions.KEY_START_POSITION, 0)
        }
        mVideoView.setAVOptions(options)
        // Set some listeners

        mVideoView.setOnCompletionListener(mOnCompletionListener)

        mVideoView.setVideoPath(video?.video_link.toString())
        mVideoView.setLooping(false)
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio)
        mMediaController = MediaController(this, !mIsLiveStreaming, mIsLiveStreaming)
        mMediaController?.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener)
        mVideoView.setMediaController(mMediaController)
        kc_content.text = video?.introduction.toString()

        // isNullOrEmpty also covers a missing video, since video?.voNumber is then null. For
        // example, voNumber "25" gives "25人正在学习".
        if (video?.voNumber.isNullOrEmpty()){
            kc_rs.text = "0人正在学习"
        }else{
            kc_rs.text = video?.voNumber + "人正在学习"
        }
    }

    /**
     * When an on-demand video ends, refreshes the controller's progress display.
     */
    private val mOnCompletionListener = PLOnCompletionListener {
        if (!mIsLiveStreaming) {
            if (mMediaController != null) {
                mMediaController?.refreshProgress()
            }
        }
    }

    // speed is encoded as (numerator << 16) | denominator
    private val mOnClickSpeedAdjustListener = object : MediaController.OnClickSpeedAdjustListener {
        override fun onClickNormal() {
            // 1 over 1: normal speed.
            mVideoView.setPlaySpeed(0x00010001)
        }

        override fun onClickFaster() {
            // 2 over 1: double speed.
            mVideoView.setPlaySpeed(0x00020001)
        }

        override fun onClickSlower() {
            // 1 over 2: half speed.
            mVideoView.setPlaySpeed(0x00010002)
        }

    }

    private fun initListener() {
        // Only swaps the label between the collect and uncollect strings based on the checked
        // state; nothing is saved or sent to the presenter.
        kc_cb.setOnClickListener {
            if (kc_cb.isChecked){
                kc_cb.setText(R.string.collect)
            }else{
                kc_cb.setText(R.string.uncollect)
            }
        }
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    public override fun onResume() {
        super.onResume()
        mVideoView.start()
    }

    /**
     * Dismisses the controller's window_2 popup, if one exists, then pauses; onResume calls start
     * again.
     */
    public override fun onPause() {
        super.onPause()
        if (mMediaController != null) {
            val window = mMediaController?.window_2
            window?.dismiss()
        }
        mVideoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView.stopPlayback()
        if (myOrientoinListener != null)
            myOrientoinListener?.disable()
    }

    /**
     * Advances the mode by one modulo 5, so values cycle from 0 to 4 and 4 wraps to 0. The when
     * logs the mode the view reports and logs nothing for a value that matches none of the five
     * constants.
     */
    fun onClickSwitchScreen(v: View) {
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio)
        when (mVideoView.getDisplayAspectRatio()) {
            PLVideoView.ASPECT_RATIO_ORIGIN -> Log.e("TAG", "Origin mode")
            PLVideoView.ASPECT_RATIO_FIT_PARENT -> Log.e("TAG", "Fit parent")
            PLVideoView.ASPECT_RATIO_PAVED_PARENT -> Log.e("TAG", "Paved parent")
            PLVideoView.ASPECT_RATIO_16_9 -> Log.e("TAG", "16 : 9")
            PLVideoView.ASPECT_RATIO_4_3 -> Log.e("TAG", "4 : 3")
            else -> {
            }
        }
    }

    /**
     * Starts PayActivity with no extras, so the video is not passed on.
     */
    override fun openPayActivity() {
        val intent = Intent(this, PayActivity::class.java)
        startActivity(intent)
    }

    /**
     * Holds the activity so it can read and set requestedOrientation; the second constructor
     * passes a sensor rate through to OrientationEventListener.
     */
    internal class MyOrientoinListener : OrientationEventListener {
        private val activity: VideoInfoActivity

        constructor(activity: VideoInfoActivity, context: Context) : super(context) {
            this.activity = activity
        }

        constructor(activity: VideoInfoActivity, context: Context, rate: Int) : super(context, rate) {
            this.activity = activity
        }

        /**
         * Maps the sensor angle in degrees to a requested orientation. Angles 0–44 and above 315
         * change nothing, 226–314 request landscape, 46–134 reverse landscape and 136–224 reverse
         * portrait. The boundary angles 45, 135, 225 and 315, and -1 for an unknown orientation,
         * match no band. Each branch writes requestedOrientation only when it differs from the
         * current value, so 270 requests landscape once and later readings near 270 leave it
         * alone.
         */
        override fun onOrientationChanged(orientation: Int) {
            val orientationPortrait = activity.requestedOrientation
            if ((orientation <= 44 && 0 <= orientation) || orientation > 315) {
                //竖屏
            } else if (226 <= orientation && 314 >= orientation) {
                //横屏
                if (orientationPortrait != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else if (46 <= orientation && 134 >= orientation) {
                if (orientationPortrait != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            } else if (136 <= orientation && 224 >= orientation) {
                if (orientationPortrait != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
        }
    }
}
