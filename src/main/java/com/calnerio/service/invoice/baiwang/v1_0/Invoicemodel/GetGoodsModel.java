/*
 * Serializable model carrying a single public string field, jsbh.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;

public class GetGoodsModel implements Serializable {
	public String jsbh = "";
	public GetGoodsModel(String jsbh){
		this.jsbh = jsbh;
	}
	/**
	 * Leaves jsbh as the empty string rather than null.
	 */
	public GetGoodsModel(){
	}
}
