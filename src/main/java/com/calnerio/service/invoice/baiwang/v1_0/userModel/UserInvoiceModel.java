/*
 * Carries one user-entered invoice request: the header fields, the purchaser and the goods list
 * that InvoiceChecker and InvoiceConvertor read. Every field has a non-null default, so the
 * no-argument constructor yields an empty model that callers fill in directly.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.util.ArrayList;
import java.util.List;

public class UserInvoiceModel {
    public String fplxdm = ""; //发票类型代码

    public int kplx= 0;//开票类型

    public String yhlx = "";//用户类型


    /**
     * InvoiceConvertor dereferences this without a null check, so replacing it with null makes
     * conversion throw NullPointerException.
     */
    public PurchaserInfo purchaserInfo = new PurchaserInfo(); // 购买单位信息

    public List<UserGoodsModel> goodList = new ArrayList<>();

    public String bz = "";

    public String skr = ""; //收款人

    public String fhr  = ""; //复核人

    public String kpr = ""; //开票人

    public String yfpdm = ""; //原发票代码

    public String yfphm = ""; //原发票号码


    /**
     * Keeps the given goods list itself rather than a copy, so later changes by the caller show up
     * here. The parameter fpzlDm fills fplxdm, and purchaserInfo stays the empty default.
     */
    public UserInvoiceModel(String fpzlDm,int kpLx,String yhlx,List<UserGoodsModel> goodLists,String kpr){
        this.fplxdm = fpzlDm;
        this.kplx = kpLx;
        this.yhlx = yhlx;
        this.goodList = goodLists;
        this.kpr = kpr;
    }

    public UserInvoiceModel(){
        super();
    }

    @Override
    public String toString() {
        return "UserInvoiceModel{" +
                "fplxdm='" + fplxdm + '\'' +
                ", kplx=" + kplx +
                ", yhlx='" + yhlx + '\'' +
                ", purchaserInfo=" + purchaserInfo +
                ", goodList=" + goodList +
                ", bz='" + bz + '\'' +
                ", skr='" + skr + '\'' +
                ", fhr='" + fhr + '\'' +
                ", kpr='" + kpr + '\'' +
                ", yfpdm='" + yfpdm + '\'' +
                ", yfphm='" + yfphm + '\'' +
                '}';
    }
}
