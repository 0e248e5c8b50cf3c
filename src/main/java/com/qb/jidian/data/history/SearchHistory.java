/*
 * Stores one search keyword as a Realm model whose only field is key. The keyword accessors pass
 * through realmGet$key and realmSet$key, so queries such as SearchHistoryStore.hasKeyword must
 * name the field key, not keyword.
 */
package com.qb.jidian.data.history;

import io.realm.RealmObject;
import io.realm.com_qb_jidian_data_history_SearchHistoryRealmProxyInterface;

public class SearchHistory extends RealmObject implements com_qb_jidian_data_history_SearchHistoryRealmProxyInterface {

    private String key;

    /**
     * Reads through realmGet$key(), which returns key.
     */
    public String getKeyword() {
        return realmGet$key();
    }

    public void setKeyword(String keyword) {
        realmSet$key(keyword);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String keyword) {
        this.key = keyword;
    }
}
