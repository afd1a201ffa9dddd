/*
 * Holds one goods line in the shape posted to the server, with every value kept as decimal text. A
 * converter fills it, and copy then applyDiscount derive the discount line that follows a
 * discounted one. fastjson writes it out through the getters and drops whatever is still null.
 * getDefaultJuanModel gives a fixed one-unit sample for roll invoices.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.NumberFormatter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One goods line of the tax request model. Every field starts null, and fastjson leaves null
 * fields out of the JSON, so formatGoodParameter decides what is sent by setting null or "".
 */
public class TaxGoodsModel implements Serializable {
    private String spmc = null; //商品名称
    private String spsm = null; //商品说明
    private String ggxh = null; //规格型号
    private String dw = null; //单位
    private String spsl = null; //商品数量
    private String dj = null; //单价
    private String je = null; //金额
    private String hsdj = null; //含税单价
    private String hsje = null; //含税金额
    private String sl = null; //税率
    private String se = null; //税额
    private String spbm = null; //税收分类编码
    private String zxbm = null; //自行编码
    private String yhzcbs = null; //优惠政策标识
    private String lslbs = null; //零税率标识
    private String zzstsgl = null; //增值税特殊管理
    /**
     * The tests show 0 for a plain line, 2 for a discounted line and 1 for the discount line that
     * follows it.
     */
    private String fphxz = null; //发票行性质

    /**
     * @功能：构造默认的商品明细(卷票)
     */
    static public TaxGoodsModel getDefaultJuanModel(){
        // Fixed sample line: a roll invoice sends tax-inclusive prices, so dj and je stay null.
        TaxGoodsModel taxGoodsModel = new TaxGoodsModel("测试商品", "0.03", "0.03");
        // One unit at 1.00 with tax at 0.03: 1.00 / 1.03 is about 0.971 net, which leaves 0.029
        // tax, rounded to the 0.03 se given above.
        taxGoodsModel.spsl = "1";
        taxGoodsModel.hsdj = "1.00";
        taxGoodsModel.hsje = "1.00";
        taxGoodsModel.fphxz = "0";
        return taxGoodsModel;
    }

    /**
     * Leaves every other field null, so a line built only this way sends just its name, rate and
     * tax.
     */
    public TaxGoodsModel(String spmc, String sl, String se) {
        this.spmc = spmc;
        this.sl = sl;
        this.se = se;
    }

    public TaxGoodsModel() {
    }

    /**
     * Returns an independent copy with every field equal, used for the discount line.
     */
    public TaxGoodsModel copy() {
        // The fields are immutable Strings, so sharing them still leaves the copy independent, and
        // applyDiscount on the copy never touches the original.
        TaxGoodsModel taxGoodsModel = new TaxGoodsModel(spmc, sl, se);
        taxGoodsModel.spsm = spsm;
        taxGoodsModel.ggxh = ggxh;
        taxGoodsModel.dw = dw;
        taxGoodsModel.spsl = spsl;
        taxGoodsModel.dj = dj;
        taxGoodsModel.je = je;
        taxGoodsModel.hsdj = hsdj;
        taxGoodsModel.hsje = hsje;
        taxGoodsModel.spbm = spbm;
        taxGoodsModel.zxbm = zxbm;
        taxGoodsModel.yhzcbs = yhzcbs;
        taxGoodsModel.lslbs = lslbs;
        taxGoodsModel.zzstsgl = zzstsgl;
        taxGoodsModel.fphxz = fphxz;
        return taxGoodsModel;
    }

    /**
     * Makes this copy the discount line of a line discounted by zk: its amount (je, or hsje on a
     * roll invoice, whichever is set) and se become zk of theirs, negative. 226 at 0.1 gives -22.60.
     */
    public void applyDiscount(String zk) {
        // Negating first makes every result negative. zk must parse as a BigDecimal, or
        // NumberFormatException is thrown before any field changes.
        BigDecimal rate = new BigDecimal(zk).negate();
        NumberFormatter formatter = NumberFormatter.getInstance();
        // Each amount is scaled only when it is present, so a null je or hsje stays null and stays
        // out of the JSON. For example, je 200.00 times -0.1 is -20.000, written as -20.00.
        if (je != null) {
            je = formatter.formatAmount(new BigDecimal(je).multiply(rate));
        }
        if (hsje != null) {
            hsje = formatter.formatAmount(new BigDecimal(hsje).multiply(rate));
        }
        // se has no null check, so the line being discounted must carry a tax; 26 becomes -2.60.
        se = formatter.formatAmount(new BigDecimal(se).multiply(rate));
    }

    /**
     * fastjson serializes through these getters, so a field needs a getter to be sent.
     */
    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getSpsm() {
        return spsm;
    }

    public void setSpsm(String spsm) {
        this.spsm = spsm;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getSpsl() {
        return spsl;
    }

    public void setSpsl(String spsl) {
        this.spsl = spsl;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getJe() {
        return je;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public String getHsdj() {
        return hsdj;
    }

    public void setHsdj(String hsdj) {
        this.hsdj = hsdj;
    }

    public String getHsje() {
        return hsje;
    }

    public void setHsje(String hsje) {
        this.hsje = hsje;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public String getSpbm() {
        return spbm;
    }

    public void setSpbm(String spbm) {
        this.spbm = spbm;
    }

    public String getZxbm() {
        return zxbm;
    }

    public void setZxbm(String zxbm) {
        this.zxbm = zxbm;
    }

    public String getYhzcbs() {
        return yhzcbs;
    }

    public void setYhzcbs(String yhzcbs) {
        this.yhzcbs = yhzcbs;
    }

    public String getLslbs() {
        return lslbs;
    }

    public void setLslbs(String lslbs) {
        this.lslbs = lslbs;
    }

    public String getZzstsgl() {
        return zzstsgl;
    }

    public void setZzstsgl(String zzstsgl) {
        this.zzstsgl = zzstsgl;
    }

    public String getFphxz() {
        return fphxz;
    }

    public void setFphxz(String fphxz) {
        this.fphxz = fphxz;
    }
}
