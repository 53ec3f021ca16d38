// Stand-in for PLDroidPlayer com.pili.pldroid.player.PLMediaPlayer: a player without a decoder. It
// keeps the player's states: prepareAsync reports onPrepared (posted on the main thread), start and
// pause switch isPlaying, stop and release end playback. No audio or video is decoded.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PLMediaPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PLOnPreparedListener mOnPreparedListener;
    private String mDataSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mReleased;

    public PLMediaPlayer(Context context, AVOptions options) {
    }

    public void setLooping(boolean looping) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /** Kept for the caller; without decoding, playback never reaches its end. */
    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    /** Kept for the caller; without decoding, no error is raised. */
    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setDataSource(String path) throws IOException {
        if (mReleased) {
            throw new IllegalStateException("released");
        }
        mDataSource = path;
        mPrepared = false;
    }

    public void prepareAsync() {
        if (mReleased || mDataSource == null) {
            throw new IllegalStateException("no data source");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased && mDataSource != null) {
                    mPrepared = true;
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(0);
                    }
                }
            }
        });
    }

    public void start() {
        if (mPrepared && !mReleased) {
            mPlaying = true;
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
        mPrepared = false;
    }

    public void release() {
        mPlaying = false;
        mPrepared = false;
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
