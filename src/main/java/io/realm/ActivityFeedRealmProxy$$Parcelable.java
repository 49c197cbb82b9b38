/*
 * Wraps an ActivityFeedRealmProxy by passing it unchanged to the ActivityFeed$$Parcelable
 * constructor, adding nothing.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed$$Parcelable;

public class ActivityFeedRealmProxy$$Parcelable extends ActivityFeed$$Parcelable {
  public ActivityFeedRealmProxy$$Parcelable(ActivityFeedRealmProxy p) {
    super(p);
  }
}
