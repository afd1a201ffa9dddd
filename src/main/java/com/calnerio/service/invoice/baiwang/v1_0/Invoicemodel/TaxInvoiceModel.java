/*
 * Holds the fields of one invoice-issuing request and offers two static ways to fill them for the
 * roll-ticket invoice type. getDufaultJuanModel returns a sample with fixed buyer and staff names
 * and one default goods entry. CreatJuanPiaoModel copies caller values in and stamps a request
 * serial from the clock. Fields otherwise keep their defaults: most strings start empty, several
 * optional ones start null, and goodsList starts as an empty list, so it can be read before it is
 * set. The rest of the class is plain accessors plus a toString for logging.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceProxy;

import java.io.Serializable;
import java.util.ArrayList;

public class TaxInvoiceModel implements Serializable {

    /**
     * Request serial number, left empty by the no-argument constructor and by getDufaultJuanModel;
     * only CreatJuanPiaoModel sets it.
     */
    private String fpqqlsh = "";
    private String kpm = "";
    private String fplxdm = "";
    private int kplx = 0;
    private String yhlx = "";
    private String jsbh = "";
    private String ghdwsbh = "";
    private String ghdwmc = "";
    /**
     * This field and the other null-initialized strings (ghdwyhzh, fppy, qdbz, bz, tzdbh) differ
     * from the empty-string defaults, so code reading them must allow for null, and toString
     * prints null for those it includes.
     */
    private String ghdwdzdh = null;
    private String ghdwyhzh = null;
    private String fppy = null;
    private String qdbz = null;
    /**
     * Starts as a GoodList over a fresh empty ArrayList, so getGoodsList returns a non-null list
     * unless setGoodsList is later given null.
     */
    private GoodList goodsList = new GoodList(new ArrayList<TaxGoodsModel>());
    private String bz = null;
    private String skr = "";
    private String fhr = "";
    private String kpr = "";
    private String tzdbh = null;
    private String yfpdm = "";
    private String yfphm = "";
    private String sprsjh = "";

    /**
     * @功能：构造默认开票的数据模型(卷票)
     */
    static public TaxInvoiceModel getDufaultJuanModel(){
        // Fields not set below keep their defaults, so fpqqlsh, jsbh and ghdwsbh stay empty and
        // the null-initialized ones stay null.
        TaxInvoiceModel taxInvoiceModel = new TaxInvoiceModel();
        //发票类型代码
        taxInvoiceModel.fplxdm = InvoiceProxy.JUAN_PIAO;
        //开票类型
        taxInvoiceModel.kplx = 0;
        //用户类型
        taxInvoiceModel.yhlx = "0";
        //购货单位名称
        taxInvoiceModel.ghdwmc = "测试SDK";
        //商品列表
        ArrayList<TaxGoodsModel> taxGoodsModels = new ArrayList<>();
        // Exactly one default goods entry goes into the sample, wrapped in a new GoodList that
        // replaces the empty one created at construction.
        taxGoodsModels.add(TaxGoodsModel.getDefaultJuanModel());
        taxInvoiceModel.goodsList = new GoodList(taxGoodsModels);
        //开票人
        taxInvoiceModel.kpr = "管理员";
        //收款人
        taxInvoiceModel.skr = "管理员";
        //复核人
        taxInvoiceModel.fhr = "管理员";
        return taxInvoiceModel;
    }
    /**
     * @功能： 创建开票的数据模型(卷票)
     */
    static public TaxInvoiceModel CreatJuanPiaoModel(String jsbh, int kplx, String yhlx, String ghdwsbh
            , String ghdwmc, String fppy, GoodList taxGoodsModels, String bz, String skr,
                                                     String kpr, String yfpdm, String yfphm) {
        TaxInvoiceModel taxInvoiceModel = new TaxInvoiceModel();
        // The current time in milliseconds, written as decimal digits, becomes the serial number,
        // so two models built within the same millisecond get the same value.
        taxInvoiceModel.setFpqqlsh(System.currentTimeMillis() + ""); //发票请求流水号
        // The type code is fixed to the roll-ticket constant; no parameter selects another type.
        taxInvoiceModel.setFplxdm(InvoiceProxy.JUAN_PIAO); //发票类型代码
        taxInvoiceModel.setJsbh(jsbh); //加税编号
        taxInvoiceModel.setKplx(kplx); //0:蓝字发票 1:红字发票
        taxInvoiceModel.setYhlx(yhlx); //用户类型
        taxInvoiceModel.setGhdwsbh(ghdwsbh); //购货单位识别号
        taxInvoiceModel.setGhdwmc(ghdwmc); //购货单位名称
        taxInvoiceModel.setFppy(fppy);
        // The GoodList is stored by reference, so later changes the caller makes to it show up in
        // this model.
        taxInvoiceModel.setGoodsList(taxGoodsModels); //商品列表
        // The remaining values go straight into the fields without the setters; fhr is not a
        // parameter and stays empty, as do kpm and sprsjh.
        taxInvoiceModel.bz = bz;
        taxInvoiceModel.skr = skr;
        taxInvoiceModel.kpr = kpr;
        taxInvoiceModel.yfpdm = yfpdm;
        taxInvoiceModel.yfphm = yfphm;

        return taxInvoiceModel;
    }


    /**
     * Leaves every field at its declared default; both static factories start from this.
     */
    public TaxInvoiceModel(){
    }

    /**
     * No factory sets kpm, so it stays empty unless a caller sets it; sprsjh is the same.
     */
    public String getKpm() {
        return kpm;
    }

    public void setKpm(String kpm) {
        this.kpm = kpm;
    }

    public String getJsbh() {
        return jsbh;
    }

    public void setJsbh(String jsbh) {
        this.jsbh = jsbh;
    }

    public String getFpqqlsh() {
        return fpqqlsh;
    }

    public void setFpqqlsh(String fpqqlsh) {
        this.fpqqlsh = fpqqlsh;
    }

    public String getFplxdm() {
        return fplxdm;
    }

    public void setFplxdm(String fplxdm) {
        this.fplxdm = fplxdm;
    }

    public int getKplx() {
        return kplx;
    }

    /**
     * No range check is made, so any int is stored as given.
     */
    public void setKplx(int kplx) {
        this.kplx = kplx;
    }

    public String getTzdbh() {
        return tzdbh;
    }

    public void setTzdbh(String tzdbh) {
        this.tzdbh = tzdbh;
    }

    public String getQdbz() {
        return qdbz;
    }

    public void setQdbz(String qdbz) {
        this.qdbz = qdbz;
    }

    public String getYhlx() {
        return yhlx;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public String getGhdwsbh() {
        return ghdwsbh;
    }

    public void setGhdwsbh(String ghdwsbh) {
        this.ghdwsbh = ghdwsbh;
    }

    public String getGhdwmc() {
        return ghdwmc;
    }

    public void setGhdwmc(String ghdwmc) {
        this.ghdwmc = ghdwmc;
    }

    public String getGhdwdzdh() {
        return ghdwdzdh;
    }

    public void setGhdwdzdh(String ghdwdzdh) {
        this.ghdwdzdh = ghdwdzdh;
    }

    public String getGhdwyhzh() {
        return ghdwyhzh;
    }

    public void setGhdwyhzh(String ghdwyhzh) {
        this.ghdwyhzh = ghdwyhzh;
    }

    public String getFppy() {
        return fppy;
    }

    public void setFppy(String fppy) {
        this.fppy = fppy;
    }

    public GoodList getGoodsList() {
        return goodsList;
    }

    /**
     * Accepts null, after which getGoodsList returns null and toString prints goodsList=null.
     */
    public void setGoodsList(GoodList goodsList) {
        this.goodsList = goodsList;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getSkr() {
        return skr;
    }

    public void setSkr(String skr) {
        this.skr = skr;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getKpr() {
        return kpr;
    }

    public void setKpr(String kpr) {
        this.kpr = kpr;
    }

    public String getYfpdm() {
        return yfpdm;
    }

    public void setYfpdm(String yfpdm) {
        this.yfpdm = yfpdm;
    }

    public String getYfphm() {
        return yfphm;
    }

    public void setYfphm(String yfphm) {
        this.yfphm = yfphm;
    }

    public String getSprsjh() {
        return sprsjh;
    }

    public void setSprsjh(String sprsjh) {
        this.sprsjh = sprsjh;
    }

    /**
     * Omits fpqqlsh, kpm, jsbh, qdbz and tzdbh, so two models that differ only in those print the
     * same text.
     */
    @Override
    public String toString() {
        return "TaxInvoiceModel{" +
                "kpLx=" + kplx +
                ", fpLxdm='" + fplxdm + '\'' +
                ", yhlx='" + yhlx + '\'' +
                ", ghdwsbh='" + ghdwsbh + '\'' +
                ", ghdwmc='" + ghdwmc + '\'' +
                ", ghdwdzdh='" + ghdwdzdh + '\'' +
                ", ghdwyhzh='" + ghdwyhzh + '\'' +
                ", fppy='" + fppy + '\'' +
                ", goodsList=" + goodsList +
                ", bz='" + bz + '\'' +
                ", skr='" + skr + '\'' +
                ", fhr='" + fhr + '\'' +
                ", kpr='" + kpr + '\'' +
                ", yfpdm='" + yfpdm + '\'' +
                ", yfphm='" + yfphm + '\'' +
                ", sprsjh='" + sprsjh + '\'' +
                '}';
    }
}
