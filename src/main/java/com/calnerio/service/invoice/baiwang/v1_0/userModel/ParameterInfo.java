/*
 * Connection settings for the invoice service: an app secret, a numeric app id, a taxpayer id,
 * jsbh, fppy and the service url, read and written through plain accessors.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

/**
 *   接口调用参数信息
 *
 */
public class ParameterInfo{
    private String appScret; //应用秘钥
    private int appID; //应用 id
    private String taxpayerID; //纳税人识别号
    private String jsbh = ""; //加税编号
    /**
     * Built-in default that stays in use unless setUrl replaces it; InvoiceProxy prints this value
     * when it builds its backend.
     */
    private String url = "http://127.0.0.1:8080/invoicer/baiwang/v1.0/api";
    /**
     * InvoiceProxy copies this into shared static state when it is constructed.
     */
    private String fppy = "";

    /**
     * appID is not a parameter and stays 0; the url keeps its default.
     */
    public ParameterInfo(String appScret, String taxpayerID, String jsbh, String fppy) {
        this.appScret = appScret;
        this.taxpayerID = taxpayerID;
        this.jsbh = jsbh;
        this.fppy = fppy;
    }



    public ParameterInfo(){
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public String getAppScret() {
        return appScret;
    }

    public void setAppScret(String appScret) {
        this.appScret = appScret;
    }

    public String getTaxpayerID() {
        return taxpayerID;
    }

    public void setTaxpayerID(String taxpayerID) {
        this.taxpayerID = taxpayerID;
    }

    public String getJsbh() {
        return jsbh;
    }

    public void setJsbh(String jsbh) {
        this.jsbh = jsbh;
    }

    public String getFppy() {
        return fppy;
    }

    public void setFppy(String fppy) {
        this.fppy = fppy;
    }

}
