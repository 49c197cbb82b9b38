/*
 * Connects NotificationsFragment's view fields to the views of its inflated layout and lets them
 * be released again. The constructor looks up each id in the source view and assigns it to the
 * matching field. unbind nulls the stored target and those same five fields.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

/**
 * Binds the three unread counts, the error text and the progress bar. unbind clears them again.
 */
public class NotificationsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind; null afterwards marks the bindings as
     * cleared.
     */
    private NotificationsFragment target;

    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.tvUnreadActivityFeed = Utils.findRequiredViewAsType(source, R.id.tv_unread_activity_feed, "field 'tvUnreadActivityFeed'", AppCompatTextView.class);
        target.tvUnreadChannels = Utils.findRequiredViewAsType(source, R.id.tv_unread_channels, "field 'tvUnreadChannels'", AppCompatTextView.class);
        target.tvUnreadNews = Utils.findRequiredViewAsType(source, R.id.tv_unread_news, "field 'tvUnreadNews'", AppCompatTextView.class);
        target.tvNotificationsError = Utils.findRequiredViewAsType(source, R.id.tv_notifications_error, "field 'tvNotificationsError'", AppCompatTextView.class);
        target.progressBarNotifications = Utils.findRequiredViewAsType(source, R.id.progressbar_notifications, "field 'progressBarNotifications'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsFragment target = this.target;
        // Bindings can be cleared only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the null check above catches a second call.
        this.target = null;

        // Drops the fragment's references to the views so they are not held past the view's
        // lifetime.
        target.tvUnreadActivityFeed = null;
        target.tvUnreadChannels = null;
        target.tvUnreadNews = null;
        target.tvNotificationsError = null;
        target.progressBarNotifications = null;
    }
}
