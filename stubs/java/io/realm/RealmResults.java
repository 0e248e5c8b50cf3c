package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults: the objects that a query found.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> found) {
        super(found);
    }
}
