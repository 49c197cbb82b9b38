/*
 * Parcelable wrapper for a Realm proxy object, handing it unchanged to the parent wrapper's
 * constructor.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.news.LatestUnreadNews$$Parcelable;

public class LatestUnreadNewsRealmProxy$$Parcelable extends LatestUnreadNews$$Parcelable {
  public LatestUnreadNewsRealmProxy$$Parcelable(LatestUnreadNewsRealmProxy latestUnreadNews) {
    super(latestUnreadNews);
  }
}
