/*
 * Shows one user's profile. The user id and a logged-in flag come from the launching intent. Every
 * onStart, swipe or retry tap calls m_callUserProfile, which does one of three things: shows the
 * offline panel, shows a not-exist dialog for a sentinel id, or clears the fields and asks
 * ProfileAPIWrapper for the profile. The wrapper answers through the IHttpEventTracker callbacks:
 * onCallSuccess branches on the reply's status string and, on Success, fills the name, e-mail,
 * picture and toolbar title. onStop asks the wrapper to cancel the request in flight, and the next
 * onStart asks again.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;

import okhttp3.ResponseBody;

/**
 * This class is used to show the user profile
 *
 */
public class UserProfileActivity extends AppCompatActivity implements IHttpEventTracker<UserProfile>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the isLoggedInUser extra, default false; true hides the activity feed link and
     * titles the screen as the user's own profile.
     */
    private boolean isLoggedInUser;
    /**
     * Set once a PermissionDenied answer has been asked again, so a second one ends as an error.
     */
    private boolean m_isPermissionRetried;
    private ProfileAPIWrapper m_profileAPIWrapper;
    /**
     * Taken from the user_id extra; compared as text with the not-exist value, and sent as the
     * request parameter.
     */
    private String m_userId ;
    @BindView(R.id.iv_profile)
    AppCompatImageView ivProfile;
    @BindView(R.id.tv_username)
    AppCompatTextView tvUsername;
    @BindView(R.id.tv_emailId)
    AppCompatTextView tvEmailId;
    @BindView(R.id.tv_view_activityFeed)
    AppTextView tvViewActivityFeed;
    @BindView(R.id.profile_toolbar)
    Toolbar profileToolbar;
    @BindView(R.id.progressbar_profile)
    ProgressBar progressbarProfile;
    @BindView(R.id.layout_profile)
    ConstraintLayout layoutProfile;
    @BindView(R.id.root_no_internet)
    RelativeLayout layoutNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.refresh_profile)
    SwipeRefreshLayout refreshProfile;
    /**
     * First word of the username extra, set only when a Success reply is shown for another user;
     * passed on to FeedActivity.
     */
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        m_initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on create, so returning to this screen fetches the profile
        // again after onStop cancelled the previous request.
        m_callUserProfile();
     }

    private void m_initView() {
        setSupportActionBar(profileToolbar);
        m_userId = getIntent().getStringExtra("user_id");
        isLoggedInUser = getIntent().getBooleanExtra("isLoggedInUser",false);
        // The activity serves both as the context and as the callback target for replies.
        m_profileAPIWrapper = new ProfileAPIWrapper(this, this);
        refreshProfile.setOnRefreshListener(this);
        refreshProfile.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        m_navigationIconClick();
        // The title stays hidden until a profile loads, so the bar shows no title while the
        // request runs.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    public void m_callUserProfile(){
          if (Util.isNetworkAvailable(this)) {
              // The id is compared as text with the decimal form of the integer resource
              // value_negative_1; a match means the user is gone, so no request is sent and the
              // feed link is hidden.
              if (m_userId.equals(""+getResources().getInteger(R.integer.value_negative_1))) {
                  refreshProfile.setRefreshing(false);
                  m_showErrorDialog(getString(R.string.user_not_exist),getString(R.string.user_no_longer));
                  tvViewActivityFeed.setVisibility(View.GONE);
              }
                else{
                    // Old values are cleared before the request, so a refresh does not show the
                    // previous user's data under the spinner.
                    layoutProfile.setVisibility(View.VISIBLE);
                    tvEmailId.setText("");
                    tvUsername.setText("");
                     ivProfile.setImageBitmap(null);
                    layoutNoInternet.setVisibility(View.GONE);
                    progressbarProfile.setVisibility(View.VISIBLE);
                   m_profileAPIWrapper.getOtherProfile(String.valueOf(m_userId));
                }

        } else {
              // Offline: the profile layout is swapped for the no-internet panel, whose retry view
              // calls back into this method, and both spinners are stopped.
              layoutProfile.setVisibility(View.GONE);
              refreshProfile.setRefreshing(false);
              progressbarProfile.setVisibility(View.GONE);
              layoutNoInternet.setVisibility(View.VISIBLE);
          }
    }

    /**
     * Hides only the centre spinner; callers stop the swipe spinner themselves.
     */
    private void m_showErrorDialog(String title, String message) {
        new AppDialog(this).createAlertDialog(title,message);
         progressbarProfile.setVisibility(View.GONE);


    }


    @Override
    protected void onStop() {
        super.onStop();
        // Asks the wrapper to cancel any request still running, so its reply is not handled while
        // the activity is stopped.
        if(m_profileAPIWrapper !=null) {
            m_profileAPIWrapper.cancelTransaction();
        }
    }

    /**
     * Used to handle navigation icon click of action bar
     */
    private void m_navigationIconClick() {
        profileToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * setting user detail into various view element for display
     */
    private void m_loadLoggedInUser(@NonNull UserProfile profile) {
        // Shows the title again now that data is present: my_profile for the logged-in user,
        // profile otherwise.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        if (isLoggedInUser) {
            tvViewActivityFeed.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.my_profile));
            }
        } else {
            // Keeps the text before the first space, e.g. "A B" gives "A"; a name without spaces
            // is kept whole.
            username = getIntent().getStringExtra("username").split(" ")[0];

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.profile));
            }
             tvViewActivityFeed.setVisibility(View.VISIBLE);

        }

        // A null image URL falls back to the default_profile string resource.
        GlideImageModule.loadImage(this,
                ivProfile,
                profile.getProfileImageUrl()==null?getString(R.string.default_profile):profile.getProfileImageUrl(),
                 null, true);
        tvUsername.setText(Util.getFormattedText(profile.getFullName()));
        tvEmailId.setText(Util.getFormattedText(profile.getEmail()));

        progressbarProfile.setVisibility(View.GONE);

    }

    @Override
    public void onCallSuccess(@NonNull UserProfile result) {
        refreshProfile.setRefreshing(false);
        layoutProfile.setVisibility(View.VISIBLE);
        // Statuses are matched ignoring case; any status other than the three below only stops the
        // swipe spinner and shows the layout.
        if (result.get_status().equalsIgnoreCase("PermissionDenied")){
              // PermissionDenied sends the same request again once; a second one is shown.
              if (m_isPermissionRetried) {
                  m_showErrorDialog(getString(R.string.error), getString(R.string.permission_denied));
              } else {
                  // The flag is not cleared anywhere in this class, so later PermissionDenied
                  // replies go straight to the dialog.
                  m_isPermissionRetried = true;
                  m_callUserProfile();
              }
        }else if(result.get_status().equalsIgnoreCase("DoesNotExist")) {
                m_showErrorDialog(getString(R.string.user_not_exist),getString(R.string.user_no_longer));
            tvViewActivityFeed.setVisibility(View.GONE);
        }else if(result.get_status().equalsIgnoreCase("Success")) {
            m_loadLoggedInUser(result);
        }


    }

    @Override
    public void getCallProgress(int progress) {
        // Any progress report hides the centre spinner.
        progressbarProfile.setVisibility(View.GONE);

    }

    @Override
    public void onCallFail(@NonNull String message, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
        // Only these two messages are handled; other failures leave the views as they are.
        switch (message) {
            case "Bad Request":
            case "Access denied":
                // A dialog cannot be shown on a destroyed activity, so a late failure is dropped.
                if (!isDestroyed()) {
                    progressbarProfile.setVisibility(View.GONE);
                    new AccessDeniedDialog(this).show();
                }
                break;
        }
    }

    @OnClick({R.id.tv_view_activityFeed, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens this user's feed with the first-word username from m_loadLoggedInUser, which
            // is null if no Success reply was shown for another user.
            case R.id.tv_view_activityFeed:
                Intent i = new Intent(this, FeedActivity.class);
                i.putExtra("otherUserId", m_userId);
                i.putExtra("username", username);
                startActivity(i);
                break;
            case R.id.tv_retry:
                // Shows the spinner before the call; when offline, m_callUserProfile hides it
                // again.
                progressbarProfile.setVisibility(View.VISIBLE);
                m_callUserProfile();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshProfile.setRefreshing(true);
        m_callUserProfile();
    }

}
