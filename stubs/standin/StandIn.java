/*
 * Stand-in for the app's servers, which can't be had here: the web services under
 * UserInfo.COMMON_URL, the booking API (UserInfo.BOOKING_URL), the beta API
 * (UserInfo.BETA_API_URL), the electricity host (UserInfo.ELECTRICITY_URL), the landline host
 * (UserInfo.LANDLINE_URL), and the SMS gateway behind them. One HTTP server on 127.0.0.1 serves
 * them all: the web services at its root, each other host under its prefix below. Its state lives
 * in memory, seeded from standin-data.json beside this file; an SMS it would send is printed on the
 * console and kept in the outbox.
 *
 * On its own, from the project root after a build:
 *   java -cp target/classes:<gson-2.8.5.jar> standin.StandIn 8080
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandIn {

    /** Path prefixes of the hosts other than COMMON_URL: each setting points at url(prefix). */
    public static final String BOOKING = "booking/";
    public static final String BETA_API = "beta/";
    public static final String ELECTRICITY = "electricity/";
    public static final String LANDLINE = "landline/";

    /** The seed, relative to the project root (the working directory of the build and its tests). */
    public static final String DATA_FILE = "stubs/standin/standin-data.json";

    /**
     * The areas of calls, one line each. An area is a class of this package, XxxCalls, whose
     * static void register(StandIn s) serves each of its calls with s.on(path, request -> ...):
     * the handler reads request.param(...) (query or form), request.header(...), request.user(),
     * changes the state here and answers with request.json(rows), request.status(text) or
     * request.text(text).
     */
    private void registerAreas() {
        LoginCalls.register(this);
        AccountCalls.register(this);
        NotificationCalls.register(this);
        RechargeCalls.register(this);
        ProfileCalls.register(this);
        BookingCalls.register(this);
        ReportCalls.register(this);
        ComplaintCalls.register(this);
        StockCalls.register(this);
        DistributorCalls.register(this);
        MoneyTransferCalls.register(this);
    }

    public interface Handler {
        void handle(Request request) throws Exception;
    }

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** The seed's tables other than users and transactions, as JSON that the areas read and change. */
    public JsonObject data;
    public List<User> users;
    /** Every account entry of every user, oldest first; reports list them. */
    public List<Transaction> transactions;
    /** OTPs sent and not yet used, by a key of the area's choosing, e.g. "login:" + device id. */
    public final Map<String, Otp> otps = new HashMap<>();
    /** Every SMS sent, oldest first. */
    public final List<Sms> outbox = new CopyOnWriteArrayList<>();
    private int lastId;

    public static void main(String[] args) throws IOException {
        new StandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public StandIn() throws IOException {
        registerAreas();
        reset();
    }

    /** Listens on 127.0.0.1 at port (0: any free port) and prints its address. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        server.start();
        System.out.println("Stand-in server listening on " + url("") + " (COMMON_URL; BOOKING_URL "
                + url(BOOKING) + ", BETA_API_URL " + url(BETA_API) + ", ELECTRICITY_URL "
                + url(ELECTRICITY) + ", LANDLINE_URL " + url(LANDLINE) + ")");
    }

    public void stop() {
        server.stop(0);
    }

    public String url(String prefix) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + prefix;
    }

    /** Serves path (relative to the root, any case) with handler. */
    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Drops every change and reads the seed again. */
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text).getAsJsonObject();
        users = gson.fromJson(data.remove("users"), new TypeToken<ArrayList<User>>() {
        }.getType());
        transactions = gson.fromJson(data.remove("transactions"), new TypeToken<ArrayList<Transaction>>() {
        }.getType());
        for (Transaction t : transactions) {
            t.time = when(t.daysAgo, t.at);
        }
        otps.clear();
        outbox.clear();
        lastId = 6000;
    }

    // ---- users

    /** The user with this registration id, login user id, recharge id or user name; null if none. */
    public User user(String id) {
        for (User u : users) {
            if (id != null && !id.isEmpty() && (id.equals(u.regid) || id.equals(u.loginUserId)
                    || id.equalsIgnoreCase(u.rechargeId) || id.equalsIgnoreCase(u.userName))) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The members whose upline u is. */
    public List<User> downline(User u) {
        List<User> list = new ArrayList<>();
        for (User member : users) {
            if (u.regid.equals(member.parentRegid)) {
                list.add(member);
            }
        }
        return list;
    }

    // ---- transactions

    /**
     * Debits u by amount less discount (u's commission) and records it; null, and nothing changes,
     * when u's balance above the minimum balance doesn't cover it. The caller fills in the rest.
     */
    public Transaction debit(User u, String type, double amount, double discount) {
        double cost = round(amount - discount);
        if (u.balance - cost < u.minBalance) {
            return null;
        }
        Transaction t = record(u, type, "DR", amount, discount);
        u.balance = round(u.balance - cost);
        t.closingBalance = u.balance;
        return t;
    }

    /** Credits u by amount and records it. */
    public Transaction credit(User u, String type, double amount) {
        Transaction t = record(u, type, "CR", amount, 0);
        u.balance = round(u.balance + amount);
        t.closingBalance = u.balance;
        return t;
    }

    /** Records an entry that doesn't move the balance (a failed recharge, say), status SUCCESS. */
    public Transaction record(User u, String type, String drCr, double amount, double discount) {
        Transaction t = new Transaction();
        t.id = nextId();
        t.regid = u.regid;
        t.type = type;
        t.drCr = drCr;
        t.amount = amount;
        t.discount = discount;
        t.openingBalance = u.balance;
        t.closingBalance = u.balance;
        t.status = "SUCCESS";
        t.time = System.currentTimeMillis();
        transactions.add(t);
        return t;
    }

    /** u's entries, newest first. */
    public List<Transaction> transactionsOf(User u) {
        List<Transaction> list = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.regid.equals(u.regid)) {
                list.add(0, t);
            }
        }
        return list;
    }

    public Transaction transaction(String id) {
        for (Transaction t : transactions) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** A new id, unique among all that this server hands out. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    // ---- OTPs and SMS

    /**
     * Makes a new 6-digit OTP under key, sends it to u's mobile with message (a format whose %s is
     * the OTP) and returns it.
     */
    public String sendOtp(String key, User u, String message) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        otps.put(key, new Otp(code, u));
        outbox.add(new Sms(u.mobile, String.format(message, code), code));
        System.out.println("SMS to " + u.mobile + ": " + String.format(message, code));
        return code;
    }

    /** The user that the OTP under key went to, when code is that OTP (it is then used up); else null. */
    public User checkOtp(String key, String code) {
        Otp otp = otps.get(key);
        if (otp == null || !otp.code.equals(code)) {
            return null;
        }
        otps.remove(key);
        return otp.user;
    }

    public void sms(String mobile, String text) {
        outbox.add(new Sms(mobile, text, null));
        System.out.println("SMS to " + mobile + ": " + text);
    }

    /** The newest SMS to mobile, or null. */
    public Sms lastSms(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).mobile.equals(mobile)) {
                return outbox.get(i);
            }
        }
        return null;
    }

    // ---- seed tables and helpers for replies

    /** The seed table name (a JSON array of rows that the areas may change); empty if there is none. */
    public JsonArray table(String name) {
        JsonElement table = data.get(name);
        return table == null ? new JsonArray() : table.getAsJsonArray();
    }

    /** The first row of table whose key is value, or null. */
    public JsonObject row(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The name of the service with that id in the seed's "services", or "". */
    public String serviceName(String serviceId) {
        JsonObject row = serviceId == null ? null : row("services", "ServiceID", serviceId);
        return row == null ? "" : row.get("ServiceName").getAsString();
    }

    /** When a seeded or added row (a stock request, a complaint) was made: its "time", or "daysAgo" at "at". */
    public static long time(JsonObject row) {
        return row.has("time") ? row.get("time").getAsLong() : when(row.get("daysAgo").getAsInt(), row.get("at").getAsString());
    }

    /** A reply row: row("Status", "OTP Verified") gives {"Status":"OTP Verified"}. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** The time daysAgo days before today at the time of day at ("HH:mm:ss"). */
    public static long when(int daysAgo, String at) {
        Calendar c = Calendar.getInstance();
        String[] hms = (at == null ? "00:00:00" : at).split(":");
        c.add(Calendar.DATE, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        c.set(Calendar.SECOND, Integer.parseInt(hms[2]));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    public static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    // ---- HTTP

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(exchange, body);
        Handler handler = handlers.get(request.path.toLowerCase(Locale.ROOT));
        if (handler == null) {
            request.error(404, "No such call: " + request.path);
        } else {
            try {
                handler.handle(request);
                if (request.reply == null) {
                    request.error(500, "No reply from " + request.path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.error(500, e.toString());
            }
        }
        String reply = request.reply;
        Map<String, String> shown = new TreeMap<>(request.params);
        for (String key : shown.keySet()) {
            if (key.toLowerCase(Locale.ROOT).contains("password")) {
                shown.put(key, "***");
            }
        }
        System.out.println("Stand-in: " + exchange.getRequestMethod() + " /" + request.path + " "
                + shown + " -> " + request.code + " "
                + (reply.length() > 300 ? reply.substring(0, 300) + "..." : reply));
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", request.contentType);
        exchange.sendResponseHeaders(request.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** One call: its parameters (query and form body), headers and body, and its reply. */
    public class Request {
        /** The path relative to the root, as sent, e.g. "LoginUser.asmx/CheckUser". */
        public final String path;
        private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final HttpExchange exchange;
        private final byte[] body;
        private int code;
        private String contentType;
        private String reply;

        Request(HttpExchange exchange, byte[] body) throws IOException {
            this.exchange = exchange;
            this.body = body;
            path = exchange.getRequestURI().getPath().substring(1);
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        /** The query or form parameter (any case), or "" when it isn't sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public byte[] body() {
            return body;
        }

        /** The calling user, by RegIdNo, else RechargeID, from the parameters or the headers; or null. */
        public User user() {
            for (String id : Arrays.asList(param("RegIdNo"), header("RegIdNo"), param("RechargeID"), header("RechargeID"))) {
                User u = StandIn.this.user(id);
                if (u != null) {
                    return u;
                }
            }
            return null;
        }

        /** Replies with reply as JSON. */
        public void json(Object reply) {
            send(200, "application/json; charset=utf-8", gson.toJson(reply));
        }

        /** Replies [{"Status": status}], the shape of StatusResponcePojo lists. */
        public void status(String status) {
            json(Collections.singletonList(row("Status", status)));
        }

        public void text(String reply) {
            send(200, "text/plain; charset=utf-8", reply);
        }

        public void error(int code, String text) {
            send(code, "text/plain; charset=utf-8", text);
        }

        private void send(int code, String contentType, String reply) {
            this.code = code;
            this.contentType = contentType;
            this.reply = reply;
        }
    }

    // ---- state

    public static class User {
        public String userName, password, userType, name, mobile, email;
        public String rechargeId, regid, loginUserId, parentRegid;
        public double balance;
        public int minBalance;
        public boolean active, backupApi;
        public String pan, aadhaar, gst, address, city, state, pinCode;
        /** ServiceID to "1" (active) or "0". */
        public Map<String, String> services = new LinkedHashMap<>();
        /** Device ids verified by a login OTP. */
        public List<String> devices = new ArrayList<>();
        /** Whatever else an area keeps about a user. */
        public Map<String, String> extra = new LinkedHashMap<>();
    }

    public static class Transaction {
        /** type: RECHARGE (recharges and bills), BALANCE TRANSFER, STOCK, MONEY TRANSFER, ...; drCr: DR or CR. */
        public String id, regid, type, drCr;
        public String serviceId, operatorId, operatorName, number;
        public double amount, discount, openingBalance, closingBalance;
        /** SUCCESS, FAILED, PENDING, REFUNDED. */
        public String status;
        public String operatorRef, otherRegid, description;
        public long time;
        /** In the seed only: when, as days before today and a time of day. */
        int daysAgo;
        String at;
        /** Whatever else an area keeps about an entry (sender, beneficiary, ...). */
        public Map<String, String> extra = new LinkedHashMap<>();
    }

    public static class Otp {
        public final String code;
        public final User user;

        Otp(String code, User user) {
            this.code = code;
            this.user = user;
        }
    }

    public static class Sms {
        public final String mobile, text;
        /** The OTP it carries, or null. */
        public final String code;

        Sms(String mobile, String text, String code) {
            this.mobile = mobile;
            this.text = text;
            this.code = code;
        }
    }
}
