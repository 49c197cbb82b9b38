/*
 * Binds the pinned channel holder's four view fields to their views in an inflated item, and sends
 * taps on the whole card to the holder's onViewClicked. The card is kept in a field so unbind can
 * detach its listener. unbind clears the holder reference first, so a second call throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CircularTextView;

public class PinnedChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PinnedChannelAdapter.ViewHolder target;

  /**
   * The card view, kept only so unbind can remove its click listener.
   */
  private View view2131362002;

  /**
   * Throws if any of the four ids is missing from source or belongs to a view of another type.
   */
  @UiThread
  public PinnedChannelAdapter$ViewHolder_ViewBinding(final PinnedChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPinnedchannel = Utils.findRequiredViewAsType(source, R.id.iv_pinnedchannel, "field 'ivPinnedchannel'", AppCompatImageView.class);
    target.tvPinnedchannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_pinnedchannel_title, "field 'tvPinnedchannelTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.item_pinned_channel_card, "field 'itemPinnedChannelCard' and method 'onViewClicked'");
    target.itemPinnedChannelCard = Utils.castView(view, R.id.item_pinned_channel_card, "field 'itemPinnedChannelCard'", CardView.class);
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; the holder uses the channel it stored in setItem.
        target.onViewClicked();
      }
    });
    target.tvPinnedChannelCount = Utils.findRequiredViewAsType(source, R.id.tv_pinned_channel_count, "field 'tvPinnedChannelCount'", CircularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinnedChannelAdapter.ViewHolder target = this.target;
    // Reaching this line means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPinnedchannel = null;
    target.tvPinnedchannelTitle = null;
    target.itemPinnedChannelCard = null;
    target.tvPinnedChannelCount = null;

    // The listener is detached before the reference is dropped, since the card could not be
    // reached afterwards.
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
  }
}
