/*
 * Checked exception carrying a numeric error code and a detail text. The no-argument form leaves
 * code at 0 and detail null until the setters are called.
 */
package com.qb.jidian.common.exception;

public class ApiException extends Exception {
    private int code;
    private String detail;
    public ApiException() {
    }

    public ApiException(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
