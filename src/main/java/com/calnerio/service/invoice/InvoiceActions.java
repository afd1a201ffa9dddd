/*
 * Operations an invoice backend exposes. Each takes an untyped request object that the
 * implementation casts to its own model, and each answers with a ResultError carrying a code, a
 * message and typed data. setMsgCallback registers a listener for the messages produced while a
 * call polls.
 */
package com.calnerio.service.invoice;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ResultError;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;

import java.util.List;

public interface InvoiceActions{
    ResultError<InvoiceReturn> makeOutInvoice(Object object);
    ResultError printInvoice(Object object);
    ResultError queryprintResult(Object object);
    ResultError<InvalidInvoiceReturn> invalidInvoice(Object object);
    ResultError<InvoiceReturn> queryInvoice(Object object);
    /**
     * fplxdm is passed separately because converting each returned goods entry depends on it.
     */
    ResultError<List<UserGoodsModel>> queryGoodList(Object object,String fplxdm);
    void setMsgCallback(MsgCallback msgCallback);
}
