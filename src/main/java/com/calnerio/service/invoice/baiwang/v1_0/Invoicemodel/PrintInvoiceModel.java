/*
 * Request body for printing the invoice identified by fplxdm, fpdm and fphm; fastjson writes the
 * public fields as JSON keys.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

public class PrintInvoiceModel implements Serializable {
    //发票类型代码
    public String fplxdm = "";
    //发票代码
    public String fpdm = "";
    //发票号码
    public String fphm = "";

    /**
     * Arguments map one-to-one onto the fields, and the no-arg constructor keeps all three as
     * empty strings.
     */
    public PrintInvoiceModel(String fplxdm, String fpdm, String fphm) {
        this.fplxdm = fplxdm;
        this.fpdm = fpdm;
        this.fphm = fphm;
    }

    public PrintInvoiceModel() {
    }

    @Override
    public String toString() {
        return "PrintInvoiceModel{" +
                ", fplxdm='" + fplxdm + '\'' +
                ", fpdm='" + fpdm + '\'' +
                ", fphm='" + fphm + '\'' +
                '}';
    }
}
