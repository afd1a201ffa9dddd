/*
 * Builds a TaxInvoiceModel request from a UserInvoiceModel in one static pass. It stamps a request
 * serial number and the shared InvoiceProxy.jsbh, copies the header and purchaser fields, then
 * maps each user goods line to one or two TaxGoodsModel lines. The invoice type fplxdm steers the
 * branches: JUAN_PIAO takes fppy and tax-inclusive prices, while other types take address, bank
 * and net prices. Types other than both JUAN_PIAO and DIANZI_PIAO also get the list flag qdbz.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import com.calnerio.service.invoice.InvoiceProxy;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.GoodList;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.TaxGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.TaxInvoiceModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Random;

public class InvoiceConvertor {


    //控件形式
    public static TaxInvoiceModel userInvoiceModelToTax(UserInvoiceModel userInvoiceModel){

        TaxInvoiceModel baseInvoiceModel = new TaxInvoiceModel();
        // InvoiceProxy.jsbh must contain "~~". The segment after the first "~~" becomes the serial
        // prefix; without it, indexing [1] throws ArrayIndexOutOfBoundsException.
        String jsbm = InvoiceProxy.jsbh.split("~~")[1];
        // The serial joins that prefix, the current epoch milliseconds and a random suffix from
        // 1000 to 9998, since nextInt(8999) yields 0 to 8998.
        baseInvoiceModel.setFpqqlsh(jsbm + System.currentTimeMillis() + (new Random().nextInt(8999) + 1000)); // 发票请求流水号

        baseInvoiceModel.setJsbh(InvoiceProxy.jsbh);

        baseInvoiceModel.setKplx(userInvoiceModel.kplx);
        baseInvoiceModel.setFplxdm(userInvoiceModel.fplxdm);
        baseInvoiceModel.setYhlx(userInvoiceModel.yhlx);

        baseInvoiceModel.setGhdwsbh(userInvoiceModel.purchaserInfo.ghdwsbh); // 购货单位税号
        baseInvoiceModel.setGhdwmc(userInvoiceModel.purchaserInfo.ghdwmc);//购货单位名称
        if (!userInvoiceModel.fplxdm.equals(InvoiceProxy.JUAN_PIAO)) {
            baseInvoiceModel.setGhdwdzdh(userInvoiceModel.purchaserInfo.ghdwdzdh);//购货单位地址电话
            baseInvoiceModel.setGhdwyhzh(userInvoiceModel.purchaserInfo.ghdwyhzh);//购货单位银行帐号

            if (!userInvoiceModel.fplxdm.equals(InvoiceProxy.DIANZI_PIAO)) {
                // This counts the user goods before any discount lines are split off. So 9 goods
                // give "1" and 8 give "0", even if those 8 become 16 lines below.
                if (userInvoiceModel.goodList.size() > 8) {
                    baseInvoiceModel.setQdbz("1");//清单标志
                } else {
                    baseInvoiceModel.setQdbz("0");//清单标志
                }
            }

        }else{
            baseInvoiceModel.setFppy(InvoiceProxy.fppy);
        }


        //货物列表
        ArrayList<TaxGoodsModel> taxGoodsModels = new ArrayList<>();
        for (UserGoodsModel userGoodsModel : userInvoiceModel.goodList) {
            TaxGoodsModel taxGoodsModel = new TaxGoodsModel(userGoodsModel.spmc, userGoodsModel.sl, userGoodsModel.se);
            TaxGoodsModel taxGoodsModelZk = null;

            taxGoodsModel.setSpsm(userGoodsModel.spsm);
            taxGoodsModel.setGgxh(userGoodsModel.ggxh);//规格
            taxGoodsModel.setDw(userGoodsModel.dw);//单位

            taxGoodsModel.setSpsl(userGoodsModel.spsl);

            taxGoodsModel.setSpbm(userGoodsModel.spbm); // 商品编码
            taxGoodsModel.setZxbm(userGoodsModel.zxbm); // 自行编码
            taxGoodsModel.setYhzcbs(userGoodsModel.yhzcbs);
            taxGoodsModel.setLslbs(userGoodsModel.lslbs);
            taxGoodsModel.setZzstsgl(userGoodsModel.zzstsgl);

            // An empty quantity spsl becomes "1"; any other value passes through unchanged.
            taxGoodsModel.setSpsl(userGoodsModel.spsl.isEmpty()?"1":userGoodsModel.spsl);
            if (!userInvoiceModel.fplxdm.equals(InvoiceProxy.JUAN_PIAO)) {
                // 换算不含税单价和金额, for a discounted line too: its discount line takes the discount off.
                // Net unit price is hsdj / (1 + sl), to 16 significant digits. For example,
                // 113 at rate 0.13 gives 100.
                BigDecimal dj = new BigDecimal(userGoodsModel.hsdj).divide(new BigDecimal(userGoodsModel.sl).add(BigDecimal.ONE), MathContext.DECIMAL64);
                // The net amount is hsje minus the tax se, so 113.00 with se 13.00 gives 100.00;
                // hsje, se, hsdj and sl must all parse as decimals.
                BigDecimal je = new BigDecimal(userGoodsModel.hsje).subtract(new BigDecimal(userGoodsModel.se));

                taxGoodsModel.setDj(NumberFormatter.getInstance().formatPrice(dj));
                taxGoodsModel.setJe(NumberFormatter.getInstance().formatAmount(je));
            }else{
                //直接使用含税单价和含税金额
                taxGoodsModel.setHsdj(userGoodsModel.hsdj);
                taxGoodsModel.setHsje(userGoodsModel.hsje);
            }

            // A discount applies only when zk is non-empty and not numerically zero, so "0" or
            // "0.00" yields a plain line; a non-numeric zk throws NumberFormatException.
            if (!userGoodsModel.zk.isEmpty() && !(Double.valueOf(userGoodsModel.zk) == 0)) { // 有折扣
                //一个商品 拆成两条
                taxGoodsModelZk = taxGoodsModel.copy();
                taxGoodsModelZk.applyDiscount(userGoodsModel.zk); // 折扣行: takes zk off, as negative amounts

                taxGoodsModelZk.setFphxz("1");
                taxGoodsModel.setFphxz("2");
            } else {
                taxGoodsModel.setFphxz("0");
            }

            taxGoodsModels.add(taxGoodsModel);
            // Each discount line is added right after the line it belongs to, which keeps the pair
            // adjacent in the goods list.
            if (taxGoodsModelZk != null) {
                taxGoodsModels.add(taxGoodsModelZk);
            }

        }

        GoodList goodList = new GoodList(taxGoodsModels);
        baseInvoiceModel.setGoodsList(goodList);
        baseInvoiceModel.setBz(userInvoiceModel.bz);
        baseInvoiceModel.setSkr(userInvoiceModel.skr);
        baseInvoiceModel.setFhr(userInvoiceModel.fhr);
        baseInvoiceModel.setKpr(userInvoiceModel.kpr);
        // The purchaser phone sprsjh is copied for every invoice type, unlike the address and bank
        // details, which JUAN_PIAO skips.
        baseInvoiceModel.setSprsjh(userInvoiceModel.purchaserInfo.sprsjh);
        return baseInvoiceModel;
    }

}
