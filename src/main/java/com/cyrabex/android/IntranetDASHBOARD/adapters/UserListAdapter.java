package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;

import java.util.ArrayList;

/**
 * Shows one row per UserProfile. The caller's list is held directly, so any change to it must be
 * followed by a notify call before the next layout pass.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder>
{


    private ArrayList<UserProfile> m_items;
    private Context m_context;
    private IUserProfileCallback m_callback;

    /**
     * Instantiate the UserListAdapter object.
     *
     * @param activity   Activity used as the context.
     * @param itemList   list of {@link UserProfile} items to display.
     * @param callback   {@link IUserProfileCallback} interface.
     */
    public UserListAdapter(@NonNull AppCompatActivity activity, @NonNull ArrayList<UserProfile> itemList, @Nullable IUserProfileCallback callback) {
        this.m_context = activity;
        this.m_items = itemList;
        this.m_callback = callback;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.setItem(m_items.get(position));
    }

    @Override
    public int getItemCount()
    {
        return m_items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a profile's id changes whenever items before it are added or
        // removed.
        return position;
    }

    /**
     * Interface definition for a callback to be invoked when UserProfile details needs to be passed to a calling class.
     */
    public interface IUserProfileCallback {
        /**
         * createBottomSheetDialog is a abstract method, which is used to create BottomSheetDialog for the clicked user profile.
         *
         * @param profileId id of the clicked user profile.
         * @param userName  displayed name of the clicked user.
         */
        void createBottomSheetDialog(@NonNull String profileId, @NonNull String userName);
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_userlist_profileimage)
        AppCompatImageView userProfileImage;
        @BindView(R.id.tv_userlist_name)
        AppCompatTextView username;
        @BindView(R.id.user_profile_LL)
        LinearLayout userProfileLL;
        /**
         * Empty until setItem runs; replaced on every bind and every click.
         */
        private String profileId = "";

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * {@link ViewHolder#setItem(UserProfile)} method used to set details.
         *
         * @param userProfile {@link UserProfile} to set details in item_userlist.
         */
        void setItem(@NonNull UserProfile userProfile)
        {
            profileId = userProfile.getId();
            username.setText(Util.getFormattedText(userProfile.getFullName()));
            GlideImageModule.loadImage(m_context, userProfileImage, userProfile.getProfileImageUrl(), null, true);
        }

        @OnClick({R.id.user_profile_LL})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.user_profile_LL:
                    // The id is re-read from the list at the holder's adapter position, not taken
                    // from the value stored at bind time. A row being removed has no position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    profileId = m_items.get(getAdapterPosition()).getId();
                    // the callback is optional
                    if (m_callback != null) {
                        // Passes the formatted name shown in the row, not the raw full name.
                        m_callback.createBottomSheetDialog(profileId, username.getText().toString());
                    }
                    break;
            }
        }
    }

}
