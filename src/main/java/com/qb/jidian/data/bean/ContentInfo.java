/*
 * Content item data holding a photo and a summary, both read-only through getters.
 */
package com.qb.jidian.data.bean;

public class ContentInfo extends BaseEntity {

    private String photo;
    private String summary;

    public String getPhoto() {
        return photo;
    }

    public String getSummary() {
        return summary;
    }
}
