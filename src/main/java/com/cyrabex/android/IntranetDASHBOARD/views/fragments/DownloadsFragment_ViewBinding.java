/*
 * Attaches DownloadsFragment's refresh layout, list, progress bar and error text, taken from the
 * root view passed in by ButterKnife.bind in onCreateView. It sets no listeners and reads no
 * resources, so unbind only nulls those four fields. A second unbind throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class DownloadsFragment_ViewBinding implements Unbinder {
  private DownloadsFragment target;

  @UiThread
  public DownloadsFragment_ViewBinding(DownloadsFragment target, View source) {
    this.target = target;

    // Each id must exist with the given type, otherwise the lookup throws with the field name in
    // its message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_downloads_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_downloads_RV, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_downloads_progress, "field 'progressBar'", ProgressBar.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.fragment_downloads_error_TV, "field 'errorText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsFragment target = this.target;
    // The guard makes repeated unbinding an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.errorText = null;
  }
}
