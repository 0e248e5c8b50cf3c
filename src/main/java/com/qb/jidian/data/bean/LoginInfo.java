/*
 * Login reply payload carrying the user and the unread count, both read-only.
 */
package com.qb.jidian.data.bean;

public class LoginInfo extends BaseEntity {

    private User user;
    /**
     * 未读消息数
     */
    private int redDot;

    public User getUser() {
        return user;
    }

    public int getRedDot() {
        return redDot;
    }
}
