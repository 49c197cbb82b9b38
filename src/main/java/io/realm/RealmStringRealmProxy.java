package io.realm;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.RealmString;

/**
 * Realm's annotation processor would generate the managed proxy of RealmString; the models name it
 * in their @Parcel implementations. The in-memory Realm stand-in (stubs/realm) never creates
 * proxies: its managed objects are the model instances themselves, so this adds nothing.
 */
public class RealmStringRealmProxy extends RealmString {
}
