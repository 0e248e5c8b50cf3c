package io.realm;

import java.io.Serializable;

/**
 * Stand-in for Realm Java's RealmObject: the base of the classes that the Realm stand-in stores.
 * Serializable, since the stand-in keeps its objects by Java serialization.
 */
public abstract class RealmObject implements Serializable {
}
