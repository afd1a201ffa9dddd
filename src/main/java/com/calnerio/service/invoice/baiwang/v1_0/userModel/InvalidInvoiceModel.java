/*
 * Serializable request body for voiding an invoice: the invoice's type code, code and number, its
 * total, the void type and the person voiding it, all as plain strings.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.io.Serializable;

public class InvalidInvoiceModel implements Serializable {
    public String jsbh = ""; // 加税编号
    public String fplxdm = "";   // 发票类型代码
    public String zflx = "";    // 作废类型
    public String fpdm = "";    // 发票代码
    public String fphm = "";    // 发票号码
    public String hjje = "";    // 合计金额
    public String zfr = ""; // 作废人

    /**
     * 请求报文模型：invalidInvoice
     */
    public InvalidInvoiceModel(String fplxdm, String zflx, String fpdm, String fphm, String hjje, String zfr) {
        // jsbh is not a constructor parameter, so it stays empty unless assigned afterwards.
        this.fplxdm = fplxdm;
        this.zflx = zflx;  // 作废类型
        this.fpdm = fpdm;
        this.fphm = fphm;
        this.hjje = hjje;  // 合计金额
        this.zfr = zfr;    // 作废人
    }

    public InvalidInvoiceModel() {
    }

    /**
     * jsbh is left out of the text, so it cannot be checked from log output.
     */
    @Override
    public String toString() {
        return "InvalidInvoiceModel{" +
                ", fplxdm='" + fplxdm + '\'' +
                ", zflx='" + zflx + '\'' +
                ", fpdm='" + fpdm + '\'' +
                ", fphm='" + fphm + '\'' +
                ", hjje='" + hjje + '\'' +
                ", zfr='" + zfr + '\'' +
                '}';
    }
}
