/*
 * Front object that callers use for invoice operations: the constructor picks a backend from
 * proxyType, and each operation forwards to it. Only proxyType 0 builds an action object. Other
 * values call Utils.error and leave ia null. Every method then returns null, or false for
 * setMsgCallback, instead of forwarding.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import com.calnerio.service.invoice.InvoiceActions;
import com.calnerio.service.invoice.MsgCallback;
import com.calnerio.service.invoice.Utils;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.InvoiceActionBuilder;

import java.util.List;

public class InvoiceProxy {

    /**
     * Invoice type codes.
     */
    public static final String JUAN_PIAO = "025"; //发票类型代码卷票
    public static final String PU_PIAO = "007"; //发票类型代码普票
    public static final String ZHUAN_PIAO = "004"; //发票类型代码专票
    public static final String DIANZI_PIAO = "026"; //发票类型代码电子票


    InvoiceActions ia;

    public InvoiceProxy(ParameterInfo parameterInfo, int proxyType) {
        // Runs before the type check and writes fppy into a static field of another class, so
        // every new proxy, even one with an unsupported type, replaces the value seen by all
        // existing ones.
        com.calnerio.service.invoice.InvoiceProxy.fppy = parameterInfo.getFppy();
        if (proxyType == 0) {
            // Prints the configured url to standard output each time a type-0 proxy is built.
            System.out.printf("Welcome, baiwang api version: %s\n", parameterInfo.getUrl());
            ia = InvoiceActionBuilder.builderBaiWangAction(parameterInfo);
        }

        else if (proxyType == 1)
            Utils.error("unsupported proxyType now");

        else
            Utils.error("undefined proxyType");
    }

    public boolean setMsgCallback(MsgCallback mc)
    {
        if(ia == null) {
            return false;
        }
        ia.setMsgCallback(mc);
        return true;
    }
    public ResultError<InvoiceReturn> makeOutInvoice(UserInvoiceModel invoiceModel){
        if(ia == null) {
            return null;
        }
        return ia.makeOutInvoice(invoiceModel);
    }

    public ResultError printInvoice(PrintInvoiceModel printInvoiceModel) {
        if(ia == null) {
            return null;
        }
        return ia.printInvoice(printInvoiceModel);
    }

    public ResultError<InvalidInvoiceReturn> invalidInvoice(InvalidInvoiceModel invalidInvoiceModel){
        if(ia == null) {
            return null;
        }
        return ia.invalidInvoice(invalidInvoiceModel);
    }

    public ResultError<InvoiceReturn> queryInvoice(QueryInvoiceModel queryInvoiceModel) {
        if(ia == null) {
            return null;
        }
        return ia.queryInvoice(queryInvoiceModel);
    }

    public ResultError<List<UserGoodsModel>> queryGoodList(String fplxdm) {
        if(ia == null) {
            return null;
        }
        // A fresh GetGoodsModel is sent, so its jsbh is empty; only fplxdm comes from the caller.
        return ia.queryGoodList(new GetGoodsModel(), fplxdm);
    }
}
