/*
 * Creates a new BaiWangInvoiceAction, with its own HttpSender, from the given ParameterInfo on
 * every call.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;

public class InvoiceActionBuilder {
    public static BaiWangInvoiceAction builderBaiWangAction(ParameterInfo info){
        return new BaiWangInvoiceAction(info);
    }
}
