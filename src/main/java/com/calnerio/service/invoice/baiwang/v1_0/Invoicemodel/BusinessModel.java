/*
 * Pairs a string id, empty by default, with a BodyModel, null by default; the no-argument
 * constructor keeps both defaults.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

class BusinessModel implements Serializable {


    public BusinessModel(String id, BodyModel body) {
        this.id = id;
        this.body = body;
    }



    public BusinessModel() {
    }


    public   String id = "";

    public  BodyModel body =null;
}
