package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Realm Java, whose native library is built for Android devices only and cannot load
 * on the JVM. It keeps the objects of each class in the file that the configuration names, in the
 * app's files dir, and writes that file by Java serialization at each commit, so what is stored
 * survives a restart.
 */
public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private HashMap<String, ArrayList<RealmObject>> tables;
    private boolean inTransaction;

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call opens a new instance that reads the file again, whereas Realm hands out one
        // cached instance per thread; an instance opened earlier never sees a later commit.
        return new Realm(defaultConfiguration == null ? new RealmConfiguration.Builder().build() : defaultConfiguration);
    }

    @SuppressWarnings("unchecked")
    private Realm(RealmConfiguration configuration) {
        file = new File(context.getFilesDir(), configuration.getName());
        tables = new HashMap<>();
        if (!file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            tables = (HashMap<String, ArrayList<RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            file.delete();
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<E> clazz) {
        ArrayList<RealmObject> table = tables.get(clazz.getName());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz.getName(), table);
        }
        return (List<E>) table;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copy = new ArrayList<>();
        for (E object : objects) {
            copy.add(object);
        }
        return copy;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        // Stores and returns the very object given, not a managed copy as Realm does, so later
        // changes to it show in queries even before a commit.
        table((Class<E>) object.getClass()).add(object);
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
