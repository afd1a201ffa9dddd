/*
 * Holds the purchaser's identity and contact fields as public strings that all start empty. A
 * model built with the no-argument or name-only constructor therefore carries "" rather than null
 * in its unset fields. InvoiceConvertor reads every field except email.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

public class PurchaserInfo {
    public String ghdwsbh  = "";
    public String ghdwmc = "";
    public String ghdwdzdh = "";
    public String ghdwyhzh = "";
    public String sprsjh = "";
    public String email = "" ;

    public PurchaserInfo(){
    }
    public PurchaserInfo(String ghdwmc){
        this.ghdwmc = ghdwmc;
    }
    /**
     * Stores the arguments as given, so a null argument leaves that field null instead of the
     * empty default.
     */
    public PurchaserInfo(String ghdwsbh, String ghdwmc, String ghdwdzdh, String ghdwyhzh, String sprsjh,String email) {
        this.ghdwsbh = ghdwsbh;
        this.ghdwmc = ghdwmc;
        this.ghdwdzdh = ghdwdzdh;
        this.ghdwyhzh = ghdwyhzh;
        this.sprsjh = sprsjh;
        this.email =email;
    }

    @Override
    public String toString() {
        return "PurchaserInfo{" +
                "ghdwsbh='" + ghdwsbh + '\'' +
                ", ghdwmc='" + ghdwmc + '\'' +
                ", ghdwdzdh='" + ghdwdzdh + '\'' +
                ", ghdwyhzh='" + ghdwyhzh + '\'' +
                ", sprsjh='" + sprsjh + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
