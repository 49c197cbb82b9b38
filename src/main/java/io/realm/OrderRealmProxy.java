/*
 * Maps the Order model onto a Realm row whose eleven fields are each a persisted list of links to
 * OrderItem rows. Instance accessors read and write those lists through the native row held in
 * proxyState, and cache one RealmList wrapper per field. OrderColumnInfo supplies the column index
 * for each field name. The static helpers describe the schema and move Order graphs into and out
 * of a Realm: parsing a JSON object or a JSON stream, copying object graphs, bulk row inserts with
 * or without update, and unmanaged detached snapshots. Each helper walks the eleven lists in the
 * same order, hands every OrderItem to the matching OrderItemRealmProxy method, and keeps an
 * identity cache so that an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.Order;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Order so a managed object can be passed wherever an Order is expected. Every list
 * read and write goes to the native row bound in proxyState instead of to Java fields.
 * realm$injectObjectContext must run before any accessor, the constructor or hashCode, because all
 * of them dereference proxyState or columnInfo without a null check.
 */
public class OrderRealmProxy extends Order
        implements RealmObjectProxy, OrderRealmProxyInterface {

    /**
     * Holds the native column index of each of the eleven list properties for one schema.
     * Accessors and bulk writers read these longs so they do not look columns up by name on every
     * call. The order of the fields here, of FIELD_NAMES and of the schema builder calls is the
     * same, which makes it easy to check that each property is covered in every place.
     */
    static final class OrderColumnInfo extends ColumnInfo {
        /**
         * One index per persisted property. The copy(ColumnInfo, ColumnInfo) override must assign
         * every one of them; a field it skips would stay at Java's default of 0 in a copied
         * instance and point that accessor at the wrong column.
         */
        long dateAscListIndex;
        long dateDscListIndex;
        long relevantActivityDateDscListIndex;
        long relevantActivityDateAscListIndex;
        long titleAscListIndex;
        long latestNewsArticlesDateDescListIndex;
        long latestNewsArticlesDateAscListIndex;
        long displayDateDescListIndex;
        long displayDateAscListIndex;
        long latestArticleDateDescListIndex;
        long latestNewsArticleDateIndex;

        /**
         * Resolves each column by name in the "Order" object schema and keeps the index that
         * addColumnDetails returns. super(11) passes the column count, which matches the eleven
         * addColumnDetails calls that follow. A new list property needs a count bump, a new index
         * field, a new line here and a new line in copy.
         */
        OrderColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The schema name "Order" must be the same string that createExpectedObjectSchemaInfo
            // registers and getSimpleClassName returns, or this lookup finds a different class or
            // none at all.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Order");
            this.dateAscListIndex = addColumnDetails("dateAscList", objectSchemaInfo);
            this.dateDscListIndex = addColumnDetails("dateDscList", objectSchemaInfo);
            this.relevantActivityDateDscListIndex = addColumnDetails("relevantActivityDateDscList", objectSchemaInfo);
            this.relevantActivityDateAscListIndex = addColumnDetails("relevantActivityDateAscList", objectSchemaInfo);
            this.titleAscListIndex = addColumnDetails("titleAscList", objectSchemaInfo);
            this.latestNewsArticlesDateDescListIndex = addColumnDetails("latestNewsArticlesDateDescList", objectSchemaInfo);
            this.latestNewsArticlesDateAscListIndex = addColumnDetails("latestNewsArticlesDateAscList", objectSchemaInfo);
            this.displayDateDescListIndex = addColumnDetails("displayDateDescList", objectSchemaInfo);
            this.displayDateAscListIndex = addColumnDetails("displayDateAscList", objectSchemaInfo);
            this.latestArticleDateDescListIndex = addColumnDetails("latestArticleDateDescList", objectSchemaInfo);
            this.latestNewsArticleDateIndex = addColumnDetails("latestNewsArticleDate", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor takes src together with the
         * requested mutability, and copy(src, this) then transfers the eleven subclass index
         * fields that the base constructor is not given explicitly.
         */
        OrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderColumnInfo src = (OrderColumnInfo) rawSrc;
            final OrderColumnInfo dst = (OrderColumnInfo) rawDst;
            dst.dateAscListIndex = src.dateAscListIndex;
            dst.dateDscListIndex = src.dateDscListIndex;
            dst.relevantActivityDateDscListIndex = src.relevantActivityDateDscListIndex;
            dst.relevantActivityDateAscListIndex = src.relevantActivityDateAscListIndex;
            dst.titleAscListIndex = src.titleAscListIndex;
            dst.latestNewsArticlesDateDescListIndex = src.latestNewsArticlesDateDescListIndex;
            dst.latestNewsArticlesDateAscListIndex = src.latestNewsArticlesDateAscListIndex;
            dst.displayDateDescListIndex = src.displayDateDescListIndex;
            dst.displayDateAscListIndex = src.displayDateAscListIndex;
            dst.latestArticleDateDescListIndex = src.latestArticleDateDescListIndex;
            dst.latestNewsArticleDateIndex = src.latestNewsArticleDateIndex;
        }
    }

    /**
     * Set once, in realm$injectObjectContext, from the creation context. Every getter and setter
     * reads its column index from here. The bulk static helpers do not use this field; they fetch
     * their own instance from the Realm schema.
     */
    private OrderColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm instance and row, and carries the construction-time flags that
     * the setters consult. It is null until realm$injectObjectContext runs, and that method uses
     * null as its test for "not yet injected".
     */
    private ProxyState<Order> proxyState;
    /**
     * Lazily built RealmList wrappers, one per list property. Each getter fills its own field on
     * the first call and returns the same instance afterwards. The setters write to the native
     * OsList and never touch these fields, so a wrapper obtained earlier is still the one returned
     * after a set.
     */
    private RealmList<OrderItem> dateAscListRealmList;
    private RealmList<OrderItem> dateDscListRealmList;
    private RealmList<OrderItem> relevantActivityDateDscListRealmList;
    private RealmList<OrderItem> relevantActivityDateAscListRealmList;
    private RealmList<OrderItem> titleAscListRealmList;
    private RealmList<OrderItem> latestNewsArticlesDateDescListRealmList;
    private RealmList<OrderItem> latestNewsArticlesDateAscListRealmList;
    private RealmList<OrderItem> displayDateDescListRealmList;
    private RealmList<OrderItem> displayDateAscListRealmList;
    private RealmList<OrderItem> latestArticleDateDescListRealmList;
    private RealmList<OrderItem> latestNewsArticleDateRealmList;

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this single
     * instance, so the builder work is not repeated on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in column order. The list is wrapped unmodifiable, so callers of
     * getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity 11 matches the eleven names added below. The list is wrapped only after
        // the last add, so it is never modified once it has been published.
        List<String> fieldNames = new ArrayList<>(11);
        fieldNames.add("dateAscList");
        fieldNames.add("dateDscList");
        fieldNames.add("relevantActivityDateDscList");
        fieldNames.add("relevantActivityDateAscList");
        fieldNames.add("titleAscList");
        fieldNames.add("latestNewsArticlesDateDescList");
        fieldNames.add("latestNewsArticlesDateAscList");
        fieldNames.add("displayDateDescList");
        fieldNames.add("displayDateAscList");
        fieldNames.add("latestArticleDateDescList");
        fieldNames.add("latestNewsArticleDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have assigned it
     * when this body runs; otherwise this line throws NullPointerException. Marking construction
     * finished closes the window in which setters apply the default-value and exclude-field rules.
     */
    OrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once. A second call would otherwise
        // build a fresh ProxyState from whatever context is current at that moment and rebind the
        // proxy to it.
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, row, column info and default-value settings for the
        // object being created. Each is copied out here because the setters read them from
        // proxyState, not from the context, and may run before construction ends.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's ColumnInfo belongs to the Order table. A ColumnInfo for
        // another class fails here with ClassCastException rather than later inside an accessor.
        this.columnInfo = (OrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Order>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are read only by the setters, and only while
        // isUnderConstruction() is true. After setConstructionFinished they no longer have any
        // effect.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the live dateAscList link list. The RealmList is created on first use and then
     * reused, so repeated calls are cheap and return the same instance.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$dateAscList() {
        // checkIfValid runs before the cache check, so even a cached list is not handed out once
        // this Realm instance has become unusable from the calling thread, for example after
        // close().
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dateAscListRealmList != null) {
            return dateAscListRealmList;
        } else {
            // getModelList binds to the native link list stored at the column. A RealmList built
            // over an OsList reads through to native storage, so caching the wrapper does not
            // freeze its contents.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dateAscListIndex);
            dateAscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return dateAscListRealmList;
        }
    }

    /**
     * Replaces the contents of the dateAscList link list. null empties it. A list of the same
     * length as the stored one overwrites each slot in place; any other length clears the list and
     * re-adds. Each element must be a valid managed OrderItem of this Realm by the time the write
     * loop reaches it, or checkValidObject throws.
     */
    public void realmSet$dateAscList(RealmList<OrderItem> value) {
        // The default-value rules apply only while the object is being constructed. After
        // setConstructionFinished every call goes straight to the write below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields will be set from input such as JSON right after
            // creation, so the default is skipped instead of being written and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("dateAscList")) {
                return;
            }
            // An unmanaged list cannot be linked as it is. A new list is built in which unmanaged
            // items are replaced by their copyToRealm results, while null and already managed
            // items pass through unchanged. The caller's list is only read.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm is called on the Realm taken from proxyState and cast to
                        // Realm, so each copied item lands in the same Realm as this Order.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Calls made after construction skip the block above, so validity is checked here on every
        // path before the native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The current native size decides the strategy below: overwrite in place when the sizes
        // match, otherwise clear and rebuild.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.dateAscListIndex);
        // Same length: overwrite slot by slot. For example, 3 stored links and a 3-item value give
        // three setRow calls and no removals. null fails this test even when the stored list is
        // empty, so it always takes the clearing path.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // checkValidObject vets the item before its row index is read. The cast to
                // RealmObjectProxy on the next line only holds for a managed proxy.
                proxyState.checkValidObject(linkedObject);
                // Position i now links to the row of value's element i. Rows that were linked
                // before and are no longer referenced are not deleted; only the link changes.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length or null: every link is removed first. A managed list field is
            // therefore never null; null leaves it empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in value's order, so the stored order always matches the list that was
                // passed. For example, a 2-item value over 5 stored links ends with exactly 2
                // links.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live view of the dateDscList column, built on first call and reused after that. The cached
     * wrapper is per proxy instance; another proxy for the same row builds its own.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$dateDscList() {
        // Validity is checked on every call, including calls that return the cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dateDscListRealmList != null) {
            return dateDscListRealmList;
        } else {
            // The column index comes from the columnInfo injected at creation, not from a lookup
            // by name.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dateDscListIndex);
            dateDscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return dateDscListRealmList;
        }
    }

    /**
     * Same write rules as the dateAscList setter, applied to the dateDscList column. null clears,
     * equal length overwrites in place, any other length rebuilds.
     */
    public void realmSet$dateDscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Defaults rejected by the creator: the value is ignored while construction is
                // still in progress.
                return;
            }
            // The literal "dateDscList" must match the property name used in the schema and in the
            // JSON exclude list, or the default would not be suppressed.
            if (proxyState.getExcludeFields$realm().contains("dateDscList")) {
                return;
            }
            // Only an unmanaged list needs conversion. A managed RealmList passed in is used as it
            // is, and its items are linked by row index below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    // null entries are kept as they are; the write loop below then passes them to
                    // checkValidObject.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Checked again because only the construction branch above runs before this point, and it
        // may not have run at all.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.dateDscListIndex);
        // Equal sizes reuse the existing slots. For example, 0 stored links and an empty value
        // take this branch with zero iterations, so nothing changes.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Writes the linked OrderItem's row index into slot i; the slot count stays the
                // same.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path: clear first, then append, so the result has exactly value.size()
            // links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each appended link is the row index of an item that checkValidObject has just
                // vetted.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the relevantActivityDateDscList link list, cached after the first call. The same
     * validity check runs before the cached value is returned.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$relevantActivityDateDscList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relevantActivityDateDscListRealmList != null) {
            return relevantActivityDateDscListRealmList;
        } else {
            // Binds to the native list for this column on the first call only; later calls skip
            // this branch.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relevantActivityDateDscListIndex);
            relevantActivityDateDscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return relevantActivityDateDscListRealmList;
        }
    }

    /**
     * Writes relevantActivityDateDscList with the same null, same-size and rebuild rules as the
     * other list setters.
     */
    public void realmSet$relevantActivityDateDscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With defaults rejected, a set during construction is ignored, so the field keeps
                // what the creator put there.
                return;
            }
            // The exclude test uses this property's own name, so excluding one list never
            // suppresses the default of another.
            if (proxyState.getExcludeFields$realm().contains("relevantActivityDateDscList")) {
                return;
            }
            // Unmanaged input is rebuilt into a new list whose unmanaged items have been copied
            // into this Realm. An item reached this way is copied as a new object even if an equal
            // one already exists.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the code is the same for construction-time and ordinary calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.relevantActivityDateDscListIndex);
        // Matching sizes overwrite in place. For example, 2 stored links and the 2 items [b, a]
        // leave slot 0 pointing at b and slot 1 at a.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Throws before anything is written for that slot when the item cannot be linked.
                // Slots already overwritten earlier in the loop stay changed.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: all links are dropped before appending.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends the vetted item's row index at the end of the list.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of relevantActivityDateAscList. Structural changes made through it go
     * straight to the native list.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$relevantActivityDateAscList() {
        // Throws on an unusable Realm before the cached wrapper can be returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relevantActivityDateAscListRealmList != null) {
            return relevantActivityDateAscListRealmList;
        } else {
            // Native list for the relevantActivityDateAscList column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relevantActivityDateAscListIndex);
            relevantActivityDateAscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return relevantActivityDateAscListRealmList;
        }
    }

    /**
     * Replaces relevantActivityDateAscList. The in-place path and the rebuild path produce the
     * same final links; the size check only chooses between setRow and removeAll plus addRow.
     */
    public void realmSet$relevantActivityDateAscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Construction with defaults disabled: the call has no effect.
                return;
            }
            // Excluded fields are left for the caller to fill after construction.
            if (proxyState.getExcludeFields$realm().contains("relevantActivityDateAscList")) {
                return;
            }
            // Managed lists skip this copy. Unmanaged ones are converted item by item, so a mixed
            // list of managed and unmanaged items is accepted.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The unmanaged item becomes a new managed object, and the new list holds
                        // the managed result, not the original.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The validity check guards the native calls that follow on every path.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.relevantActivityDateAscListIndex);
        // Equal sizes: in-place overwrite. Unequal sizes, or null: full rebuild.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Rejects an item that cannot be linked into this Realm before its row index is
                // used.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears every link; the null check right after turns this into "set to empty".
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in value's order.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of the titleAscList column. Reads through it reflect the current native
     * contents.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$titleAscList() {
        // Even the cached path starts with the validity check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (titleAscListRealmList != null) {
            return titleAscListRealmList;
        } else {
            // Created only when the cache field is still null.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.titleAscListIndex);
            titleAscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return titleAscListRealmList;
        }
    }

    /**
     * Sets titleAscList. The stored list always ends up with value's items in value's order, or
     * empty for null.
     */
    public void realmSet$titleAscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Construction with defaults off: the initialiser's list is discarded.
                return;
            }
            // "titleAscList" here must match the schema property and the key that the JSON loader
            // adds to the exclude list.
            if (proxyState.getExcludeFields$realm().contains("titleAscList")) {
                return;
            }
            // Conversion happens only for an unmanaged list; the copy is a new RealmList, and the
            // caller's list keeps its unmanaged items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed copy, which is what gets linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The validity check runs for every call, during construction or not.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.titleAscListIndex);
        // Same count: overwrite. For example, 1 stored link and a 1-item value make a single
        // setRow(0, row).
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // An item that is unmanaged or belongs to another Realm is rejected here.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Size mismatch or null: remove everything, then append if value is not null.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each link is the vetted item's row index.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of latestNewsArticlesDateDescList, created on first access.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$latestNewsArticlesDateDescList() {
        // Fails fast when the Realm cannot be used from here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (latestNewsArticlesDateDescListRealmList != null) {
            return latestNewsArticlesDateDescListRealmList;
        } else {
            // Binds the native list for this column; later calls return the cached wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticlesDateDescListIndex);
            latestNewsArticlesDateDescListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return latestNewsArticlesDateDescListRealmList;
        }
    }

    /**
     * Sets latestNewsArticlesDateDescList with the shared rules: null clears, equal length
     * overwrites, otherwise rebuild.
     */
    public void realmSet$latestNewsArticlesDateDescList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values rejected: return without writing anything.
                return;
            }
            // Skips the default when the property is listed for explicit setting.
            if (proxyState.getExcludeFields$realm().contains("latestNewsArticlesDateDescList")) {
                return;
            }
            // Unmanaged input is converted so that every non-null item has a row to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Only unmanaged, non-null items take this branch.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Checked on every path before native writes.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticlesDateDescListIndex);
        // Sizes equal: overwrite each index. Otherwise: clear and append.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Each item is validated right before its own slot is written.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Empties the native list; a null value stops right after this.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the order value iterates.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of latestNewsArticlesDateAscList.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$latestNewsArticlesDateAscList() {
        // Validity is checked before the cache is used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (latestNewsArticlesDateAscListRealmList != null) {
            return latestNewsArticlesDateAscListRealmList;
        } else {
            // Looked up once per proxy; the wrapper is kept in the cache field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticlesDateAscListIndex);
            latestNewsArticlesDateAscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return latestNewsArticlesDateAscListRealmList;
        }
    }

    /**
     * Replaces latestNewsArticlesDateAscList. Duplicate items in value produce duplicate links,
     * since each element is written separately.
     */
    public void realmSet$latestNewsArticlesDateAscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With defaults rejected during construction, the value is dropped.
                return;
            }
            // Fields set explicitly after creation are excluded from defaults.
            if (proxyState.getExcludeFields$realm().contains("latestNewsArticlesDateAscList")) {
                return;
            }
            // Unmanaged lists are converted; a managed list is linked directly.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed copy replaces the unmanaged item in the new list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The Realm must still be usable before the native list is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticlesDateAscListIndex);
        // Equal sizes: in-place. For example, 4 stored links and a 4-item value mean no removals.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Throws for an item that cannot be linked into this Realm.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Mismatch: clear, then append each item, or stop if value is null.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links in source order.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of displayDateDescList.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$displayDateDescList() {
        // Throws if the Realm is no longer usable from this thread.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (displayDateDescListRealmList != null) {
            return displayDateDescListRealmList;
        } else {
            // Bound to the displayDateDescList column of this proxy's row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.displayDateDescListIndex);
            displayDateDescListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return displayDateDescListRealmList;
        }
    }

    /**
     * Sets displayDateDescList by the same replace rules as the other list setters, so callers can
     * expect identical behaviour across all eleven lists.
     */
    public void realmSet$displayDateDescList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // The default is rejected during construction, so nothing is written.
                return;
            }
            // Excluded properties keep the native list untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("displayDateDescList")) {
                return;
            }
            // Unmanaged input is copied into the Realm item by item before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The copyToRealm result is the object that is linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity check ahead of the native access.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.displayDateDescListIndex);
        // Same size: overwrite by index. Different size or null: rebuild from empty.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Each linked object must pass this check.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Removes all links before the rebuild.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends the item's row index.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of displayDateAscList.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$displayDateAscList() {
        // Checked on every call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (displayDateAscListRealmList != null) {
            return displayDateAscListRealmList;
        } else {
            // One wrapper per proxy, created here on first use.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.displayDateAscListIndex);
            displayDateAscListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return displayDateAscListRealmList;
        }
    }

    /**
     * Sets displayDateAscList. An empty value and null both leave an empty list; an empty value
     * takes the in-place path only when the stored list is already empty.
     */
    public void realmSet$displayDateAscList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Construction with defaults disabled: nothing is written.
                return;
            }
            // Excluded fields skip their default.
            if (proxyState.getExcludeFields$realm().contains("displayDateAscList")) {
                return;
            }
            // An unmanaged list becomes a new list of managed or null items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Copies the unmanaged item and links the copy.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity is checked before writing.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.displayDateAscListIndex);
        // Equal sizes overwrite; otherwise the list is cleared and rebuilt.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Rejects items that cannot be linked.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears all links on the rebuild path.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in value's order.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of latestArticleDateDescList.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$latestArticleDateDescList() {
        // Validity check first, cached or not.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (latestArticleDateDescListRealmList != null) {
            return latestArticleDateDescListRealmList;
        } else {
            // Native list for latestArticleDateDescList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.latestArticleDateDescListIndex);
            latestArticleDateDescListRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return latestArticleDateDescListRealmList;
        }
    }

    /**
     * Replaces latestArticleDateDescList with value's items, or empties it for null.
     */
    public void realmSet$latestArticleDateDescList(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Defaults rejected during construction: ignored.
                return;
            }
            // Excluded fields keep their native content during construction.
            if (proxyState.getExcludeFields$realm().contains("latestArticleDateDescList")) {
                return;
            }
            // Unmanaged lists are rebuilt with managed items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The unmanaged item is copied, then linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity check before the native list is used.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.latestArticleDateDescListIndex);
        // Same length overwrites in place; any other length, or null, rebuilds.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Validates each item before its slot is written.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clear first on the rebuild path.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends the row index of each vetted item.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached live view of latestNewsArticleDate. Despite the singular name, it is a list of
     * OrderItem links like the other ten.
     */
    @SuppressWarnings("cast")
    public RealmList<OrderItem> realmGet$latestNewsArticleDate() {
        // Checked before the cache is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (latestNewsArticleDateRealmList != null) {
            return latestNewsArticleDateRealmList;
        } else {
            // Binds the native list at the latestNewsArticleDate column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticleDateIndex);
            latestNewsArticleDateRealmList = new RealmList<OrderItem>(OrderItem.class, osList, proxyState.getRealm$realm());
            return latestNewsArticleDateRealmList;
        }
    }

    /**
     * Replaces the latestNewsArticleDate link list with the same null, in-place and rebuild rules
     * as the other list setters.
     */
    public void realmSet$latestNewsArticleDate(RealmList<OrderItem> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With defaults rejected, a set during construction does nothing.
                return;
            }
            // Excluded fields skip the default during construction.
            if (proxyState.getExcludeFields$realm().contains("latestNewsArticleDate")) {
                return;
            }
            // Unmanaged input gets its unmanaged items copied into the Realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderItem> original = value;
                value = new RealmList<OrderItem>();
                for (OrderItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed copy is the object that gets linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity check before any native access.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.latestNewsArticleDateIndex);
        // Sizes equal: overwrite each slot. For example, 3 stored links and a 3-item value make
        // three setRow calls.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            OrderItem linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // An item that cannot be linked throws before its slot is written.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Removes every link; null stops right after this.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OrderItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends each item's row index in order.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema description of Order that was built once at class initialisation; every
     * caller receives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the Order class as eleven persisted properties, each a LIST of links to the
     * "OrderItem" class. The builder's count arguments are 11 persisted and 0 computed properties,
     * matching the eleven calls. The class name "Order" must agree with OrderColumnInfo and
     * getSimpleClassName.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Order", 11, 0);
        // The link target "OrderItem" names the class whose rows these lists point at;
        // OrderItemRealmProxy handles those objects in all the nested calls in this class.
        builder.addPersistedLinkProperty("dateAscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("dateDscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("relevantActivityDateDscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("relevantActivityDateAscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("titleAscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("latestNewsArticlesDateDescList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("latestNewsArticlesDateAscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("displayDateDescList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("displayDateAscList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("latestArticleDateDescList", RealmFieldType.LIST, "OrderItem");
        builder.addPersistedLinkProperty("latestNewsArticleDate", RealmFieldType.LIST, "OrderItem");
        return builder.build();
    }

    /**
     * Builds column indexes for the given schema by resolving each property name. The result is
     * valid only for the schema it was created from.
     */
    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    /**
     * The schema class name used for Order; it is the same literal as in the schema builder and
     * the column lookup.
     */
    public static String getSimpleClassName() {
        return "Order";
    }

    /**
     * Property names in column order, as an unmodifiable shared list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed Order from a JSONObject, filling only the list keys that the JSON
     * contains. Absent keys keep whatever default the Order constructor sets. A key with JSON null
     * empties that list, and an array replaces the list's contents with one OrderItem per element,
     * each built or updated by OrderItemRealmProxy with the same update flag. The Order itself is
     * always created as a new object.
     */
    public static Order createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every list key present in the JSON is excluded from default values, so a default is not
        // written for a field the JSON sets anyway. For example, {"titleAscList":[...]} excludes
        // only titleAscList, and the other ten lists still take their defaults.
        final List<String> excludeFields = new ArrayList<String>(11);
        if (json.has("dateAscList")) {
            excludeFields.add("dateAscList");
        }
        if (json.has("dateDscList")) {
            excludeFields.add("dateDscList");
        }
        if (json.has("relevantActivityDateDscList")) {
            excludeFields.add("relevantActivityDateDscList");
        }
        if (json.has("relevantActivityDateAscList")) {
            excludeFields.add("relevantActivityDateAscList");
        }
        if (json.has("titleAscList")) {
            excludeFields.add("titleAscList");
        }
        if (json.has("latestNewsArticlesDateDescList")) {
            excludeFields.add("latestNewsArticlesDateDescList");
        }
        if (json.has("latestNewsArticlesDateAscList")) {
            excludeFields.add("latestNewsArticlesDateAscList");
        }
        if (json.has("displayDateDescList")) {
            excludeFields.add("displayDateDescList");
        }
        if (json.has("displayDateAscList")) {
            excludeFields.add("displayDateAscList");
        }
        if (json.has("latestArticleDateDescList")) {
            excludeFields.add("latestArticleDateDescList");
        }
        if (json.has("latestNewsArticleDate")) {
            excludeFields.add("latestNewsArticleDate");
        }
        // true accepts default values for the fields that are not excluded. The returned object is
        // already managed, so the getters and setters below write straight to its row.
        Order obj = realm.createObjectInternal(Order.class, true, excludeFields);

        // The cast goes through the interface so that the same realmGet$ and realmSet$ methods
        // work without naming this proxy class.
        final OrderRealmProxyInterface objProxy = (OrderRealmProxyInterface) obj;
        if (json.has("dateAscList")) {
            // JSON null goes through the setter, which removes every link, so the field ends empty
            // rather than null.
            if (json.isNull("dateAscList")) {
                objProxy.realmSet$dateAscList(null);
            } else {
                // The list is cleared before appending, so it ends with exactly the array's
                // elements in array order. getJSONArray throws JSONException if the value is not
                // an array, and getJSONObject does the same for a non-object element; items
                // appended before the failure stay in the list.
                objProxy.realmGet$dateAscList().clear();
                JSONArray array = json.getJSONArray("dateAscList");
                for (int i = 0; i < array.length(); i++) {
                    // update is passed through, so nested items follow the same create-or-update
                    // choice the caller made for this call.
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter is called on each pass; it returns the cached wrapper, so the
                    // list is not rebuilt per element.
                    objProxy.realmGet$dateAscList().add(item);
                }
            }
        }
        // Each block below repeats the pattern for one more list. Each writes only its own column,
        // so the blocks do not affect one another's result.
        if (json.has("dateDscList")) {
            if (json.isNull("dateDscList")) {
                objProxy.realmSet$dateDscList(null);
            } else {
                // Cleared first so the stored list mirrors the JSON array exactly.
                objProxy.realmGet$dateDscList().clear();
                JSONArray array = json.getJSONArray("dateDscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dateDscList().add(item);
                }
            }
        }
        // relevantActivityDateDscList: absent leaves the default, null empties, an array replaces.
        if (json.has("relevantActivityDateDscList")) {
            if (json.isNull("relevantActivityDateDscList")) {
                objProxy.realmSet$relevantActivityDateDscList(null);
            } else {
                objProxy.realmGet$relevantActivityDateDscList().clear();
                JSONArray array = json.getJSONArray("relevantActivityDateDscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$relevantActivityDateDscList().add(item);
                }
            }
        }
        // relevantActivityDateAscList follows the same absent, null and array rules.
        if (json.has("relevantActivityDateAscList")) {
            if (json.isNull("relevantActivityDateAscList")) {
                objProxy.realmSet$relevantActivityDateAscList(null);
            } else {
                objProxy.realmGet$relevantActivityDateAscList().clear();
                JSONArray array = json.getJSONArray("relevantActivityDateAscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$relevantActivityDateAscList().add(item);
                }
            }
        }
        // titleAscList: an empty JSON array also ends with an empty list, after the clear.
        if (json.has("titleAscList")) {
            if (json.isNull("titleAscList")) {
                objProxy.realmSet$titleAscList(null);
            } else {
                objProxy.realmGet$titleAscList().clear();
                JSONArray array = json.getJSONArray("titleAscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$titleAscList().add(item);
                }
            }
        }
        // latestNewsArticlesDateDescList, same three cases.
        if (json.has("latestNewsArticlesDateDescList")) {
            if (json.isNull("latestNewsArticlesDateDescList")) {
                objProxy.realmSet$latestNewsArticlesDateDescList(null);
            } else {
                objProxy.realmGet$latestNewsArticlesDateDescList().clear();
                JSONArray array = json.getJSONArray("latestNewsArticlesDateDescList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$latestNewsArticlesDateDescList().add(item);
                }
            }
        }
        // latestNewsArticlesDateAscList, same three cases.
        if (json.has("latestNewsArticlesDateAscList")) {
            if (json.isNull("latestNewsArticlesDateAscList")) {
                objProxy.realmSet$latestNewsArticlesDateAscList(null);
            } else {
                objProxy.realmGet$latestNewsArticlesDateAscList().clear();
                JSONArray array = json.getJSONArray("latestNewsArticlesDateAscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$latestNewsArticlesDateAscList().add(item);
                }
            }
        }
        // displayDateDescList, same three cases.
        if (json.has("displayDateDescList")) {
            if (json.isNull("displayDateDescList")) {
                objProxy.realmSet$displayDateDescList(null);
            } else {
                objProxy.realmGet$displayDateDescList().clear();
                JSONArray array = json.getJSONArray("displayDateDescList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$displayDateDescList().add(item);
                }
            }
        }
        // displayDateAscList, same three cases.
        if (json.has("displayDateAscList")) {
            if (json.isNull("displayDateAscList")) {
                objProxy.realmSet$displayDateAscList(null);
            } else {
                objProxy.realmGet$displayDateAscList().clear();
                JSONArray array = json.getJSONArray("displayDateAscList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$displayDateAscList().add(item);
                }
            }
        }
        // latestArticleDateDescList, same three cases.
        if (json.has("latestArticleDateDescList")) {
            if (json.isNull("latestArticleDateDescList")) {
                objProxy.realmSet$latestArticleDateDescList(null);
            } else {
                objProxy.realmGet$latestArticleDateDescList().clear();
                JSONArray array = json.getJSONArray("latestArticleDateDescList");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$latestArticleDateDescList().add(item);
                }
            }
        }
        // latestNewsArticleDate is also a list of OrderItem objects in the JSON, handled exactly
        // like the others.
        if (json.has("latestNewsArticleDate")) {
            if (json.isNull("latestNewsArticleDate")) {
                objProxy.realmSet$latestNewsArticleDate(null);
            } else {
                objProxy.realmGet$latestNewsArticleDate().clear();
                JSONArray array = json.getJSONArray("latestNewsArticleDate");
                for (int i = 0; i < array.length(); i++) {
                    OrderItem item = OrderItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$latestNewsArticleDate().add(item);
                }
            }
        }
        // The returned object is managed. Lists whose keys were missing from the JSON still hold
        // their construction-time state.
        return obj;
    }

    @TargetApi(11)
    public static Order createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged Order; values collect in memory until the copyToRealm at the end.
        Order obj = new Order();
        final OrderRealmProxyInterface objProxy = (OrderRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws IOException
        // or IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order; each name is matched against the eleven property names
            // in turn.
            String name = reader.nextName();
            if (name.equals("dateAscList")) {
                // A null value must still be consumed with skipValue, or the following nextName
                // would find the unread null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateAscList(null);
                } else {
                    // A new empty list is set first, so the getter in the loop below has a list to
                    // append to.
                    objProxy.realmSet$dateAscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by OrderItemRealmProxy from the same
                        // reader, which has to leave the reader after that element so that hasNext
                        // sees the next one.
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dateAscList().add(item);
                    }
                    // endArray must match the beginArray above; a malformed array throws here.
                    reader.endArray();
                }
            } else if (name.equals("dateDscList")) {
                // Same handling for dateDscList: null is consumed and stored as null, an array is
                // read element by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateDscList(null);
                } else {
                    // Starting a fresh list means a key repeated in the stream keeps only the last
                    // array.
                    objProxy.realmSet$dateDscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dateDscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("relevantActivityDateDscList")) {
                // relevantActivityDateDscList: null is consumed and set, an array is read fully.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relevantActivityDateDscList(null);
                } else {
                    objProxy.realmSet$relevantActivityDateDscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$relevantActivityDateDscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("relevantActivityDateAscList")) {
                // relevantActivityDateAscList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relevantActivityDateAscList(null);
                } else {
                    objProxy.realmSet$relevantActivityDateAscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$relevantActivityDateAscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("titleAscList")) {
                // titleAscList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$titleAscList(null);
                } else {
                    objProxy.realmSet$titleAscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$titleAscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("latestNewsArticlesDateDescList")) {
                // latestNewsArticlesDateDescList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestNewsArticlesDateDescList(null);
                } else {
                    objProxy.realmSet$latestNewsArticlesDateDescList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$latestNewsArticlesDateDescList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("latestNewsArticlesDateAscList")) {
                // latestNewsArticlesDateAscList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestNewsArticlesDateAscList(null);
                } else {
                    objProxy.realmSet$latestNewsArticlesDateAscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$latestNewsArticlesDateAscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("displayDateDescList")) {
                // displayDateDescList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayDateDescList(null);
                } else {
                    objProxy.realmSet$displayDateDescList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$displayDateDescList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("displayDateAscList")) {
                // displayDateAscList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayDateAscList(null);
                } else {
                    objProxy.realmSet$displayDateAscList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$displayDateAscList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("latestArticleDateDescList")) {
                // latestArticleDateDescList, same handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestArticleDateDescList(null);
                } else {
                    objProxy.realmSet$latestArticleDateDescList(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$latestArticleDateDescList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("latestNewsArticleDate")) {
                // latestNewsArticleDate, same handling as the lists above.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestNewsArticleDate(null);
                } else {
                    objProxy.realmSet$latestNewsArticleDate(new RealmList<OrderItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderItem item = OrderItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$latestNewsArticleDate().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested arrays and
                // objects included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; trailing content after this object is left for the caller.
        reader.endObject();
        // copyToRealm persists the Order and its lists. Callers should keep the returned managed
        // object, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an Order managed by realm for the given object, reusing the object when it already
     * belongs to the same Realm file. Objects managed on another thread are rejected with
     * IllegalArgumentException. Objects from a different file on the same thread, and unmanaged
     * objects, are copied. The cache maps source objects to their copies, so repeated references
     * in a graph yield one copy each.
     */
    public static Order copyOrUpdate(Realm realm, Order object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged Order has no Realm in its proxy state and falls through to the copy
            // path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Compared before the path check, so an object on another thread is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so the instance is returned as it is; the update
                // flag and the cache play no part on this path.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked before copying, so an object already copied earlier in this pass maps to that
        // same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Order row and fills its eleven lists from newObject. The copy is registered in
     * the cache before its lists are walked, so any later lookup of newObject during this call,
     * for example through nested items, finds the new row. Items already in the cache are reused,
     * and the rest go through OrderItemRealmProxy.copyOrUpdate with the same update flag.
     */
    public static Order copy(Realm realm, Order newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Order realmObject = realm.createObjectInternal(Order.class, false, Collections.<String>emptyList());
            // Registered before any list is read. Without this, a nested path back to newObject
            // would start a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // The source is read through the interface, so both unmanaged Orders and proxies from
            // another file work here.
            final OrderRealmProxyInterface realmObjectSource = (OrderRealmProxyInterface) newObject;
            final OrderRealmProxyInterface realmObjectCopy = (OrderRealmProxyInterface) realmObject;

            // A null source list leaves the new row's list as created, which is empty.
            RealmList<OrderItem> dateAscListList = realmObjectSource.realmGet$dateAscList();
            if (dateAscListList != null) {
                RealmList<OrderItem> dateAscListRealmList = realmObjectCopy.realmGet$dateAscList();
                // clear runs on a freshly created row, so it removes nothing; items are then added
                // in source order.
                dateAscListRealmList.clear();
                for (int i = 0; i < dateAscListList.size(); i++) {
                    OrderItem item = dateAscListList.get(i);
                    // Cache keys are source objects, so a hit means this item was already copied
                    // in this pass, possibly from another list. For example, one OrderItem held in
                    // both dateAscList and dateDscList is copied once and linked from both.
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        dateAscListRealmList.add(cacheitem);
                    } else {
                        // copyOrUpdate may return an existing object for an item that already
                        // belongs to this Realm, so managed items are linked, not duplicated.
                        dateAscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // dateDscList is copied the same way, sharing the cache with every other list.
            RealmList<OrderItem> dateDscListList = realmObjectSource.realmGet$dateDscList();
            if (dateDscListList != null) {
                RealmList<OrderItem> dateDscListRealmList = realmObjectCopy.realmGet$dateDscList();
                // Clearing the new row's list keeps the result equal to the source list.
                dateDscListRealmList.clear();
                for (int i = 0; i < dateDscListList.size(); i++) {
                    OrderItem item = dateDscListList.get(i);
                    // A cache hit reuses a copy made earlier in this pass.
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        dateDscListRealmList.add(cacheitem);
                    } else {
                        dateDscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // relevantActivityDateDscList is copied item by item with cache reuse.
            RealmList<OrderItem> relevantActivityDateDscListList = realmObjectSource.realmGet$relevantActivityDateDscList();
            if (relevantActivityDateDscListList != null) {
                RealmList<OrderItem> relevantActivityDateDscListRealmList = realmObjectCopy.realmGet$relevantActivityDateDscList();
                relevantActivityDateDscListRealmList.clear();
                for (int i = 0; i < relevantActivityDateDscListList.size(); i++) {
                    OrderItem item = relevantActivityDateDscListList.get(i);
                    // A hit may come from any earlier list or from a nested copy.
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        relevantActivityDateDscListRealmList.add(cacheitem);
                    } else {
                        relevantActivityDateDscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // relevantActivityDateAscList is copied the same way.
            RealmList<OrderItem> relevantActivityDateAscListList = realmObjectSource.realmGet$relevantActivityDateAscList();
            if (relevantActivityDateAscListList != null) {
                RealmList<OrderItem> relevantActivityDateAscListRealmList = realmObjectCopy.realmGet$relevantActivityDateAscList();
                relevantActivityDateAscListRealmList.clear();
                for (int i = 0; i < relevantActivityDateAscListList.size(); i++) {
                    OrderItem item = relevantActivityDateAscListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        relevantActivityDateAscListRealmList.add(cacheitem);
                    } else {
                        relevantActivityDateAscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // titleAscList is copied the same way.
            RealmList<OrderItem> titleAscListList = realmObjectSource.realmGet$titleAscList();
            if (titleAscListList != null) {
                RealmList<OrderItem> titleAscListRealmList = realmObjectCopy.realmGet$titleAscList();
                titleAscListRealmList.clear();
                for (int i = 0; i < titleAscListList.size(); i++) {
                    OrderItem item = titleAscListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        titleAscListRealmList.add(cacheitem);
                    } else {
                        titleAscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // latestNewsArticlesDateDescList is copied the same way.
            RealmList<OrderItem> latestNewsArticlesDateDescListList = realmObjectSource.realmGet$latestNewsArticlesDateDescList();
            if (latestNewsArticlesDateDescListList != null) {
                RealmList<OrderItem> latestNewsArticlesDateDescListRealmList = realmObjectCopy.realmGet$latestNewsArticlesDateDescList();
                latestNewsArticlesDateDescListRealmList.clear();
                for (int i = 0; i < latestNewsArticlesDateDescListList.size(); i++) {
                    OrderItem item = latestNewsArticlesDateDescListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        latestNewsArticlesDateDescListRealmList.add(cacheitem);
                    } else {
                        latestNewsArticlesDateDescListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // latestNewsArticlesDateAscList is copied the same way.
            RealmList<OrderItem> latestNewsArticlesDateAscListList = realmObjectSource.realmGet$latestNewsArticlesDateAscList();
            if (latestNewsArticlesDateAscListList != null) {
                RealmList<OrderItem> latestNewsArticlesDateAscListRealmList = realmObjectCopy.realmGet$latestNewsArticlesDateAscList();
                latestNewsArticlesDateAscListRealmList.clear();
                for (int i = 0; i < latestNewsArticlesDateAscListList.size(); i++) {
                    OrderItem item = latestNewsArticlesDateAscListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        latestNewsArticlesDateAscListRealmList.add(cacheitem);
                    } else {
                        latestNewsArticlesDateAscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // displayDateDescList is copied the same way.
            RealmList<OrderItem> displayDateDescListList = realmObjectSource.realmGet$displayDateDescList();
            if (displayDateDescListList != null) {
                RealmList<OrderItem> displayDateDescListRealmList = realmObjectCopy.realmGet$displayDateDescList();
                displayDateDescListRealmList.clear();
                for (int i = 0; i < displayDateDescListList.size(); i++) {
                    OrderItem item = displayDateDescListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        displayDateDescListRealmList.add(cacheitem);
                    } else {
                        displayDateDescListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // displayDateAscList is copied the same way.
            RealmList<OrderItem> displayDateAscListList = realmObjectSource.realmGet$displayDateAscList();
            if (displayDateAscListList != null) {
                RealmList<OrderItem> displayDateAscListRealmList = realmObjectCopy.realmGet$displayDateAscList();
                displayDateAscListRealmList.clear();
                for (int i = 0; i < displayDateAscListList.size(); i++) {
                    OrderItem item = displayDateAscListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        displayDateAscListRealmList.add(cacheitem);
                    } else {
                        displayDateAscListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // latestArticleDateDescList is copied the same way.
            RealmList<OrderItem> latestArticleDateDescListList = realmObjectSource.realmGet$latestArticleDateDescList();
            if (latestArticleDateDescListList != null) {
                RealmList<OrderItem> latestArticleDateDescListRealmList = realmObjectCopy.realmGet$latestArticleDateDescList();
                latestArticleDateDescListRealmList.clear();
                for (int i = 0; i < latestArticleDateDescListList.size(); i++) {
                    OrderItem item = latestArticleDateDescListList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        latestArticleDateDescListRealmList.add(cacheitem);
                    } else {
                        latestArticleDateDescListRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // latestNewsArticleDate is copied the same way.
            RealmList<OrderItem> latestNewsArticleDateList = realmObjectSource.realmGet$latestNewsArticleDate();
            if (latestNewsArticleDateList != null) {
                RealmList<OrderItem> latestNewsArticleDateRealmList = realmObjectCopy.realmGet$latestNewsArticleDate();
                latestNewsArticleDateRealmList.clear();
                for (int i = 0; i < latestNewsArticleDateList.size(); i++) {
                    OrderItem item = latestNewsArticleDateList.get(i);
                    OrderItem cacheitem = (OrderItem) cache.get(item);
                    if (cacheitem != null) {
                        latestNewsArticleDateRealmList.add(cacheitem);
                    } else {
                        latestNewsArticleDateRealmList.add(OrderItemRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // The managed copy; its lists hold managed items in source order.
            return realmObject;
        }
    }

    /**
     * Writes object as a new Order row and returns its row index, without creating a managed proxy
     * for it. An object already managed by this Realm file returns its existing index, and nothing
     * is written. Each list item's index comes from the cache or from OrderItemRealmProxy.insert.
     */
    public static long insert(Realm realm, Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info come from the Realm's schema instead of from an injected proxy,
        // because this static path has no proxy to read them from.
        Table table = realm.getTable(Order.class);
        table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        // createRow adds an empty row; each list on it starts with no links.
        long key = OsObject.createRow(table);
        // Cached before any list is walked, so a nested path back to object reuses this row index
        // instead of inserting again.
        cache.put(object, key);
        OrderRealmProxyInterface objectSource = (OrderRealmProxyInterface) object;
        RealmList<OrderItem> dateAscListList = objectSource.realmGet$dateAscList();
        // A null list writes nothing, and the native list stays empty.
        if (dateAscListList != null) {
            // The OsList is bound to the new row's column; addRow then appends in source order.
            OsList dateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateAscListIndex);
            for (OrderItem dateAscListItem : dateAscListList) {
                // A cached index means this OrderItem already has a row from this pass, so it is
                // linked again rather than inserted twice.
                Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                if (cacheItemIndexdateAscList == null) {
                    cacheItemIndexdateAscList = OrderItemRealmProxy.insert(realm, dateAscListItem, cache);
                }
                // The index from the cache or from the nested insert becomes the link.
                dateAscListOsList.addRow(cacheItemIndexdateAscList);
            }
        }

        // dateDscList: items are looked up in the cache first, and inserted only if missing.
        RealmList<OrderItem> dateDscListList = objectSource.realmGet$dateDscList();
        if (dateDscListList != null) {
            OsList dateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateDscListIndex);
            for (OrderItem dateDscListItem : dateDscListList) {
                // Shared cache, so an item also present in dateAscList reuses that row.
                Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                if (cacheItemIndexdateDscList == null) {
                    cacheItemIndexdateDscList = OrderItemRealmProxy.insert(realm, dateDscListItem, cache);
                }
                dateDscListOsList.addRow(cacheItemIndexdateDscList);
            }
        }

        // relevantActivityDateDscList is inserted the same way.
        RealmList<OrderItem> relevantActivityDateDscListList = objectSource.realmGet$relevantActivityDateDscList();
        if (relevantActivityDateDscListList != null) {
            OsList relevantActivityDateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateDscListIndex);
            for (OrderItem relevantActivityDateDscListItem : relevantActivityDateDscListList) {
                Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                if (cacheItemIndexrelevantActivityDateDscList == null) {
                    cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insert(realm, relevantActivityDateDscListItem, cache);
                }
                relevantActivityDateDscListOsList.addRow(cacheItemIndexrelevantActivityDateDscList);
            }
        }

        // relevantActivityDateAscList is inserted the same way.
        RealmList<OrderItem> relevantActivityDateAscListList = objectSource.realmGet$relevantActivityDateAscList();
        if (relevantActivityDateAscListList != null) {
            OsList relevantActivityDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateAscListIndex);
            for (OrderItem relevantActivityDateAscListItem : relevantActivityDateAscListList) {
                Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                if (cacheItemIndexrelevantActivityDateAscList == null) {
                    cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insert(realm, relevantActivityDateAscListItem, cache);
                }
                relevantActivityDateAscListOsList.addRow(cacheItemIndexrelevantActivityDateAscList);
            }
        }

        // titleAscList is inserted the same way.
        RealmList<OrderItem> titleAscListList = objectSource.realmGet$titleAscList();
        if (titleAscListList != null) {
            OsList titleAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.titleAscListIndex);
            for (OrderItem titleAscListItem : titleAscListList) {
                Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                if (cacheItemIndextitleAscList == null) {
                    cacheItemIndextitleAscList = OrderItemRealmProxy.insert(realm, titleAscListItem, cache);
                }
                titleAscListOsList.addRow(cacheItemIndextitleAscList);
            }
        }

        // latestNewsArticlesDateDescList is inserted the same way.
        RealmList<OrderItem> latestNewsArticlesDateDescListList = objectSource.realmGet$latestNewsArticlesDateDescList();
        if (latestNewsArticlesDateDescListList != null) {
            OsList latestNewsArticlesDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateDescListIndex);
            for (OrderItem latestNewsArticlesDateDescListItem : latestNewsArticlesDateDescListList) {
                Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                    cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insert(realm, latestNewsArticlesDateDescListItem, cache);
                }
                latestNewsArticlesDateDescListOsList.addRow(cacheItemIndexlatestNewsArticlesDateDescList);
            }
        }

        // latestNewsArticlesDateAscList is inserted the same way.
        RealmList<OrderItem> latestNewsArticlesDateAscListList = objectSource.realmGet$latestNewsArticlesDateAscList();
        if (latestNewsArticlesDateAscListList != null) {
            OsList latestNewsArticlesDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateAscListIndex);
            for (OrderItem latestNewsArticlesDateAscListItem : latestNewsArticlesDateAscListList) {
                Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                    cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insert(realm, latestNewsArticlesDateAscListItem, cache);
                }
                latestNewsArticlesDateAscListOsList.addRow(cacheItemIndexlatestNewsArticlesDateAscList);
            }
        }

        // displayDateDescList is inserted the same way.
        RealmList<OrderItem> displayDateDescListList = objectSource.realmGet$displayDateDescList();
        if (displayDateDescListList != null) {
            OsList displayDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateDescListIndex);
            for (OrderItem displayDateDescListItem : displayDateDescListList) {
                Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                if (cacheItemIndexdisplayDateDescList == null) {
                    cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insert(realm, displayDateDescListItem, cache);
                }
                displayDateDescListOsList.addRow(cacheItemIndexdisplayDateDescList);
            }
        }

        // displayDateAscList is inserted the same way.
        RealmList<OrderItem> displayDateAscListList = objectSource.realmGet$displayDateAscList();
        if (displayDateAscListList != null) {
            OsList displayDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateAscListIndex);
            for (OrderItem displayDateAscListItem : displayDateAscListList) {
                Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                if (cacheItemIndexdisplayDateAscList == null) {
                    cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insert(realm, displayDateAscListItem, cache);
                }
                displayDateAscListOsList.addRow(cacheItemIndexdisplayDateAscList);
            }
        }

        // latestArticleDateDescList is inserted the same way.
        RealmList<OrderItem> latestArticleDateDescListList = objectSource.realmGet$latestArticleDateDescList();
        if (latestArticleDateDescListList != null) {
            OsList latestArticleDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestArticleDateDescListIndex);
            for (OrderItem latestArticleDateDescListItem : latestArticleDateDescListList) {
                Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                if (cacheItemIndexlatestArticleDateDescList == null) {
                    cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insert(realm, latestArticleDateDescListItem, cache);
                }
                latestArticleDateDescListOsList.addRow(cacheItemIndexlatestArticleDateDescList);
            }
        }

        // latestNewsArticleDate is inserted the same way.
        RealmList<OrderItem> latestNewsArticleDateList = objectSource.realmGet$latestNewsArticleDate();
        if (latestNewsArticleDateList != null) {
            OsList latestNewsArticleDateOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticleDateIndex);
            for (OrderItem latestNewsArticleDateItem : latestNewsArticleDateList) {
                Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                if (cacheItemIndexlatestNewsArticleDate == null) {
                    cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insert(realm, latestNewsArticleDateItem, cache);
                }
                latestNewsArticleDateOsList.addRow(cacheItemIndexlatestNewsArticleDate);
            }
        }
        // Row index of the new Order.
        return key;
    }

    /**
     * Bulk version of insert: the table and column info are looked up once for the whole batch.
     * Objects already in the cache are skipped, so an Order that appears twice in the iterator
     * yields one row. Each element is cast to Order, so a non-Order element throws
     * ClassCastException. Nothing is returned; row indexes end up only in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Order.class);
        table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        Order object = null;
        while (objects.hasNext()) {
            object = (Order) objects.next();
            // Also skips Orders that were cached through some other path in the same pass.
            if(!cache.containsKey(object)) {
                // A managed object of this file is recorded with its existing index, and no row is
                // written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row for an unmanaged object or one from another file; the index is cached
                // before its lists are walked.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                OrderRealmProxyInterface objectSource = (OrderRealmProxyInterface) object;
                // The list handling from here on matches the single-object insert.
                RealmList<OrderItem> dateAscListList = objectSource.realmGet$dateAscList();
                if (dateAscListList != null) {
                    OsList dateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateAscListIndex);
                    for (OrderItem dateAscListItem : dateAscListList) {
                        // Cache first, then a nested insert for items not seen yet.
                        Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                        if (cacheItemIndexdateAscList == null) {
                            cacheItemIndexdateAscList = OrderItemRealmProxy.insert(realm, dateAscListItem, cache);
                        }
                        dateAscListOsList.addRow(cacheItemIndexdateAscList);
                    }
                }

                // dateDscList, same per-item cache lookup.
                RealmList<OrderItem> dateDscListList = objectSource.realmGet$dateDscList();
                if (dateDscListList != null) {
                    OsList dateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateDscListIndex);
                    for (OrderItem dateDscListItem : dateDscListList) {
                        Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                        if (cacheItemIndexdateDscList == null) {
                            cacheItemIndexdateDscList = OrderItemRealmProxy.insert(realm, dateDscListItem, cache);
                        }
                        dateDscListOsList.addRow(cacheItemIndexdateDscList);
                    }
                }

                // relevantActivityDateDscList, same handling.
                RealmList<OrderItem> relevantActivityDateDscListList = objectSource.realmGet$relevantActivityDateDscList();
                if (relevantActivityDateDscListList != null) {
                    OsList relevantActivityDateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateDscListIndex);
                    for (OrderItem relevantActivityDateDscListItem : relevantActivityDateDscListList) {
                        Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                        if (cacheItemIndexrelevantActivityDateDscList == null) {
                            cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insert(realm, relevantActivityDateDscListItem, cache);
                        }
                        relevantActivityDateDscListOsList.addRow(cacheItemIndexrelevantActivityDateDscList);
                    }
                }

                // relevantActivityDateAscList, same handling.
                RealmList<OrderItem> relevantActivityDateAscListList = objectSource.realmGet$relevantActivityDateAscList();
                if (relevantActivityDateAscListList != null) {
                    OsList relevantActivityDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateAscListIndex);
                    for (OrderItem relevantActivityDateAscListItem : relevantActivityDateAscListList) {
                        Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                        if (cacheItemIndexrelevantActivityDateAscList == null) {
                            cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insert(realm, relevantActivityDateAscListItem, cache);
                        }
                        relevantActivityDateAscListOsList.addRow(cacheItemIndexrelevantActivityDateAscList);
                    }
                }

                // titleAscList, same handling.
                RealmList<OrderItem> titleAscListList = objectSource.realmGet$titleAscList();
                if (titleAscListList != null) {
                    OsList titleAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.titleAscListIndex);
                    for (OrderItem titleAscListItem : titleAscListList) {
                        Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                        if (cacheItemIndextitleAscList == null) {
                            cacheItemIndextitleAscList = OrderItemRealmProxy.insert(realm, titleAscListItem, cache);
                        }
                        titleAscListOsList.addRow(cacheItemIndextitleAscList);
                    }
                }

                // latestNewsArticlesDateDescList, same handling.
                RealmList<OrderItem> latestNewsArticlesDateDescListList = objectSource.realmGet$latestNewsArticlesDateDescList();
                if (latestNewsArticlesDateDescListList != null) {
                    OsList latestNewsArticlesDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateDescListIndex);
                    for (OrderItem latestNewsArticlesDateDescListItem : latestNewsArticlesDateDescListList) {
                        Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                        if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                            cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insert(realm, latestNewsArticlesDateDescListItem, cache);
                        }
                        latestNewsArticlesDateDescListOsList.addRow(cacheItemIndexlatestNewsArticlesDateDescList);
                    }
                }

                // latestNewsArticlesDateAscList, same handling.
                RealmList<OrderItem> latestNewsArticlesDateAscListList = objectSource.realmGet$latestNewsArticlesDateAscList();
                if (latestNewsArticlesDateAscListList != null) {
                    OsList latestNewsArticlesDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateAscListIndex);
                    for (OrderItem latestNewsArticlesDateAscListItem : latestNewsArticlesDateAscListList) {
                        Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                        if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                            cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insert(realm, latestNewsArticlesDateAscListItem, cache);
                        }
                        latestNewsArticlesDateAscListOsList.addRow(cacheItemIndexlatestNewsArticlesDateAscList);
                    }
                }

                // displayDateDescList, same handling.
                RealmList<OrderItem> displayDateDescListList = objectSource.realmGet$displayDateDescList();
                if (displayDateDescListList != null) {
                    OsList displayDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateDescListIndex);
                    for (OrderItem displayDateDescListItem : displayDateDescListList) {
                        Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                        if (cacheItemIndexdisplayDateDescList == null) {
                            cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insert(realm, displayDateDescListItem, cache);
                        }
                        displayDateDescListOsList.addRow(cacheItemIndexdisplayDateDescList);
                    }
                }

                // displayDateAscList, same handling.
                RealmList<OrderItem> displayDateAscListList = objectSource.realmGet$displayDateAscList();
                if (displayDateAscListList != null) {
                    OsList displayDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateAscListIndex);
                    for (OrderItem displayDateAscListItem : displayDateAscListList) {
                        Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                        if (cacheItemIndexdisplayDateAscList == null) {
                            cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insert(realm, displayDateAscListItem, cache);
                        }
                        displayDateAscListOsList.addRow(cacheItemIndexdisplayDateAscList);
                    }
                }

                // latestArticleDateDescList, same handling.
                RealmList<OrderItem> latestArticleDateDescListList = objectSource.realmGet$latestArticleDateDescList();
                if (latestArticleDateDescListList != null) {
                    OsList latestArticleDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestArticleDateDescListIndex);
                    for (OrderItem latestArticleDateDescListItem : latestArticleDateDescListList) {
                        Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                        if (cacheItemIndexlatestArticleDateDescList == null) {
                            cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insert(realm, latestArticleDateDescListItem, cache);
                        }
                        latestArticleDateDescListOsList.addRow(cacheItemIndexlatestArticleDateDescList);
                    }
                }

                // latestNewsArticleDate, same handling.
                RealmList<OrderItem> latestNewsArticleDateList = objectSource.realmGet$latestNewsArticleDate();
                if (latestNewsArticleDateList != null) {
                    OsList latestNewsArticleDateOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticleDateIndex);
                    for (OrderItem latestNewsArticleDateItem : latestNewsArticleDateList) {
                        Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                        if (cacheItemIndexlatestNewsArticleDate == null) {
                            cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insert(realm, latestNewsArticleDateItem, cache);
                        }
                        latestNewsArticleDateOsList.addRow(cacheItemIndexlatestNewsArticleDate);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but nested items go through OrderItemRealmProxy.insertOrUpdate, and each list
     * uses the setter-style replace-or-rebuild logic. After the early return for objects of this
     * file, the Order row is always new from createRow, so each OsList on it starts empty.
     */
    public static long insertOrUpdate(Realm realm, Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Order.class);
        table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long key = OsObject.createRow(table);
        // Cached before the lists, so nested references back to object reuse this index.
        cache.put(object, key);
        // Bound to the new row, so its size is 0 when compared below.
        OsList dateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateAscListIndex);
        OrderRealmProxyInterface objectSource = (OrderRealmProxyInterface) object;
        RealmList<OrderItem> dateAscListList = objectSource.realmGet$dateAscList();
        // On a new row the native list is empty, so this branch runs only for an empty source
        // list, and then with zero iterations. For example, a 4-item source fails the size test
        // and is appended in the else branch.
        if (dateAscListList != null && dateAscListList.size() == dateAscListOsList.size()) {
            // Replace all items in the link list
            int objects = dateAscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem dateAscListItem = dateAscListList.get(i);
                Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                if (cacheItemIndexdateAscList == null) {
                    // Nested items may be updated instead of inserted; the cache still prevents
                    // handling one item twice.
                    cacheItemIndexdateAscList = OrderItemRealmProxy.insertOrUpdate(realm, dateAscListItem, cache);
                }
                dateAscListOsList.setRow(i, cacheItemIndexdateAscList);
            }
        } else {
            // Delete all of the items and recreate them
            dateAscListOsList.removeAll();
            // removeAll on the fresh, empty list changes nothing; a null source then leaves it
            // empty.
            if (dateAscListList != null) {
                for (OrderItem dateAscListItem : dateAscListList) {
                    Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                    if (cacheItemIndexdateAscList == null) {
                        cacheItemIndexdateAscList = OrderItemRealmProxy.insertOrUpdate(realm, dateAscListItem, cache);
                    }
                    // Appends in source order.
                    dateAscListOsList.addRow(cacheItemIndexdateAscList);
                }
            }
        }

        // dateDscList: same size-based choice, which on a new row reduces to appending every item.
        OsList dateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateDscListIndex);
        RealmList<OrderItem> dateDscListList = objectSource.realmGet$dateDscList();
        if (dateDscListList != null && dateDscListList.size() == dateDscListOsList.size()) {
            // Replace all items in the link list
            int objects = dateDscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem dateDscListItem = dateDscListList.get(i);
                // Cache hit: reuse the index; otherwise insertOrUpdate the item.
                Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                if (cacheItemIndexdateDscList == null) {
                    cacheItemIndexdateDscList = OrderItemRealmProxy.insertOrUpdate(realm, dateDscListItem, cache);
                }
                dateDscListOsList.setRow(i, cacheItemIndexdateDscList);
            }
        } else {
            // Delete all of the items and recreate them
            dateDscListOsList.removeAll();
            if (dateDscListList != null) {
                for (OrderItem dateDscListItem : dateDscListList) {
                    Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                    if (cacheItemIndexdateDscList == null) {
                        cacheItemIndexdateDscList = OrderItemRealmProxy.insertOrUpdate(realm, dateDscListItem, cache);
                    }
                    dateDscListOsList.addRow(cacheItemIndexdateDscList);
                }
            }
        }

        // relevantActivityDateDscList, same logic.
        OsList relevantActivityDateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateDscListIndex);
        RealmList<OrderItem> relevantActivityDateDscListList = objectSource.realmGet$relevantActivityDateDscList();
        if (relevantActivityDateDscListList != null && relevantActivityDateDscListList.size() == relevantActivityDateDscListOsList.size()) {
            // Replace all items in the link list
            int objects = relevantActivityDateDscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem relevantActivityDateDscListItem = relevantActivityDateDscListList.get(i);
                Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                if (cacheItemIndexrelevantActivityDateDscList == null) {
                    cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateDscListItem, cache);
                }
                relevantActivityDateDscListOsList.setRow(i, cacheItemIndexrelevantActivityDateDscList);
            }
        } else {
            // Delete all of the items and recreate them
            relevantActivityDateDscListOsList.removeAll();
            if (relevantActivityDateDscListList != null) {
                for (OrderItem relevantActivityDateDscListItem : relevantActivityDateDscListList) {
                    Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                    if (cacheItemIndexrelevantActivityDateDscList == null) {
                        cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateDscListItem, cache);
                    }
                    relevantActivityDateDscListOsList.addRow(cacheItemIndexrelevantActivityDateDscList);
                }
            }
        }

        // relevantActivityDateAscList, same logic.
        OsList relevantActivityDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateAscListIndex);
        RealmList<OrderItem> relevantActivityDateAscListList = objectSource.realmGet$relevantActivityDateAscList();
        if (relevantActivityDateAscListList != null && relevantActivityDateAscListList.size() == relevantActivityDateAscListOsList.size()) {
            // Replace all items in the link list
            int objects = relevantActivityDateAscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem relevantActivityDateAscListItem = relevantActivityDateAscListList.get(i);
                Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                if (cacheItemIndexrelevantActivityDateAscList == null) {
                    cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateAscListItem, cache);
                }
                relevantActivityDateAscListOsList.setRow(i, cacheItemIndexrelevantActivityDateAscList);
            }
        } else {
            // Delete all of the items and recreate them
            relevantActivityDateAscListOsList.removeAll();
            if (relevantActivityDateAscListList != null) {
                for (OrderItem relevantActivityDateAscListItem : relevantActivityDateAscListList) {
                    Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                    if (cacheItemIndexrelevantActivityDateAscList == null) {
                        cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateAscListItem, cache);
                    }
                    relevantActivityDateAscListOsList.addRow(cacheItemIndexrelevantActivityDateAscList);
                }
            }
        }

        // titleAscList, same logic.
        OsList titleAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.titleAscListIndex);
        RealmList<OrderItem> titleAscListList = objectSource.realmGet$titleAscList();
        if (titleAscListList != null && titleAscListList.size() == titleAscListOsList.size()) {
            // Replace all items in the link list
            int objects = titleAscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem titleAscListItem = titleAscListList.get(i);
                Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                if (cacheItemIndextitleAscList == null) {
                    cacheItemIndextitleAscList = OrderItemRealmProxy.insertOrUpdate(realm, titleAscListItem, cache);
                }
                titleAscListOsList.setRow(i, cacheItemIndextitleAscList);
            }
        } else {
            // Delete all of the items and recreate them
            titleAscListOsList.removeAll();
            if (titleAscListList != null) {
                for (OrderItem titleAscListItem : titleAscListList) {
                    Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                    if (cacheItemIndextitleAscList == null) {
                        cacheItemIndextitleAscList = OrderItemRealmProxy.insertOrUpdate(realm, titleAscListItem, cache);
                    }
                    titleAscListOsList.addRow(cacheItemIndextitleAscList);
                }
            }
        }

        // latestNewsArticlesDateDescList, same logic.
        OsList latestNewsArticlesDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateDescListIndex);
        RealmList<OrderItem> latestNewsArticlesDateDescListList = objectSource.realmGet$latestNewsArticlesDateDescList();
        if (latestNewsArticlesDateDescListList != null && latestNewsArticlesDateDescListList.size() == latestNewsArticlesDateDescListOsList.size()) {
            // Replace all items in the link list
            int objects = latestNewsArticlesDateDescListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem latestNewsArticlesDateDescListItem = latestNewsArticlesDateDescListList.get(i);
                Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                    cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateDescListItem, cache);
                }
                latestNewsArticlesDateDescListOsList.setRow(i, cacheItemIndexlatestNewsArticlesDateDescList);
            }
        } else {
            // Delete all of the items and recreate them
            latestNewsArticlesDateDescListOsList.removeAll();
            if (latestNewsArticlesDateDescListList != null) {
                for (OrderItem latestNewsArticlesDateDescListItem : latestNewsArticlesDateDescListList) {
                    Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                    if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                        cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateDescListItem, cache);
                    }
                    latestNewsArticlesDateDescListOsList.addRow(cacheItemIndexlatestNewsArticlesDateDescList);
                }
            }
        }

        // latestNewsArticlesDateAscList, same logic.
        OsList latestNewsArticlesDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateAscListIndex);
        RealmList<OrderItem> latestNewsArticlesDateAscListList = objectSource.realmGet$latestNewsArticlesDateAscList();
        if (latestNewsArticlesDateAscListList != null && latestNewsArticlesDateAscListList.size() == latestNewsArticlesDateAscListOsList.size()) {
            // Replace all items in the link list
            int objects = latestNewsArticlesDateAscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem latestNewsArticlesDateAscListItem = latestNewsArticlesDateAscListList.get(i);
                Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                    cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateAscListItem, cache);
                }
                latestNewsArticlesDateAscListOsList.setRow(i, cacheItemIndexlatestNewsArticlesDateAscList);
            }
        } else {
            // Delete all of the items and recreate them
            latestNewsArticlesDateAscListOsList.removeAll();
            if (latestNewsArticlesDateAscListList != null) {
                for (OrderItem latestNewsArticlesDateAscListItem : latestNewsArticlesDateAscListList) {
                    Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                    if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                        cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateAscListItem, cache);
                    }
                    latestNewsArticlesDateAscListOsList.addRow(cacheItemIndexlatestNewsArticlesDateAscList);
                }
            }
        }

        // displayDateDescList, same logic.
        OsList displayDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateDescListIndex);
        RealmList<OrderItem> displayDateDescListList = objectSource.realmGet$displayDateDescList();
        if (displayDateDescListList != null && displayDateDescListList.size() == displayDateDescListOsList.size()) {
            // Replace all items in the link list
            int objects = displayDateDescListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem displayDateDescListItem = displayDateDescListList.get(i);
                Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                if (cacheItemIndexdisplayDateDescList == null) {
                    cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateDescListItem, cache);
                }
                displayDateDescListOsList.setRow(i, cacheItemIndexdisplayDateDescList);
            }
        } else {
            // Delete all of the items and recreate them
            displayDateDescListOsList.removeAll();
            if (displayDateDescListList != null) {
                for (OrderItem displayDateDescListItem : displayDateDescListList) {
                    Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                    if (cacheItemIndexdisplayDateDescList == null) {
                        cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateDescListItem, cache);
                    }
                    displayDateDescListOsList.addRow(cacheItemIndexdisplayDateDescList);
                }
            }
        }

        // displayDateAscList, same logic.
        OsList displayDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateAscListIndex);
        RealmList<OrderItem> displayDateAscListList = objectSource.realmGet$displayDateAscList();
        if (displayDateAscListList != null && displayDateAscListList.size() == displayDateAscListOsList.size()) {
            // Replace all items in the link list
            int objects = displayDateAscListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem displayDateAscListItem = displayDateAscListList.get(i);
                Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                if (cacheItemIndexdisplayDateAscList == null) {
                    cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateAscListItem, cache);
                }
                displayDateAscListOsList.setRow(i, cacheItemIndexdisplayDateAscList);
            }
        } else {
            // Delete all of the items and recreate them
            displayDateAscListOsList.removeAll();
            if (displayDateAscListList != null) {
                for (OrderItem displayDateAscListItem : displayDateAscListList) {
                    Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                    if (cacheItemIndexdisplayDateAscList == null) {
                        cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateAscListItem, cache);
                    }
                    displayDateAscListOsList.addRow(cacheItemIndexdisplayDateAscList);
                }
            }
        }

        // latestArticleDateDescList, same logic.
        OsList latestArticleDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestArticleDateDescListIndex);
        RealmList<OrderItem> latestArticleDateDescListList = objectSource.realmGet$latestArticleDateDescList();
        if (latestArticleDateDescListList != null && latestArticleDateDescListList.size() == latestArticleDateDescListOsList.size()) {
            // Replace all items in the link list
            int objects = latestArticleDateDescListList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem latestArticleDateDescListItem = latestArticleDateDescListList.get(i);
                Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                if (cacheItemIndexlatestArticleDateDescList == null) {
                    cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestArticleDateDescListItem, cache);
                }
                latestArticleDateDescListOsList.setRow(i, cacheItemIndexlatestArticleDateDescList);
            }
        } else {
            // Delete all of the items and recreate them
            latestArticleDateDescListOsList.removeAll();
            if (latestArticleDateDescListList != null) {
                for (OrderItem latestArticleDateDescListItem : latestArticleDateDescListList) {
                    Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                    if (cacheItemIndexlatestArticleDateDescList == null) {
                        cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestArticleDateDescListItem, cache);
                    }
                    latestArticleDateDescListOsList.addRow(cacheItemIndexlatestArticleDateDescList);
                }
            }
        }

        // latestNewsArticleDate, same logic.
        OsList latestNewsArticleDateOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticleDateIndex);
        RealmList<OrderItem> latestNewsArticleDateList = objectSource.realmGet$latestNewsArticleDate();
        if (latestNewsArticleDateList != null && latestNewsArticleDateList.size() == latestNewsArticleDateOsList.size()) {
            // Replace all items in the link list
            int objects = latestNewsArticleDateList.size();
            for (int i = 0; i < objects; i++) {
                OrderItem latestNewsArticleDateItem = latestNewsArticleDateList.get(i);
                Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                if (cacheItemIndexlatestNewsArticleDate == null) {
                    cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticleDateItem, cache);
                }
                latestNewsArticleDateOsList.setRow(i, cacheItemIndexlatestNewsArticleDate);
            }
        } else {
            // Delete all of the items and recreate them
            latestNewsArticleDateOsList.removeAll();
            if (latestNewsArticleDateList != null) {
                for (OrderItem latestNewsArticleDateItem : latestNewsArticleDateList) {
                    Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                    if (cacheItemIndexlatestNewsArticleDate == null) {
                        cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticleDateItem, cache);
                    }
                    latestNewsArticleDateOsList.addRow(cacheItemIndexlatestNewsArticleDate);
                }
            }
        }
        // Row index of the Order written by this call.
        return key;
    }

    /**
     * Bulk insertOrUpdate over an iterator. Each Order not yet in the cache gets the single-object
     * treatment inline: managed objects of this file are recorded with their index, and any other
     * gets a new row whose lists are written through OrderItemRealmProxy.insertOrUpdate. The loop
     * counter is named objectsSize to avoid clashing with the iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Order.class);
        table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        Order object = null;
        while (objects.hasNext()) {
            object = (Order) objects.next();
            // Orders already handled in this pass are skipped, so duplicates produce one row.
            if(!cache.containsKey(object)) {
                // Objects managed by this file keep their row; only their index is cached.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row; cached before its lists so nested references resolve to it.
                long key = OsObject.createRow(table);
                cache.put(object, key);
                OsList dateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateAscListIndex);
                OrderRealmProxyInterface objectSource = (OrderRealmProxyInterface) object;
                RealmList<OrderItem> dateAscListList = objectSource.realmGet$dateAscList();
                // The row is new, so the in-place branch only applies to an empty source list.
                if (dateAscListList != null && dateAscListList.size() == dateAscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = dateAscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem dateAscListItem = dateAscListList.get(i);
                        Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                        if (cacheItemIndexdateAscList == null) {
                            cacheItemIndexdateAscList = OrderItemRealmProxy.insertOrUpdate(realm, dateAscListItem, cache);
                        }
                        dateAscListOsList.setRow(i, cacheItemIndexdateAscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    dateAscListOsList.removeAll();
                    // A null source leaves the freshly created list empty.
                    if (dateAscListList != null) {
                        for (OrderItem dateAscListItem : dateAscListList) {
                            Long cacheItemIndexdateAscList = cache.get(dateAscListItem);
                            if (cacheItemIndexdateAscList == null) {
                                cacheItemIndexdateAscList = OrderItemRealmProxy.insertOrUpdate(realm, dateAscListItem, cache);
                            }
                            dateAscListOsList.addRow(cacheItemIndexdateAscList);
                        }
                    }
                }

                // dateDscList, same replace-or-rebuild logic.
                OsList dateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.dateDscListIndex);
                RealmList<OrderItem> dateDscListList = objectSource.realmGet$dateDscList();
                if (dateDscListList != null && dateDscListList.size() == dateDscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = dateDscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem dateDscListItem = dateDscListList.get(i);
                        Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                        if (cacheItemIndexdateDscList == null) {
                            cacheItemIndexdateDscList = OrderItemRealmProxy.insertOrUpdate(realm, dateDscListItem, cache);
                        }
                        dateDscListOsList.setRow(i, cacheItemIndexdateDscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    dateDscListOsList.removeAll();
                    if (dateDscListList != null) {
                        for (OrderItem dateDscListItem : dateDscListList) {
                            Long cacheItemIndexdateDscList = cache.get(dateDscListItem);
                            if (cacheItemIndexdateDscList == null) {
                                cacheItemIndexdateDscList = OrderItemRealmProxy.insertOrUpdate(realm, dateDscListItem, cache);
                            }
                            dateDscListOsList.addRow(cacheItemIndexdateDscList);
                        }
                    }
                }

                // relevantActivityDateDscList, same logic.
                OsList relevantActivityDateDscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateDscListIndex);
                RealmList<OrderItem> relevantActivityDateDscListList = objectSource.realmGet$relevantActivityDateDscList();
                if (relevantActivityDateDscListList != null && relevantActivityDateDscListList.size() == relevantActivityDateDscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = relevantActivityDateDscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem relevantActivityDateDscListItem = relevantActivityDateDscListList.get(i);
                        Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                        if (cacheItemIndexrelevantActivityDateDscList == null) {
                            cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateDscListItem, cache);
                        }
                        relevantActivityDateDscListOsList.setRow(i, cacheItemIndexrelevantActivityDateDscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    relevantActivityDateDscListOsList.removeAll();
                    if (relevantActivityDateDscListList != null) {
                        for (OrderItem relevantActivityDateDscListItem : relevantActivityDateDscListList) {
                            Long cacheItemIndexrelevantActivityDateDscList = cache.get(relevantActivityDateDscListItem);
                            if (cacheItemIndexrelevantActivityDateDscList == null) {
                                cacheItemIndexrelevantActivityDateDscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateDscListItem, cache);
                            }
                            relevantActivityDateDscListOsList.addRow(cacheItemIndexrelevantActivityDateDscList);
                        }
                    }
                }

                // relevantActivityDateAscList, same logic.
                OsList relevantActivityDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.relevantActivityDateAscListIndex);
                RealmList<OrderItem> relevantActivityDateAscListList = objectSource.realmGet$relevantActivityDateAscList();
                if (relevantActivityDateAscListList != null && relevantActivityDateAscListList.size() == relevantActivityDateAscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = relevantActivityDateAscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem relevantActivityDateAscListItem = relevantActivityDateAscListList.get(i);
                        Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                        if (cacheItemIndexrelevantActivityDateAscList == null) {
                            cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateAscListItem, cache);
                        }
                        relevantActivityDateAscListOsList.setRow(i, cacheItemIndexrelevantActivityDateAscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    relevantActivityDateAscListOsList.removeAll();
                    if (relevantActivityDateAscListList != null) {
                        for (OrderItem relevantActivityDateAscListItem : relevantActivityDateAscListList) {
                            Long cacheItemIndexrelevantActivityDateAscList = cache.get(relevantActivityDateAscListItem);
                            if (cacheItemIndexrelevantActivityDateAscList == null) {
                                cacheItemIndexrelevantActivityDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, relevantActivityDateAscListItem, cache);
                            }
                            relevantActivityDateAscListOsList.addRow(cacheItemIndexrelevantActivityDateAscList);
                        }
                    }
                }

                // titleAscList, same logic.
                OsList titleAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.titleAscListIndex);
                RealmList<OrderItem> titleAscListList = objectSource.realmGet$titleAscList();
                if (titleAscListList != null && titleAscListList.size() == titleAscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = titleAscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem titleAscListItem = titleAscListList.get(i);
                        Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                        if (cacheItemIndextitleAscList == null) {
                            cacheItemIndextitleAscList = OrderItemRealmProxy.insertOrUpdate(realm, titleAscListItem, cache);
                        }
                        titleAscListOsList.setRow(i, cacheItemIndextitleAscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    titleAscListOsList.removeAll();
                    if (titleAscListList != null) {
                        for (OrderItem titleAscListItem : titleAscListList) {
                            Long cacheItemIndextitleAscList = cache.get(titleAscListItem);
                            if (cacheItemIndextitleAscList == null) {
                                cacheItemIndextitleAscList = OrderItemRealmProxy.insertOrUpdate(realm, titleAscListItem, cache);
                            }
                            titleAscListOsList.addRow(cacheItemIndextitleAscList);
                        }
                    }
                }

                // latestNewsArticlesDateDescList, same logic.
                OsList latestNewsArticlesDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateDescListIndex);
                RealmList<OrderItem> latestNewsArticlesDateDescListList = objectSource.realmGet$latestNewsArticlesDateDescList();
                if (latestNewsArticlesDateDescListList != null && latestNewsArticlesDateDescListList.size() == latestNewsArticlesDateDescListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = latestNewsArticlesDateDescListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem latestNewsArticlesDateDescListItem = latestNewsArticlesDateDescListList.get(i);
                        Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                        if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                            cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateDescListItem, cache);
                        }
                        latestNewsArticlesDateDescListOsList.setRow(i, cacheItemIndexlatestNewsArticlesDateDescList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    latestNewsArticlesDateDescListOsList.removeAll();
                    if (latestNewsArticlesDateDescListList != null) {
                        for (OrderItem latestNewsArticlesDateDescListItem : latestNewsArticlesDateDescListList) {
                            Long cacheItemIndexlatestNewsArticlesDateDescList = cache.get(latestNewsArticlesDateDescListItem);
                            if (cacheItemIndexlatestNewsArticlesDateDescList == null) {
                                cacheItemIndexlatestNewsArticlesDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateDescListItem, cache);
                            }
                            latestNewsArticlesDateDescListOsList.addRow(cacheItemIndexlatestNewsArticlesDateDescList);
                        }
                    }
                }

                // latestNewsArticlesDateAscList, same logic.
                OsList latestNewsArticlesDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticlesDateAscListIndex);
                RealmList<OrderItem> latestNewsArticlesDateAscListList = objectSource.realmGet$latestNewsArticlesDateAscList();
                if (latestNewsArticlesDateAscListList != null && latestNewsArticlesDateAscListList.size() == latestNewsArticlesDateAscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = latestNewsArticlesDateAscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem latestNewsArticlesDateAscListItem = latestNewsArticlesDateAscListList.get(i);
                        Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                        if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                            cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateAscListItem, cache);
                        }
                        latestNewsArticlesDateAscListOsList.setRow(i, cacheItemIndexlatestNewsArticlesDateAscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    latestNewsArticlesDateAscListOsList.removeAll();
                    if (latestNewsArticlesDateAscListList != null) {
                        for (OrderItem latestNewsArticlesDateAscListItem : latestNewsArticlesDateAscListList) {
                            Long cacheItemIndexlatestNewsArticlesDateAscList = cache.get(latestNewsArticlesDateAscListItem);
                            if (cacheItemIndexlatestNewsArticlesDateAscList == null) {
                                cacheItemIndexlatestNewsArticlesDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticlesDateAscListItem, cache);
                            }
                            latestNewsArticlesDateAscListOsList.addRow(cacheItemIndexlatestNewsArticlesDateAscList);
                        }
                    }
                }

                // displayDateDescList, same logic.
                OsList displayDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateDescListIndex);
                RealmList<OrderItem> displayDateDescListList = objectSource.realmGet$displayDateDescList();
                if (displayDateDescListList != null && displayDateDescListList.size() == displayDateDescListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = displayDateDescListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem displayDateDescListItem = displayDateDescListList.get(i);
                        Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                        if (cacheItemIndexdisplayDateDescList == null) {
                            cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateDescListItem, cache);
                        }
                        displayDateDescListOsList.setRow(i, cacheItemIndexdisplayDateDescList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    displayDateDescListOsList.removeAll();
                    if (displayDateDescListList != null) {
                        for (OrderItem displayDateDescListItem : displayDateDescListList) {
                            Long cacheItemIndexdisplayDateDescList = cache.get(displayDateDescListItem);
                            if (cacheItemIndexdisplayDateDescList == null) {
                                cacheItemIndexdisplayDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateDescListItem, cache);
                            }
                            displayDateDescListOsList.addRow(cacheItemIndexdisplayDateDescList);
                        }
                    }
                }

                // displayDateAscList, same logic.
                OsList displayDateAscListOsList = new OsList(table.getUncheckedRow(key), columnInfo.displayDateAscListIndex);
                RealmList<OrderItem> displayDateAscListList = objectSource.realmGet$displayDateAscList();
                if (displayDateAscListList != null && displayDateAscListList.size() == displayDateAscListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = displayDateAscListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem displayDateAscListItem = displayDateAscListList.get(i);
                        Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                        if (cacheItemIndexdisplayDateAscList == null) {
                            cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateAscListItem, cache);
                        }
                        displayDateAscListOsList.setRow(i, cacheItemIndexdisplayDateAscList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    displayDateAscListOsList.removeAll();
                    if (displayDateAscListList != null) {
                        for (OrderItem displayDateAscListItem : displayDateAscListList) {
                            Long cacheItemIndexdisplayDateAscList = cache.get(displayDateAscListItem);
                            if (cacheItemIndexdisplayDateAscList == null) {
                                cacheItemIndexdisplayDateAscList = OrderItemRealmProxy.insertOrUpdate(realm, displayDateAscListItem, cache);
                            }
                            displayDateAscListOsList.addRow(cacheItemIndexdisplayDateAscList);
                        }
                    }
                }

                // latestArticleDateDescList, same logic.
                OsList latestArticleDateDescListOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestArticleDateDescListIndex);
                RealmList<OrderItem> latestArticleDateDescListList = objectSource.realmGet$latestArticleDateDescList();
                if (latestArticleDateDescListList != null && latestArticleDateDescListList.size() == latestArticleDateDescListOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = latestArticleDateDescListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem latestArticleDateDescListItem = latestArticleDateDescListList.get(i);
                        Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                        if (cacheItemIndexlatestArticleDateDescList == null) {
                            cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestArticleDateDescListItem, cache);
                        }
                        latestArticleDateDescListOsList.setRow(i, cacheItemIndexlatestArticleDateDescList);
                    }
                } else {
                    // Delete all of the items and recreate them
                    latestArticleDateDescListOsList.removeAll();
                    if (latestArticleDateDescListList != null) {
                        for (OrderItem latestArticleDateDescListItem : latestArticleDateDescListList) {
                            Long cacheItemIndexlatestArticleDateDescList = cache.get(latestArticleDateDescListItem);
                            if (cacheItemIndexlatestArticleDateDescList == null) {
                                cacheItemIndexlatestArticleDateDescList = OrderItemRealmProxy.insertOrUpdate(realm, latestArticleDateDescListItem, cache);
                            }
                            latestArticleDateDescListOsList.addRow(cacheItemIndexlatestArticleDateDescList);
                        }
                    }
                }

                // latestNewsArticleDate, same logic.
                OsList latestNewsArticleDateOsList = new OsList(table.getUncheckedRow(key), columnInfo.latestNewsArticleDateIndex);
                RealmList<OrderItem> latestNewsArticleDateList = objectSource.realmGet$latestNewsArticleDate();
                if (latestNewsArticleDateList != null && latestNewsArticleDateList.size() == latestNewsArticleDateOsList.size()) {
                    // Replace all items in the link list
                    int objectsSize = latestNewsArticleDateList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OrderItem latestNewsArticleDateItem = latestNewsArticleDateList.get(i);
                        Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                        if (cacheItemIndexlatestNewsArticleDate == null) {
                            cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticleDateItem, cache);
                        }
                        latestNewsArticleDateOsList.setRow(i, cacheItemIndexlatestNewsArticleDate);
                    }
                } else {
                    // Delete all of the items and recreate them
                    latestNewsArticleDateOsList.removeAll();
                    if (latestNewsArticleDateList != null) {
                        for (OrderItem latestNewsArticleDateItem : latestNewsArticleDateList) {
                            Long cacheItemIndexlatestNewsArticleDate = cache.get(latestNewsArticleDateItem);
                            if (cacheItemIndexlatestNewsArticleDate == null) {
                                cacheItemIndexlatestNewsArticleDate = OrderItemRealmProxy.insertOrUpdate(realm, latestNewsArticleDateItem, cache);
                            }
                            latestNewsArticleDateOsList.addRow(cacheItemIndexlatestNewsArticleDate);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Order from a managed one, copying list items down to maxDepth levels
     * below the root. Depth counts link hops: at currentDepth equal to maxDepth, every list is set
     * to null. The cache maps each managed source to its unmanaged copy and the shallowest depth
     * it was copied at, so shared and cyclic references reuse one copy.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is no copy at all.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Order unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was made at this depth or shallower, so it already has at least
                // as much depth below it as this call could add.
                return (Order)cachedObject.object;
            } else {
                // Reached again at a shallower depth than before: the same instance is reused but
                // refilled below, so it gets deeper lists.
                unmanagedObject = (Order)cachedObject.object;
                // Lowering minDepth records the shallower visit. Earlier holders of this instance
                // also see the deeper lists, because it is the same object.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh unmanaged Order.
            unmanagedObject = new Order();
            // Cached before the lists are filled, so a path back to realmObject during the
            // recursion gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        OrderRealmProxyInterface unmanagedCopy = (OrderRealmProxyInterface) unmanagedObject;
        OrderRealmProxyInterface realmSource = (OrderRealmProxyInterface) realmObject;

        // Deep copy of dateAscList
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are nulled instead of copied. For example, maxDepth 0
            // yields an Order with all eleven lists null.
            unmanagedCopy.realmSet$dateAscList(null);
        } else {
            // Reached only when currentDepth is below maxDepth.
            RealmList<OrderItem> manageddateAscList = realmSource.realmGet$dateAscList();
            RealmList<OrderItem> unmanageddateAscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$dateAscList(unmanageddateAscList);
            // nextDepth is at most maxDepth here. For example, with maxDepth 1 the root is at
            // depth 0 and its items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            // The size is read once; the loop copies exactly that many items in order.
            int size = manageddateAscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(manageddateAscList.get(i), nextDepth, maxDepth, cache);
                unmanageddateAscList.add(item);
            }
        }

        // Deep copy of dateDscList
        if (currentDepth == maxDepth) {
            // dateDscList follows the same depth rule: null at the limit, otherwise a fresh
            // unmanaged list of item copies.
            unmanagedCopy.realmSet$dateDscList(null);
        } else {
            RealmList<OrderItem> manageddateDscList = realmSource.realmGet$dateDscList();
            RealmList<OrderItem> unmanageddateDscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$dateDscList(unmanageddateDscList);
            // Items sit one link hop below this Order.
            int nextDepth = currentDepth + 1;
            int size = manageddateDscList.size();
            for (int i = 0; i < size; i++) {
                // A cached item copy is reused, or refilled when it is now reached at a shallower
                // depth.
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(manageddateDscList.get(i), nextDepth, maxDepth, cache);
                unmanageddateDscList.add(item);
            }
        }

        // Deep copy of relevantActivityDateDscList
        if (currentDepth == maxDepth) {
            // relevantActivityDateDscList, same depth rule.
            unmanagedCopy.realmSet$relevantActivityDateDscList(null);
        } else {
            RealmList<OrderItem> managedrelevantActivityDateDscList = realmSource.realmGet$relevantActivityDateDscList();
            RealmList<OrderItem> unmanagedrelevantActivityDateDscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$relevantActivityDateDscList(unmanagedrelevantActivityDateDscList);
            int nextDepth = currentDepth + 1;
            int size = managedrelevantActivityDateDscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedrelevantActivityDateDscList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelevantActivityDateDscList.add(item);
            }
        }

        // Deep copy of relevantActivityDateAscList
        if (currentDepth == maxDepth) {
            // relevantActivityDateAscList, same depth rule.
            unmanagedCopy.realmSet$relevantActivityDateAscList(null);
        } else {
            RealmList<OrderItem> managedrelevantActivityDateAscList = realmSource.realmGet$relevantActivityDateAscList();
            RealmList<OrderItem> unmanagedrelevantActivityDateAscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$relevantActivityDateAscList(unmanagedrelevantActivityDateAscList);
            int nextDepth = currentDepth + 1;
            int size = managedrelevantActivityDateAscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedrelevantActivityDateAscList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelevantActivityDateAscList.add(item);
            }
        }

        // Deep copy of titleAscList
        if (currentDepth == maxDepth) {
            // titleAscList, same depth rule.
            unmanagedCopy.realmSet$titleAscList(null);
        } else {
            RealmList<OrderItem> managedtitleAscList = realmSource.realmGet$titleAscList();
            RealmList<OrderItem> unmanagedtitleAscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$titleAscList(unmanagedtitleAscList);
            int nextDepth = currentDepth + 1;
            int size = managedtitleAscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedtitleAscList.get(i), nextDepth, maxDepth, cache);
                unmanagedtitleAscList.add(item);
            }
        }

        // Deep copy of latestNewsArticlesDateDescList
        if (currentDepth == maxDepth) {
            // latestNewsArticlesDateDescList, same depth rule.
            unmanagedCopy.realmSet$latestNewsArticlesDateDescList(null);
        } else {
            RealmList<OrderItem> managedlatestNewsArticlesDateDescList = realmSource.realmGet$latestNewsArticlesDateDescList();
            RealmList<OrderItem> unmanagedlatestNewsArticlesDateDescList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$latestNewsArticlesDateDescList(unmanagedlatestNewsArticlesDateDescList);
            int nextDepth = currentDepth + 1;
            int size = managedlatestNewsArticlesDateDescList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedlatestNewsArticlesDateDescList.get(i), nextDepth, maxDepth, cache);
                unmanagedlatestNewsArticlesDateDescList.add(item);
            }
        }

        // Deep copy of latestNewsArticlesDateAscList
        if (currentDepth == maxDepth) {
            // latestNewsArticlesDateAscList, same depth rule.
            unmanagedCopy.realmSet$latestNewsArticlesDateAscList(null);
        } else {
            RealmList<OrderItem> managedlatestNewsArticlesDateAscList = realmSource.realmGet$latestNewsArticlesDateAscList();
            RealmList<OrderItem> unmanagedlatestNewsArticlesDateAscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$latestNewsArticlesDateAscList(unmanagedlatestNewsArticlesDateAscList);
            int nextDepth = currentDepth + 1;
            int size = managedlatestNewsArticlesDateAscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedlatestNewsArticlesDateAscList.get(i), nextDepth, maxDepth, cache);
                unmanagedlatestNewsArticlesDateAscList.add(item);
            }
        }

        // Deep copy of displayDateDescList
        if (currentDepth == maxDepth) {
            // displayDateDescList, same depth rule.
            unmanagedCopy.realmSet$displayDateDescList(null);
        } else {
            RealmList<OrderItem> manageddisplayDateDescList = realmSource.realmGet$displayDateDescList();
            RealmList<OrderItem> unmanageddisplayDateDescList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$displayDateDescList(unmanageddisplayDateDescList);
            int nextDepth = currentDepth + 1;
            int size = manageddisplayDateDescList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(manageddisplayDateDescList.get(i), nextDepth, maxDepth, cache);
                unmanageddisplayDateDescList.add(item);
            }
        }

        // Deep copy of displayDateAscList
        if (currentDepth == maxDepth) {
            // displayDateAscList, same depth rule.
            unmanagedCopy.realmSet$displayDateAscList(null);
        } else {
            RealmList<OrderItem> manageddisplayDateAscList = realmSource.realmGet$displayDateAscList();
            RealmList<OrderItem> unmanageddisplayDateAscList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$displayDateAscList(unmanageddisplayDateAscList);
            int nextDepth = currentDepth + 1;
            int size = manageddisplayDateAscList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(manageddisplayDateAscList.get(i), nextDepth, maxDepth, cache);
                unmanageddisplayDateAscList.add(item);
            }
        }

        // Deep copy of latestArticleDateDescList
        if (currentDepth == maxDepth) {
            // latestArticleDateDescList, same depth rule.
            unmanagedCopy.realmSet$latestArticleDateDescList(null);
        } else {
            RealmList<OrderItem> managedlatestArticleDateDescList = realmSource.realmGet$latestArticleDateDescList();
            RealmList<OrderItem> unmanagedlatestArticleDateDescList = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$latestArticleDateDescList(unmanagedlatestArticleDateDescList);
            int nextDepth = currentDepth + 1;
            int size = managedlatestArticleDateDescList.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedlatestArticleDateDescList.get(i), nextDepth, maxDepth, cache);
                unmanagedlatestArticleDateDescList.add(item);
            }
        }

        // Deep copy of latestNewsArticleDate
        if (currentDepth == maxDepth) {
            // latestNewsArticleDate, same depth rule.
            unmanagedCopy.realmSet$latestNewsArticleDate(null);
        } else {
            RealmList<OrderItem> managedlatestNewsArticleDate = realmSource.realmGet$latestNewsArticleDate();
            RealmList<OrderItem> unmanagedlatestNewsArticleDate = new RealmList<OrderItem>();
            unmanagedCopy.realmSet$latestNewsArticleDate(unmanagedlatestNewsArticleDate);
            int nextDepth = currentDepth + 1;
            int size = managedlatestNewsArticleDate.size();
            for (int i = 0; i < size; i++) {
                OrderItem item = OrderItemRealmProxy.createDetachedCopy(managedlatestNewsArticleDate.get(i), nextDepth, maxDepth, cache);
                unmanagedlatestNewsArticleDate.add(item);
            }
        }

        // The unmanaged copy; for a revisit at a shallower depth this is the cached instance with
        // its lists rebuilt.
        return unmanagedObject;
    }

    /**
     * Lists only the size of each link list, not the items. For example, with 2 items in
     * dateAscList and the rest empty, the text starts "Order =
     * proxy[{dateAscList:RealmList<OrderItem>[2]},{dateDscList:RealmList<OrderItem>[0]}" and
     * continues through all eleven lists.
     */
    @Override
    public String toString() {
        // Deleted or closed objects print a fixed message, because the getters below would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Order = proxy[");
        stringBuilder.append("{dateAscList:");
        // Each getter call here still runs checkIfValid and may create the cached wrapper.
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$dateAscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateDscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$dateDscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relevantActivityDateDscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$relevantActivityDateDscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relevantActivityDateAscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$relevantActivityDateAscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleAscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$titleAscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestNewsArticlesDateDescList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$latestNewsArticlesDateDescList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestNewsArticlesDateAscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$latestNewsArticlesDateAscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayDateDescList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$displayDateDescList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayDateAscList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$displayDateAscList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestArticleDateDescList:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$latestArticleDateDescList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestNewsArticleDate:");
        stringBuilder.append("RealmList<OrderItem>[").append(realmGet$latestNewsArticleDate().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened in the "Order = proxy[" prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike. The result changes if the row index changes, so a
     * proxy used as a hash key has to keep its row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Seed 17 with multiplier 31 per component; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, row 5 gives 5, while row 2^32 gives
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so only another OrderRealmProxy can be equal; an unmanaged Order
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        OrderRealmProxy aOrder = (OrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrder.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrder.proxyState.getRow$realm().getTable().getName();
        // Same file but a different table means a different class, which is unequal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table: equal exactly when both point at the same row index.
        if (proxyState.getRow$realm().getIndex() != aOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
