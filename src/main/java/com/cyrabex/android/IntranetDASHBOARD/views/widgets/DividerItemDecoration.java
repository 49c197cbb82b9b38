package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;

/**
 * A line between list rows, in the given orientation (LinearLayoutManager.VERTICAL or
 * HORIZONTAL).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
