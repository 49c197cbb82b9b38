/*
 * Declares paired realmGet$ and realmSet$ accessors for a file record: name, size, URL, type,
 * local path and creation time as strings, plus downloadedAt as a long.
 */
package io.realm;

public interface FileRealmProxyInterface {
  public String realmGet$fileName();
  public void realmSet$fileName(String value);
  public String realmGet$fileSize();
  public void realmSet$fileSize(String value);
  public String realmGet$fileUrl();
  public void realmSet$fileUrl(String value);
  public String realmGet$fileType();
  public void realmSet$fileType(String value);
  public String realmGet$fileLocalPath();
  public void realmSet$fileLocalPath(String value);
  public String realmGet$createdAt();
  public void realmSet$createdAt(String value);
  /**
   * downloadedAt is the only numeric field; createdAt and fileSize are both kept as strings.
   */
  public long realmGet$downloadedAt();
  public void realmSet$downloadedAt(long value);
}
