package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

/**
 * Binds VerticalViewHolder's nested RecyclerView to its layout view.
 */
public class NewsAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.VerticalViewHolder target;

  @UiThread
  public NewsAdapter$VerticalViewHolder_ViewBinding(NewsAdapter.VerticalViewHolder target,
      View source) {
    this.target = target;

    // This throws if rv_news_vertical is missing from the layout.
    target.rvNewsVertical = Utils.findRequiredViewAsType(source, R.id.rv_news_vertical, "field 'rvNewsVertical'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.VerticalViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsVertical = null;
  }
}
