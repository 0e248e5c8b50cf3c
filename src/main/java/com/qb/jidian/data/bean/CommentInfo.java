/*
 * Holds a comment count and a list of comment records, reached through Content.getCommentInfo.
 * total is its own field and is not derived from the list, so it can differ from comment.size();
 * both stay at 0 and null until set. The nested Comment class is a plain record with one getter
 * and setter per field.
 */
package com.qb.jidian.data.bean;

import java.util.List;

public class CommentInfo extends BaseEntity {

    private int total;
    private List<Comment> comment;

    public List<Comment> getComment() {
        return comment;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The list is stored as given, and total is not updated to match it.
     */
    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Extends BaseEntity so that a CommentInfo holding comments stays serializable.
     */
    public static class Comment extends BaseEntity {

        private String content_photo;
        private String contentids;
        private String create_by;
        /**
         * create_time is a primitive long that defaults to 0, while update_time is an Object that
         * defaults to null.
         */
        private long create_time;
        private String del_flag;
        /**
         * id and update_time are typed Object, so their runtime type depends on whatever sets them
         * and readers must check or cast. For Java serialization they must also be serializable
         * objects.
         */
        private Object id;
        private String message;
        private String my_info;
        private String other;
        private String other_info;
        /**
         * pKNameStr and pKNameArr, like pKValue and pKValueList, are independent fields, so
         * setting one leaves the other unchanged.
         */
        private String pKNameStr;
        private String pKValue;
        private String remarks;
        private String update_by;
        private Object update_time;
        private List<String> pKNameArr;
        /**
         * pKValueList has a wildcard element type, unlike pKNameArr's List<String>, so its
         * elements come out as Object.
         */
        private List<?> pKValueList;

        public String getContent_photo() {
            return content_photo;
        }

        public String getContentids() {
            return contentids;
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

        /**
         * Returns the stored Object unchanged, so a caller that expects a number or a string must
         * test its type first.
         */
        public Object getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getMy_info() {
            return my_info;
        }

        public String getOther() {
            return other;
        }

        public String getOther_info() {
            return other_info;
        }

        public String getPKNameStr() {
            return pKNameStr;
        }

        public String getPKValue() {
            return pKValue;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        /**
         * Getters hand out the stored list itself, so changes made by a caller alter this Comment.
         */
        public List<String> getPKNameArr() {
            return pKNameArr;
        }

        public List<?> getPKValueList() {
            return pKValueList;
        }

        public void setContent_photo(String content_photo) {
            this.content_photo = content_photo;
        }

        public void setContentids(String contentids) {
            this.contentids = contentids;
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

        public void setId(Object id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMy_info(String my_info) {
            this.my_info = my_info;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setOther_info(String other_info) {
            this.other_info = other_info;
        }

        public void setPKNameStr(String pKNameStr) {
            this.pKNameStr = pKNameStr;
        }

        public void setPKValue(String pKValue) {
            this.pKValue = pKValue;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show here.
         */
        public void setPKNameArr(List<String> pKNameArr) {
            this.pKNameArr = pKNameArr;
        }

        public void setPKValueList(List<?> pKValueList) {
            this.pKValueList = pKValueList;
        }
    }
}
