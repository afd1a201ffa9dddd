/*
 * Request body for looking up an invoice; BaiWangInvoiceAction.queryInvoice accepts only this
 * type, and makeOutInvoice builds a new one for each poll.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

public class QueryInvoiceModel implements Serializable {
    //发票查询接口
    //终端编号(原用销售方编号)
    public String jsbh = "";
    //发票类型代码
    public String fplxdm = "";
    //查询方式
    public int cxfs = 0;
    //查询值
    public String cxtj = "";

    /**
     * cxfs is the only int field; makeOutInvoice, for example, passes 1 with cxtj set to the
     * invoice request's fpqqlsh.
     */
    public QueryInvoiceModel(String jsbh, String fplxdm, int cxfs, String cxtj) {
        this.jsbh = jsbh;
        this.fplxdm = fplxdm;
        this.cxfs = cxfs;
        this.cxtj = cxtj;
    }

    public QueryInvoiceModel() {

    }

    @Override
    public String toString() {
        return "QueryInvoiceModel{" +
                "jsbh='" + jsbh + '\'' +
                ", fplxdm='" + fplxdm + '\'' +
                ", cxfs=" + cxfs +
                ", cxtj='" + cxtj + '\'' +
                '}';
    }
}
