/*
 * Holds one channel record, used both as an element of CollectChannel's list and as the channel
 * part of a Content. It has a getter and setter per field and no logic or checks. Fields that
 * nobody sets stay null for strings and lists and 0 for numbers, so readers must handle both. The
 * Serializable contract comes from BaseEntity.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class ChannelInfo extends BaseEntity {

    /**
     * Counts are plain ints and nothing here checks their sign or range.
     */
    private int attention;
    private String classify_ids;
    private String classify_name;
    private String collected;
    private String create_by;
    /**
     * create_time and update_time are longs, and this class enforces no unit for them.
     */
    private long create_time;
    private String del_flag;
    private String ids;
    private String name;
    /**
     * Names and values are held as both lists and single strings that are independent of each
     * other, so setting one form never updates the other.
     */
    private List<String> pKNameArr;
    private String pKNameStr;
    private String pKValue;
    /**
     * Java serialization of this bean also writes these lists, so the list objects stored here
     * must themselves be serializable, as ArrayList is.
     */
    private List<String> pKValueList;
    private String photo;
    private String remarks;
    private String status;
    private String summary;
    private String theme;
    private int total_content;
    private String type;
    private String update_by;
    private long update_time;

    public int getAttention() {
        return attention;
    }

    public String getClassify_ids() {
        return classify_ids;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getCollected() {
        return collected;
    }

    public String getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller can change this bean's data. A bean introspector
     * sees this getter as property PKNameArr, keeping the capital P because the first two letters
     * are uppercase, while a field-based mapper sees pKNameArr; the other PK accessors behave the
     * same way.
     */
    public List<String> getPKNameArr() {
        return pKNameArr;
    }

    public String getPKNameStr() {
        return pKNameStr;
    }

    public String getPKValue() {
        return pKValue;
    }

    public List<String> getPKValueList() {
        return pKValueList;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTheme() {
        return theme;
    }

    public int getTotal_content() {
        return total_content;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setClassify_ids(String classify_ids) {
        this.classify_ids = classify_ids;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this bean.
     */
    public void setPKNameArr(List<String> pKNameArr) {
        this.pKNameArr = pKNameArr;
    }

    public void setPKNameStr(String pKNameStr) {
        this.pKNameStr = pKNameStr;
    }

    public void setPKValue(String pKValue) {
        this.pKValue = pKValue;
    }

    public void setPKValueList(List<String> pKValueList) {
        this.pKValueList = pKValueList;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTotal_content(int total_content) {
        this.total_content = total_content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
