/*
 * Serializable pair of an id string and a ResultBody, read and written through plain accessors,
 * with a toString for logging.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

class Result implements Serializable {
    public String id = "";
    /**
     * Stays null until set, so toString then prints body=null.
     */
    public ResultBody body = null;

    /**
     * @功能：返回的result json对象
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResultBody getBody() {
        return body;
    }

    public void setBody(ResultBody body) {
        this.body = body;
    }

    public Result(String id, ResultBody body){
        this.id = id;
        this.body = body;
    }
    public Result(){
    }
    @Override
    public String toString() {
        return "Result{" +
                "id='" + id + '\'' +
                ", body=" + body +
                '}';
    }
}
