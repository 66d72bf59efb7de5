/*
 * Stand-in for the Realm database (stubs/): Realm Java needs Android-only native code, so it cannot
 * run under Robolectric. This small store keeps RealmObjects in memory, one per @PrimaryKey value,
 * answers the queries the app makes and saves every object to a file under the app's files dir
 * after each transaction, so data outlives a restart.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class Realm {
    private static Realm defaultInstance;
    private final File file;
    private final LinkedHashMap<String, ArrayList<RealmObject>> tables;

    public interface Transaction {
        void execute(Realm realm);
    }

    @SuppressWarnings("unchecked")
    private Realm(File file) {
        this.file = file;
        LinkedHashMap<String, ArrayList<RealmObject>> saved = new LinkedHashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                saved = (LinkedHashMap<String, ArrayList<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        tables = saved;
    }

    public static synchronized void init(Context context) {
        defaultInstance = new Realm(new File(context.getFilesDir(), "default.realm"));
    }

    /**
     * Every caller on any thread gets this one shared instance, unlike Realm, which gives each
     * thread its own instance.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return defaultInstance;
    }

    /**
     * If execute throws, its changes stay in memory and nothing is written, unlike Realm, which
     * cancels the transaction and rolls them back.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>((List<E>) table(type));
    }

    /**
     * Returns the caller's own object, unlike Realm, which returns a managed copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    /** Stores the object in place of the one with the same primary key, and the objects it links. */
    public void insertOrUpdate(RealmObject object) {
        // Works outside any transaction, unlike Realm, which throws IllegalStateException there.
        List<RealmObject> table = table(object.getClass());
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        int index = table.indexOf(object);
        for (int i = 0; key != null && index < 0 && i < table.size(); i++) {
            if (Objects.equals(get(key, table.get(i)), get(key, object))) index = i;
        }
        if (index < 0) {
            table.add(object);
        } else {
            table.set(index, object);
        }
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) insertOrUpdate((RealmObject) value);
            if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    if (item instanceof RealmObject) insertOrUpdate((RealmObject) item);
                }
            }
        }
    }

    private ArrayList<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type.getName(), name -> new ArrayList<>());
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(String fieldName, Object object) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) return get(field, object);
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass());
    }
}
