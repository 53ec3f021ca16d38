// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUIPagerAdapter: a PagerAdapter whose pages are
// created by hydrate, bound by populate and released by destroy; released pages are reused.
package com.qmuiteam.qmui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIPagerAdapter extends PagerAdapter {
    private final List<Object> mScrapItems = new ArrayList<>();

    protected abstract Object hydrate(ViewGroup container, int position);

    protected abstract void populate(ViewGroup container, Object item, int position);

    protected abstract void destroy(ViewGroup container, int position, Object object);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object item = mScrapItems.isEmpty() ? hydrate(container, position)
                : mScrapItems.remove(mScrapItems.size() - 1);
        populate(container, item, position);
        return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroy(container, position, object);
        mScrapItems.add(object);
    }
}
