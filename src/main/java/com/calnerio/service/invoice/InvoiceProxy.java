/*
 * Entry point for invoice operations. The constructor stores the credentials and, for proxyType 0,
 * builds a parameter object that InvoiceActionBuilder turns into the backend held in ia. Each
 * public operation passes its model to ia unchanged and returns the backend's result. When no
 * backend was built, which happens for any proxyType other than 0, the operations return null and
 * setMsgCallback returns false.
 */
package com.calnerio.service.invoice;

import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.InvoiceActionBuilder;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

public class InvoiceProxy {
    final String apiUrl_baiwang = "https://203.0.113.10/invoicer/baiwang/";
    final String apiVersion_baiwang = "v1.0/api";
    /**
     * The credential fields are static, so all instances share them, and constructing a second
     * proxy overwrites the values the first one sees.
     */
    public static int appID = 0;
    public static String appScret;
    public static String taxpayerID;

    /**
     * 卷票：025
     * 普票:007
     * 专票:004
     * 电子发票:026
     */
    public  static final String JUAN_PIAO = "025";
    public  static final String PU_PIAO = "007";
    public  static final String ZHUAN_PIAO = "004";
    public  static final String DIANZI_PIAO = "026";

    /**
     * These are also static: they start as empty strings and are replaced on every construction.
     */
    public static String jsbh = "",fppy = "";
    /**
     * This stays null unless the constructor took the proxyType 0 branch, and each forwarding
     * method checks it before use.
     */
    InvoiceActions ia;

    public InvoiceProxy(int appID, String appScret, String taxpayerID,String jsbh,String fppy, int proxyType){
        this.appID = appID;
        this.appScret = appScret;
        this.taxpayerID = taxpayerID;
        this.jsbh = jsbh;
        this.fppy = fppy;
        // 0: baiwang, 1: not supported yet
        if(proxyType == 0){
            System.out.printf("Welcome, baiwang api version: %s\n",apiVersion_baiwang);
            ParameterInfo info = new ParameterInfo(appScret, taxpayerID, jsbh, fppy);
            info.setAppID(appID);
            // The base URL is apiUrl_baiwang followed directly by apiVersion_baiwang; no separator
            // is added because the first already ends in '/'. The system property invoice.url
            // points it at another server.
            info.setUrl(System.getProperty("invoice.url", apiUrl_baiwang+apiVersion_baiwang));
            ia = InvoiceActionBuilder.builderBaiWangAction(info);
        }else if(proxyType == 1){
            // Utils.error only prints, so nothing is thrown; the caller still gets an object whose
            // calls all return null or false.
            Utils.error("unsupported proxyType now");
        }else {
            Utils.error("undefined proxyType");
        }
    }

    /**
     * Returns false when there is no backend to take the callback, and true once it has been
     * handed over.
     */
    public boolean setMsgCallback(MsgCallback mc){
        if(ia == null){
            return false;
        }
        ia.setMsgCallback(mc);
        return true;
    }

    /**
     * The backend converts the user model to the tax model before sending. Returns null without a
     * backend.
     */
    public Object makeOutInvoice(UserInvoiceModel invoiceModel){
        if(ia == null){
            return null;
        }
        return ia.makeOutInvoice(invoiceModel);
    }

    public Object printInvoice(Object printInvoiceModel){
        if(ia == null){
            return null;
        }
        return ia.printInvoice(printInvoiceModel);
    }

    public Object queryprintResult(Object queryprintResultModel){
        if(ia == null){
            return null;
        }
        return ia.queryprintResult(queryprintResultModel);
    }

    public Object invalidInvoice(Object invalidInvoiceModel){
        if(ia == null){
            return null;
        }
        return ia.invalidInvoice(invalidInvoiceModel);
    }

    public Object queryInvoice(Object queryInvoiceModel){
        if(ia == null){
            return null;
        }
        return ia.queryInvoice(queryInvoiceModel);
    }
}
