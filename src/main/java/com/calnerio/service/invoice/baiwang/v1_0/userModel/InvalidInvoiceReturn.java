/*
 * Result of voiding an invoice: type code, invoice code and number, and the void date, all strings
 * defaulting to empty; unlike the request models it does not implement Serializable.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

public class InvalidInvoiceReturn {
    public String fplxdm = "";   // 发票类型代码
    public String fpdm = "";    // 发票代码
    public String fphm = "";    // 发票号码
    public String zfrq = "";    //作废日期

    /**
     * 作废发票返回模型
     */
    public InvalidInvoiceReturn(String fplxdm, String fpdm, String fphm, String zfrq) {
        this.fplxdm = fplxdm;
        this.fpdm = fpdm;
        this.fphm = fphm;
        this.zfrq = zfrq;
    }

    public InvalidInvoiceReturn() {
    }
}
