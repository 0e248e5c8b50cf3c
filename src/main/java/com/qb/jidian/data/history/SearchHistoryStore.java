/*
 * Keeps search keywords in the default Realm without duplicates. addKeyword checks hasKeyword
 * before it inserts, getAllHistory returns detached copies, and clearHistory removes every entry.
 * The Realm is opened in the constructor and a Realm instance is bound to the thread that opened
 * it, so each store must be used on the thread that created it.
 */
package com.qb.jidian.data.history;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SearchHistoryStore {

    private Realm realm;

    public SearchHistoryStore() {
        realm = Realm.getDefaultInstance();
    }

    public List<SearchHistory> getAllHistory() {
        RealmResults<SearchHistory> results = realm.where(SearchHistory.class).findAll();
        return realm.copyFromRealm(results);
    }

    public boolean addKeyword(String keyword) {
        // The match is exact and case-sensitive, so "Java" and "java" are stored as two entries.
        if (hasKeyword(keyword)) return false;

        SearchHistory history = new SearchHistory();
        history.setKeyword(keyword);

        realm.beginTransaction();
        realm.copyToRealm(history);
        realm.commitTransaction();
        return true;
    }

    public void clearHistory() {
        realm.beginTransaction();
        realm.delete(SearchHistory.class);
        realm.commitTransaction();
    }

    public boolean hasKeyword(String keyword) {
        SearchHistory history = realm.where(SearchHistory.class)
                .equalTo("key", keyword)
                .findFirst();
        return history != null;
    }
}
