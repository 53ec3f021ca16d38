// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUIViewPager: a support ViewPager that, with loop
// enabled, repeats a QMUIPagerAdapter's pages infiniteRatio times and starts in the middle.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class QMUIViewPager extends ViewPager {
    private int mInfiniteRatio = 100;
    private boolean mEnableLoop = false;
    private PagerAdapter mInnerAdapter;

    public QMUIViewPager(Context context) {
        super(context);
    }

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getInfiniteRatio() {
        return mInfiniteRatio;
    }

    public void setInfiniteRatio(int infiniteRatio) {
        mInfiniteRatio = infiniteRatio;
    }

    public boolean isEnableLoop() {
        return mEnableLoop;
    }

    public void setEnableLoop(boolean enableLoop) {
        if (mEnableLoop != enableLoop) {
            mEnableLoop = enableLoop;
            if (mInnerAdapter != null) {
                setAdapter(mInnerAdapter);
            }
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mInnerAdapter = adapter;
        if (adapter instanceof QMUIPagerAdapter && mEnableLoop) {
            LoopAdapter loop = new LoopAdapter((QMUIPagerAdapter) adapter);
            super.setAdapter(loop);
            int count = adapter.getCount();
            if (count > 0) {
                setCurrentItem(count * (loop.ratio() / 2), false);
            }
        } else {
            super.setAdapter(adapter);
        }
    }

    /** Repeats the inner adapter's pages; position p shows inner page p % count. */
    private final class LoopAdapter extends PagerAdapter {
        private final QMUIPagerAdapter mInner;

        LoopAdapter(QMUIPagerAdapter inner) {
            mInner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int ratio() {
            return Math.max(1, mInfiniteRatio);
        }

        private int real(int position) {
            int count = mInner.getCount();
            return count == 0 ? 0 : position % count;
        }

        @Override
        public int getCount() {
            return mInner.getCount() * ratio();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mInner.getPageTitle(real(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mInner.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mInner.destroyItem(container, real(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mInner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mInner.getItemPosition(object);
        }
    }
}
