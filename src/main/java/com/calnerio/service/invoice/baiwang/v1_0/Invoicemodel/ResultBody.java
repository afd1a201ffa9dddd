/*
 * Parsed body of a server reply, holding the return code and message, the invoice identifiers,
 * zfrq and free-form returndata.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

public class ResultBody implements Serializable {
    /**
     * Defaults to -1, so a reply that omits the code never reads as 0.
     */
    public int returncode = -1;
    public String returnmsg = "";
    public String fplxdm = "";
    public String fpdm = "";
    public String fphm = "";
    public String zfrq = "";
    public Object returndata;

    public int getReturncode() {
        return returncode;
    }

    public String getReturnmsg() {
        return returnmsg;
    }

    public ResultBody() {
    }

    /**
     * Sets only the message, the code and the data; the invoice fields keep their empty-string
     * defaults.
     */
    public ResultBody(String returnmsg, int returncode, Object returndata) {
        this.returnmsg = returnmsg;
        this.returncode = returncode;
        this.returndata = returndata;
    }

    @Override
    public String toString() {
        return "ResultError{" +
                "returnmsg='" + returnmsg + '\'' +
                ", returncode=" + returncode +
                ", returndata=" + returndata +
                '}';
    }
}
