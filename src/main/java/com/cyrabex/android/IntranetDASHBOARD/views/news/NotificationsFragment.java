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
    private AppCompatTextView m_activityFeedCount, m_channelCount, m_newsCount, m_errorText;
    private ProgressBar m_progressBar;
    private ProfileAPIWrapper m_profileAPIWrapper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        m_activityFeedCount = view.findViewById(R.id.tv_unread_activity_feed);
        m_channelCount = view.findViewById(R.id.tv_unread_channels);
        m_newsCount = view.findViewById(R.id.tv_unread_news);
        m_errorText = view.findViewById(R.id.tv_notifications_error);
        m_progressBar = view.findViewById(R.id.progressbar_notifications);
        m_profileAPIWrapper = new ProfileAPIWrapper(this, getActivity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatingActionButton homeFab = getActivity().findViewById(R.id.home_fab);
        homeFab.setVisibility(View.GONE);
        m_showCounts();
        m_errorText.setVisibility(View.GONE);
        m_progressBar.setVisibility(View.VISIBLE);
        m_profileAPIWrapper.getSingleProfile(PreferencesUtil.getLoginPreferences(getActivity()).getString("key_frontend_id", ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        m_profileAPIWrapper.cancelTransaction();
    }

    /**
     * The news count is added to the stored one, as it counts only what is new since the last
     * request; the post counts replace theirs.
     */
    @Override
    public void onCallSuccess(@NonNull UserProfile profile) {
        m_progressBar.setVisibility(View.GONE);
        int newsCount = profile.getUnreadNewsArticleCount() == null ? 0 : Integer.parseInt(profile.getUnreadNewsArticleCount());
        NetworkUtil.setUnreadPostCount(Integer.parseInt(profile.getUnreadActivityFeedPostCount()),
                Integer.parseInt(profile.getUnreadChannelPostCount()), NetworkUtil.getUnreadNewsArticleCount() + newsCount);
        m_showCounts();
        HomeActivity homeActivity = (HomeActivity) getActivity();
        homeActivity.m_setCurrentTag("fragment_notifications");
        homeActivity.m_loadLoggedInUser(profile);
    }

    private void m_showCounts() {
        m_activityFeedCount.setText(getString(R.string.unread_count, getString(R.string.my_activity_feed), NetworkUtil.getUnreadPostCount().first));
        m_channelCount.setText(getString(R.string.unread_count, getString(R.string.item_hash_channels), NetworkUtil.getUnreadPostCount().second));
        m_newsCount.setText(getString(R.string.unread_count, getString(R.string.item_news), NetworkUtil.getUnreadNewsArticleCount()));
    }

    @Override
    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
        m_progressBar.setVisibility(View.GONE);
        switch (errorMessage) {
            case "Access denied":
            case "Bad Request":
                if (getActivity() != null && !getActivity().isDestroyed())
                    new AccessDeniedDialog((HomeActivity) getActivity()).show();
                break;
            case "timeout":
                m_errorText.setText(getString(R.string.timeout_exception));
                m_errorText.setVisibility(View.VISIBLE);
                break;
            default:
                m_errorText.setText(errorMessage);
                m_errorText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getCallProgress(int progress) {
    }
}
