package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

/**
 * Binds HorizontalViewHolder's fields to views in its item layout and wires the "view all" click.
 */
public class NewsAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.HorizontalViewHolder target;

  private View viewTextViewAll;

  @UiThread
  public NewsAdapter$HorizontalViewHolder_ViewBinding(NewsAdapter.HorizontalViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so each field is
    // non-null after construction.
    target.rvNewsCarousel = Utils.findRequiredViewAsType(source, R.id.rv_news_carousel, "field 'rvNewsCarousel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_view_all, "field 'text_view_all' and method 'onViewClicked'");
    target.text_view_all = Utils.castView(view, R.id.text_view_all, "field 'text_view_all'", AppCompatTextView.class);
    // The clicked view is kept so unbind can detach its listener.
    viewTextViewAll = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSubsite = Utils.findRequiredViewAsType(source, R.id.tv_subsite, "field 'tvSubsite'", AppCompatTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.HorizontalViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsCarousel = null;
    target.text_view_all = null;
    target.tvSubsite = null;
    target.tvCategory = null;

    viewTextViewAll.setOnClickListener(null);
    viewTextViewAll = null;
  }
}
