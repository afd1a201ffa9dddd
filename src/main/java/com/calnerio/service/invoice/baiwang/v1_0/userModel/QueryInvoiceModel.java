/*
 * Serializable request body for querying invoices: jsbh and the type code set the scope, and cxfs
 * with cxtj give the query mode and its condition text.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.io.Serializable;

public class QueryInvoiceModel implements Serializable {
    public String jsbh = "";    //加税编号
    public String fplxdm = "";  //发票类型代码
    /**
     * An int defaulting to 0, which the no-argument constructor keeps; the other constructor
     * stores any value without checking it.
     */
    public int cxfs = 0;    //查询方式
    public String cxtj = "";    //查询条件

    /**
     * @功能： 创建查询发票数据模型
     */
    public QueryInvoiceModel(String jsbh, String fplxdm, int cxfs, String cxtj){
        this.jsbh = jsbh;
        this.fplxdm = fplxdm;
        this.cxfs = cxfs;
        this.cxtj = cxtj;
    }

    public QueryInvoiceModel(){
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
