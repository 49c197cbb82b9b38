package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import android.support.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when NewsList details needs to be passed to a calling class.
 */

public interface INewsCallback {

    /**
     * createBottomSheetDialog is a abstract method, which is used to create BottomSheetDialog to display details of clicked postID.
     *
     * @param postID
     * @param actionType
     */
    void createBottomSheetDialog(@NonNull String postID, @NonNull String actionType, @NonNull String commentCount);

    /**
     * getNewsDetails is a abstract method, which is used to display details of clicked Article.
     *
     * @param articleId
     * @param isSponsored
     */
    void getNewsDetails(String articleId, boolean isSponsored);

    /**
     * getNewsCategory is a abstract method, which is used to display list of Articles of clicked Category.
     *
     * @param newsChannelId
     * @param News_Channel
     */
    void getNewsCategory(@NonNull String newsChannelId, @NonNull String News_Channel);
}
