/*
 * A single-method callback that receives a text message; it is registered through
 * InvoiceProxy.setMsgCallback.
 */
package com.calnerio.service.invoice;

public interface MsgCallback {
    public void getMsg(String Msg);
}
