/*
 * Serializable request body for printing one invoice, identified by type code, invoice code and
 * number, with jsbh kept private behind accessors.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.io.Serializable;

public class PrintInvoiceModel implements Serializable {
    public String fplxdm = ""; //发票类型代码
    public String fpdm = ""; //发票代码
    public String fphm = ""; //发票号码
    private String jsbh = ""; //加税编号

    public String getJsbh() {
        return jsbh;
    }

    public void setJsbh(String jsbh) {
        this.jsbh = jsbh;
    }

    /**
     * @功能：  打印发票数据模型
     */
    public PrintInvoiceModel(String fplxdm,String fpdm,String fphm){
        // jsbh is not a constructor parameter and remains empty unless setJsbh is called.
        this.fplxdm = fplxdm;
        this.fpdm = fpdm;
        this.fphm = fphm;
    }

    public PrintInvoiceModel(){
    }

    /**
     * jsbh is left out of the printed text.
     */
    @Override
    public String toString() {
        return "PrintInvoiceModel{" +
                ", fplxdm='" + fplxdm + '\'' +
                ", fpdm='" + fpdm + '\'' +
                ", fphm='" + fphm + '\'' +
                '}';
    }
}
