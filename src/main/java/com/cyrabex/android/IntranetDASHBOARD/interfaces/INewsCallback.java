package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import android.support.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when NewsList details needs to be passed to a calling class.
 */

public interface INewsCallback {

    /**
     * createBottomSheetDialog is a abstract method, which is used to create BottomSheetDialog to display details of clicked user.
     *
     * @param userId
     * @param fullName
     */
    void createBottomSheetDialog(@NonNull String userId, @NonNull String fullName, @NonNull String profileImageUrl);

    /**
     * getNewsDetails is a abstract method, which is used to display details of clicked Article.
     *
     * @param articleId
     * @param isVertical
     */
    void getNewsDetails(String articleId, boolean isVertical);

    /**
     * getNewsCategory is a abstract method, which is used to display list of Articles of clicked Category.
     *
     * @param subsiteId
     * @param categoryId
     */
    void getNewsCategory(@NonNull String subsiteId, @NonNull String categoryId);
}
