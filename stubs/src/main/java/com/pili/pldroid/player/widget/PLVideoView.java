// Stand-in for PLDroidPlayer com.pili.pldroid.player.widget.PLVideoView: a video view without a
// decoder. setVideoPath prepares (the buffering indicator shows until a main-thread post marks the
// source prepared), start/pause switch isPlaying and hide the cover view, a tap shows or hides the
// attached IMediaController. No video is decoded or drawn.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mBufferingIndicator;
    private View mCoverView;
    private IMediaController mMediaController;
    private String mVideoPath;
    private int mDisplayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mStartWhenPrepared;
    private long mSeekPosition;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
        updateBufferingIndicator();
    }

    public void setCoverView(View coverView) {
        mCoverView = coverView;
    }

    /** Kept for the caller; the options only tune a real decoder. */
    public void setAVOptions(AVOptions options) {
    }

    /** Kept for the caller; without decoding, playback never reaches its end. */
    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        mPrepared = false;
        mPlaying = false;
        mSeekPosition = 0;
        mHandler.removeCallbacksAndMessages(null);
        updateBufferingIndicator();
        if (path == null || path.isEmpty()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                updateBufferingIndicator();
                if (mMediaController != null) {
                    mMediaController.setEnabled(true);
                }
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
    }

    /**
     * The flag is dropped in this stub. In PLDroidPlayer it makes playback restart at the end.
     */
    public void setLooping(boolean looping) {
    }

    /**
     * The ratio is only stored and read back. Unlike PLDroidPlayer, it does not change how the
     * view sizes or scales the video.
     */
    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return mDisplayAspectRatio;
    }

    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            controller.setEnabled(mPrepared);
        }
    }

    /** Kept for the caller; there is no decoder whose speed could change. */
    public void setPlaySpeed(int speed) {
    }

    public void stopPlayback() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
        mStartWhenPrepared = false;
        mVideoPath = null;
        updateBufferingIndicator();
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    @Override
    public void start() {
        if (mPrepared) {
            mPlaying = true;
            mStartWhenPrepared = false;
            if (mCoverView != null) {
                mCoverView.setVisibility(GONE);
            }
        } else {
            mStartWhenPrepared = mVideoPath != null;
        }
    }

    @Override
    public void pause() {
        mPlaying = false;
        mStartWhenPrepared = false;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mSeekPosition;
    }

    @Override
    public void seekTo(long pos) {
        mSeekPosition = pos;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mMediaController != null && mPrepared) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void updateBufferingIndicator() {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(mVideoPath != null && !mPrepared ? VISIBLE : GONE);
        }
    }
}
