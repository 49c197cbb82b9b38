/*
 * Links NewsCategoryFragment's annotated fields to views in an inflated layout, and later releases
 * them. The constructor finds each required view by id, casts it to the field's type, and routes
 * tv_retry clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener. A binding can be cleared once; a second unbind throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class NewsCategoryFragment_ViewBinding implements Unbinder {
    private NewsCategoryFragment target;

    /**
     * Keeps the retry view so unbind can remove its click listener.
     */
    private View view2131362240;

    @UiThread
    public NewsCategoryFragment_ViewBinding(final NewsCategoryFragment target, View source) {
        this.target = target;

        View view;
        target.rvNewsCategory = Utils.findRequiredViewAsType(source, R.id.rv_news_category, "field 'rvNewsCategory'", RecyclerView.class);
        target.progressBarCategoryNews = Utils.findRequiredViewAsType(source, R.id.progressBar_category_news, "field 'progressBarCategoryNews'", ProgressBar.class);
        target.refreshCategoryNews = Utils.findRequiredViewAsType(source, R.id.refresh_category_news, "field 'refreshCategoryNews'", SwipeRefreshLayout.class);
        target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
        // The retry view is found once and used both as the tvRetry field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
        view2131362240 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks, so one tap starts
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCategoryFragment target = this.target;
        // A null target marks bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNewsCategory = null;
        target.progressBarCategoryNews = null;
        target.refreshCategoryNews = null;
        target.rootNoInternet = null;
        target.tvRetry = null;
        target.tvError = null;

        // Removing the listener stops the view from still calling back into the fragment after
        // unbind.
        view2131362240.setOnClickListener(null);
        view2131362240 = null;
    }
}
