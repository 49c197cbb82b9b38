/*
 * Shows another user's activity feed inside a frame, under a toolbar with a header for that user.
 * onCreate binds the views, sets up the toolbar, and posts a task that hands the launch intent's
 * extras to ActivityFeedFragment and adds it under the tag "username#userId". That tag is the
 * shared state between the methods: back handling splits it to reload the header from Realm, and
 * onActivityResult uses it to find the fragment that receives the result.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.ActivityFeedFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;

import io.realm.Realm;

public class FeedActivity extends AppCompatActivity {

    private Handler m_handler;
    private ActivityFeedFragment m_activityFeedFragment;
    private String m_currentTag;

    @BindView(R.id.feed_frame)
    FrameLayout homeFrame;
    @BindView(R.id.feed_toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profile)
    AppCompatImageView ivProfile;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);

        m_setupView();
        m_loadFragment();
    }

    /**
     * Fills the header from the UserProfile with the given id, copied out of Realm so it can be
     * read after the instance is closed. Any exception from the lookup or copy is swallowed, which
     * leaves the header unchanged.
     */
    public void loadUserData(String otherUserId) {
        // Each call opens its own default Realm instance and closes it at the end.
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        UserProfile userProfile = null;
        try {
            userProfile = realm.copyFromRealm(realm.where(UserProfile.class).equalTo("id", otherUserId).findFirst());
        } catch (Exception e) {
            e.getMessage();
        }
        if (userProfile != null) {
            GlideImageModule.loadImage(FeedActivity.this, ivProfile, userProfile.getProfileImageUrl(), null, true);
            tvName.setText(Util.getFormattedText(userProfile.getFullName()));
            // An empty or null email leaves the previous email text in place instead of clearing
            // it.
            if (!Util.isNullOrEmpty(userProfile.getEmail())) {
                tvEmail.setText(Util.getFormattedText(userProfile.getEmail()));
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Must run before m_loadFragment, which uses the handler and fragment created here.
     */
    private void m_setupView() {
        setSupportActionBar(toolbar);
        // The toolbar's arrow goes through onBackPressed, so it gets the same header reload as the
        // system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        m_activityFeedFragment = new ActivityFeedFragment();
        m_handler = new Handler();
    }

    private void m_loadFragment() {
        // Posting defers the fragment work until after onCreate returns, on the main looper.
        m_handler.post(() -> {
            String otherUserId = getIntent().getStringExtra("otherUserId");
            Bundle args = new Bundle();
            args.putString("user_id", otherUserId);
            args.putString("username", getIntent().getStringExtra("username"));
            args.putString("fullName", getIntent().getStringExtra("fullName"));
            args.putString("email", getIntent().getStringExtra("email"));
            args.putString("profileImageUrl", getIntent().getStringExtra("profileImageUrl"));
            m_activityFeedFragment.setArguments(args);
            // For username "ana" and id "42" the tag is "ana#42"; a missing username extra gives
            // "null#42".
            m_currentTag = getIntent().getStringExtra("username") + "#" + otherUserId;
            FragmentTransaction transaction;
            FragmentManager fragmetManager = getSupportFragmentManager();
            transaction = fragmetManager.beginTransaction();
            // A screen built again, as on rotation, already has its restored fragments.
            if (fragmetManager.findFragmentById(R.id.feed_frame) == null)
                transaction.add(R.id.feed_frame, m_activityFeedFragment, m_currentTag);
            // Allowing state loss lets the deferred commit go ahead even if the activity state was
            // saved before the posted task ran.
            transaction.commitAllowingStateLoss();
        });
        // This runs at once, before the posted task has added the fragment.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // The listener fires on later back-stack changes: it reads the tag of the fragment now in
        // the frame, splits it on '#' ("ana#42" gives "ana" and "42"), and reloads the header
        // using the part at the index held in resource value_1.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.feed_frame);
            if (fragment != null) {
                loadUserData(fragment.getTag().split("#")[getResources().getInteger(R.integer.value_1)]);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getResources().getString(R.string.activity_feed));
                }
            }
        });
        // The back stack is popped, or the activity finishes, only after the listener has been
        // registered.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded; the fragment lookup returns null if the posted
        // add has not run yet.
        if (resultCode == RESULT_OK) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(m_currentTag);
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
