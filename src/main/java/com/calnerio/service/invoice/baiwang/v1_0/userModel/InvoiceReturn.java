/*
 * Plain holder whose public fields callers read directly; the example builds its print, query and
 * void requests from fplxdm, fpdm, fphm and hjje.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

/**
 * The issued invoice returned by the issue and query calls. All five fields default to empty
 * strings; printing and voiding take their values from here.
 */
public class InvoiceReturn {
    public String fplxdm = "";   // 发票类型代码
    public String fpdm = "";    // 发票代码
    public String fphm = "";    // 发票号码
    public String kprq = "";    // 开票日期
    public String hjje = "";    // 合计金额

    /**
     * 开具发票返回模型
     */
    public InvoiceReturn() {
    }
}
