package com.qb.jidian.data.history;

import io.realm.RealmObject;
import io.realm.t;

public class SearchHistory extends RealmObject implements t {

    /**
     * hasKeyword queries this field by the string "key", so renaming it breaks that lookup.
     */
    private String key;

    /**
     * Reads through b(), which returns key.
     */
    public String getKeyword() {
        return b();
    }

    public void setKeyword(String keyword) {
        assignKeyword(keyword);
    }

    @Override
    public String b() {
        return key;
    }

    public void assignKeyword(String keyword) {
        this.key = keyword;
    }
}
