/*
 * Part of the in-memory stand-in for Realm (see stubs/realm/io/realm/Realm.java): the rows of the
 * default Realm, one list per model class in insertion order. The stored rows are the model
 * instances themselves, so a change made to an object that a query returned persists.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore
{
    private static RealmStore s_current;

    final String m_path;
    private final Map<Class<?>, List<Object>> m_tables = new LinkedHashMap<>();
    private final Map<Object, Boolean> m_managed = new IdentityHashMap<>();

    private RealmStore(String path)
    {
        m_path = path;
    }

    /**
     * Opens the store of the Realm file at the given path; the same path keeps the rows that are
     * already there, as a file on the device would.
     */
    static synchronized RealmStore open(String path)
    {
        if (s_current == null || !s_current.m_path.equals(path))
            s_current = new RealmStore(path);
        return s_current;
    }

    static synchronized RealmStore current()
    {
        return s_current;
    }

    synchronized boolean contains(Object object)
    {
        return m_managed.containsKey(object);
    }

    synchronized List<Object> rows(Class<?> clazz)
    {
        return new ArrayList<>(table(clazz));
    }

    private List<Object> table(Class<?> clazz)
    {
        return m_tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    synchronized Map<Class<?>, List<Object>> snapshot()
    {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        m_tables.forEach((clazz, rows) -> copy.put(clazz, new ArrayList<>(rows)));
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<Object>> snapshot)
    {
        m_tables.clear();
        m_managed.clear();
        m_tables.putAll(snapshot);
        snapshot.values().forEach(rows -> rows.forEach(row -> m_managed.put(row, true)));
    }

    synchronized void deleteAll()
    {
        m_tables.clear();
        m_managed.clear();
    }

    synchronized void delete(Object row)
    {
        if (m_managed.remove(row) != null)
            table(row.getClass()).removeIf(stored -> stored == row);
    }

    synchronized <E> E add(E row)
    {
        table(row.getClass()).add(row);
        m_managed.put(row, true);
        return row;
    }

    /**
     * Writes a copy of the object into the store: into the stored object with the same primary
     * key when there is one, else into a new row. Linked objects become rows of their own class.
     */
    synchronized <E> E copyToStore(E object, boolean update)
    {
        if (m_managed.containsKey(object))
            return object;
        Field primaryKey = primaryKey(object.getClass());
        E stored = null;
        if (primaryKey != null)
        {
            Object key = get(primaryKey, object);
            for (Object row : table(object.getClass()))
                if (Objects.equals(get(primaryKey, row), key))
                    stored = cast(row);
            if (stored != null && !update)
                throw new IllegalArgumentException("An object with primary key " + key + " already exists");
        }
        if (stored == null)
            stored = add(newInstance(object));
        for (Field field : persistedFields(object.getClass()))
            set(field, stored, storedValue(get(field, object)));
        return stored;
    }

    private Object storedValue(Object value)
    {
        if (value instanceof RealmModel)
            return copyToStore(value, true);
        if (value instanceof RealmList)
        {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (Collection<?>) value)
                list.add(element instanceof RealmModel ? copyToStore(element, true) : element);
            return list;
        }
        return value;
    }

    /**
     * A copy that is not part of the store, fields of linked objects and lists copied as well.
     */
    synchronized <E> E detachedCopy(E object)
    {
        E copy = newInstance(object);
        for (Field field : persistedFields(object.getClass()))
            set(field, copy, detachedValue(get(field, object)));
        return copy;
    }

    private Object detachedValue(Object value)
    {
        if (value instanceof RealmModel)
            return detachedCopy(value);
        if (value instanceof RealmList)
        {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (Collection<?>) value)
                list.add(element instanceof RealmModel ? detachedCopy(element) : element);
            return list;
        }
        return value;
    }

    static Field primaryKey(Class<?> clazz)
    {
        for (Field field : persistedFields(clazz))
            if (field.isAnnotationPresent(PrimaryKey.class))
                return field;
        return null;
    }

    /**
     * The fields Realm would store: every instance field of the model and its model superclasses
     * that is neither transient nor marked @Ignore.
     */
    static List<Field> persistedFields(Class<?> clazz)
    {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass())
            for (Field field : c.getDeclaredFields())
            {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class))
                    continue;
                field.setAccessible(true);
                fields.add(field);
            }
        return fields;
    }

    static Field field(Class<?> clazz, String name)
    {
        for (Field field : persistedFields(clazz))
            if (field.getName().equals(name))
                return field;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object)
    {
        try
        {
            return field.get(object);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value)
    {
        try
        {
            field.set(object, value);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz)
    {
        try
        {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    private static <E> E newInstance(E object)
    {
        return cast(newInstance(object.getClass()));
    }

    @SuppressWarnings("unchecked")
    private static <E> E cast(Object object)
    {
        return (E) object;
    }
}
