/*
 * Wraps server responses as a status code, a message and a payload of type T. success() compares
 * the code with 200, so any other code, including an unset 0, counts as failure.
 */
package com.qb.jidian.data.bean;

public class BaseBean<T> extends BaseEntity {

    private static final int SUCCESS = 200;
    private int rspCode;
    private String rspMsg;
    private T rspObject;


    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public T getRspObject() {
        return rspObject;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setRspObject(T rspObject) {
        this.rspObject = rspObject;
    }

    /**
     * True only for rspCode SUCCESS (200).
     */
    public boolean success() {
        return rspCode == SUCCESS;
    }
}
