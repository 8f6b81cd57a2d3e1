// Stand-in for Realm Java 10.x, used because the real library cannot run here (its native code needs Android's libc).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The in-memory content of one Realm path, shared by every instance opened on that path in this
 * process. Objects are kept per class in insertion order; the stored objects are the "managed"
 * ones that queries return. One write transaction at a time (a lock); it keeps the field values it
 * started from, to roll back on cancel and to tell listeners what a commit changed.
 */
final class RealmStore {
    /**
     * Stores exist only in this process's memory and are never written to a file, so nothing
     * survives a restart, unlike Realm, which keeps each path as a database file on disk.
     */
    private static final Map<String, RealmStore> STORES = new LinkedHashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Object, Boolean> DELETED = Collections.synchronizedMap(new WeakHashMap<>());

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private BaseRealm writer;
    private Map<Class<?>, List<Object>> tablesBefore;
    private Map<Object, Object[]> valuesBefore;

    /** A registered listener: owner is the Realm, RealmResults or object it watches. */
    private static final class Listener {
        final BaseRealm realm;
        final Object owner;
        final Object callback;
        List<Object> lastSeen;

        Listener(BaseRealm realm, Object owner, Object callback, List<Object> lastSeen) {
            this.realm = realm;
            this.owner = owner;
            this.callback = callback;
            this.lastSeen = lastSeen;
        }
    }

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(path, p -> new RealmStore());
        }
    }

    /** The store holding this very object, or null when it is not managed. */
    static RealmStore owning(Object object) {
        synchronized (STORES) {
            for (RealmStore store : STORES.values()) {
                if (store.contains(object)) {
                    return store;
                }
            }
        }
        return null;
    }

    static boolean wasDeleted(Object object) {
        return DELETED.containsKey(object);
    }

    // ---- reading

    synchronized boolean contains(Object object) {
        List<Object> table = tables.get(object.getClass());
        return table != null && indexOf(table, object) >= 0;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> find(Class<E> clazz, Predicate<Object> condition) {
        List<E> found = new ArrayList<>();
        // Unsorted matches come back in insertion order here, while Realm promises no order for
        // results that were not sorted.
        for (Object o : tables.getOrDefault(clazz, Collections.emptyList())) {
            if (condition.test(o)) {
                found.add((E) o);
            }
        }
        return found;
    }

    // ---- writing (callers check that they are in the write transaction)

    synchronized void insert(Object object) {
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        DELETED.remove(object);
    }

    synchronized void remove(Object object) {
        List<Object> table = tables.get(object.getClass());
        int i = table == null ? -1 : indexOf(table, object);
        if (i >= 0) {
            table.remove(i);
            // The removed object keeps its field values and can still be read, unlike Realm, where
            // reading a field of a deleted object throws IllegalStateException.
            DELETED.put(object, Boolean.TRUE);
        }
    }

    /** Removes every object of the class, or of every class when clazz is null. */
    synchronized void clear(Class<?> clazz) {
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (clazz == null || e.getKey() == clazz) {
                e.getValue().forEach(o -> DELETED.put(o, Boolean.TRUE));
                e.getValue().clear();
            }
        }
    }

    // ---- transactions

    boolean isWriter(BaseRealm realm) {
        synchronized (this) {
            return writer == realm;
        }
    }

    /** True when the calling thread holds the write transaction, through any instance. */
    boolean writingOnThisThread() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin(BaseRealm realm) {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + realm.getPath());
        }
        writeLock.lock();
        synchronized (this) {
            writer = realm;
            tablesBefore = new LinkedHashMap<>();
            valuesBefore = new IdentityHashMap<>();
            tables.forEach((c, table) -> {
                tablesBefore.put(c, new ArrayList<>(table));
                table.forEach(o -> valuesBefore.put(o, values(o)));
            });
        }
    }

    void cancel(BaseRealm realm) {
        synchronized (this) {
            checkWriter(realm);
            tables.clear();
            tables.putAll(tablesBefore);
            valuesBefore.forEach((o, values) -> {
                Field[] fields = fields(o.getClass());
                for (int i = 0; i < fields.length; i++) {
                    set(fields[i], o, values[i]);
                }
                DELETED.remove(o);
            });
            endTransaction();
        }
        writeLock.unlock();
    }

    /** Ends the transaction, then calls (on this thread) the listeners whose Realm, results or object it changed. */
    void commit(BaseRealm realm) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            checkWriter(realm);
            Map<Object, String[]> changed = new IdentityHashMap<>();
            Map<Object, String[]> deleted = new IdentityHashMap<>();
            valuesBefore.forEach((o, before) -> {
                if (!contains(o)) {
                    deleted.put(o, new String[0]);
                    return;
                }
                List<String> names = new ArrayList<>();
                Object[] now = values(o);
                Field[] fields = fields(o.getClass());
                for (int i = 0; i < fields.length; i++) {
                    if (!Objects.equals(before[i], now[i])) {
                        names.add(fields[i].getName());
                    }
                }
                if (!names.isEmpty()) {
                    changed.put(o, names.toArray(new String[0]));
                }
            });
            tables.values().forEach(table -> table.forEach(o -> {
                if (!valuesBefore.containsKey(o)) {
                    changed.put(o, Arrays.stream(fields(o.getClass())).map(Field::getName).toArray(String[]::new));
                }
            }));
            endTransaction();
            for (Listener l : listeners) {
                if (l.owner instanceof BaseRealm) {
                    if (!changed.isEmpty() || !deleted.isEmpty()) {
                        calls.add(() -> callback(l).onChange(l.owner));
                    }
                } else if (l.owner instanceof RealmResults) {
                    List<Object> now = ((RealmResults<?>) l.owner).snapshot();
                    if (!sameObjects(now, l.lastSeen) || now.stream().anyMatch(changed::containsKey)) {
                        l.lastSeen = now;
                        calls.add(() -> callback(l).onChange(l.owner));
                    }
                } else if (changed.containsKey(l.owner) || deleted.containsKey(l.owner)) {
                    boolean gone = deleted.containsKey(l.owner);
                    String[] names = gone ? new String[0] : changed.get(l.owner);
                    calls.add(() -> notifyObject(l, gone, names));
                }
            }
        }
        writeLock.unlock();
        // Listeners run synchronously on the committing thread here, including ones registered
        // from other threads, unlike Realm, which delivers change notifications asynchronously on
        // the looper thread of the instance that registered them.
        calls.forEach(Runnable::run);
    }

    private void endTransaction() {
        writer = null;
        tablesBefore = null;
        valuesBefore = null;
    }

    private void checkWriter(BaseRealm realm) {
        if (writer != realm) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- listeners

    synchronized void addListener(BaseRealm realm, Object owner, Object callback) {
        List<Object> lastSeen = owner instanceof RealmResults ? ((RealmResults<?>) owner).snapshot() : null;
        listeners.add(new Listener(realm, owner, callback, lastSeen));
    }

    /** Removes the owner's listeners: the given callback only, or all of them when callback is null. */
    synchronized void removeListeners(Object owner, Object callback) {
        listeners.removeIf(l -> l.owner == owner && (callback == null || l.callback == callback));
    }

    static void removeListenersEverywhere(Object owner, Object callback) {
        List<RealmStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        stores.forEach(store -> store.removeListeners(owner, callback));
    }

    synchronized void removeListenersOf(BaseRealm realm) {
        listeners.removeIf(l -> l.realm == realm);
    }

    @SuppressWarnings("unchecked")
    private static RealmChangeListener<Object> callback(Listener l) {
        return (RealmChangeListener<Object>) l.callback;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void notifyObject(Listener l, boolean deleted, String[] names) {
        if (l.callback instanceof RealmChangeListener) {
            ((RealmChangeListener) l.callback).onChange(l.owner);
            return;
        }
        ObjectChangeSet changeSet = new ObjectChangeSet() {
            public boolean isDeleted() {
                return deleted;
            }

            public String[] getChangedFields() {
                return names.clone();
            }

            public boolean isFieldChanged(String fieldName) {
                return Arrays.asList(names).contains(fieldName);
            }
        };
        ((RealmObjectChangeListener) l.callback).onChange((RealmModel) l.owner, changeSet);
    }

    // ---- reflection over model fields

    /** The instance fields of a model class and its superclasses below RealmObject. */
    static Field[] fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return fields.toArray(new Field[0]);
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object[] values(Object object) {
        Field[] fields = fields(object.getClass());
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = get(fields[i], object);
        }
        return values;
    }

    static void copyFields(Object from, Object to) {
        for (Field f : fields(from.getClass())) {
            set(f, to, get(f, from));
        }
    }

    /** A new object of the same class (through its no-argument constructor) with the same field values. */
    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a no-argument constructor: " + object.getClass().getName(), e);
        }
    }

    /** Equality as a query sees it: integer numbers of any width compare by value. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        // A value whose type differs from the field's simply fails to match here, while Realm's
        // equalTo throws IllegalArgumentException on such a type mismatch.
        return Objects.equals(a, b);
    }

    private static int indexOf(List<Object> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static boolean sameObjects(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
