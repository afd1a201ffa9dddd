/*
 * Integer request codes, 100 to 105, that BaiWangInvoiceAction passes as the first argument to
 * HttpSender.sendHttps, one code per request kind.
 */
package com.calnerio.service.invoice;

public class ACTIONS {

    public static final int invoice        = 0x64;//100
    public static final int printInvoice   = 0x65;//101
    public static final int qureyPrint     = 0x66;//102
    public static final int qureyInvoice   = 0x67;//103
    public static final int invalidInvoice = 0x68;//104
    public static final int queryGoodList  = 0x69;//105
}
