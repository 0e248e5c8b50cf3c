/*
 * User profile data. The id, mobile, session and login flag are read-only. The six profile fields,
 * nickname, avator, sex, birthday, city and summary, also have setters for local edits.
 */
package com.qb.jidian.data.bean;

/**
 * 登录后缓存在 "user" 下，靠 BaseEntity 的 Serializable 存取
 */
public class User extends BaseEntity {

    private String ids;
    private String mobile;
    private String sessionid;
    /**
     * login has no setter, so nothing in this class changes it after the object is filled.
     */
    private boolean login;
    private String nickname;
    private String avator;
    private String sex;
    private String birthday;
    private String city;
    private String summary;

    public String getIds() {
        return ids;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSessionid() {
        return sessionid;
    }

    public boolean isLogin() {
        return login;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Setters change only this instance. A copy written to the cache under "user" keeps its old
     * values until it is put again.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
