/*
 * Maps between the user-side models and the request and reply models BaiWangInvoiceAction
 * exchanges. userInvoiceModelToTax builds a TaxInvoiceModel: it generates an fpqqlsh, copies
 * header and purchaser fields, turns each goods line into one or two TaxGoodsModel lines, then
 * runs every line and the header through the format methods, which set fields to null or to an
 * empty string depending on fplxdm. goodCodeToUser goes the other way for one goods-list entry,
 * deriving a tax-inclusive price and the list of usable rates.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceProxy;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.NumberFormatter;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class InvoiceConvertor {

    /**
     * Both constants have scale 1; the rate checks below use compareTo, so scale does not affect
     * equality, e.g. 0 and 0.0 compare equal.
     */
    public static final BigDecimal ONE = BigDecimal.valueOf(1.0);
    public static final BigDecimal ZERO = BigDecimal.valueOf(0.0);

    public static TaxInvoiceModel userInvoiceModelToTax(UserInvoiceModel userInvoiceModel,ParameterInfo parameterInfo){
        // fplxdm must be non-null because equals is called on it; the two flags select the
        // JUAN_PIAO path, the DIANZI_PIAO path, or the path for any other type.
        boolean isJuan = userInvoiceModel.fplxdm.equals(InvoiceProxy.JUAN_PIAO);
        boolean isDianZi = userInvoiceModel.fplxdm.equals(InvoiceProxy.DIANZI_PIAO);
        TaxInvoiceModel taxInvoiceModel = new TaxInvoiceModel();

        // jsbh must contain "~~" with text after it, or index 1 does not exist and the split
        // throws; only that second part is used, so "a~~B01" gives "B01".
        String jsbm = parameterInfo.getJsbh().split("~~")[1];
        // The value is that part, the current time in milliseconds and a random number from 1000
        // to 9998 joined as text, e.g. "B01" + millis + "4321", so a new one is made on every
        // call.
        taxInvoiceModel.setFpqqlsh(jsbm+ System.currentTimeMillis()+(new Random().nextInt(8999)+1000));
        taxInvoiceModel.setJsbh(parameterInfo.getJsbh());
        taxInvoiceModel.setKplx(userInvoiceModel.kplx);
        taxInvoiceModel.setFplxdm(userInvoiceModel.fplxdm);
        taxInvoiceModel.setYhlx(userInvoiceModel.yhlx);

        taxInvoiceModel.setGhdwsbh(userInvoiceModel.purchaserInfo.ghdwsbh);
        taxInvoiceModel.setGhdwmc(userInvoiceModel.purchaserInfo.ghdwmc);

        if(!isJuan){
            taxInvoiceModel.setGhdwdzdh(userInvoiceModel.purchaserInfo.ghdwdzdh);
            taxInvoiceModel.setGhdwyhzh(userInvoiceModel.purchaserInfo.ghdwyhzh);
            if(!isDianZi){
                // qdbz is set only for types other than JUAN_PIAO and DIANZI_PIAO: 9 user lines
                // give "1" and 8 give "0"; the count is taken before discount lines are added.
                if(userInvoiceModel.goodList.size()>8)
                    taxInvoiceModel.setQdbz("1");
                else
                    taxInvoiceModel.setQdbz("0");
            }
        }else{
            // JUAN_PIAO takes fppy from ParameterInfo instead of the purchaser's address and bank
            // fields.
            taxInvoiceModel.setFppy(parameterInfo.getFppy());
        }

        ArrayList<TaxGoodsModel> taxGoodsModels = new ArrayList<>();
        for(UserGoodsModel userGoodsModel : userInvoiceModel.goodList){
            TaxGoodsModel taxGoodsModel = new TaxGoodsModel(userGoodsModel.spmc,userGoodsModel.sl,userGoodsModel.se);
            TaxGoodsModel taxGoodsModelZk = null;

            taxGoodsModel.setSpsm(userGoodsModel.spsm);
            taxGoodsModel.setGgxh(userGoodsModel.ggxh);
            taxGoodsModel.setDw(userGoodsModel.dw);
            taxGoodsModel.setSpsl(userGoodsModel.spsl);
            taxGoodsModel.setSpbm(userGoodsModel.spbm);
            taxGoodsModel.setZxbm(userGoodsModel.zxbm);
            taxGoodsModel.setYhzcbs(userGoodsModel.yhzcbs);
            taxGoodsModel.setLslbs(userGoodsModel.lslbs);
            taxGoodsModel.setZzstsgl(userGoodsModel.zzstsgl);

            // Replaces the spsl set above so that an empty quantity becomes "1"; spsl must not be
            // null, since isEmpty is called on it.
            taxGoodsModel.setSpsl(userGoodsModel.spsl.isEmpty()?"1":userGoodsModel.spsl);

            if(!isJuan){

                // Unit price = hsdj/(1+sl), for example 113/1.13 = 100, and je = hsje-se, for a
                // discounted line too: its discount line below takes the discount off. DECIMAL128
                // keeps non-terminating quotients from throwing.
                BigDecimal dj = new BigDecimal(userGoodsModel.hsdj).divide(new BigDecimal(userGoodsModel.sl).add(ONE), MathContext.DECIMAL128);
                BigDecimal je = new BigDecimal(userGoodsModel.hsje).subtract(new BigDecimal(userGoodsModel.se));
                taxGoodsModel.setDj(NumberFormatter.getInstance().formatPrice(dj));
                taxGoodsModel.setJe(NumberFormatter.getInstance().formatAmount(je));
            }else{
                // JUAN_PIAO keeps the user's tax-inclusive price and amount strings unchanged;
                // formatGoodParameter later nulls dj and je for this type, and hsdj for all
                // others.
                taxGoodsModel.setHsdj(userGoodsModel.hsdj);
                taxGoodsModel.setHsje(userGoodsModel.hsje);
            }

            // A discounted item becomes two lines: the item marked "2", then its discount line
            // marked "1", in that order. The discount line is a copy that takes zk off: see
            // TaxGoodsModel.applyDiscount.
            if(!userGoodsModel.zk.isEmpty()&&Double.valueOf(userGoodsModel.zk) != 0){
                // The copy is taken after price, amount and code fields are set, so the discount
                // line starts from the same values before its own fphxz and discount are applied.
                taxGoodsModelZk = taxGoodsModel.copy();
                taxGoodsModelZk.setFphxz("1");
                taxGoodsModelZk.applyDiscount(userGoodsModel.zk);

                taxGoodsModel.setFphxz("2");
            }else {
                taxGoodsModel.setFphxz("0");
            }

            // Each line is formatted with the header's fplxdm, and the discount line is added
            // straight after its item so the pair stays adjacent in the list.
            taxGoodsModel = formatGoodParameter(taxGoodsModel,taxInvoiceModel.getFplxdm());
            taxGoodsModels.add(taxGoodsModel);
            if(taxGoodsModelZk!=null){
                taxGoodsModelZk= formatGoodParameter(taxGoodsModelZk,taxInvoiceModel.getFplxdm());
                taxGoodsModels.add(taxGoodsModelZk);
            }
        }

        // GoodList takes its count from this list, so count includes the discount lines.
        GoodList goodList = new GoodList(taxGoodsModels);
        taxInvoiceModel.setGoodsList(goodList);

        taxInvoiceModel.setBz(userInvoiceModel.bz);
        taxInvoiceModel.setSkr(userInvoiceModel.skr);
        taxInvoiceModel.setFhr(userInvoiceModel.fhr);

        taxInvoiceModel.setKpr(userInvoiceModel.kpr);
        taxInvoiceModel.setSprsjh(userInvoiceModel.purchaserInfo.sprsjh);

        // Header formatting comes last, after every field it checks has been copied.
        taxInvoiceModel = formatInvoiceParameter(taxInvoiceModel,taxInvoiceModel.getFplxdm());

        return taxInvoiceModel;
    }

    /**
     * 格式化商品明细
     */
    private static TaxGoodsModel formatGoodParameter(TaxGoodsModel taxGoodsModel, String fplxdm){
        // JUAN_PIAO drops spsm, ggxh, dw, dj and je, leaving only the tax-inclusive fields to be
        // sent.
        if(fplxdm.equals(InvoiceProxy.JUAN_PIAO)){//卷票
            taxGoodsModel.setSpsm(null);
            taxGoodsModel.setGgxh(null);
            taxGoodsModel.setDw(null);

            taxGoodsModel.setDj(null);
            taxGoodsModel.setJe(null);

        }else {
            // Other types send an empty string for a missing dw or ggxh and drop the tax-inclusive
            // price.
            if(taxGoodsModel.getDw() == null)
                taxGoodsModel.setDw("");
            if(taxGoodsModel.getGgxh()== null)
                taxGoodsModel.setGgxh("");

            taxGoodsModel.setHsdj(null);
            taxGoodsModel.setHsdj(null);

            // DIANZI_PIAO drops spsm, while the remaining types send it as an empty string when it
            // is missing.
            if(fplxdm.equals(InvoiceProxy.DIANZI_PIAO)){//电子

                taxGoodsModel.setSpsm(null);
            }else {
                if(taxGoodsModel.getSpsm()== null)
                    taxGoodsModel.setSpsm("");
            }
        }

        // Without spbm, every code-related field is nulled so none of them is sent; with spbm, any
        // that is missing is sent as an empty string.
        if(taxGoodsModel.getSpbm() == null){
            taxGoodsModel.setSpbm(null);
            taxGoodsModel.setZxbm(null);
            taxGoodsModel.setYhzcbs(null);
            taxGoodsModel.setLslbs(null);
            taxGoodsModel.setZzstsgl(null);
        }else {
            if(taxGoodsModel.getZxbm()== null)
                taxGoodsModel.setZxbm("");
            if(taxGoodsModel.getYhzcbs()== null)
                taxGoodsModel.setYhzcbs("");
            if(taxGoodsModel.getLslbs()== null)
                taxGoodsModel.setLslbs("");
            if(taxGoodsModel.getZzstsgl()== null)
                taxGoodsModel.setZzstsgl("");
        }
        return  taxGoodsModel;
    }

    /**
     * 格式化发票明细
     */
    private static TaxInvoiceModel formatInvoiceParameter(TaxInvoiceModel taxInvoiceModel,String fplxdm){
        // JUAN_PIAO nulls the address and bank fields; other types send them as empty strings when
        // missing. DIANZI_PIAO drops qdbz, which userInvoiceModelToTax never sets for it, and
        // ZHUAN_PIAO sends an empty tzdbh when none is set.
        if(fplxdm.equals(InvoiceProxy.JUAN_PIAO)){//卷票
            taxInvoiceModel.setGhdwyhzh(null);
            taxInvoiceModel.setGhdwdzdh(null);
        }else{
            if(taxInvoiceModel.getGhdwdzdh() == null)
                taxInvoiceModel.setGhdwdzdh("");
            if(taxInvoiceModel.getGhdwyhzh() == null)
                taxInvoiceModel.setGhdwyhzh("");
            if(fplxdm.equals(InvoiceProxy.DIANZI_PIAO)){//电子
                taxInvoiceModel.setQdbz(null);
            }

            if(fplxdm.equals(InvoiceProxy.ZHUAN_PIAO)){
                if(taxInvoiceModel.getTzdbh()==null)
                    taxInvoiceModel.setTzdbh("");
            }
        }
        return taxInvoiceModel;
    }

    /**
     * Builds one UserGoodsModel from a goods-list entry; sl must parse as a BigDecimal, since it
     * is always parsed below, and dj must parse too unless hsbz is "Y".
     */
    public static UserGoodsModel goodCodeToUser(TaxGoodCode taxGoodCode, String fplxdm){
        UserGoodsModel userGoodsModel = new UserGoodsModel();
        userGoodsModel.spmc = taxGoodCode.spmc;
        userGoodsModel.ggxh = taxGoodCode.ggxh;
        userGoodsModel.dw = taxGoodCode.jldw;
        userGoodsModel.mrz = taxGoodCode.mrz;

        // When hsbz is "Y", dj becomes hsdj unchanged; otherwise hsdj = (1 + sl) × dj, e.g. dj 100
        // and sl 0.13 give 113 before formatPrice.
        if("Y".equals(taxGoodCode.hsbz)){
            userGoodsModel.hsdj = taxGoodCode.dj;
        }else{
            userGoodsModel.hsdj = NumberFormatter.getInstance().formatPrice(ONE.add(new BigDecimal(taxGoodCode.sl)).multiply(new BigDecimal(taxGoodCode.dj)));
        }

        // enableRate is a separate, growable copy because Arrays.asList returns a fixed-size list;
        // looping over that list while removing from the copy keeps the indexes stable.
        List<String>enableRate = new ArrayList<>();
        if(taxGoodCode.kysl!=null&&!taxGoodCode.kysl.isEmpty()) {
            // Rates are separated by "、"; a null or empty kysl leaves enableRate empty.
            String [] splist = taxGoodCode.kysl.split("、");


            List<String> list = Arrays.asList(splist);
            enableRate.addAll(list);

            // Entries equal in value to 0.13 or 0.015 are removed, and 0 as well for ZHUAN_PIAO;
            // each entry must parse as a number. E.g. "0.13、0.09、0.06" leaves [0.09, 0.06].
            for (int i = 0; i < list.size(); i++) {

                if (new BigDecimal(list.get(i)).compareTo(BigDecimal.valueOf(0.13)) == 0) {
                    enableRate.remove(list.get(i));
                }
                if (new BigDecimal(list.get(i)).compareTo(BigDecimal.valueOf(0.015)) == 0) {
                    enableRate.remove(list.get(i));
                }
                if(fplxdm.equals(InvoiceProxy.ZHUAN_PIAO)){
                    if (new BigDecimal(list.get(i)).compareTo(ZERO) == 0) {
                        enableRate.remove(list.get(i));
                    }
                }
            }
        }

        // An sl of 0.015, or of 0 for ZHUAN_PIAO, is replaced by the last remaining usable rate,
        // so in the example 0.015 becomes 0.06; with no rate left, sl is kept. The caller's
        // TaxGoodCode is changed too.
        if(new BigDecimal(taxGoodCode.sl).compareTo(BigDecimal.valueOf(0.015))==0&&enableRate.size()>0){
            taxGoodCode.sl = enableRate.get(enableRate.size()-1);
        }
        if(new BigDecimal(taxGoodCode.sl).compareTo(ZERO)==0&&fplxdm.equals(InvoiceProxy.ZHUAN_PIAO)&&enableRate.size()>0){
            taxGoodCode.sl = enableRate.get(enableRate.size()-1);
        }

        userGoodsModel.sl = taxGoodCode.sl;
        // The user model receives the filtered rate list, not the raw kysl string.
        userGoodsModel.kysl = enableRate;

        return userGoodsModel;
    }
}
