package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmQuery: filters the stored objects of one class by field value.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> candidates;

    RealmQuery(List<E> candidates) {
        this.candidates = new ArrayList<>(candidates);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E object : candidates) {
            Object fieldValue = read(object, fieldName);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                kept.add(object);
            }
        }
        candidates.retainAll(kept);
        return this;
    }

    /**
     * A list fixed at the time of the query, not live results that follow later writes as Realm's
     * do.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(candidates);
    }

    public E findFirst() {
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }
}
