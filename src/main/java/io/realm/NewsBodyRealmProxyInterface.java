package io.realm;

/**
 * Realm's annotation processor would generate this accessor interface; it is written by hand in
 * the same form, as the in-memory Realm stand-in (stubs/realm) runs no processor.
 * The indices list is raw, as NewsBody declares it.
 */
public interface NewsBodyRealmProxyInterface {
  public RealmList realmGet$indices();
  public void realmSet$indices(RealmList value);
  public String realmGet$text();
  public void realmSet$text(String value);
}
