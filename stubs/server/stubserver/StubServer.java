// The stub server replacing the app's backend (the REST API of com.jallero.api.ApiService): a JDK
// HttpServer on 127.0.0.1 with in-memory state. This file holds start and stop, the one routing
// table, the HTTP plumbing (envelope {code, errorMessage, data}, the token header, JSON and
// multipart bodies), the RSA key pair, uploaded files, the AMap stand-in's place search and the
// privacy page. The handlers live in Accounts, Attendances and Tasks; the state in Store; the seed
// data in Seed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class StubServer {
    /** The construction site the seeded places, attendance position and tasks are around. */
    public static final double SITE_LATITUDE = Seed.SITE_LAT;
    public static final double SITE_LONGITUDE = Seed.SITE_LNG;

    /** A request handler: returns the envelope's data, a Msg, or a Raw answer; throws Fail. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A business error: HTTP 200 with {code, errorMessage}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(1, message);
        }
    }

    /** A success whose errorMessage is the text shown to the user, with optional data. */
    static final class Msg {
        final String text;
        final Object data;

        Msg(String text, Object data) {
            this.text = text;
            this.data = data;
        }

        Msg(String text) {
            this(text, null);
        }
    }

    /** An answer outside the envelope (files, place search, the privacy page). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    final Store store = new Store();
    final Gson gson = new Gson();
    private final KeyPair keyPair;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        Seed.seed(store);
        Accounts accounts = new Accounts(this);
        Attendances attendances = new Attendances(this);
        Tasks tasks = new Tasks(this);

        // The routing table: every endpoint of ApiService, then the extras. "open" = no token needed.
        open("POST", "/loginByTelephoneNumber", accounts::login);
        open("POST", "/registerByTelephoneNumber", accounts::register);
        open("POST", "/updatePassword", accounts::updatePassword);
        route("POST", "/invitation/handle", accounts::handleInvitation);
        open("POST", "/sendSms", accounts::sendSms);
        route("GET", "/Log/selectLogListByUser", tasks::listLogs);
        route("GET", "/Log/selectLogById", tasks::getLog);
        route("POST", "/Log/addLog", tasks::addLog);
        route("GET", "/Attendance/getDataOfHomePage", attendances::homePage);
        route("GET", "/Attendance/getAttendanceRule", attendances::rule);
        route("POST", "/Attendance/addAttendanceRecord", attendances::addRecord);
        route("POST", "/Attendance/deleteAttendancePositionRule", attendances::deletePosition);
        route("POST", "/Attendance/addAttendanceTimeRule", attendances::setTimeRule);
        route("POST", "/Attendance/addAttendancePositionRule", attendances::addPosition);
        route("GET", "/Attendance/getAttendanceResultList", attendances::results);
        route("GET", "/Attendance/getAttendanceResultDetail", attendances::resultDetail);
        route("GET", "/task/getMyTask", tasks::myTasks);
        route("POST", "/task/getMyCompletedTask/v2", tasks::completedTasks);
        route("POST", "/tempTask/verify", c -> tasks.dealTemp(c, Tasks.TEMP_ACCEPTANCE));
        route("POST", "/tempTask/examine", c -> tasks.dealTemp(c, Tasks.TEMP_PARTICIPANT));
        route("POST", "/tempTask/execute", c -> tasks.dealTemp(c, Tasks.TEMP_EXECUTE));
        route("POST", "/tempTask/modify", c -> tasks.dealTemp(c, Tasks.TEMP_REDISTRIBUTION));
        route("GET", "/tempTask/getHistoryTasks", c -> tasks.history(c, "taskId", 2));
        route("GET", "/tempTask/getTaskDetail", tasks::tempDetail);
        route("GET", "/announcement/list", accounts::announcements);
        route("GET", "/user/getDetailById", accounts::userDetail);
        route("GET", "/Holiday/getHolidayRecordDetail", attendances::leaveDetail);
        route("POST", "/uploadFile", this::upload);
        route("GET", "/Holiday/getHolidayBaseData", attendances::leaveBaseData);
        route("GET", "/Holiday/getMyReviewHolidayList", attendances::leavesToReview);
        route("POST", "/Holiday/submitHolidayReview", attendances::reviewLeave);
        route("GET", "/Holiday/my-record", attendances::myLeaves);
        route("POST", "/Holiday/addHoliday", attendances::addLeave);
        route("GET", "/attendance/getStatisticByUserAndMonth", attendances::monthStatistic);
        route("GET", "/laborTeam/getByProject", tasks::laborTeams);
        route("GET", "/Craft/getCraftDetail", tasks::craft);
        route("GET", "/homeTask/getMyTasksAmount", tasks::taskAmount);
        route("GET", "/task/getMyTaskByDate", tasks::tasksByDate);
        route("GET", "/scheduleTask/getTaskDetail", c -> tasks.scheduleDetail(c, "taskId"));
        route("GET", "/tempTask/getExecutors", tasks::executors);
        route("POST", "/scheduleTask/dealNoticeTask", c -> tasks.dealSchedule(c, Tasks.NOTIFICATION));
        route("POST", "/scheduleTask/assign", c -> tasks.dealSchedule(c, Tasks.DISTRIBUTION, Tasks.REDISTRIBUTION));
        route("POST", "/scheduleTask/inspect", c -> tasks.dealSchedule(c, Tasks.INSPECTION));
        route("POST", "/scheduleTask/execute", c -> tasks.dealSchedule(c, Tasks.EXECUTE));
        route("POST", "/scheduleTask/verify", c -> tasks.dealSchedule(c, Tasks.ACCEPTANCE));
        route("POST", "/scheduleTask/specialHandle", c -> tasks.dealSchedule(c, Tasks.SPECIAL));
        route("POST", "/scheduleTask/close", c -> tasks.dealSchedule(c, Tasks.CLOSURE));
        route("GET", "/scheduleTask/getHistoryTasksNew", c -> tasks.history(c, "scheduleTaskId", 1));
        route("GET", "/scheduleTask/getHistoryTasks", c -> tasks.history(c, "taskId", 1));
        route("GET", "/invitation/getPendingInvitationByInvitee", accounts::pendingInvitations);
        route("GET", "/scheduleTask/getDetail", c -> tasks.scheduleDetail(c, "scheduleTaskId"));
        route("POST", "/tempTask/create", tasks::createTemp);
        // Outside ApiService: downloads (GET /files/<id>, matched by prefix), place search, privacy.
        open("GET", "/v3/place/around", this::placesAround);
        open("GET", "/v3/assistant/inputtips", this::inputTips);
        open("GET", "/app/IOSPrivacyPolicy", this::privacyPage);

        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(false, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(true, handler));
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port), seeded and serving. */
    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The public key as X.509 DER, Base64 without line breaks (what RsaEncryptor reads). */
    public String getPublicKeyBase64() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** The last SMS code issued to the phone that is still unused, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms last = null;
            for (Store.Sms sms : store.sms.values()) {
                if (sms.phone.equals(phone) && !sms.used) {
                    last = sms;
                }
            }
            return last == null ? null : last.code;
        }
    }

    /** Publishes a notice from the user with that phone to their project now (the backend's own pages do; no ApiService call). */
    public void announce(String phone, String content) {
        synchronized (store) {
            Store.User publisher = store.userByPhone(phone);
            Seed.announce(store, store.projects.get(publisher.proId), publisher, content, System.currentTimeMillis());
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        StubServer stub = start(port);
        System.out.println("Stub server: " + stub.getBaseUrl());
        System.out.println("RSA public key (-Drsa.public.key=...): " + stub.getPublicKeyBase64());
        System.out.println("Accounts (telephone / password):");
        for (String line : Seed.accountLines(stub.store)) {
            System.out.println("  " + line);
        }
        System.out.println("Serving until killed.");
    }

    /** Decrypts Base64 RSA/ECB/PKCS1Padding text sent by the app's RsaEncryptor. */
    String decrypt(String base64, String what) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64 == null ? "" : base64)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(what + "解密失败，请更新应用后重试");
        }
    }

    String fileUrl(long fileId) {
        return fileId > 0 && store.files.containsKey(fileId) ? baseUrl + "/files/" + fileId : null;
    }

    List<String> fileUrls(List<Long> fileIds) {
        List<String> urls = new ArrayList<>();
        for (Long id : fileIds) {
            String url = fileUrl(id);
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private void dispatch(HttpExchange exchange) {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(method + " " + path);
            if (route == null && "GET".equals(method) && path.startsWith("/files/")) {
                route = new Route(true, this::download);
            }
            if (route == null) {
                boolean known = false;
                for (String key : routes.keySet()) {
                    known |= key.endsWith(" " + path);
                }
                send(exchange, new Raw(known ? 405 : 404, "text/plain; charset=utf-8",
                        ((known ? "method not allowed: " : "not found: ") + method + " " + path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            Call call = new Call(this, exchange, parseQuery(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestBody().readAllBytes());
            Object out;
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    if (!route.open) {
                        call.user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
                        if (call.user == null) {
                            throw new Fail(401, "登录已失效，请重新登录");
                        }
                    }
                    out = route.handler.handle(call);
                    envelope.put("code", 0);
                    if (out instanceof Msg) {
                        envelope.put("errorMessage", ((Msg) out).text);
                        envelope.put("data", ((Msg) out).data);
                    } else {
                        envelope.put("data", out);
                    }
                } catch (Fail f) {
                    out = null;
                    envelope.put("code", f.code);
                    envelope.put("errorMessage", f.getMessage());
                }
            }
            if (out instanceof Raw) {
                send(exchange, (Raw) out);
                return;
            }
            send(exchange, new Raw(200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8)));
        } catch (Throwable t) {
            System.err.println("[stub-server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " failed:");
            t.printStackTrace();
            try {
                send(exchange, new Raw(500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (raw.bytes.length > 0) {
            exchange.getResponseBody().write(raw.bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    /** One request: its query, body and (after the token check) its user. */
    static final class Call {
        final StubServer server;
        final HttpExchange exchange;
        final Map<String, String> query;
        final byte[] body;
        Store.User user;
        private JsonObject json;

        Call(StubServer server, HttpExchange exchange, Map<String, String> query, byte[] body) {
            this.server = server;
            this.exchange = exchange;
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            String value = query.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return value;
        }

        String qOpt(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        long qLong(String name) {
            try {
                return Long.parseLong(q(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数 " + name + " 不是数字");
            }
        }

        Long qLongOpt(String name) {
            return qOpt(name) == null ? null : qLong(name);
        }

        int qInt(String name) {
            return (int) qLong(name);
        }

        JsonObject body() {
            if (json == null) {
                try {
                    JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (!parsed.isJsonObject()) {
                        throw new Fail(400, "请求体格式错误");
                    }
                    json = parsed.getAsJsonObject();
                } catch (RuntimeException e) {
                    if (e instanceof Fail) {
                        throw e;
                    }
                    throw new Fail(400, "请求体格式错误");
                }
            }
            return json;
        }

        boolean has(String key) {
            JsonElement e = body().get(key);
            return e != null && !e.isJsonNull();
        }

        long num(String key) {
            if (!has(key)) {
                throw new Fail(400, "缺少参数 " + key);
            }
            try {
                return body().get(key).getAsLong();
            } catch (RuntimeException e) {
                throw new Fail(400, "参数 " + key + " 不是数字");
            }
        }

        Long numOpt(String key) {
            return has(key) ? num(key) : null;
        }

        double dbl(String key) {
            if (!has(key)) {
                throw new Fail(400, "缺少参数 " + key);
            }
            try {
                return body().get(key).getAsDouble();
            } catch (RuntimeException e) {
                throw new Fail(400, "参数 " + key + " 不是数字");
            }
        }

        String str(String key) {
            return has(key) ? body().get(key).getAsString() : null;
        }

        /** A list of ids (file ids, user ids); null or missing gives an empty list. */
        List<Long> ids(String key) {
            List<Long> ids = new ArrayList<>();
            if (has(key)) {
                if (!body().get(key).isJsonArray()) {
                    throw new Fail(400, "参数 " + key + " 不是数组");
                }
                for (JsonElement e : body().get(key).getAsJsonArray()) {
                    ids.add(e.getAsLong());
                }
            }
            return ids;
        }

        Store.User me() {
            return user;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Files

    /** POST /uploadFile, multipart parts "type" (text) and "file" (the bytes, with a file name). */
    private Object upload(Call c) {
        String contentType = c.exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = Multipart.parse(contentType, c.body);
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("请选择要上传的文件");
        }
        Part type = parts.get("type");
        int fileType = 0;
        try {
            fileType = type == null ? 0 : Integer.parseInt(new String(type.bytes, StandardCharsets.UTF_8).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "文件类型不正确");
        }
        Store.StoredFile stored = store.addFile(file.fileName == null ? "file" : file.fileName, fileType, file.bytes, c.me().id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileId", stored.id);
        data.put("fileName", stored.name);
        return data;
    }

    /** GET /files/<id>: the stored bytes. */
    private Object download(Call c) {
        String id = c.exchange.getRequestURI().getPath().substring("/files/".length());
        Store.StoredFile file = null;
        try {
            file = store.files.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not an id
        }
        if (file == null) {
            return new Raw(404, "text/plain; charset=utf-8", ("no file " + id).getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, file.contentType(), file.bytes);
    }

    static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    /** A small multipart/form-data reader. */
    static final class Multipart {
        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new HashMap<>();
            String boundary = null;
            if (contentType != null) {
                for (String param : contentType.split(";")) {
                    param = param.trim();
                    if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                        boundary = param.substring("boundary=".length()).replace("\"", "");
                    }
                }
            }
            if (boundary == null) {
                throw new Fail(400, "上传格式错误");
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.fileName = param(line, "filename");
                    }
                }
                int contentEnd = next - 2; // CRLF before the next delimiter
                part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
                if (part.name != null) {
                    parts.put(part.name, part);
                }
                pos = next;
            }
            return parts;
        }

        private static String param(String header, String name) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(name + "=")) {
                    return piece.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The AMap stand-in's place search, answered in AMap's web-service shape (not the envelope)

    /** GET /v3/place/around: places within radius of location, nearest first, paged (page from 0). */
    private Object placesAround(Call c) {
        // This stub never reads or checks a key parameter, while AMap's web service answers a
        // request without a valid key with an error instead of places.
        double[] centre = lngLat(c.qOpt("location"));
        if (centre == null) {
            return amap(error("INVALID_PARAMS"));
        }
        int radius = c.qOpt("radius") == null ? 3000 : c.qInt("radius");
        int offset = Math.max(1, c.qOpt("offset") == null ? 20 : c.qInt("offset"));
        // Pages count from 0 here, so page=0 returns the first offset places, whereas AMap's own
        // place search counts pages from 1 and treats page 1 as the first page.
        int page = Math.max(0, c.qOpt("page") == null ? 0 : c.qInt("page"));
        String keywords = c.qOpt("keywords");
        List<Store.Place> found = new ArrayList<>();
        for (Store.Place place : store.places) {
            if (Store.distance(centre[1], centre[0], place.lat, place.lng) <= radius
                    && (keywords == null || place.matches(keywords))) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(Store.distance(centre[1], centre[0], a.lat, a.lng),
                Store.distance(centre[1], centre[0], b.lat, b.lng)));
        List<Map<String, Object>> pois = new ArrayList<>();
        for (int i = page * offset; i < Math.min(found.size(), (page + 1) * offset); i++) {
            Store.Place place = found.get(i);
            Map<String, Object> poi = new LinkedHashMap<>();
            poi.put("id", "B0" + place.id);
            poi.put("name", place.name);
            poi.put("location", place.location());
            poi.put("address", place.address);
            poi.put("cityname", place.cityname);
            poi.put("adname", place.adname);
            poi.put("distance", String.valueOf(Math.round(Store.distance(centre[1], centre[0], place.lat, place.lng))));
            pois.add(poi);
        }
        Map<String, Object> out = ok();
        out.put("count", String.valueOf(found.size()));
        out.put("pois", pois);
        return amap(out);
    }

    /** GET /v3/assistant/inputtips: places whose name or address holds the keyword. */
    private Object inputTips(Call c) {
        String keywords = c.qOpt("keywords");
        String city = c.qOpt("city");
        boolean cityLimit = "true".equalsIgnoreCase(c.qOpt("citylimit"));
        List<Map<String, Object>> tips = new ArrayList<>();
        if (keywords != null && !keywords.trim().isEmpty()) {
            for (Store.Place place : store.places) {
                if (place.matches(keywords.trim()) && (!cityLimit || city == null || place.cityname.contains(city))
                        && tips.size() < 10) {
                    Map<String, Object> tip = new LinkedHashMap<>();
                    tip.put("id", "B0" + place.id);
                    tip.put("name", place.name);
                    tip.put("district", place.cityname + place.adname);
                    tip.put("address", place.address);
                    tip.put("location", place.location());
                    tips.add(tip);
                }
            }
        }
        Map<String, Object> out = ok();
        out.put("count", String.valueOf(tips.size()));
        out.put("tips", tips);
        return amap(out);
    }

    private static double[] lngLat(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> ok() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "1");
        out.put("info", "OK");
        out.put("infocode", "10000");
        return out;
    }

    private static Map<String, Object> error(String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "0");
        out.put("info", info);
        out.put("infocode", "20000");
        return out;
    }

    private Raw amap(Map<String, Object> out) {
        return new Raw(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /app/IOSPrivacyPolicy: the privacy page AboutActivity opens. */
    private Object privacyPage(Call c) {
        String html = "<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>隐私政策</title></head>\n"
                + "<body><h1>隐私政策</h1>\n"
                + "<p>本应用用于施工现场的考勤打卡、任务处理、施工日志和请假审批。</p>\n"
                + "<h2>我们收集的信息</h2><ul><li>手机号码与姓名：用于登录和识别账号。</li>"
                + "<li>位置信息：仅在考勤打卡和设置考勤地点时使用。</li>"
                + "<li>照片与录音：仅在您提交打卡、日志或任务处理结果时上传。</li></ul>\n"
                + "<h2>信息的使用与保护</h2><p>上述信息只用于项目管理，不会向第三方出售或提供。密码以加密方式传输。</p>\n"
                + "<h2>联系我们</h2><p>如对本政策有疑问，请联系项目管理员。</p>\n"
                + "</body></html>\n";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
