/*
 * Holds the single avatar string that the uploadAvatar response carries.
 */
package com.qb.jidian.data.bean;

public class Avator extends BaseEntity {

    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
