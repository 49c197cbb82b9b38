/*
 * Shows a pinned channel's feed by hosting a PinnedChannelFeedFragment in the feed frame, passing
 * on the user id and username this screen was started with. onCreate binds views, sets up the
 * toolbar and handler, then posts the fragment load to the main thread. The floating button opens
 * AddPostActivity for a result. A successful result is routed back to the fragment stored under
 * the username tag. When the screen stops, any profile request held in m_profileAPIWrapper is
 * cancelled.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.PinnedChannelFeedFragment;

public class PinnedChannelFeedActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.feed_toolbar) Toolbar toolbar;
    @BindView(R.id.feed_frame) FrameLayout homeFrame;
    @BindView(R.id.iv_profile) AppCompatImageView ivProfile;
    @BindView(R.id.tv_name) AppCompatTextView tvName;
    @BindView(R.id.tv_email) AppCompatTextView tvEmail;
    @BindView(R.id.home_fab) FloatingActionButton homeFab;
    @BindView(R.id.add_post_user_profile_LL)
    RelativeLayout addPostUserProfileLL;

    /**
     * Read only in onStop, and only when non-null.
     */
    private ProfileAPIWrapper m_profileAPIWrapper;
    /**************************************************************************************************************************/

    private Handler m_handler;
    /**
     * Tag of the fragment being shown; set once in onCreate before the fragment is loaded.
     */
    private String m_currentTag;
    private final String TAG_FRAGMENT_ACTIVITY_FEED = "pinned_channel_feed";

    /**************************************************************************************************************************/
    /* Activity Life Cycle Methods */
    /**************************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feed);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // Needs the bound views, so it runs after bind. It also creates m_handler, which
        // m_loadFragment depends on, so the order of these two calls matters.
        m_setupView();

        m_currentTag = TAG_FRAGMENT_ACTIVITY_FEED;

        m_loadFragment();
    }

    private void m_setupView()
    {
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(view ->
        {
            onBackPressed();
        });

        // Keeps the profile row of the activity_feed layout off this screen.
        addPostUserProfileLL.setVisibility(View.GONE);

        m_handler = new Handler();
    }

    /**************************************************************************************************************************/
    /* Private Methods */
    /**************************************************************************************************************************/

    private void m_loadFragment()
    {
        // Posted rather than run at once, so the transaction is committed on a later pass of the
        // main loop, after onCreate has returned.
        m_handler.post(() -> {

            Bundle userfeedBundle = new Bundle();

            // A missing extra is stored as null, so the fragment receives null rather than an
            // empty string.
            userfeedBundle.putString("user_id", getIntent().getStringExtra("user_id"));
            userfeedBundle.putString("username", getIntent().getStringExtra("username"));

            Fragment homeFragment = new PinnedChannelFeedFragment();

            homeFragment.setArguments(userfeedBundle);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // The "username" extra is the fragment tag; onActivityResult looks the fragment up by
            // the same tag, so both must stay in sync. A screen built again, as on rotation,
            // already has its restored fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.feed_frame) == null)
                fragmentTransaction.add(R.id.feed_frame, homeFragment, getIntent().getStringExtra("username"));

            fragmentTransaction.commit();
        });
    }

    /**************************************************************************************************************************/
    /* Overridden Base Class Methods */
    /**************************************************************************************************************************/

    @Override
    protected void onStop()
    {
        super.onStop();

        // The guard skips cancelling when no wrapper is present.
        if (m_profileAPIWrapper != null)
        {
            m_profileAPIWrapper.cancelTransaction();
        }
    }

    @Override
    public void onClick(View view)
    {
        // A value of -1 or below means no user is known, so the click does nothing; with the
        // initial -1 no profile is opened.
        if (m_loggedInUserId > -1)
        {
            Intent intent = new Intent(this, UserProfileActivity.class);

            intent.putExtra("user_id", m_loggedInUserId);

            startActivity(intent);
        }
    }

    /**************************************************************************************************************************/
    /* Private Fields */
    /**************************************************************************************************************************/

    private int m_loggedInUserId = -1;

    /**
     * Bound to home_fab by the view binding. Opens AddPostActivity with request code 102, and its
     * result comes back through onActivityResult.
     */
    @OnClick(R.id.home_fab)
    public void onViewClicked()
    {
        Intent intent = new Intent(PinnedChannelFeedActivity.this, AddPostActivity.class);

        String activityFeedActorID = getIntent().getStringExtra("activityFeedActorID");

        // Uses the activityFeedActorID extra when it has text. When it is null or empty, it falls
        // back to the value in the static field PinnedChannelFeedFragment.m_activityFeedActorID.
        intent.putExtra("ActivityFeedProfileID", Util.isNullOrEmpty(activityFeedActorID) ? PinnedChannelFeedFragment.m_activityFeedActorID : activityFeedActorID);

        intent.putExtra("sourceType", getResources().getInteger(R.integer.value_1));

        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int a_requestCode, int a_resultCode, Intent a_data) {

        // Only RESULT_OK is forwarded, and cancelled results are dropped. The request code passes
        // through unchanged, so after an add-post the fragment sees 102.
        if(a_resultCode == RESULT_OK) {
            // Looked up by the same username tag it was added under in m_loadFragment.
            Fragment f = getSupportFragmentManager().findFragmentByTag(getIntent().getStringExtra("username"));

            // Null when no fragment carries that tag, and the result is then dropped.
            if(f!=null) {
                f.onActivityResult(a_requestCode, a_resultCode, a_data);
            }
        }
    }
}
