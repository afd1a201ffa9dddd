/*
 * Serializable holder for the single cxtj string carried by a print response; it defaults to an
 * empty string and the one-argument constructor replaces it.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

class PrintResultModel implements Serializable {
    public String cxtj = "";

    /**
     * @功能： 打印返回的json对象
     */
    public PrintResultModel(String cxtj){
        this.cxtj = cxtj;
    }
    public PrintResultModel(){
    }
    @Override
    public String toString() {
        return "PrintResultModel{" +
                "cxtj='" + cxtj + '\'' +
                '}';
    }
}
