/*
 * Declares the accessors for an activity feed record in Realm's form, one realmGet$ and one
 * realmSet$ per field, with each setter taking the type its getter returns. Most fields are plain
 * strings such as ids, names, image URLs and recent activity or comment text. The rest hold
 * structure: a nested Data object, two OrderList values for likes and comments, a RealmList of
 * Index entries for comment indices, and an isLiked flag.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;

public interface ActivityFeedRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$itemKind();
  public void realmSet$itemKind(String value);
  public String realmGet$type();
  public void realmSet$type(String value);
  public String realmGet$date();
  public void realmSet$date(String value);
  public String realmGet$profileImageUrl();
  public void realmSet$profileImageUrl(String value);
  public String realmGet$profileName();
  public void realmSet$profileName(String value);
  public String realmGet$postedByProfileId();
  public void realmSet$postedByProfileId(String value);
  public String realmGet$sharedImageUrl();
  public void realmSet$sharedImageUrl(String value);
  public String realmGet$parentId();
  public void realmSet$parentId(String value);
  public String realmGet$postOwnerId();
  public void realmSet$postOwnerId(String value);
  /**
   * Nested Data object; unlike the string fields it is a model type of its own.
   */
  public Data realmGet$data();
  public void realmSet$data(Data value);
  /**
   * Likes and comments both use the OrderList type.
   */
  public OrderList realmGet$likeOrderList();
  public void realmSet$likeOrderList(OrderList value);
  /**
   * Primitive boolean, so unlike the String fields it can never be null.
   */
  public boolean realmGet$isLiked();
  public void realmSet$isLiked(boolean value);
  public OrderList realmGet$commentOrderList();
  public void realmSet$commentOrderList(OrderList value);
  /**
   * A RealmList of Index entries, read and replaced as a whole list rather than a single value.
   */
  public RealmList<Index> realmGet$commentIndices();
  public void realmSet$commentIndices(RealmList<Index> value);
  public String realmGet$recentActivityText();
  public void realmSet$recentActivityText(String value);
  public String realmGet$recentActivityName();
  public void realmSet$recentActivityName(String value);
  public String realmGet$recentActivityProfileId();
  public void realmSet$recentActivityProfileId(String value);
  public String realmGet$recentCommentText();
  public void realmSet$recentCommentText(String value);
  public String realmGet$recentCommentUserName();
  public void realmSet$recentCommentUserName(String value);
  public String realmGet$recentCommentImageUrl();
  public void realmSet$recentCommentImageUrl(String value);
  /**
   * The _status field keeps its leading underscore in both accessor names.
   */
  public String realmGet$_status();
  public void realmSet$_status(String value);
}
