package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.alibaba.fastjson.annotation.JSONType;

/** 回传数据的基类，InvoiceResult 为其子类型 */
@JSONType(seeAlso={InvoiceResult.class})
public class BodyData {
}
