// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITopBar: a bar with left (back/image) buttons,
// a centred title, right text/image buttons and a bottom divider.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This stub extends FrameLayout, whereas QMUI 1.x's top bar is a RelativeLayout. Children added
 * from outside are therefore placed by frame gravity, not by relative rules.
 */
public class QMUITopBar extends FrameLayout {
    private final LinearLayout mLeftViews;
    private final LinearLayout mRightViews;
    private final TextView mTitleView;
    private final View mDivider;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes here reach only FrameLayout. QMUI's bar also reads its own top bar attributes
     * and theme values; this stub does not, so every size, colour and margin below is fixed.
     */
    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(56));

        mLeftViews = new LinearLayout(context);
        mLeftViews.setOrientation(LinearLayout.HORIZONTAL);
        mLeftViews.setGravity(Gravity.CENTER_VERTICAL);
        addView(mLeftViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mRightViews = new LinearLayout(context);
        mRightViews.setOrientation(LinearLayout.HORIZONTAL);
        mRightViews.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(0xFF333333);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleLp.leftMargin = dp(64);
        titleLp.rightMargin = dp(64);
        addView(mTitleView, titleLp);

        mDivider = new View(context);
        mDivider.setBackgroundColor(0xFFDEDEDE);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)), Gravity.BOTTOM));
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public View addLeftBackImageButton() {
        ImageButton button = newImageButton();
        button.setImageDrawable(new BackArrowDrawable(dp(24), dp(2)));
        button.setContentDescription("返回");
        mLeftViews.addView(button, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return button;
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = newImageButton();
        button.setImageResource(drawableResId);
        button.setId(viewId);
        mLeftViews.addView(button, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return button;
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        ImageButton button = newImageButton();
        button.setImageResource(drawableResId);
        button.setId(viewId);
        // The first right view added stays rightmost, later ones go to its left.
        mRightViews.addView(button, 0, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return button;
    }

    public Button addRightTextButton(String buttonText, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(0xFF333333);
        button.setText(buttonText);
        button.setId(viewId);
        mRightViews.addView(button, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp(48)));
        return button;
    }

    public void removeAllRightViews() {
        mRightViews.removeAllViews();
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        mDivider.setVisibility(enabled ? VISIBLE : GONE);
    }

    private ImageButton newImageButton() {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        return button;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A "<" arrow drawn with a path, so the back button needs no resource. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BackArrowDrawable(int size, int stroke) {
            mSize = size;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setColor(0xFF333333);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            Path path = new Path();
            path.moveTo(b.left + w * 0.62f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.32f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.62f, b.top + h * 0.8f);
            canvas.drawPath(path, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
