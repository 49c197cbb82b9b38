/*
 * Connects a sub site row to its ViewHolder. It finds the title text view, the date text view and
 * the row layout, and sends clicks on that layout to onViewClicked. unbind may run only once; it
 * clears the three fields and removes the listener.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class NewsFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsFilterAdapter.ViewHolder target;

  private View view2131362029;

  @UiThread
  public NewsFilterAdapter$ViewHolder_ViewBinding(final NewsFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSubSiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_subsite_title, "field 'tvSubSiteTitle'", AppCompatTextView.class);
    target.tvFriendlyDate = Utils.findRequiredViewAsType(source, R.id.tv_friendly_date, "field 'tvFriendlyDate'", AppCompatTextView.class);
    // Only the layout takes clicks, so only this view is kept in a field for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", RelativeLayout.class);
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFilterAdapter.ViewHolder target = this.target;
    // Clearing target right after the check makes any later unbind call fail at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubSiteTitle = null;
    target.tvFriendlyDate = null;
    target.layoutFilter = null;

    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
