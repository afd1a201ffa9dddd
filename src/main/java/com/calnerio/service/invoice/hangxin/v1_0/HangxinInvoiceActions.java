/*
 * Answers every invoice operation of InvoiceActions (issuing, printing, print-result query,
 * voiding, invoice query and goods-list query) with null without reading its argument, and keeps
 * the callback given to setMsgCallback in mc.
 */
package com.calnerio.service.invoice.hangxin.v1_0;

import com.calnerio.service.invoice.InvoiceActions;
import com.calnerio.service.invoice.MsgCallback;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ResultError;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;

import java.util.List;

/**
 * @描述: 航信实现
 */
public class HangxinInvoiceActions implements InvoiceActions {
    /**
     * Stays null until setMsgCallback is called; each later call replaces the stored callback.
     */
    MsgCallback mc;

    @Override
    public ResultError<InvoiceReturn> makeOutInvoice(Object data) {
        // Callers receive null rather than a ResultError, so a result must be null-checked before
        // use.
        return null;
    }

    @Override
    public ResultError printInvoice(Object params) {
        return null;
    }

    @Override
    public ResultError queryprintResult(Object params) {
        return null;
    }

    @Override
    public ResultError<InvalidInvoiceReturn> invalidInvoice(Object data) {
        return null;
    }

    @Override
    public ResultError<InvoiceReturn> queryInvoice(Object key) {
        return null;
    }

    @Override
    public ResultError<List<UserGoodsModel>> queryGoodList(Object key, String fplxdm) {
        return null;
    }

    @Override
    public void setMsgCallback(MsgCallback msgCallback) {
        mc=msgCallback;
    }
}
