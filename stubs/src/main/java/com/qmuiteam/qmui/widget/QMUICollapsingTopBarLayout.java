// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout: a FrameLayout (holding
// the header image and the QMUITopBar) that shows its title over its bottom edge.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QMUICollapsingTopBarLayout extends FrameLayout {
    private TextView mTitleView;

    public QMUICollapsingTopBarLayout(Context context) {
        this(context, null);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        if (mTitleView == null) {
            // Added on first use, so it lies above the children inflated from XML.
            mTitleView = new TextView(getContext());
            mTitleView.setTextColor(Color.WHITE);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            mTitleView.setShadowLayer(4f, 0f, 1f, 0x99000000);
            int margin = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START);
            lp.setMargins(margin, margin, margin, margin);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView == null ? null : mTitleView.getText();
    }
}
