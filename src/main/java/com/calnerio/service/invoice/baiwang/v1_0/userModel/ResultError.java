/*
 * Generic result wrapper with a status code, a message held in massage, and optional data of type
 * T.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

public class ResultError<T>{
    /**
     * Starts at -1, so a default-built result counts as an error until code is set to 0.
     */
    public int code = -1;
    public String massage = "";
    public T data;

    public ResultError(){}
    public ResultError(int code, String message) {
        this.code = code;
        massage = message;
    }

    /**
     * Any nonzero code, negative or positive, counts as an error.
     */
    public boolean hasError() {
        if (code != 0) {
            return true;
        } else {
            return false;
        }
    }
}
