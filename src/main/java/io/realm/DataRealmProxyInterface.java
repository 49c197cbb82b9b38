/*
 * Declares paired realmGet$ and realmSet$ accessors for a feed data record: string fields for ids,
 * kind, file type, group name, text, and video, image and file URLs, plus a list of Index entries.
 */
package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;

public interface DataRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$itemKind();
  public void realmSet$itemKind(String value);
  public String realmGet$fileType();
  public void realmSet$fileType(String value);
  public String realmGet$groupName();
  public void realmSet$groupName(String value);
  public String realmGet$videoUrl();
  public void realmSet$videoUrl(String value);
  public String realmGet$text();
  public void realmSet$text(String value);
  public String realmGet$originalImageUrl();
  public void realmSet$originalImageUrl(String value);
  public String realmGet$thumbnailImageUrl();
  public void realmSet$thumbnailImageUrl(String value);
  public String realmGet$fileUrl();
  public void realmSet$fileUrl(String value);
  public String realmGet$fileName();
  public void realmSet$fileName(String value);
  /**
   * The only non-string field: a RealmList of Index entries, set and read as a whole list.
   */
  public RealmList<Index> realmGet$indices();
  public void realmSet$indices(RealmList<Index> value);
}
