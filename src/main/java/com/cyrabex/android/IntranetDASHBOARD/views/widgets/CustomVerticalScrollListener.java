package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells a vertical list's owner which way it scrolls, and when it reaches the top or shows its
 * last row (where the next page loads). Each call gets the first visible position, the number of
 * visible rows and the number of rows.
 */
public abstract class CustomVerticalScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager m_layoutManager;

    public CustomVerticalScrollListener(LinearLayoutManager layoutManager) {
        m_layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = m_layoutManager.findFirstVisibleItemPosition();
        int visible = m_layoutManager.getChildCount();
        int total = m_layoutManager.getItemCount();
        if (dy > 0) {
            onScrolledDown(first, visible, total);
            if (first + visible >= total) {
                onScrolledToBottom(first, visible, total);
            }
        } else if (dy < 0) {
            onScrolledUp(first, visible, total);
        }
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        }
    }

    public void onScrolledToTop() {
    }

    public void onScrolledUp(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrolledDown(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public abstract void onScrolledToBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
