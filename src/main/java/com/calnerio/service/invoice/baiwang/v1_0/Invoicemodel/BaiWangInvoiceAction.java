/*
 * Sends invoice requests over HttpSender and turns the JSON replies into ResultError objects. Each
 * method casts its argument to the expected request model, fills jsbh from the shared
 * ParameterInfo where the model needs it, serializes it with fastjson, logs it and sends it under
 * one ACTIONS code. A null reply becomes a connection error; any other reply is parsed. Issuing
 * and printing take two steps: after an accepted request they poll the matching query method once
 * a second, passing each message to the optional MsgCallback, until the reply code changes from
 * the one the loop waits on.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calnerio.service.invoice.ACTIONS;
import com.calnerio.service.invoice.InvoiceActions;
import com.calnerio.service.invoice.MsgCallback;
import com.calnerio.service.invoice.Utils;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ErrorCode;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.GetGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.PrintInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.QueryInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ResultError;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

import java.util.ArrayList;
import java.util.List;

class BaiWangInvoiceAction implements InvoiceActions {

    /**
     * Optional listener set by setMsgCallback; while it stays null, poll messages are not
     * reported.
     */
    MsgCallback mc;

    HttpSender httpSender;

    ParameterInfo parameterInfo;

    public BaiWangInvoiceAction(ParameterInfo info){
        // httpSender and parameterInfo come from the same ParameterInfo and are not reassigned in
        // this class.
        httpSender = new HttpSender(info);
        this.parameterInfo = info;
    }

    @Override
    public void setMsgCallback(MsgCallback msgCallback) {
        mc = msgCallback;
    }

    /**
     * 开具发票
     */
    @Override
    public ResultError<InvoiceReturn> makeOutInvoice(Object object) {
        // The argument must be a UserInvoiceModel; anything else throws ClassCastException before
        // any request is sent.
        UserInvoiceModel userInvoiceModel = (UserInvoiceModel) object;

        //转换报文
        TaxInvoiceModel taxInvoiceModel = InvoiceConvertor.userInvoiceModelToTax(userInvoiceModel, parameterInfo);

        // fastjson's default serialization leaves null fields out, so fields the convertor set to
        // null are absent from the request while empty strings are sent.
        String str = JSON.toJSONString(taxInvoiceModel);
        Utils.log("makeOutInvoice send:"+str);


        String ret = httpSender.sendHttps(ACTIONS.invoice,str);

        // A null from sendHttps is reported as a connection failure with the connectEC code and
        // message, not thrown.
        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }

        Utils.log("makeOutInvoice ret:"+ret);

        // Code 0 means the issue request was accepted; only then does polling start, and any other
        // code is returned as it came.
        ResultError result = JSON.parseObject(ret,ResultError.class);
        if(result.code == 0){
            ResultError queryResult = null;
            // poll until the invoice is no longer being issued
            do {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each poll rebuilds the query from the converted model, so it looks up the jsbh,
                // fplxdm and fpqqlsh that were just sent.
                QueryInvoiceModel queryInvoiceModel = new QueryInvoiceModel(taxInvoiceModel.getJsbh(),taxInvoiceModel.getFplxdm(),
                        1, taxInvoiceModel.getFpqqlsh());

                // Once the loop ends the caller receives this query reply, not the issue reply;
                // its data carries the InvoiceReturn.
                queryResult = queryInvoice(queryInvoiceModel);
                if(mc != null){
                    mc.getMsg(queryResult.massage);
                }
            } while (queryResult.code == 300077);
            return queryResult;
        }

        return result;
    }

    /**
     * 发送打印
     */
    @Override
    public ResultError printInvoice(Object object) {
        PrintInvoiceModel printInvoiceModel = (PrintInvoiceModel) object;

        // The caller's model is changed in place: any jsbh it carried is overwritten with the
        // configured one.
        printInvoiceModel.setJsbh(parameterInfo.getJsbh());

        String str = JSON.toJSONString(printInvoiceModel);

        Utils.log("printInvoice send:"+str);

        String ret = httpSender.sendHttps(ACTIONS.printInvoice,str);

        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }

        Utils.log("printInvoice ret:"+ret);

        ResultError result = JSON.parseObject(ret,ResultError.class);
        if(result.code == 0){
            ResultError printResult;
            // poll until printing is no longer in progress
            do {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The accepted reply's massage is handed to PrintResultModel on every poll, so
                // each print query depends on that first reply's message text.
                PrintResultModel printResultModel = new PrintResultModel(result.massage);

                printResult = queryprintResult(printResultModel);
                if(mc != null){
                    mc.getMsg(printResult.massage);
                }
            } while (printResult.code == 300086);
            return printResult;
        }
        return result;
    }

    /**
     * 作废发票
     */
    @Override
    public ResultError invalidInvoice(Object object) {
        InvalidInvoiceModel invalidInvoiceModel = (InvalidInvoiceModel) object;

        // As in printInvoice, the caller's model is modified: its jsbh is replaced by the
        // configured one.
        invalidInvoiceModel.jsbh = parameterInfo.getJsbh();

        String reqJson = JSON.toJSONString(invalidInvoiceModel);
        Utils.log("invalidInvoice send:"+reqJson);

        String ret = httpSender.sendHttps(ACTIONS.invalidInvoice,reqJson);

        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }
        Utils.log("invalidInvoice ret:"+ret);

        // The TypeReference keeps the generic parameter, so data is parsed into
        // InvalidInvoiceReturn rather than an untyped JSON object.
        return JSON.parseObject(ret,new TypeReference<ResultError<InvalidInvoiceReturn>>(){}.getType());
    }

    /**
     * 开票结果查询
     */
    @Override
    public ResultError<InvoiceReturn> queryInvoice(Object object) {
        // Unlike the other requests, jsbh is not filled here; the QueryInvoiceModel must already
        // carry it, as the one built in makeOutInvoice's loop does.
        QueryInvoiceModel queryInvoiceModel = (QueryInvoiceModel) object;

        String reqJson = JSON.toJSONString(queryInvoiceModel);
        Utils.log("queryInvoice send:"+reqJson);

        String ret = httpSender.sendHttps(ACTIONS.qureyInvoice,reqJson);

        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }

        Utils.log("queryInvoice ret:"+ret);

        return JSON.parseObject(ret,new TypeReference<ResultError<InvoiceReturn>>(){}.getType());
    }

    /**
     * 获取商品列表
     */
    @Override
    public ResultError<List<UserGoodsModel>> queryGoodList(Object object, String fplxdm) {

        GetGoodsModel getGoodsModel = (GetGoodsModel) object;

        getGoodsModel.jsbh = parameterInfo.getJsbh();

        String reqJson = JSON.toJSONString(getGoodsModel);
        Utils.log("queryGoodList send:"+reqJson);

        String ret = httpSender.sendHttps(ACTIONS.queryGoodList,reqJson);

        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }

        Utils.log("queryGoodList ret:"+ret);


        // Data is first parsed as TaxGoodCode entries, then mapped to UserGoodsModel below.
        ResultError<List<TaxGoodCode>> result = JSON.parseObject(ret,new TypeReference<ResultError<List<TaxGoodCode>>>(){}.getType());

        // Code and message are copied unchanged, and only data is converted: a reply without data
        // (a refusal) gives an empty list.
        ResultError<List<UserGoodsModel>> value = new ResultError<>(result.code,result.massage);
        List<TaxGoodCode> data = result.data;
        List<UserGoodsModel> userGoodsModels = new ArrayList<>();

        for(int i=0;data!=null&&i<data.size();i++){
            // goodCodeToUser can also rewrite the sl of the TaxGoodCode it is given, so the parsed
            // entries change as they are converted.
            UserGoodsModel userGoodsModel = InvoiceConvertor.goodCodeToUser(data.get(i), fplxdm);
            userGoodsModels.add(userGoodsModel);
        }

        value.data = userGoodsModels;
        return value;


    }

    /**
     * 打印结果查询
     */
    @Override
    public ResultError queryprintResult(Object object) {
        // The argument is serialized as given, with no cast and no jsbh, so whatever printInvoice
        // builds or a caller passes is sent unchanged.
        String reqJson = JSON.toJSONString(object);
        Utils.log("queryprintResult send:"+reqJson);

        String ret = httpSender.sendHttps(ACTIONS.qureyPrint,reqJson);

        if(ret == null){
            return new ResultError(ErrorCode.connectEC_Code,ErrorCode.connectEC);
        }

        Utils.log("queryprintResult ret:"+ret);

        // Parsed without a TypeReference, so data keeps whatever form fastjson gives an untyped
        // field.
        return JSON.parseObject(ret,ResultError.class);
    }

}
