/*
 * Runs InvoiceProxy against an HttpServer started on a free local port for each test. The handler
 * recomputes the HMAC-SHA1 sign over the raw body, requires appID 7, decodes the Base64 input,
 * records action:json and answers by action code. Issue and print set a flag, so the first poll
 * after them gets a still-working code and the proxy must poll twice. Tests assert on both the
 * returned ResultError and the recorded requests, whose prefix is always three digits and a colon.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InvoiceProxyTest {
    /**
     * Must equal the secret in info(); refusalComesBackAsItIs changes it to provoke a bad sign.
     */
    static final String SECRET = "secret";

    HttpServer server;
    /** Decoded requests as "action:json", in the order received. */
    final List<String> requests = new ArrayList<>();
    /** Set by an issue or a print request: the next poll answers "still working". */
    boolean issuing, printing;

    @Before
    public void start() throws Exception {
        // Port 0 takes any free port; info() reads the chosen port back from the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) body.write(b, 0, n);
            String posted = new String(body.toByteArray(), StandardCharsets.UTF_8);
            String reply;
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                // Signed over the body exactly as received, which is the same bytes HttpSender
                // signed before sending.
                String sign = Base64.getEncoder().encodeToString(mac.doFinal(posted.getBytes(StandardCharsets.UTF_8)));
                JSONObject envelope = JSON.parseObject(posted);
                String action = envelope.getString("id");
                String json = new String(Base64.getDecoder().decode(envelope.getJSONObject("body").getString("input")), StandardCharsets.UTF_8);
                requests.add(action + ":" + json);
                // A wrong sign or an appID other than 7 both get code 1, so no action runs.
                reply = !sign.equals(exchange.getRequestHeaders().getFirst("sign"))
                        || !"7".equals(exchange.getRequestHeaders().getFirst("appID"))
                        ? "{\"code\":1,\"massage\":\"bad sign\"}" : answer(action, JSON.parseObject(json));
            } catch (Exception e) {
                // Any parsing failure is answered with code 2 and the exception's text.
                reply = "{\"code\":2,\"massage\":\"" + e + "\"}";
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // Every reply is HTTP 200, so refusals reach the proxy as JSON codes rather than as a
            // failed send.
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Actions as the tests use them: 100 issue, 103 query, 101 print, 102 print result, 104 void,
     * 105 goods list.
     */
    String answer(String action, JSONObject req) {
        switch (action) {
            case "100":
                issuing = true;
                return "{\"code\":0,\"massage\":\"accepted\"}";
            case "103":
                // The flag is cleared here, so exactly one still-working answer follows each
                // issue.
                if (issuing) {
                    issuing = false;
                    return "{\"code\":300077,\"massage\":\"issuing\"}";
                }
                // Returns the fixed invoice 0440 00000001 and echoes the requested type, so tests
                // can tell that their query arrived.
                return "{\"code\":0,\"massage\":\"ok\",\"data\":{\"fplxdm\":\"" + req.getString("fplxdm")
                        + "\",\"fpdm\":\"0440\",\"fphm\":\"00000001\",\"kprq\":\"20261214\",\"hjje\":\"200.00\"}}";
            case "101":
                printing = true;
                // The job key comes back in massage; the print poll must send it as cxtj to get
                // the answer below.
                return "{\"code\":0,\"massage\":\"job-" + req.getString("fphm") + "\"}";
            case "102":
                if (printing) {
                    printing = false;
                    return "{\"code\":300086,\"massage\":\"printing\"}";
                }
                return "{\"code\":0,\"massage\":\"printed " + req.getString("cxtj") + "\"}";
            case "104": return "{\"code\":0,\"massage\":\"voided\",\"data\":{\"fplxdm\":\"" + req.getString("fplxdm")
                    + "\",\"fpdm\":\"" + req.getString("fpdm") + "\",\"fphm\":\"" + req.getString("fphm") + "\",\"zfrq\":\"20261214\"}}";
            // One catalogue good: net dj 100 at 0.13 with hsbz N, so hsdj becomes 113, plus three
            // rates to filter.
            case "105": return "{\"code\":0,\"massage\":\"ok\",\"data\":[{\"count\":3,\"spmc\":\"coal\",\"dj\":\"100\",\"sl\":\"0.13\",\"hsbz\":\"N\",\"kysl\":\"0.13、0.09、0.06\"}]}";
            default: return "{\"code\":9,\"massage\":\"unknown action\"}";
        }
    }

    ParameterInfo info() {
        // appID 7 and SECRET match what the handler checks, and the url points at this test's
        // server.
        ParameterInfo info = new ParameterInfo(SECRET, "91440000TEST", "T1~~A", "01");
        info.setAppID(7);
        info.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        return info;
    }

    static UserInvoiceModel invoice() {
        List<UserGoodsModel> goods = new ArrayList<>();
        goods.add(new UserGoodsModel("coal", "113", "226", "0.13", "26"));
        UserInvoiceModel model = new UserInvoiceModel("007", 0, "0", goods, "admin");
        model.purchaserInfo = new PurchaserInfo("buyer");
        return model;
    }

    @Test
    public void makeOutInvoicePollsPastIssuingAndReturnsTheInvoice() {
        List<String> messages = new ArrayList<>();
        InvoiceProxy proxy = new InvoiceProxy(info(), 0);
        // Backend 0 accepts the callback.
        assertTrue(proxy.setMsgCallback(messages::add));

        ResultError<InvoiceReturn> r = proxy.makeOutInvoice(invoice());

        assertEquals(0, r.code);
        assertEquals("007", r.data.fplxdm);
        assertEquals("00000001", r.data.fphm);
        assertEquals("200.00", r.data.hjje);
        // Issue, then a still-issuing poll, then the poll that returns the invoice.
        assertEquals(3, requests.size());
        // substring(4) strips the three-digit action and its colon.
        JSONObject issued = JSON.parseObject(requests.get(0).substring(4));
        assertEquals("T1~~A", issued.getString("jsbh"));
        assertTrue(issued.getString("fpqqlsh").startsWith("A"));
        JSONObject query = JSON.parseObject(requests.get(2).substring(4));
        assertTrue(requests.get(1).startsWith("103:"));
        // The proxy polls by request serial, cxfs 1, with cxtj set to the fpqqlsh it sent when
        // issuing.
        assertEquals(1, query.getIntValue("cxfs"));
        assertEquals(issued.getString("fpqqlsh"), query.getString("cxtj"));
        // The callback sees each poll's massage, not the issue's accepted.
        assertEquals(Arrays.asList("issuing", "ok"), messages);
    }

    @Test
    public void queryInvoiceReturnsTheInvoice() {
        // Arguments are jsbh, type, cxfs and cxtj; the type comes back in the invoice.
        ResultError<InvoiceReturn> r = new InvoiceProxy(info(), 0).queryInvoice(new QueryInvoiceModel("T1~~A", "004", 1, "A1"));
        assertEquals("004", r.data.fplxdm);
        assertEquals("0440", r.data.fpdm);
        assertTrue(requests.get(0).startsWith("103:"));
    }

    @Test
    public void printInvoicePollsPastPrintingWithTheJobKey() {
        ResultError r = new InvoiceProxy(info(), 0).printInvoice(new PrintInvoiceModel("004", "0440", "00000001"));
        assertEquals(0, r.code);
        // Print, then a still-printing poll, then the poll that carries the job key as cxtj.
        assertEquals("printed job-00000001", r.massage);
        assertEquals(3, requests.size());
        assertEquals("T1~~A", JSON.parseObject(requests.get(0).substring(4)).getString("jsbh"));
    }

    @Test
    public void invalidInvoiceReturnsTheVoidedInvoice() {
        ResultError<InvalidInvoiceReturn> r = new InvoiceProxy(info(), 0).invalidInvoice(
                new InvalidInvoiceModel("004", "0", "0440", "00000001", "200.00", "admin"));
        assertEquals("00000001", r.data.fphm);
        assertEquals("20261214", r.data.zfrq);
        // Depends on fpdm being the first key written in the void request.
        assertTrue(requests.get(0).startsWith("104:{\"fpdm\":\"0440\""));
        assertEquals("T1~~A", JSON.parseObject(requests.get(0).substring(4)).getString("jsbh"));
    }

    @Test
    public void queryGoodListConvertsTheGoods() {
        List<UserGoodsModel> goods = new InvoiceProxy(info(), 0).queryGoodList("007").data;
        assertEquals("coal", goods.get(0).spmc);
        assertEquals("113", goods.get(0).hsdj);
        // Under 007 the rate 0.13 is dropped from kysl.
        assertEquals(Arrays.asList("0.09", "0.06"), goods.get(0).kysl);
        assertTrue(requests.get(0).startsWith("105:"));
    }

    @Test
    public void olderProxyIssuesThroughTheSameBackend() {
        // This proxy is given no url, so the test sets this property before constructing it, and
        // clearing it in finally keeps it out of other tests.
        System.setProperty("invoice.url", info().getUrl());
        try {
            com.calnerio.service.invoice.InvoiceProxy proxy =
                    new com.calnerio.service.invoice.InvoiceProxy(7, SECRET, "91440000TEST", "T1~~A", "01", 0);
            ResultError<InvoiceReturn> r = (ResultError<InvoiceReturn>) proxy.makeOutInvoice(invoice());
            assertEquals("00000001", r.data.fphm);
            assertTrue(requests.get(0).startsWith("100:"));
        } finally {
            System.clearProperty("invoice.url");
        }
    }

    @Test
    public void closedPortGivesTheConnectionError() throws Exception {
        ParameterInfo info = info();
        // Binding and then closing a socket leaves a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            info.setUrl("http://127.0.0.1:" + socket.getLocalPort() + "/api");
        }
        ResultError<InvoiceReturn> r = new InvoiceProxy(info, 0).makeOutInvoice(invoice());
        assertEquals(10086, r.code);
        assertEquals(ErrorCode.connectEC, r.massage);
    }

    @Test
    public void refusalComesBackAsItIs() {
        ParameterInfo info = info();
        info.setAppScret("wrong");
        ResultError<InvoiceReturn> r = new InvoiceProxy(info, 0).makeOutInvoice(invoice());
        assertEquals(1, r.code);
        assertEquals("bad sign", r.massage);
        // The refusal ends the call after the first request, with no polling.
        assertEquals(1, requests.size());
        assertEquals(1, new InvoiceProxy(info, 0).queryGoodList("007").code);
    }

    @Test
    public void unsupportedBackendDoesNothing() {
        InvoiceProxy proxy = new InvoiceProxy(info(), 1);
        assertFalse(proxy.setMsgCallback(m -> { }));
        assertNull(proxy.makeOutInvoice(invoice()));
        assertTrue(requests.isEmpty());
    }
}
