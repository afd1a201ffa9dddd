/*
 * Holds one kpxx InvoiceReturn, created empty by default so a new instance never starts with null;
 * toString prints it in quotes inside InvoiceResult{...}.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceReturn;

class InvoiceResult {
    public InvoiceReturn getKpxx() {
        return kpxx;
    }

    public void setKpxx(InvoiceReturn kpxx) {
        this.kpxx = kpxx;
    }

    public InvoiceResult() {
    }

    public InvoiceReturn kpxx = new InvoiceReturn();

    @Override
    public String toString() {
        return "InvoiceResult{" +
                "kpxx='" + kpxx + '\'' +
                '}';
    }
}
