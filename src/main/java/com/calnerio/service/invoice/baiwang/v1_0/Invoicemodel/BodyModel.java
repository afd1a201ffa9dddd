/*
 * Serializable wrapper around one arbitrary input object, null unless passed to the constructor or
 * assigned.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

class BodyModel implements Serializable {


    public BodyModel(Object input) {
        this.input = input;
    }


    public  BodyModel(){

    }


    public Object input   =   null;
}
