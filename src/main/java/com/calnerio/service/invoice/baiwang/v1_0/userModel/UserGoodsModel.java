/*
 * Caller-facing goods line item whose quantity, prices, amounts, tax rate, tax amount and codes
 * are all kept as strings, with a separate list of available tax rates.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于商品列表
 *
 */
public class UserGoodsModel {

        /**
         * Amount fields start as empty strings while several descriptive and coding fields start
         * null, so code reading them must handle both.
         */
        public String spmc = ""; //商品名称
        public String spsm = null; // 商品说明
        public String spsl = ""; //商品数量
        public String hsdj = ""; // 含税单价
        public String hsje = ""; //含税金额
        public String ggxh = null; //规格型号
        public String dw = null; //单位
        public String sl = ""; //税率
        public String se = ""; //税额

        public String spbm = null; //税收分类编码
        public String zxbm = null; //自行编码
        public String yhzcbs = null; // 优惠政策标识
        public String lslbs = null; //零税率标识
        public String zk = ""; //折扣
        public String zzstsgl = null; // 增值税特殊管理

        /**
         * Defaults to "0" rather than to empty text.
         */
        public String mrz = "0";

        /**
         * Each instance gets its own empty list, so adding rates to one item never changes
         * another.
         */
        public List<String> kysl =  new ArrayList<>(); //可用税率

        public UserGoodsModel(){
        }
        /**
         * Sets only the name, unit price, amount, tax rate and tax amount; spsl and zk stay empty
         * and the optional codes stay null.
         */
        public UserGoodsModel(String spmc,String hsdj,String hsje,String sl,String se){
            this.spmc = spmc;
            this.hsdj = hsdj;
            this.hsje = hsje;
            this.sl  = sl;
            this.se = se;
        }
    /**
     * spsm, mrz and kysl are left out, and zk, yhzcbs and lslbs print without quotes.
     */
    @Override
    public String toString() {
        return "UserGoodsModel{" +
                " spmc='" + spmc + '\'' +
                ", spsl='" + spsl + '\'' +
                ", hsdj='" + hsdj + '\'' +
                ", hsje='" + hsje + '\'' +
                ", ggxh='" + ggxh + '\'' +
                ", dw='" + dw + '\'' +
                ", sl='" + sl + '\'' +
                ", se='" + se + '\'' +
                ", zk=" + zk +
                ", spbm='" + spbm + '\'' +
                ", zxbm='" + zxbm + '\'' +
                ", yhzcbs=" + yhzcbs +
                ", lslbs=" + lslbs +
                ", zzstsgl='" + zzstsgl + '\'' +
                '}';
    }
}
