/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): a query over
 * the rows of one class. Conditions joined by and() (or by nothing) must all hold; or() starts
 * another group, and a row matches when any group holds. A leading or() starts nothing.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Keeps rows in OR-ed groups of AND-ed equality checks, optionally sorted; findAll returns a fixed
 * list, unlike Realm's auto-updating results.
 */
public class RealmQuery<E extends RealmModel>
{
    private final Realm m_realm;
    private final Class<E> m_class;
    private final List<E> m_rows;
    private final List<List<Predicate<Object>>> m_groups = new ArrayList<>();
    private Comparator<Object> m_order;

    RealmQuery(Realm realm, Class<E> clazz, List<?> rows)
    {
        m_realm = realm;
        m_class = clazz;
        // Rows stored after where() are never seen here, unlike Realm, which reads the table when
        // the query runs.
        m_rows = new ArrayList<>();
        for (Object row : rows)
            m_rows.add(clazz.cast(row));
        m_groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value)
    {
        Field field = RealmStore.field(m_class, fieldName);
        m_groups.get(m_groups.size() - 1).add(row -> Objects.equals(RealmStore.get(field, row), value));
        return this;
    }

    public RealmQuery<E> and()
    {
        return this;
    }

    public RealmQuery<E> or()
    {
        if (!m_groups.get(m_groups.size() - 1).isEmpty())
            m_groups.add(new ArrayList<>());
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder)
    {
        Field field = RealmStore.field(m_class, fieldName);
        Comparator<Object> order = Comparator.comparing(row -> (Comparable) RealmStore.get(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        m_order = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        return this;
    }

    public RealmResults<E> findAll()
    {
        RealmResults<E> results = new RealmResults<>(m_realm, m_class);
        for (E row : m_rows)
            if (matches(row))
                results.add(row);
        if (m_order != null)
            results.sort(m_order);
        return results;
    }

    public E findFirst()
    {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object row)
    {
        for (List<Predicate<Object>> group : m_groups)
            if (group.stream().allMatch(condition -> condition.test(row)))
                return true;
        return false;
    }
}
