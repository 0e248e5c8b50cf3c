package io.realm;

/**
 * Stand-in for the proxy interface that Realm's annotation processor generates for SearchHistory.
 */
public interface com_qb_jidian_data_history_SearchHistoryRealmProxyInterface {

    String realmGet$key();

    void realmSet$key(String value);
}
