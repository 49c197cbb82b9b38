/*
 * Fills the view fields of a PinnedChannelFeedActivity from a source view and makes a click on
 * home_fab call the activity's onViewClicked. The one-argument form searches the window's decor
 * view. unbind nulls every field and removes the click listener. It can run once per binding; a
 * second call throws IllegalStateException.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class PinnedChannelFeedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a null here marks a binding that was already released.
     */
    private PinnedChannelFeedActivity target;

    /**
     * Floating button kept so its listener can be removed in unbind.
     */
    private View view2131361973;

    @UiThread
    public PinnedChannelFeedActivity_ViewBinding(PinnedChannelFeedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinnedChannelFeedActivity_ViewBinding(final PinnedChannelFeedActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.feed_toolbar, "field 'toolbar'", Toolbar.class);
        target.homeFrame = Utils.findRequiredViewAsType(source, R.id.feed_frame, "field 'homeFrame'", FrameLayout.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
        // Fetched as a plain View so one lookup serves both the homeFab field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.home_fab, "field 'homeFab' and method 'onViewClicked'");
        target.homeFab = Utils.castView(view, R.id.home_fab, "field 'homeFab'", FloatingActionButton.class);
        view2131361973 = view;
        // The clicked view is not passed on because onViewClicked takes no arguments. Debouncing
        // drops repeat taps, so a quick double tap starts AddPostActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Required like the others: a layout without add_post_user_profile_LL fails here, before
        // the activity's m_setupView can hide it.
        target.addPostUserProfileLL = Utils.findRequiredViewAsType(source, R.id.add_post_user_profile_LL, "field 'addPostUserProfileLL'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinnedChannelFeedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.homeFrame = null;
        target.ivProfile = null;
        target.tvName = null;
        target.tvEmail = null;
        target.homeFab = null;
        target.addPostUserProfileLL = null;

        // The anonymous listener holds the activity, so removing it stops the button from keeping
        // the activity reachable.
        view2131361973.setOnClickListener(null);
        view2131361973 = null;
    }
}
