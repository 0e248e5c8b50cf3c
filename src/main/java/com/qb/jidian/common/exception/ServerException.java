/*
 * ApiException subtype that can only be built from a code and a detail.
 */
package com.qb.jidian.common.exception;

public class ServerException extends ApiException{

    public ServerException(int code, String detail) {
        super(code, detail);
    }
}
