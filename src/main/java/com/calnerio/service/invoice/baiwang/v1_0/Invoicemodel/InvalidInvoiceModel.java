/*
 * Request body for voiding an invoice, serialized by fastjson with the public field names as JSON
 * keys. Every field is a String, including the total hjje, and the no-arg constructor leaves each
 * one as an empty string.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

public class InvalidInvoiceModel implements Serializable {
    //终端编号(原销购方编号)
    public String jsbh = "";
    //发票类型代码
    public String fplxdm = "";
    //作废类型
    public String zflx = "";
    //发票代码
    public String fpdm = "";
    //发票号码
    public String fphm = "";
    //合计金额
    public String hjje = "";
    //作废人
    public String zfr = "";

    /**
     * Arguments are taken in field order; null arguments are stored as given and replace the
     * empty-string defaults.
     */
    public InvalidInvoiceModel(String jsbh, String fplxdm, String zflx, String fpdm, String fphm, String hjje, String zfr) {
        this.jsbh = jsbh;
        this.fplxdm = fplxdm;
        this.zflx = zflx;
        this.fpdm = fpdm;
        this.fphm = fphm;
        this.hjje = hjje;
        this.zfr = zfr;
    }

    public InvalidInvoiceModel() {
    }

    @Override
    public String toString() {
        return "InvalidInvoiceModel{" +
                "jsbh='" + jsbh + '\'' +
                ", fplxdm='" + fplxdm + '\'' +
                ", zflx='" + zflx + '\'' +
                ", fpdm='" + fpdm + '\'' +
                ", fphm='" + fphm + '\'' +
                ", hjje='" + hjje + '\'' +
                ", zfr='" + zfr + '\'' +
                '}';
    }
}
