/*
 * Stand-in for the invoicing server, which drives a tax device and a printer and can't be had
 * here. A small in-memory server for running the SDK and its example on this machine; it is not
 * the real server. It speaks the SDK's transport: a POST of {"id":<action>,"body":{"input":<Base64
 * of the request JSON>}}, signed in the header sign with the Base64 of its HMAC-SHA1 under the
 * app secret, answered with {"code":..,"massage":..,"data":..}.
 *
 * Run: java -cp <fastjson jar> stubs/InvoiceServer.java [port] [appSecret]
 * Defaults: 8080 and stub-secret, at http://127.0.0.1:<port>/invoicer/baiwang/v1.0/api
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class InvoiceServer {
    /** The rates the tax device allows, in its own order. */
    static final String RATES = "0.13、0.09、0.06、0.03、0.015、0";
    static final String[] TYPES = {"025", "007", "004", "026"};

    static String secret;
    /** Issued invoices by fpqqlsh. */
    static final Map<String, JSONObject> invoices = new LinkedHashMap<>();
    /** Invoice code and number of the invoices still being issued: their first query answers 300077. */
    static final Set<String> busy = new HashSet<>();
    /** Print jobs by key, each the invoice it prints. */
    static final Map<String, JSONObject> printJobs = new HashMap<>();
    /** Keys of the jobs still printing: their first result query answers 300086. */
    static final Set<String> printing = new HashSet<>();
    /** Goods seen on issued invoices, by name, each with its count. */
    static final Map<String, JSONObject> goods = new LinkedHashMap<>();
    static final Map<String, Integer> lastNumber = new HashMap<>();
    static int printCount;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        secret = args.length > 1 ? args[1] : "stub-secret";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/invoicer/baiwang/v1.0/api", InvoiceServer::handle);
        server.start();
        System.out.println("invoicing server stand-in on http://127.0.0.1:" + port + "/invoicer/baiwang/v1.0/api");
    }

    static void handle(HttpExchange exchange) {
        JSONObject reply;
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            byte[] posted = body.toByteArray();
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getEncoder().encodeToString(mac.doFinal(posted));
            if (!sign.equals(exchange.getRequestHeaders().getFirst("sign"))) {
                reply = answer(40001, "sign does not match the app secret", null);
            } else {
                JSONObject envelope = JSON.parseObject(new String(posted, StandardCharsets.UTF_8));
                String input = new String(Base64.getDecoder().decode(envelope.getJSONObject("body").getString("input")), StandardCharsets.UTF_8);
                System.out.println("action " + envelope.getString("id") + ": " + input);
                reply = dispatch(envelope.getString("id"), JSON.parseObject(input));
            }
        } catch (Exception e) {
            reply = answer(40000, "bad request: " + e, null);
        }
        try {
            byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static JSONObject answer(int code, String massage, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("massage", massage);
        reply.put("data", data);
        return reply;
    }

    static JSONObject dispatch(String action, JSONObject req) {
        switch (action) {
            case "100": return issue(req);
            case "101": return print(req);
            case "102": return printResult(req);
            case "103": return query(req);
            case "104": return invalidate(req);
            case "105": return goodsList();
            default: return answer(40004, "unknown action " + action, null);
        }
    }

    static JSONObject issue(JSONObject req) {
        String fpqqlsh = req.getString("fpqqlsh");
        String fplxdm = req.getString("fplxdm");
        if (fpqqlsh == null || fpqqlsh.isEmpty() || invoices.containsKey(fpqqlsh)) {
            return answer(20001, "fpqqlsh missing or already used: " + fpqqlsh, null);
        }
        if (!Arrays.asList(TYPES).contains(fplxdm)) {
            return answer(20002, "unknown invoice type " + fplxdm, null);
        }
        JSONObject goodsList = req.getJSONObject("goodsList");
        JSONArray lines = goodsList == null ? null : goodsList.getJSONArray("goods");
        if (lines == null || lines.isEmpty()) {
            return answer(20003, "no goods", null);
        }
        boolean roll = "025".equals(fplxdm);
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            String[] amounts = roll ? new String[]{"hsdj", "hsje", "se"} : new String[]{"dj", "je", "se"};
            for (String field : amounts) {
                try {
                    new BigDecimal(line.getString(field));
                } catch (RuntimeException e) {
                    return answer(20004, "line " + (i + 1) + ": " + field + " is not a number: " + line.getString(field), null);
                }
            }
            total = total.add(new BigDecimal(line.getString(roll ? "hsje" : "je")));
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if ("1".equals(line.getString("fphxz"))) {
                continue; // the discount line of the line before it, not another good
            }
            JSONObject good = goods.computeIfAbsent(line.getString("spmc"), k -> new JSONObject(true));
            good.put("count", good.getIntValue("count") + 1);
            good.put("spmc", line.getString("spmc"));
            good.put("ggxh", line.getString("ggxh") == null ? "" : line.getString("ggxh"));
            good.put("jldw", line.getString("dw") == null ? "" : line.getString("dw"));
            good.put("dj", line.getString(roll ? "hsdj" : "dj"));
            good.put("hsbz", roll ? "Y" : "N");
            good.put("sl", line.getString("sl"));
            good.put("kysl", RATES);
            good.put("mrz", "0");
        }
        Date now = new Date();
        String fpdm = "1440" + fplxdm + new SimpleDateFormat("yy").format(now) + "001";
        int number = lastNumber.merge(fpdm, 1, Integer::sum);
        JSONObject invoice = new JSONObject(true);
        invoice.put("fplxdm", fplxdm);
        invoice.put("fpdm", fpdm);
        invoice.put("fphm", String.format("%08d", number));
        invoice.put("kprq", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
        invoice.put("hjje", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        invoices.put(fpqqlsh, invoice);
        busy.add(invoice.getString("fpdm") + invoice.getString("fphm"));
        return answer(0, "accepted, " + lines.size() + " lines", null);
    }

    static JSONObject query(JSONObject req) {
        JSONObject invoice = null;
        String key = req.getString("cxtj");
        if (req.getIntValue("cxfs") == 1) {
            invoice = invoices.get(key);
        } else if (req.getIntValue("cxfs") == 0) {
            invoice = find(req.getString("fplxdm"), key);
        }
        if (invoice == null) {
            return answer(30001, "no invoice for cxfs " + req.getIntValue("cxfs") + " cxtj " + key, null);
        }
        if (busy.remove(invoice.getString("fpdm") + invoice.getString("fphm"))) {
            return answer(300077, "invoice " + invoice.getString("fphm") + " is being issued", null);
        }
        return answer(0, invoice.getBooleanValue("voided") ? "voided" : "issued", view(invoice, "fplxdm", "fpdm", "fphm", "kprq", "hjje"));
    }

    /** cxfs 0 looks an invoice up by its invoice code followed by its number. */
    static JSONObject find(String fplxdm, String fpdmFphm) {
        for (JSONObject invoice : invoices.values()) {
            if (invoice.getString("fplxdm").equals(fplxdm)
                    && (invoice.getString("fpdm") + invoice.getString("fphm")).equals(fpdmFphm)) {
                return invoice;
            }
        }
        return null;
    }

    static JSONObject print(JSONObject req) {
        JSONObject invoice = find(req.getString("fplxdm"), req.getString("fpdm") + req.getString("fphm"));
        if (invoice == null) {
            return answer(40101, "no invoice " + req.getString("fpdm") + " " + req.getString("fphm"), null);
        }
        if (invoice.getBooleanValue("voided")) {
            return answer(40102, "invoice " + req.getString("fphm") + " is voided", null);
        }
        String key = "P" + (++printCount);
        printJobs.put(key, invoice);
        printing.add(key);
        return answer(0, key, null);
    }

    static JSONObject printResult(JSONObject req) {
        String key = req.getString("cxtj");
        JSONObject invoice = printJobs.get(key);
        if (invoice == null) {
            return answer(40201, "no print job " + key, null);
        }
        if (printing.remove(key)) {
            return answer(300086, "print job " + key + " is printing", null);
        }
        return answer(0, "printed " + invoice.getString("fpdm") + " " + invoice.getString("fphm"), view(invoice, "fplxdm", "fpdm", "fphm"));
    }

    static JSONObject invalidate(JSONObject req) {
        JSONObject invoice = find(req.getString("fplxdm"), req.getString("fpdm") + req.getString("fphm"));
        if (invoice == null) {
            return answer(40401, "no invoice " + req.getString("fpdm") + " " + req.getString("fphm"), null);
        }
        if (invoice.getBooleanValue("voided")) {
            return answer(40402, "invoice " + req.getString("fphm") + " is already voided", null);
        }
        try {
            if (new BigDecimal(req.getString("hjje")).compareTo(new BigDecimal(invoice.getString("hjje"))) != 0) {
                return answer(40403, "hjje " + req.getString("hjje") + " does not match " + invoice.getString("hjje"), null);
            }
        } catch (RuntimeException e) {
            return answer(40403, "hjje is not a number: " + req.getString("hjje"), null);
        }
        invoice.put("voided", true);
        JSONObject data = view(invoice, "fplxdm", "fpdm", "fphm");
        data.put("zfrq", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return answer(0, "voided", data);
    }

    static JSONObject goodsList() {
        StringBuilder seen = new StringBuilder(goods.size() + " goods seen:");
        for (JSONObject good : goods.values()) {
            seen.append(' ').append(good.getString("spmc")).append(" x").append(good.getIntValue("count"));
        }
        return answer(0, seen.toString(), new JSONArray(new ArrayList<Object>(goods.values())));
    }

    static JSONObject view(JSONObject invoice, String... fields) {
        JSONObject data = new JSONObject(true);
        for (String field : fields) {
            data.put(field, invoice.get(field));
        }
        return data;
    }
}
