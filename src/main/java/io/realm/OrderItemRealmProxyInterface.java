package io.realm;

/**
 * Realm's annotation processor would generate this accessor interface; it is written by hand in
 * the same form, as the in-memory Realm stand-in (stubs/realm) runs no processor.
 * All three fields are Strings.
 */
public interface OrderItemRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$itemKind();
  public void realmSet$itemKind(String value);
  public String realmGet$groupName();
  public void realmSet$groupName(String value);
}
