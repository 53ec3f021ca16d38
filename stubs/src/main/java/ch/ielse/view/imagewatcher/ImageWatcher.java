// Stand-in for ImageWatcher 1.x ch.ielse.view.imagewatcher.ImageWatcher: a full-screen overlay that
// shows the tapped picture (loaded through the Loader) on black; a tap or back closes it, a long
// press is reported to the OnPictureLongPressListener.
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ImageView mImageView;
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;
    private int mErrorImageRes;
    private String mShownUrl;
    private int mShownPosition;
    private int mShowCount;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
        mImageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongPressListener != null) {
                    mLongPressListener.onPictureLongPress(mImageView, mShownUrl, mShownPosition);
                    return true;
                }
                return false;
            }
        });
        setVisibility(GONE);
    }

    /** Keeps the picture below a translucent status bar of the given height. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    /**
     * Only the tapped picture is shown, unlike the ImageWatcher library, which lets the user swipe
     * through every URL in the list, zoom with gestures and open the picture with an animation
     * from its thumbnail.
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        int position = imageGroupList == null ? -1 : imageGroupList.indexOf(i);
        if (position < 0 || position >= urlList.size()) {
            position = 0;
        }
        mShownPosition = position;
        mShownUrl = urlList.get(position);
        mImageView.setImageDrawable(i == null ? null : i.getDrawable());
        setVisibility(VISIBLE);
        bringToFront();
        if (mLoader != null) {
            final int show = ++mShowCount;
            mLoader.load(getContext(), mShownUrl, new LoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    if (show == mShowCount) {
                        mImageView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (placeholder != null && show == mShowCount) {
                        mImageView.setImageDrawable(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (show != mShowCount) {
                        return;
                    }
                    if (errorDrawable != null) {
                        mImageView.setImageDrawable(errorDrawable);
                    } else if (mErrorImageRes != 0) {
                        mImageView.setImageResource(mErrorImageRes);
                    }
                }
            });
        }
    }

    /** Closes the picture if it is shown; returns whether it was. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            // The overlay hides at once, unlike the library, which animates the picture back
            // toward its thumbnail before hiding.
            setVisibility(GONE);
            mImageView.setImageDrawable(null);
            mShownUrl = null;
            mShowCount++;
            return true;
        }
        return false;
    }

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }
}
