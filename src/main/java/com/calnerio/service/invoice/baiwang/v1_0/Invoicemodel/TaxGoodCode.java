/*
 * Serializable record of one goods entry's coding details: name, model, unit, price, tax rates,
 * tax flag and mrz as strings defaulting to empty text, plus an occurrence count starting at zero.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

class TaxGoodCode implements Serializable {
    public int count = 0;      //出现的次数
    public String spmc = "";   //商品名称
    public String ggxh = "";   //规格型号
    public String jldw = "";   //计量单位
    public String dj = "";     //单价
    public String kysl = "";   //可用税率
    public String sl = "";     //税率
    public String hsbz = "";   //含税标志
    public String mrz = "";


    /**
     * @功能：商品对应的编码信息
     */
    public TaxGoodCode(){
    }
}
