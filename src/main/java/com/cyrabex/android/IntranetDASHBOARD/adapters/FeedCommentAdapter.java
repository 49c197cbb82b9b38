/*
 * RecyclerView adapter that shows feed comments, with each row rendering the author's image, name,
 * friendly date and comment text, including clickable links and mentions. Delete taps and profile
 * taps go out through ICommentCallback. Tapping a link opens a Custom Tab, and tapping a mention
 * starts a profile or channel activity directly. The logged-in user's id is read once from login
 * preferences in the constructor; it decides whether the delete icon shows and whether a profile
 * mention is flagged as the user's own. No rows appear until setItems is called.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.PinnedChannelFeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;

import java.util.ArrayList;

public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.ViewHolder>
{
    private Context m_context;
    private ArrayList<ActivityFeed> m_items;
    private ICommentCallback m_callback;
    /**
     * Empty when no id is stored, and then an author or owner id matches it only if that id is
     * also empty.
     */
    private String loggedInUserId;

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
    {
        super.registerAdapterDataObserver(observer);
    }
    public FeedCommentAdapter(@NonNull Context p_context, @NonNull ICommentCallback p_callback)
    {
        m_context = p_context;
        m_callback = p_callback;
        loggedInUserId = PreferencesUtil.getLoginPreferences(m_context).getString("key_frontend_id", "");
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes to that list show
     * only after another notify call.
     */
    public void setItems(@NonNull ArrayList<ActivityFeed> p_list)
    {
        m_items = p_list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int p_intViewType)
    {
        View m_holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_comment, parent, false);
        return new ViewHolder(m_holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder p_holder, int p_intPosition)
    {
        // m_items is non-null here, because getItemCount returns zero until setItems has been
        // called.
        p_holder.setComment(m_items.get(p_intPosition));
    }

    @Override
    public int getItemCount()
    {
        // Returns zero for both a null list and an empty one, so the list can be attached before
        // any data arrives.
        return (m_items == null || m_items.isEmpty()) ? 0 : m_items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        //region Bind
        @BindView(R.id.feed_comment_username_tv)
        AppCompatTextView feedCommentUsernameTv;
        @BindView(R.id.feed_comment_post_datetime_tv)
        AppCompatTextView feedCommentPostDatetimeTv;
        @BindView(R.id.feed_comment_tv)
        AppCompatTextView feedCommentTv;
        @BindView(R.id.content_details_delete_IV)
        AppCompatImageView deleteIcon;
        //endregion

        @BindView(R.id.feed_comment_userprofile)
        AppCompatImageView feedCommentUserprofile;


        /**
         * Replaced on every bind, so after recycling the click handlers act on the comment the row
         * now shows.
         */
        private ActivityFeed m_feed;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setComment(@NonNull ActivityFeed p_feed)
        {
            m_feed = p_feed;
            // The delete icon is offered to the comment's author and to the owner of the post;
            // both ids are compared to the logged-in id ignoring case.
            if (p_feed.getPostedByProfileId().equalsIgnoreCase(loggedInUserId) || p_feed.getPostOwnerId().equalsIgnoreCase(loggedInUserId))
                deleteIcon.setVisibility(View.VISIBLE);
            else
                deleteIcon.setVisibility(View.GONE);
            GlideImageModule.loadImage(m_context,feedCommentUserprofile,p_feed.getProfileImageUrl(),null,true);
            feedCommentUsernameTv.setText(Util.getFormattedText(p_feed.getProfileName()));
            feedCommentPostDatetimeTv.setText(Util.calculateFriendlyDate(p_feed.getDate()));
            // A null data object, a null text, or a formatted result that is not a Spannable all
            // end up in the catch below.
            try
            {
                m_setSpannableText(feedCommentTv, (Spannable) Util.getFormattedText(p_feed.getData().getText()),p_feed.getData());
            }
            catch (ClassCastException |NullPointerException e)
            {
                // A comment whose text is missing or not spannable shows none, not a recycled
                // row's text.
                feedCommentTv.setText("");
            }
        }

        @OnClick(R.id.content_details_delete_IV)
        public void onDeleteClick() {
            if (m_callback != null)
            {
                // Passes the comment's id rather than its position, so the callback has to find
                // the comment itself.
                m_callback.onDeleteClick(m_feed.getId());
            }
        }



        @OnClick({R.id.feed_comment_username_tv, R.id.feed_comment_userprofile})
        public void onViewClicked(View p_view)
        {
            switch (p_view.getId())
            {
                case R.id.feed_comment_username_tv:
                case R.id.feed_comment_userprofile:
                    if (m_callback != null)
                    {
                        // A name equal to the inactive-user string shows an alert instead of the
                        // profile sheet; this check runs only when a callback is set.
                        if (m_feed.getProfileName().equalsIgnoreCase(m_context.getResources().getString(R.string.inactive_user))){
                            new AppDialog(m_context)
                                    .createAlertDialog(m_context.getResources().getString(R.string.inactive_user), "This user no longer exist!");
                        }
                        else
                        m_callback.createBottmSheetDialog(m_feed.getPostedByProfileId(), m_feed.getProfileName());
                    }
                    break;
            }
        }


        /**
         * Method to set spannable text
         *
         * @param p_view      - {@link AppCompatTextView}
         * @param p_spannable - {@link Spannable}
         * @param p_data      - {@link Data}
         */
        private void m_setSpannableText(@NonNull AppCompatTextView p_view, @NonNull Spannable p_spannable, @NonNull Data p_data)
        {
            SpannableStringBuilder m_builder = new SpannableStringBuilder(p_spannable);

            // Every URLSpan in the text is swapped for a ClickableSpan over the same range,
            // through m_makeLinkClickable.
            URLSpan[] m_urls = m_builder.getSpans(0, p_spannable.length(), URLSpan.class);
            for (URLSpan m_span : m_urls)
            {
                m_makeLinkClickable(m_builder, m_span);
            }
            if(p_data.getIndices() != null)
                for (int m_indexCount = 0; m_indexCount < p_data.getIndices().size(); m_indexCount++)
                {
                    try
                    {
                        p_spannable.setSpan(new ForegroundColorSpan(Color.RED),
                                p_data.getIndices().get(m_indexCount).getStart(),
                                p_data.getIndices().get(m_indexCount).getEnd() + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    catch (IndexOutOfBoundsException m_exception)
                    {
                        Log.e("TAG", m_exception.getMessage());
                    }
                }
            if(p_data.getIndices() != null)
                for (final Index index : p_data.getIndices())
                {
                    Class c;
                    String u;
                    // A profile mention carries the name after an '@', so "@alice" gives "alice".
                    // Any other type keeps its whole text and opens the channel feed.
                    if( index.getType().equals(m_context.getString(R.string.profile))) {
                        c = UserProfileActivity.class;
                        u = index.getText().split("@")[1];
                    }
                    else{
                        c= PinnedChannelFeedActivity.class;
                        u=index.getText();
                    }
                    try
                    {
                        final Class activity=c;
                        final String userName=u;
                        // Index ends are inclusive, so one is added to get the exclusive end that
                        // setSpan expects; a mention at 4..9 spans from 4 up to 10.
                        m_builder.setSpan(new ClickableSpan()
                        {
                            @Override
                            public void onClick(View widget)
                            {
                                Intent intent=new Intent(m_context,activity);
                                // isLoggedInUser is set only for a profile mention whose id equals
                                // the logged-in id, ignoring case; the id and the resolved name
                                // are always passed.
                                if(index.getType().equals("profile") && loggedInUserId.equalsIgnoreCase(index.getId()))
                                    intent.putExtra("isLoggedInUser",true);
                                intent.putExtra("user_id",index.getId());
                                intent.putExtra("username",userName);
                                m_context.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds)
                            {
                                super.updateDrawState(ds);
                                // Mentions are drawn red, while the link spans keep the default
                                // look and take the blue link colour set on the view.
                                ds.setColor(Color.RED);
                            }
                        },index.getStart(), index.getEnd() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    catch (IndexOutOfBoundsException m_exception)
                    {
                        // A mention whose range runs past the text is logged and skipped, and the
                        // rest of the text still renders.
                        Log.e("TAG", m_exception.getMessage());
                    }
                }
            p_view.setText(Util.removeExtraLine(m_builder));
            p_view.setLinkTextColor(Color.BLUE);
            // Without LinkMovementMethod the ClickableSpans get no taps and only look like links.
            p_view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Converts a span to a clickable one and inject it into the given strBuilder
     *
     * @param p_strBuilder - {@link SpannableStringBuilder}
     * @param p_span       - {@link URLSpan}
     */
    private void m_makeLinkClickable(SpannableStringBuilder p_strBuilder, final URLSpan p_span)
    {
        // The replacement span takes the original's range and flags, and the URLSpan is then
        // removed so that only the custom handler reacts to a tap.
        int m_start = p_strBuilder.getSpanStart(p_span);
        int m_end = p_strBuilder.getSpanEnd(p_span);
        int m_flags = p_strBuilder.getSpanFlags(p_span);
        ClickableSpan m_clickable = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View p_view)
            {
                CustomTabsIntent.Builder m_builder = new CustomTabsIntent.Builder();
                m_builder.setToolbarColor(ResourcesCompat.getColor(m_context.getResources(), R.color.colorBlue, null));
                CustomTabsIntent m_customTab = m_builder.build();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                    m_customTab.intent.putExtra(Intent.EXTRA_REFERRER,
                            Uri.parse("android-app://" + m_context.getPackageName()));
                // A relative URL is resolved against NetworkUtil.getDomainUrl(), so "/files/1"
                // becomes the domain followed by "/files/1"; a valid full URL is used as is.
                m_customTab.launchUrl(m_context, Uri.parse(URLUtil.isValidUrl(p_span.getURL()) ? p_span.getURL() : NetworkUtil.getDomainUrl() + p_span.getURL()));
            }
        };
        p_strBuilder.setSpan(m_clickable, m_start, m_end, m_flags);
        p_strBuilder.removeSpan(p_span);
    }

    /**
     * Implemented by the screen that hosts the list; both methods are called on the main thread,
     * from row taps.
     */
    public interface ICommentCallback
    {
        void createBottmSheetDialog(@NonNull String p_strProfileId, @NonNull String p_strUserName);

        void onDeleteClick(@NonNull String p_strContentId);
    }

}
