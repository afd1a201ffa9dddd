/*
 * The SDK's example: issues, queries, prints and voids one invoice, and lists the goods, against
 * the invoicing server stand-in in stubs/ (see README.md). An optional argument gives another url.
 */

import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvalidInvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceChecker;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceProxy;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.InvoiceReturn;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.PrintInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.PurchaserInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.QueryInvoiceModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ResultError;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ParameterInfo and an InvoiceProxy, then takes a single invoice through check, issue,
 * query, print and void, with a goods-list query before the void. Each call returns a ResultError
 * whose code and massage are printed. Only a failed issue ends the run, because the later calls
 * take the type, code, number and total from the issued InvoiceReturn.
 */
public class Example {
    public static void main(String[] args) {
        // The arguments are, in order: the secret that signs each request, the taxpayer ID sent as
        // a header, the jsbh that getJsbh returns, and the fppy template.
        ParameterInfo info = new ParameterInfo("stub-secret", "91440300EXAMPLE01", "POS01~~A", "01");
        info.setAppID(1);
        if (args.length > 0) {
            info.setUrl(args[0]);
        }
        // Backend 0 sends requests; InvoiceProxyTest shows that backend 1 refuses the callback and
        // returns null without posting anything.
        InvoiceProxy proxy = new InvoiceProxy(info, 0);
        // Receives the massage of each poll while the server is still working, so an issue can
        // print an interim message before its result.
        proxy.setMsgCallback(msg -> System.out.println("  message from the server: " + msg));

        List<UserGoodsModel> lines = new ArrayList<>();
        // Arguments are name, price with tax, amount with tax, rate and tax. 226 with tax at 0.13
        // nets to 200 plus 26 tax, and 226 / 113 gives the quantity of 2 set below.
        UserGoodsModel paper = new UserGoodsModel("打印纸", "113", "226", "0.13", "26");
        paper.spsl = "2";
        lines.add(paper);
        UserGoodsModel pen = new UserGoodsModel("签字笔", "11.3", "11.3", "0.13", "1.3");
        pen.zk = "0.1"; // 10% off: its discount line takes 1.00 and 0.13 tax off
        lines.add(pen);
        UserInvoiceModel invoice = new UserInvoiceModel("007", 0, "0", lines, "管理员");
        invoice.purchaserInfo = new PurchaserInfo("示例购买方");

        String check = new InvoiceChecker().check(invoice);
        System.out.println("check: " + (check.isEmpty() ? "passed" : check));

        // Posts the issue, then polls the query action by request serial until the server stops
        // answering that it is still issuing.
        ResultError<InvoiceReturn> issued = proxy.makeOutInvoice(invoice);
        System.out.println("issue: code " + issued.code + ", " + issued.massage);
        if (issued.hasError()) {
            return;
        }
        InvoiceReturn inv = issued.data;
        System.out.println("  invoice " + inv.fpdm + " " + inv.fphm + ", type " + inv.fplxdm
                + ", issued " + inv.kprq + ", total " + inv.hjje);

        // cxfs 0: by invoice code followed by invoice number
        ResultError<InvoiceReturn> found = proxy.queryInvoice(
                new QueryInvoiceModel(info.getJsbh(), inv.fplxdm, 0, inv.fpdm + inv.fphm));
        System.out.println("query: code " + found.code + ", " + found.massage
                + (found.data == null ? "" : ", invoice " + found.data.fpdm + " " + found.data.fphm + ", total " + found.data.hjje));

        // Polls the print result using the job key that the print request returned; massage
        // carries the final answer.
        ResultError printed = proxy.printInvoice(new PrintInvoiceModel(inv.fplxdm, inv.fpdm, inv.fphm));
        System.out.println("print: code " + printed.code + ", " + printed.massage);

        ResultError<List<UserGoodsModel>> goods = proxy.queryGoodList("007");
        System.out.println("goods: code " + goods.code + ", " + goods.massage);
        for (UserGoodsModel good : goods.data) {
            System.out.println("  " + good.spmc + ": price with tax " + good.hsdj + ", rate " + good.sl
                    + ", usable rates " + good.kysl);
        }

        // Voiding needs the issued total hjje as well as the type, code and number.
        ResultError<InvalidInvoiceReturn> voided = proxy.invalidInvoice(
                new InvalidInvoiceModel(inv.fplxdm, "0", inv.fpdm, inv.fphm, inv.hjje, "管理员"));
        System.out.println("void: code " + voided.code + ", " + voided.massage
                + (voided.data == null ? "" : ", invoice " + voided.data.fphm + " voided on " + voided.data.zfrq));
    }
}
