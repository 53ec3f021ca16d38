// Stand-in for MarqueeView com.gongwen.marqueen.SimpleMF: makes one single-line TextView per datum
// for a SimpleMarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {
    private final Context mContext;
    private final List<E> mData = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<E> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    List<TextView> createViews() {
        List<TextView> views = new ArrayList<>();
        for (E datum : mData) {
            TextView text = new TextView(mContext);
            text.setText(datum instanceof CharSequence ? (CharSequence) datum : String.valueOf(datum));
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF333333);
            views.add(text);
        }
        return views;
    }
}
