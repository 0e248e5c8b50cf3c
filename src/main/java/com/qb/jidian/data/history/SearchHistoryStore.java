package com.qb.jidian.data.history;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SearchHistoryStore {

    private Realm realm;

    public SearchHistoryStore() {
        // One instance is taken at construction and held for all later calls through this store.
        realm = Realm.getDefaultInstance();
    }

    public List<SearchHistory> getAllHistory() {
        RealmResults<SearchHistory> results = realm.where(SearchHistory.class).a();
        return realm.a(results);
    }

    /**
     * A keyword that already exists is not written again, and false is returned.
     */
    public boolean addKeyword(String keyword) {
        boolean has = hasKeyword(keyword);
        if (has) return false;

        SearchHistory history = new SearchHistory();
        history.setKeyword(keyword);

        realm.b();
        realm.a(history);
        realm.c();
        return true;
    }

    public void clearHistory() {
        realm.b();
        realm.b(SearchHistory.class);
        realm.c();
    }

    public boolean hasKeyword(String keyword) {
        SearchHistory history = realm.where(SearchHistory.class)
                .a("key", keyword)
                .b();
        return history != null;
    }
}
