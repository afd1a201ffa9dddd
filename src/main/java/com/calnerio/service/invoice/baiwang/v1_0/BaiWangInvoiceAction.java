/*
 * Serializes each request model to JSON with fastjson, posts it through HttpSender to the endpoint
 * named by an ACTIONS constant, logs the request and the reply, and parses the reply into a
 * Result. makeOutInvoice and printInvoice work in two steps. When the first reply has code 0, they
 * keep calling queryInvoice or queryprintResult until the code stops being the not-ready value,
 * then return that last reply. The other three methods each send a single request.
 */
package com.calnerio.service.invoice.baiwang.v1_0;

import com.alibaba.fastjson.JSON;
import com.calnerio.service.invoice.ACTIONS;
import com.calnerio.service.invoice.InvoiceActions;
import com.calnerio.service.invoice.MsgCallback;
import com.calnerio.service.invoice.Utils;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.PrintResultModel;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.QueryInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.Result;
import com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel.TaxInvoiceModel;

public class BaiWangInvoiceAction implements InvoiceActions{
    HttpSender httpSender;
    MsgCallback mc;
    public BaiWangInvoiceAction(String url){
        httpSender = new HttpSender(url);
    }

    @Override
    public void setMsgCallback(MsgCallback mc){
        this.mc = mc;
    }

    @Override
    public Object makeOutInvoice(Object model){
        Result queryResult;
        // Only a TaxInvoiceModel is accepted; any other object raises ClassCastException before
        // anything is sent.
        TaxInvoiceModel tim = (TaxInvoiceModel)model;
        String json = JSON.toJSONString(tim);
        Utils.log("makeOutInvoice send:"+json);
        String ret = httpSender.sendHttps(ACTIONS.invoice,json);
        Utils.log("makeOutInvoice ret:"+ret);
        Result  result = JSON.parseObject(ret,Result.class);
        // Any code other than 0 returns the first reply without polling.
        if(result.body.getReturncode() == 0){
            int errorCode;
            // poll while the server reports the result is not ready yet (300077)
            while(true){
                // Each poll sends the request's jsbh and fplxdm, with cxfs set to 1 and cxtj set
                // to the request's fpqqlsh.
                QueryInvoiceModel queryInvoiceModel = new QueryInvoiceModel(tim.getJsbh(),
                        tim.getFplxdm(),1,tim.getFpqqlsh());
                queryResult = (Result)queryInvoice(queryInvoiceModel);
                errorCode = queryResult.getResultBody().getReturncode();
                if(errorCode != 300077){
                    break;
                }
            }
            // This is the first query reply whose code is not 300077, whether that code means
            // success or another error.
            return queryResult;
        }
        return result;
    }

    @Override
    public Object printInvoice(Object model){
        Result printResult;
        String json = JSON.toJSONString(model);
        Utils.log("printInvoice send:"+json);
        String ret = httpSender.sendHttps(ACTIONS.printInvoice,json);
        Utils.log("printInvoice ret:"+ret);
        Result result = JSON.parseObject(ret,Result.class);
        if(result.getResultBody().getReturncode() == 0){
            int errorCode;
            // poll while the server reports printing is not done yet (300086)
            while(true){
                // The returnmsg of the accepted print request is reused as the key for every
                // status query.
                PrintResultModel printResultModel = new PrintResultModel(result.getResultBody().getReturnmsg());
                printResult = (Result)queryprintResult(printResultModel);
                errorCode = printResult.getResultBody().getReturncode();
                if(errorCode != 300086){
                    break;
                }
            }
            // As in makeOutInvoice, the final status reply is returned in place of the original
            // print reply.
            return printResult;
        }
        return result;
    }

    @Override
    public Object invalidInvoice(Object model){
        String reqJson = JSON.toJSONString(model);
        Utils.log("invalidInvoice send:"+reqJson);
        String ret = httpSender.sendHttps(ACTIONS.invalidInvoice,reqJson);
        Utils.log("invalidInvoice ret:"+ret);
        return JSON.parseObject(ret,Result.class);
    }

    @Override
    public Object queryInvoice(Object model){
        // This cast limits input to QueryInvoiceModel, whereas invalidInvoice and queryprintResult
        // serialize any object.
        QueryInvoiceModel queryInvoiceModel = (QueryInvoiceModel)model;
        String reqJson = JSON.toJSONString(queryInvoiceModel);
        Utils.log("queryInvoice send:"+reqJson);
        String ret = httpSender.sendHttps(ACTIONS.qureyInvoice,reqJson);
        Utils.log("queryInvoice ret:"+ret);
        return JSON.parseObject(ret,Result.class);
    }

    @Override
    public Object queryprintResult(Object model){
        String reqJson = JSON.toJSONString(model);
        Utils.log("queryprintResult send:"+reqJson);
        String ret = httpSender.sendHttps(ACTIONS.qureyPrint,reqJson);
        Utils.log("queryprintResult ret:"+ret);
        return JSON.parseObject(ret,Result.class);
    }

}
