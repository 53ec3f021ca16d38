// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView: a vertical list of
// sections; a Section adds its title and its QMUICommonListItemView rows (with click listeners).
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public QMUICommonListItemView createItemView(CharSequence text) {
        return createItemView(null, text, null, QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
    }

    public QMUICommonListItemView createItemView(Drawable imageDrawable, CharSequence titleText, String detailText,
                                                 int orientation, int accessoryType) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setOrientation(orientation);
        item.setImageDrawable(imageDrawable);
        item.setText(titleText);
        item.setDetailText(detailText);
        item.setAccessoryType(accessoryType);
        return item;
    }

    public static class Section {
        private final Context mContext;
        private CharSequence mTitle;
        private boolean mUseTitleViewForSectionSpace = true;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();
        private final List<View.OnClickListener> mListeners = new ArrayList<>();

        public Section(Context context) {
            mContext = context;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section setUseTitleViewForSectionSpace(boolean useTitleViewForSectionSpace) {
            mUseTitleViewForSectionSpace = useTitleViewForSectionSpace;
            return this;
        }

        public Section addItemView(QMUICommonListItemView itemView, View.OnClickListener onClickListener) {
            mItems.add(itemView);
            mListeners.add(onClickListener);
            return this;
        }

        public void addTo(QMUIGroupListView groupListView) {
            float density = mContext.getResources().getDisplayMetrics().density;
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                title.setTextColor(0xFF999999);
                title.setPadding((int) (16 * density), (int) (16 * density), (int) (16 * density), (int) (8 * density));
                groupListView.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (mUseTitleViewForSectionSpace) {
                View space = new View(mContext);
                groupListView.addView(space, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * density)));
            }
            for (int i = 0; i < mItems.size(); i++) {
                QMUICommonListItemView item = mItems.get(i);
                if (item == null) {
                    continue;
                }
                if (item.getParent() instanceof ViewGroup) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                View.OnClickListener listener = mListeners.get(i);
                if (listener != null) {
                    item.setOnClickListener(listener);
                }
                if (i > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(0xFFEEEEEE);
                    LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));
                    dividerLp.leftMargin = (int) (16 * density);
                    groupListView.addView(divider, dividerLp);
                }
                groupListView.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
