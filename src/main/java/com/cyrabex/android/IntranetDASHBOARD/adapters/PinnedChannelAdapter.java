/*
 * Shows pinned channels as cards with a title and an unread badge, and reports the tapped channel
 * through IPinnedChannelFeedCallback. Items arrive through setItems, which clears the list on
 * empty input and otherwise only appends channels not yet held. Appended items appear only after
 * addNewItems triggers a refresh. Each holder keeps the channel it was bound to, so its click
 * handler can pass that channel on without looking up a position.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CircularTextView;

import java.util.ArrayList;

public class PinnedChannelAdapter extends RecyclerView.Adapter<PinnedChannelAdapter.ViewHolder> {

    private Context m_context;
    /**
     * Owned by the adapter: setItems adds elements into it and never stores the caller's list.
     */
    private ArrayList<AllChannel> m_items;
    /**
     * Package-visible; the holder's click handler checks it for null before use.
     */
    IPinnedChannelFeedCallback m_iPinnedChannelFeedCallback;

    public PinnedChannelAdapter(@NonNull AppCompatActivity activity, @NonNull IPinnedChannelFeedCallback iPinnedChannelFeedCallback) {
        this.m_context = activity;
        this.m_iPinnedChannelFeedCallback = iPinnedChannelFeedCallback;
        m_items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinnedchannel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(m_items.get(position));
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    /**
     * Uniqueness uses contains, so a channel already held, or repeated within items, is added
     * once: holding [A, B] and passing [B, C, C] leaves [A, B, C]. Channels missing from the new
     * list are kept. Appending sends no notification, so addNewItems must follow.
     */
    public void setItems(@NonNull ArrayList<AllChannel> items) {
        if (items.isEmpty()) {
            m_items.clear();
            notifyDataSetChanged();
        } else {
            for (AllChannel item : items) {
                if (!m_items.contains(item)) {
                    m_items.add(item);
                }
            }
        }
    }

    /**
     * Redraws the grid after setItems appended, however many channels were new.
     */
    public void addNewItems() {
        // Skips the refresh when the count equals the R.integer.value_0 resource; an
        // IndexOutOfBoundsException thrown during the refresh is caught and dropped.
        try {
            if (getItemCount() != m_context.getResources().getInteger(R.integer.value_0))
                notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            e.getCause();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow rows and not channels.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pinnedchannel)
        AppCompatImageView ivPinnedchannel;
        //  TextView is declared in order to set pinned channel name
        @BindView(R.id.tv_pinnedchannel_title)
        AppCompatTextView tvPinnedchannelTitle;
        @BindView(R.id.item_pinned_channel_card)
        CardView itemPinnedChannelCard;
        @BindView(R.id.tv_pinned_channel_count)
        CircularTextView tvPinnedChannelCount;

        /**
         * Channel bound last; it stays null until setItem runs, and while null a tap does nothing.
         */
        AllChannel pinnedChannelItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void setItem(@NonNull AllChannel item) {

            tvPinnedchannelTitle.setText(item.getTitle());
            m_setUnreadCount(tvPinnedChannelCount, item.getUnreadPostCount());
            pinnedChannelItem = item;
        }

        /**
         * <p>
         * Sets the unread count of posts in particular channel
         * </p>
         *
         * @param unreadCountText - count holding text view field
         * @param count           - count
         */
        private void m_setUnreadCount(CircularTextView unreadCountText, int count) {
            // Counts above the R.integer.value_99 resource show "99+", counts at or below
            // R.integer.value_0 hide the badge, and the stroke width is set again on every bind.
            String countStr = count > m_context.getResources().getInteger(R.integer.value_99) ? "99+" : String.valueOf(count);
            unreadCountText.setVisibility(count <= m_context.getResources().getInteger(R.integer.value_0) ? View.GONE : View.VISIBLE);
            unreadCountText.setText(countStr);
            unreadCountText.setStrokeWidth(1);
        }

        @OnClick(R.id.item_pinned_channel_card)
        public void onViewClicked() {
            // A tap is forwarded only when both a callback and a bound channel exist.
            if (m_iPinnedChannelFeedCallback != null && pinnedChannelItem != null) {
                m_iPinnedChannelFeedCallback.getPinnedChannelActivityFeed(pinnedChannelItem);
            }
        }
    }

    /**
     * The host implements this to open the feed of the tapped channel.
     */
    public interface IPinnedChannelFeedCallback {
        void getPinnedChannelActivityFeed(@NonNull AllChannel pinnedItem);
    }
}
