package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * Tells the owner of a scroll view which way it scrolls. Going down, it reports how far in rows
 * of the list inside: the scroll position divided by the height of that list's first row (48 dp
 * while it has none).
 */
public abstract class CustomNestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final LinearLayoutManager m_layoutManager;

    public CustomNestedScrollListener(LinearLayoutManager layoutManager) {
        m_layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            View firstRow = m_layoutManager.getChildAt(0);
            int rowHeight = firstRow != null && firstRow.getHeight() > 0 ? firstRow.getHeight()
                    : (int) (48 * v.getResources().getDisplayMetrics().density);
            onScrolledDown(scrollY / rowHeight);
        } else if (scrollY < oldScrollY) {
            onScrolledUp();
        }
    }

    public abstract void onScrolledDown(int y);

    public abstract void onScrolledUp();
}
