/*
 * Shows the signed-in user's unread counts and refreshes them from the server each time the screen
 * starts. onCreateView binds the views and creates the profile wrapper with this fragment as its
 * callback. onStart shows the stored counts, then requests the profile; onStop cancels that
 * request. The wrapper answers through onCallSuccess or onCallFail. The counts themselves are
 * static state in NetworkUtil: onCallSuccess writes them, and m_showCounts reads them back, so the
 * texts always show the stored values rather than the raw response.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;

import okhttp3.ResponseBody;

/**
 * Home's first screen: what is new for the signed-in user. Each start loads the user's profile,
 * which brings the unread posts of the activity feed and the pinned channels and the news
 * articles published since the last count; the counts are stored, shown here, and the profile is
 * handed to HomeActivity for the drawer's header, counts and the launcher badge.
 */
public class NotificationsFragment extends Fragment implements IHttpEventTracker<UserProfile> {
    /**
     * ButterKnife.bind in onCreateView fills these five view fields, so they are null until it
     * runs.
     */
    @BindView(R.id.tv_unread_activity_feed)
    AppCompatTextView tvUnreadActivityFeed;
    @BindView(R.id.tv_unread_channels)
    AppCompatTextView tvUnreadChannels;
    @BindView(R.id.tv_unread_news)
    AppCompatTextView tvUnreadNews;
    @BindView(R.id.tv_notifications_error)
    AppCompatTextView tvNotificationsError;
    @BindView(R.id.progressbar_notifications)
    ProgressBar progressBarNotifications;
    /**
     * Created in onCreateView and used by onStart and onStop, so both rely on the view having been
     * created first, which the fragment lifecycle ensures.
     */
    private ProfileAPIWrapper m_profileAPIWrapper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        // Passing this as the IHttpEventTracker routes each result of the wrapper's requests to
        // onCallSuccess or onCallFail here.
        m_profileAPIWrapper = new ProfileAPIWrapper(this, getActivity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatingActionButton homeFab = getActivity().findViewById(R.id.home_fab);
        homeFab.setVisibility(View.GONE);
        // Shows the counts stored by the last success at once, so the screen is filled while the
        // new request runs.
        m_showCounts();
        // Hides any error text left over from a failed earlier start before the new request
        // begins.
        tvNotificationsError.setVisibility(View.GONE);
        progressBarNotifications.setVisibility(View.VISIBLE);
        // With no stored frontend id, the empty default is sent as the id.
        m_profileAPIWrapper.getSingleProfile(PreferencesUtil.getLoginPreferences(getActivity()).getString("key_frontend_id", ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending profile request when the fragment stops; the next onStart sends a
        // fresh one.
        m_profileAPIWrapper.cancelTransaction();
    }

    /**
     * The news count is added to the stored one, as it counts only what is new since the last
     * request; the post counts replace theirs.
     */
    @Override
    public void onCallSuccess(@NonNull UserProfile profile) {
        progressBarNotifications.setVisibility(View.GONE);
        // A missing news count counts as 0. Example: stored news 3 and a response of "2" store 5,
        // while a stored activity count of 4 and a response of "1" store 1.
        int newsCount = profile.getUnreadNewsArticleCount() == null ? 0 : Integer.parseInt(profile.getUnreadNewsArticleCount());
        NetworkUtil.setUnreadPostCount(Integer.parseInt(profile.getUnreadActivityFeedPostCount()),
                Integer.parseInt(profile.getUnreadChannelPostCount()), NetworkUtil.getUnreadNewsArticleCount() + newsCount);
        // Reads the counts back from NetworkUtil, so the news text shows the sum, not the response
        // value.
        m_showCounts();
        // The host must be a HomeActivity; the cast throws otherwise.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        homeActivity.m_setCurrentTag("fragment_notifications");
        homeActivity.m_loadLoggedInUser(profile);
    }

    private void m_showCounts() {
        // Pair first is the activity feed and second is the channels, matching the argument order
        // in onCallSuccess; each text fills the unread_count format with a label and a number.
        tvUnreadActivityFeed.setText(getString(R.string.unread_count, getString(R.string.my_activity_feed), NetworkUtil.getUnreadPostCount().first));
        tvUnreadChannels.setText(getString(R.string.unread_count, getString(R.string.item_hash_channels), NetworkUtil.getUnreadPostCount().second));
        tvUnreadNews.setText(getString(R.string.unread_count, getString(R.string.item_news), NetworkUtil.getUnreadNewsArticleCount()));
    }

    @Override
    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
        progressBarNotifications.setVisibility(View.GONE);
        // Matches the exact message text. The two refusal messages open the dialog, "timeout"
        // shows the localized timeout text, and any other message is shown as it is.
        switch (errorMessage) {
            case "Access denied":
            case "Bad Request":
                // The dialog is built on the activity, so it is skipped when the fragment has none
                // or the activity is already destroyed.
                if (getActivity() != null && !getActivity().isDestroyed())
                    new AccessDeniedDialog((HomeActivity) getActivity()).show();
                break;
            case "timeout":
                tvNotificationsError.setText(getString(R.string.timeout_exception));
                tvNotificationsError.setVisibility(View.VISIBLE);
                break;
            default:
                tvNotificationsError.setText(errorMessage);
                tvNotificationsError.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Progress updates are ignored; the bar is only shown or hidden.
     */
    @Override
    public void getCallProgress(int progress) {
    }
}
