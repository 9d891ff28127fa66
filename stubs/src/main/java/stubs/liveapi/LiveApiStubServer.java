package stubs.liveapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the live API server, which cannot be had: the HTTP API that the app's audience
 * clients (DefaultLiveAudience and the others), the anchor client (LiveAdmin), the personal
 * notification client (CLNotify) and LoginRemote call. A small HTTP server on 127.0.0.1 that keeps
 * users, follows, streams and rooms, gifts and balances, baggage, wish lists, families, feeds and
 * comments, medals, wallets, anchor settings and login sessions in memory and changes them as the
 * calls ask.
 * <p>
 * Wire format (shared with the app's BaseMobileClient and ResponseParsers): every call is a POST
 * of a JSON object, or of a multipart form when the client sets "use_multiparty" (files as file
 * parts); every answer is {"code": 0, "msg": "ok", "trace_id": "...", "data": ...}, a code other
 * than 0 being an error the client raises as MobileClientException. Each request carries the
 * RequestSigner fields "token" (when logged in), "uid", "ts", "nonce" and "sign" = SHA-256 hex of
 * the other parameters sorted by name as "k=v&...&key=" + APP_KEY; a bad sign gets code 10002, a
 * token this server did not issue (or that was refreshed away) gets HTTP 401.
 * <p>
 * Start it with {@link #startAndPointApp()}, which also sets the system property
 * "live.host.override" that the app's host configs (BaseHostConfig) read, so every host points
 * here. Uploaded files are served back under /cdn/, and so are plain placeholders of the pictures
 * its own data names there. It is also the ingest of the push address it
 * gives (rtmp://its host/live, key = stream id): a publisher's push, PUT /live/KEY, puts that
 * stream on air while it lasts, and its end closes the live. Anchors prefer the TENCENT RTC, or
 * AGORA when the system property "live.stub.agora.phones" lists their phone.
 */
public final class LiveApiStubServer {

    public static final String HOST_OVERRIDE_PROPERTY = "live.host.override";
    public static final String AGORA_PHONES_PROPERTY = "live.stub.agora.phones";
    static final String APP_KEY = "talnero-live-api";

    // Error codes the app tests for.
    static final int ALREADY_FOLLOWING = 10001;
    static final int BAD_SIGN = 10002;
    static final int BAD_PARAMS = 10003;
    static final int NOT_FOUND = 10010;
    static final int NOT_ALLOWED = 10011;
    static final int ALREADY_DONE = 10025;
    static final int BALANCE_TOO_LOW = 10027;
    static final int BAD_IMAGE = 10034;
    static final int FAMILY_24_HOURS = 10036;
    static final int SENSITIVE_WORDS = 10037;
    static final int NOT_READY = 10040;
    static final int CANNOT_RECEIVE_TRANSFER = 20100;
    static final int LOGIN_WRONG_CODE = 20102;
    static final int LOGIN_CODE_EXPIRED = 20103;
    static final int LOGIN_CODE_USED = 20104;
    static final int LOGIN_PHONE_BOUND = 20105;
    static final int LOGIN_WRONG_PASSWORD = 20106;
    static final int LOGIN_BAD_FORMAT = 20109;
    static final int LOGIN_ONE_A_MINUTE = 20110;
    static final int LOGIN_DAILY_LIMIT = 20607;
    static final int ANCHOR_SETTINGS_INVALID = 23101;
    static final int ROOM_CREATE_FAILED = 23105;
    static final int BAD_INVITE_CODE = 23108;

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] SENSITIVE = {"badword", "spam", "scam"};

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final State state;

    private LiveApiStubServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.state = new State(baseUrl);
        current = this;
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static LiveApiStubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LiveApiStubServer server = new LiveApiStubServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    /** Starts a server and points every host of the app at it. */
    public static LiveApiStubServer startAndPointApp() throws IOException {
        LiveApiStubServer server = start();
        System.setProperty(HOST_OVERRIDE_PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Runs a server until the process ends; prints its address. */
    public static void main(String[] args) throws IOException {
        LiveApiStubServer server = start();
        System.out.println("live API stand-in at " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The server last started and not stopped: the back end that the room channel stand-in shares. */
    private static volatile LiveApiStubServer current;

    /** Hears the calls that change what a live room shows; the room channel stand-in listens. */
    public interface RoomEvents {
        void served(String path, String userId, JSONObject params);
    }

    public static volatile RoomEvents roomEvents;

    public static LiveApiStubServer current() {
        return current;
    }

    /**
     * One call of this API made as the user userId (null: no one), for the room channel stand-in,
     * which stands for the same back end: {"code": 0, "data": ...} or the error's code and msg.
     */
    public JSONObject call(String userId, String path, JSONObject params) throws JSONException {
        Request request = new Request();
        request.params = params;
        try {
            synchronized (state) {
                request.caller = userId == null ? null : state.users.get(userId);
                return new JSONObject().put("code", 0).put("data", state.call(path, request));
            }
        } catch (ApiError e) {
            return new JSONObject().put("code", e.code).put("msg", e.getMessage());
        } catch (Exception e) {
            return new JSONObject().put("code", 500).put("msg", String.valueOf(e));
        }
    }

    /** Adds coins to a user's balance, or takes them (delta below 0); false, and none taken, when too few. */
    public boolean addCoins(String userId, long delta) {
        synchronized (state) {
            User user = state.users.get(userId);
            if (user == null || user.coins + delta < 0) {
                return false;
            }
            user.coins += delta;
            return true;
        }
    }

    /** The room channel stand-in's PK that the stream's live is in (null: none), as its details tell. */
    public void setPkId(String streamId, String pkId) {
        synchronized (state) {
            Stream stream = state.streams.get(streamId);
            if (stream != null) {
                stream.pkId = pkId;
            }
        }
    }

    /** Tells the room channel stand-in of a call served that changes what a live room shows. */
    static void tell(String path, Request r) {
        RoomEvents events = roomEvents;
        if (events != null && r.caller != null) {
            events.served(path, r.caller.id, r.params);
        }
    }

    public void stop() {
        if (current == this) {
            current = null;
        }
        http.stop(0);
        executor.shutdown();
        if (System.getProperty(HOST_OVERRIDE_PROPERTY, "").equals(baseUrl)) {
            System.clearProperty(HOST_OVERRIDE_PROPERTY);
        }
    }

    /**
     * The verification code last "sent by SMS" to the national number phone, in any country (the
     * stand-in prints it instead).
     */
    public String lastVerifyCode(String phone) {
        synchronized (state) {
            VerifyCode last = null;
            for (Map.Entry<String, VerifyCode> code : state.codes.entrySet()) {
                if (code.getKey().replaceFirst("^\\+[0-9]* ", "").equals(phone) && (last == null || code.getValue().sentAt >= last.sentAt)) {
                    last = code.getValue();
                }
            }
            return last == null ? null : last.code;
        }
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String traceId = UUID.randomUUID().toString();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method) && path.startsWith("live/")) {
                ingest(exchange, path.substring(5));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(method) && path.startsWith("cdn/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring(4));
                }
                if (file == null) {
                    file = placeholder(path.substring(4));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", file);
                }
                return;
            }
            if ("PUT".equals(method) && path.startsWith("upload/")) {
                synchronized (state) {
                    state.files.put(path.substring(7), body);
                }
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            if (!sign(request.params).equals(request.params.optString("sign"))) {
                throw new ApiError(BAD_SIGN, "bad sign");
            }
            Object data;
            synchronized (state) {
                String token = request.str("token");
                if (token != null) {
                    String userId = state.sessions.get(token);
                    if (userId == null) {
                        sendEnvelope(exchange, 401, 401, "token expired", traceId, null);
                        return;
                    }
                    request.caller = state.users.get(userId);
                } else if (request.str("uid") != null) {
                    // Without a token a uid names a visitor only: a user's calls need his token.
                    User named = state.user(request.str("uid"));
                    request.caller = "visitor".equals(named.userType) ? named : null;
                }
                data = state.call(path, request);
            }
            sendEnvelope(exchange, 200, 0, "ok", traceId, data);
        } catch (ApiError e) {
            sendEnvelope(exchange, 200, e.code, e.getMessage(), traceId, null);
        } catch (Exception e) {
            sendEnvelope(exchange, 500, 500, String.valueOf(e), traceId, null);
        }
    }

    /**
     * The picture that this server's own data names under /cdn/ (popups, splash, gifts, medals on
     * and off, frames, the rank banner, the treasure box) or the cloud config stand-in names there
     * (the first-recharge offer), or null: a plain placeholder, one solid shape in a colour of its
     * name (a medal off is grey). Panels fill the picture, a frame is a ring around the avatar, the
     * rest are discs.
     */
    public static byte[] placeholder(String name) throws IOException {
        if (!name.matches("(popup_square|popup_room|splash|banner_rank|treasure|first_recharge|gift[0-9]+|medal[0-9]+_on|medal[0-9]+_off|frame[0-9]+)\\.png")) {
            return null;
        }
        int colour = name.endsWith("_off.png") ? 0xff9e9e9e : Color.HSBtoRGB((name.hashCode() & 0xffff) * 0.618034f % 1f, 0.75f, 0.95f);
        boolean panel = name.matches("(popup|splash|banner).*");
        boolean ring = name.startsWith("frame");
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                double r = Math.hypot(x - 47.5, y - 47.5);
                if (panel || (ring ? r >= 40 && r < 48 : r < 48)) {
                    image.setRGB(x, y, colour);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * A publisher's push to the stream key: the stream is on air while the push lasts; when the
     * publisher stops (the body ends or the connection drops) the live closes as its anchor's close does.
     */
    private void ingest(HttpExchange exchange, String key) throws IOException, JSONException {
        int status;
        Stream pushed;
        synchronized (state) {
            pushed = state.streams.get(key);
            status = pushed == null || pushed.status == 2 ? 404 : 200;
            if (status == 200 && pushed.status == 0) {
                pushed.status = 1;
                pushed.startTsp = System.currentTimeMillis();
            }
        }
        if (status == 200) {
            try {
                readAll(exchange.getRequestBody());
            } catch (IOException e) {
                // the publisher went away
            }
            synchronized (state) {
                if (pushed.status == 1) {
                    call(pushed.anchorId, "v1/room/stream/close", new JSONObject().put("stream_id", key));
                }
            }
        }
        send(exchange, status, "text/plain", new byte[0]);
    }

    private static void sendEnvelope(HttpExchange exchange, int status, int code, String msg, String traceId,
                                     Object data) throws IOException {
        try {
            JSONObject envelope = new JSONObject();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("trace_id", traceId);
            envelope.put("data", data == null ? JSONObject.NULL : data);
            send(exchange, status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The signature RequestSigner computes: files and null values left out. */
    static String sign(JSONObject params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (!"sign".equals(key) && value != null && value != JSONObject.NULL) {
                sorted.put(key, value);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(APP_KEY);
        return sha256(text.toString());
    }

    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Request parse(String contentType, byte[] body) throws JSONException {
        Request request = new Request();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            request.params = new JSONObject();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0 || partStart >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (fileName != null) {
                    request.files.put(name, content);
                } else {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            request.params = text.trim().isEmpty() ? new JSONObject() : (JSONObject) new JSONTokener(text).nextValue();
        }
        return request;
    }

    private static String headerValue(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Request {
        JSONObject params;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        User caller;

        String str(String key) {
            Object value = params.opt(key);
            return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
        }

        String str(String key, String fallback) {
            String value = str(key);
            return value == null ? fallback : value;
        }

        long num(String key, long fallback) {
            String value = str(key);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String required(String key) throws ApiError {
            String value = str(key);
            if (value == null || value.isEmpty()) {
                throw new ApiError(BAD_PARAMS, "missing " + key);
            }
            return value;
        }

        User user() throws ApiError {
            if (caller == null) {
                throw new ApiError(NOT_ALLOWED, "not logged in");
            }
            return caller;
        }
    }

    // ---------------------------------------------------------------------------------------
    // State

    static final class User {
        String id;
        String nickname;
        String avatar = "";
        String description = "";
        String gender = "";
        String birthday = "";
        String hometown = "";
        String userType = "visitor";
        String phone;
        String passwordHash;
        JSONArray imageWall = new JSONArray();
        int level = 1;
        long exp;
        long coins;
        long diamonds;
        long stars;
        Long usedFrame;
        long familyId;
        long leftFamilyAt;
        long doubleExpUntil;
        long sent;
        long received;
        int rechargeCount;
        boolean anchor;
        String inviteCode = "";
        String agency = "";
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> uninterested = new LinkedHashSet<>();
        String topStream;
        final Map<Long, Long> medals = new LinkedHashMap<>();
        final Map<String, BagItem> baggage = new LinkedHashMap<>();
        final List<JSONObject> transactions = new ArrayList<>();
        final List<JSONObject> diamondTransactions = new ArrayList<>();
        final List<Income> incomes = new ArrayList<>();
        final List<Interact> interacts = new ArrayList<>();
        final Map<String, Long> readAck = new HashMap<>();
        final Map<Integer, Set<String>> letters = new HashMap<>();
        final Set<Integer> tasksReceived = new LinkedHashSet<>();
        int treasureLeft = 3;
        long treasureReadyAt;
        // Anchor settings.
        String title = "";
        int categoryId;
        String coverUrl = "";
        String notice = "";
        int allowPk = 1;
        int roomId;
        final List<Stream> streams = new ArrayList<>();
    }

    static final class Stream {
        String id;
        int roomId;
        String anchorId;
        String title;
        String cover;
        String category;
        int status; // 0 created, 1 live, 2 closed
        int streamType;
        int streamStyle;
        String rtcType;
        int seatNum;
        int applyForLink;
        int viewers;
        long giftCoins;
        int follows;
        int unfollows;
        long startTsp;
        long endTsp;
        String pkId; // the room channel's PK that the live is in, or null
    }

    static final class BagItem {
        String itemId;
        String itemType;
        int num;
        boolean using;
        long expireTsp;
    }

    static final class Income {
        long tsp;
        String fromUserId;
        long stars;
        long skuId;
        int quantity;
        boolean gift;
    }

    static final class Interact {
        long seq;
        String verb;
        String fromUserId;
        long tsp;
        long feedId;
        Comment comment;
        Comment commentReply;
    }

    static final class Family {
        long id;
        String code;
        String name;
        String slogan;
        String poster;
        int joinLevelThreshold;
        String creator;
        String chief;
        long modifiedAt;
        final Map<String, Long> members = new LinkedHashMap<>(); // user -> combat power
    }

    static final class Feed {
        long id;
        String creatorId;
        String description;
        List<String> images = new ArrayList<>();
        String videoUrl;
        String posterUrl;
        String position;
        long createTsp;
        int shares;
        boolean deleted;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        long id;
        String userId;
        String content;
        long tsp;
        String replyUserId;
        boolean deleted;
    }

    static final class Sku {
        long id;
        String title;
        int coins;
        String itemType = "liveGift";
    }

    static final class Wish {
        String title;
        final Map<Long, int[]> items = new LinkedHashMap<>(); // sku -> {wishCount, finishedCount}
        final Map<String, Long> contributors = new LinkedHashMap<>();
    }

    static final class VerifyCode {
        String code;
        long sentAt;
        boolean used;
    }

    /** Everything the server knows, and the calls that read and change it. */
    static final class State {
        final String baseUrl;
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, String> sessions = new HashMap<>();
        final Map<String, User> phones = new HashMap<>();
        final Map<String, VerifyCode> codes = new HashMap<>();
        final Map<String, Integer> dailyCodes = new HashMap<>();
        final Map<String, Stream> streams = new LinkedHashMap<>();
        final Map<Long, Sku> skus = new LinkedHashMap<>();
        final Map<String, List<Long>> giftGroups = new LinkedHashMap<>();
        final Map<String, Wish> wishes = new HashMap<>();
        final Map<String, Map<String, Long>> rewardRanks = new HashMap<>();
        final Map<Long, Family> families = new LinkedHashMap<>();
        final Map<Long, Feed> feeds = new LinkedHashMap<>();
        final Set<String> purchaseTokens = new LinkedHashSet<>();
        final List<JSONObject> reports = new ArrayList<>();
        final List<JSONObject> notifyEvents = new ArrayList<>();
        final Map<String, byte[]> files = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        long nextId = 1000;
        int nextRoomId = 100;

        State(String baseUrl) {
            this.baseUrl = baseUrl;
            seed();
        }

        long id() {
            return ++nextId;
        }

        // Catalogs the operators set up, and three anchors on air.
        private void seed() {
            addSku(1, "Rose", 1);
            addSku(2, "Heart", 10);
            addSku(3, "Crown", 100);
            addSku(4, "Rocket", 1000);
            Sku steed = addSku(5, "Golden Steed", 500);
            steed.itemType = "steed";
            Sku card = addSku(6, "Double Exp Card", 50);
            card.itemType = "doubleExp";
            // The gift a user's homepage sends (the app's default reward, 1 coin a piece); not in the room panels.
            addSku(32, "Star", 1).itemType = "homepageReward";
            giftGroups.put("Popular", new ArrayList<>(Arrays.asList(1L, 2L, 3L)));
            giftGroups.put("Luxury", new ArrayList<>(Arrays.asList(3L, 4L)));
            String[][] anchors = {{"anchor_a", "Mia", "music"}, {"anchor_b", "Leo", "game"}, {"anchor_c", "Ava", "chat"}};
            for (String[] a : anchors) {
                User anchor = user(a[0]);
                anchor.nickname = a[1];
                anchor.userType = "phone";
                anchor.anchor = true;
                anchor.level = 12;
                anchor.title = a[1] + "'s room";
                anchor.roomId = ++nextRoomId;
                // Ava's is a voice room with eight seats (the debug launcher's test voice room).
                Stream stream = "anchor_c".equals(a[0]) ? newStream(anchor, 4, 0, "TENCENT", 8, 0) : newStream(anchor, 0, 0, "TENCENT", 0, 0);
                stream.category = a[2];
                stream.status = 1;
                stream.startTsp = System.currentTimeMillis();
                Wish wish = new Wish();
                wish.title = a[1] + "'s wishes";
                wish.items.put(2L, new int[]{10, 0});
                wish.items.put(3L, new int[]{2, 0});
                wishes.put(anchor.id, wish);
            }
        }

        private Sku addSku(long id, String title, int coins) {
            Sku sku = new Sku();
            sku.id = id;
            sku.title = title;
            sku.coins = coins;
            skus.put(id, sku);
            return sku;
        }

        User user(String id) {
            User user = users.get(id);
            if (user == null) {
                user = new User();
                user.id = id;
                user.nickname = "guest" + id.hashCode() % 1000000;
                users.put(id, user);
            }
            return user;
        }

        User existing(String id) throws ApiError {
            User user = id == null ? null : users.get(id);
            if (user == null) {
                throw new ApiError(NOT_FOUND, "no user " + id);
            }
            return user;
        }

        Stream stream(String id) throws ApiError {
            Stream stream = id == null ? null : streams.get(id);
            if (stream == null) {
                throw new ApiError(NOT_FOUND, "no stream " + id);
            }
            return stream;
        }

        Stream liveStreamOf(User user) {
            for (Stream s : user.streams) {
                if (s.status == 1) {
                    return s;
                }
            }
            return null;
        }

        Stream newStream(User anchor, int type, int style, String rtc, int seats, int applyForLink) {
            Stream stream = new Stream();
            stream.id = "s" + id();
            stream.roomId = anchor.roomId;
            stream.anchorId = anchor.id;
            stream.title = anchor.title;
            stream.cover = anchor.coverUrl;
            stream.category = String.valueOf(anchor.categoryId);
            stream.streamType = type;
            stream.streamStyle = style;
            stream.rtcType = rtc;
            stream.seatNum = seats;
            stream.applyForLink = applyForLink;
            streams.put(stream.id, stream);
            anchor.streams.add(stream);
            return stream;
        }

        static void checkWords(String text) throws ApiError {
            if (text == null) {
                return;
            }
            String lower = text.toLowerCase(Locale.ROOT);
            for (String word : SENSITIVE) {
                if (lower.contains(word)) {
                    throw new ApiError(SENSITIVE_WORDS, "sensitive words");
                }
            }
        }

        String saveFile(byte[] content, String suffix) {
            String key = UUID.randomUUID().toString().replace("-", "") + suffix;
            files.put(key, content);
            return baseUrl + "/cdn/" + key;
        }

        /** Width and height of a PNG, GIF or JPEG image, or null when content is none of them. */
        static int[] imageSize(byte[] b) {
            if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                return new int[]{readInt(b, 16), readInt(b, 20)};
            }
            if (b.length > 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
                return new int[]{(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
            }
            if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
                int i = 2;
                while (i + 9 < b.length) {
                    if ((b[i] & 0xff) != 0xFF) {
                        return null;
                    }
                    int marker = b[i + 1] & 0xff;
                    int length = (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
                    if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                        return new int[]{(b[i + 7] & 0xff) << 8 | (b[i + 8] & 0xff), (b[i + 5] & 0xff) << 8 | (b[i + 6] & 0xff)};
                    }
                    i += 2 + length;
                }
            }
            return null;
        }

        private static int readInt(byte[] b, int at) {
            return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
        }

        /** Stores a base64 image as the avatar; false when it is not an image. */
        boolean setAvatar(User user, String base64) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                return false;
            }
            if (imageSize(image) == null) {
                return false;
            }
            user.avatar = saveFile(image, ".img");
            return true;
        }

        void addExp(User user, long exp) {
            if (System.currentTimeMillis() < user.doubleExpUntil) {
                exp *= 2;
            }
            user.exp += exp;
            while (user.exp >= goalExp(user.level)) {
                user.exp -= goalExp(user.level);
                user.level++;
            }
        }

        static long goalExp(int level) {
            return 100L * level;
        }

        void interact(User to, String verb, User from, long feedId, Comment comment, Comment reply) {
            if (to == null || to == from) {
                return;
            }
            Interact item = new Interact();
            item.seq = id();
            item.verb = verb;
            item.fromUserId = from.id;
            item.tsp = System.currentTimeMillis();
            item.feedId = feedId;
            item.comment = comment;
            item.commentReply = reply;
            to.interacts.add(item);
        }

        // ---- JSON views -------------------------------------------------------------------

        JSONObject baseUser(User u, User viewer) throws JSONException {
            Stream live = liveStreamOf(u);
            return new JSONObject()
                    .put("userId", u.id).put("nickname", u.nickname).put("avatar", u.avatar)
                    .put("frameUrl", frameUrl(u)).put("level", u.level)
                    .put("followed", viewer != null && viewer.following.contains(u.id))
                    .put("roomId", live == null ? 0 : live.roomId).put("streamId", live == null ? "" : live.id);
        }

        String frameUrl(User u) {
            return u.usedFrame == null ? "" : baseUrl + "/cdn/frame" + u.usedFrame + ".png";
        }

        int followerCount(User u) {
            int count = 0;
            for (User other : users.values()) {
                if (other.following.contains(u.id)) {
                    count++;
                }
            }
            return count;
        }

        JSONObject subscription(User u, User viewer) throws JSONException {
            boolean followed = viewer != null && viewer.following.contains(u.id);
            return new JSONObject()
                    .put("id", u.id).put("name", u.nickname).put("avatar", u.avatar).put("display", true)
                    .put("level", u.level).put("follower_count", followerCount(u))
                    .put("status", liveStreamOf(u) == null ? "offline" : "live").put("followed", followed)
                    .put("description", u.description).put("relation", followed ? 1 : 0).put("frame", frameUrl(u));
        }

        /** A stream's addresses in one protocol: the original and its 360p/480p/720p and audio renditions. */
        JSONObject source(String pull, String ext) throws JSONException {
            return new JSONObject().put("original", pull + ext).put("low", pull + "_360" + ext)
                    .put("medium", pull + "_480" + ext).put("high", pull + "_720" + ext).put("audio", pull + "_audio" + ext);
        }

        JSONObject live(Stream s, User viewer) throws JSONException {
            User anchor = users.get(s.anchorId);
            String pull = baseUrl + "/live/" + s.id;
            return new JSONObject()
                    .put("id", s.id).put("title", s.title).put("style", "live").put("item_type", "live")
                    .put("img", new JSONObject().put("default_url", s.cover).put("width", 720).put("height", 1280))
                    .put("anchor_id", s.anchorId).put("room_id", s.roomId).put("stream_id", s.id)
                    .put("view_count", s.viewers).put("hot", s.viewers + s.giftCoins)
                    .put("categories", new JSONArray().put(s.category)).put("status", s.status)
                    .put("subscription", subscription(anchor, viewer)).put("author", subscription(anchor, viewer))
                    .put("pull_stream", new JSONObject().put("rtmp", source(pull.replace("http://", "rtmp://"), ""))
                            .put("flv", source(pull, ".flv")).put("hls", source(pull, ".m3u8")))
                    .put("share_url", baseUrl + "/share?id=" + s.id).put("support_share", true)
                    .put("accept_link", s.applyForLink).put("notice", anchor.notice).put("start_tsp", s.startTsp)
                    .put("extra_properties", new JSONObject().put("stream_type", s.streamType)
                            .put("seat_num", s.seatNum).put("apply_for_link", s.applyForLink)
                            .put("prefer_rtc", s.rtcType).put("anchor_live_status", s.status).put("pk_id", s.pkId));
        }

        JSONObject sku(Sku sku) throws JSONException {
            return new JSONObject().put("id", sku.id).put("title", sku.title).put("coins", sku.coins)
                    .put("iconUrl", baseUrl + "/cdn/gift" + sku.id + ".png").put("status", 1)
                    .put("i18n", new JSONArray().put(new JSONObject().put("lang", "en").put("value", sku.title)))
                    .put("descI18n", new JSONObject().put("default", sku.title)).put("locked", false);
        }

        Sku skuOf(String id) throws ApiError {
            Sku sku = null;
            try {
                sku = skus.get(Long.parseLong(id));
            } catch (NumberFormatException ignored) {
            }
            if (sku == null) {
                throw new ApiError(NOT_FOUND, "no gift " + id);
            }
            return sku;
        }

        JSONObject assets(User u) throws JSONException {
            return new JSONObject().put("userId", u.id).put("coins", u.coins).put("diamonds", u.diamonds);
        }

        JSONObject family(Family f, boolean withMembers) throws JSONException {
            long power = 0;
            for (long p : f.members.values()) {
                power += p;
            }
            int level = (int) (power / 1000) + 1;
            JSONObject json = new JSONObject().put("id", f.id).put("name", f.name).put("code", f.code)
                    .put("combatPower", power).put("nextLvCombatPower", level * 1000L).put("maxMemberLimit", 50)
                    .put("slogan", f.slogan).put("memberCnt", f.members.size()).put("level", level)
                    .put("creator", f.creator).put("chief", f.chief).put("poster", f.poster)
                    .put("joinLevelThreshold", f.joinLevelThreshold);
            if (withMembers) {
                JSONArray members = new JSONArray();
                for (Map.Entry<String, Long> m : f.members.entrySet()) {
                    User u = users.get(m.getKey());
                    members.put(new JSONObject().put("userId", u.id).put("nickname", u.nickname)
                            .put("avatar", u.avatar).put("level", u.level).put("combatPower", m.getValue())
                            .put("exp", u.exp));
                }
                json.put("members", members);
            }
            return json;
        }

        Family familyOf(Request r) throws ApiError {
            Family family = families.get(r.num("familyId", 0));
            if (family == null) {
                throw new ApiError(NOT_FOUND, "no family");
            }
            return family;
        }

        JSONObject feed(Feed f, User viewer) throws JSONException {
            JSONArray images = new JSONArray();
            for (String url : f.images) {
                images.put(new JSONObject().put("sourceUrl", url).put("lowUrl", url).put("mediumUrl", url).put("highUrl", url));
            }
            int comments = 0;
            for (Comment c : f.comments) {
                if (!c.deleted) {
                    comments++;
                }
            }
            JSONObject json = new JSONObject().put("id", f.id).put("description", f.description)
                    .put("creator", baseUser(users.get(f.creatorId), viewer)).put("imageList", images)
                    .put("createTsp", f.createTsp).put("likeNum", f.likes.size()).put("commentNum", comments)
                    .put("shareNum", f.shares).put("likedFeed", viewer != null && f.likes.contains(viewer.id));
            if (f.videoUrl != null) {
                json.put("videoItem", new JSONObject().put("videoUrl", new JSONObject().put("sourceUrl", f.videoUrl))
                        .put("posterUrl", new JSONObject().put("sourceUrl", f.posterUrl)));
            }
            return json;
        }

        Feed feedOf(long id) throws ApiError {
            Feed feed = feeds.get(id);
            if (feed == null || feed.deleted) {
                throw new ApiError(NOT_FOUND, "no feed " + id);
            }
            return feed;
        }

        /** Items of list after the one whose id (by idOf) is cursor, at most size of them. */
        static <T> List<T> page(List<T> list, String cursor, int size, java.util.function.Function<T, String> idOf) {
            int from = 0;
            if (cursor != null && !cursor.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    if (idOf.apply(list.get(i)).equals(cursor)) {
                        from = i + 1;
                        break;
                    }
                }
            }
            return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + Math.max(size, 1), list.size())));
        }

        static String nextCursor(List<?> all, List<?> page, String lastId) {
            return page.isEmpty() || all.indexOf(page.get(page.size() - 1)) == all.size() - 1 ? null : lastId;
        }

        List<Stream> liveStreams(User viewer) {
            List<Stream> list = new ArrayList<>();
            for (Stream s : streams.values()) {
                if (s.status == 1 && (viewer == null || !viewer.uninterested.contains(s.id))) {
                    list.add(s);
                }
            }
            list.sort((a, b) -> Long.compare(b.viewers + b.giftCoins, a.viewers + a.giftCoins));
            if (viewer != null && viewer.topStream != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(viewer.topStream)) {
                        list.add(0, list.remove(i));
                    }
                }
            }
            return list;
        }

        JSONObject lives(List<Stream> list, User viewer) throws JSONException {
            JSONArray array = new JSONArray();
            for (Stream s : list) {
                array.put(live(s, viewer));
            }
            return new JSONObject().put("lives", array);
        }

        /**
         * Adds a bill row. type is the bill's kind as the app's bill lists read it (coins: 1 recharge,
         * 2 gift, 9 transfer out, 10 transfer in, 12 to diamonds, 13 from diamonds; diamonds: the same
         * numbers from 100); direction "in" or "out" is sent as "income" or "outgoing".
         */
        void record(User u, boolean coins, long amount, String direction, User counterparty, Sku sku, int quantity, int type)
                throws JSONException {
            JSONObject tx = new JSONObject().put("id", id()).put("type", type)
                    .put(coins ? "coins" : "diamonds", amount).put("tsp", System.currentTimeMillis())
                    .put("direction", "out".equals(direction) ? "outgoing" : "income").put("giftQuantity", quantity);
            if (counterparty != null) {
                tx.put("anchor", baseUser(counterparty, u)).put("extend", new JSONObject()
                        .put("userId", counterparty.id).put("nickname", counterparty.nickname).put("avatar", counterparty.avatar));
            }
            if (sku != null) {
                tx.put("giftTitle", sku.title)
                        .put("giftI18n", new JSONArray().put(new JSONObject().put("lang", "en").put("value", sku.title)));
            }
            (coins ? u.transactions : u.diamondTransactions).add(0, tx);
        }

        /** Gives stars to anchor from sender for a gift; updates wishes, ranks, families, medals. */
        void deliverGift(User sender, User anchor, Sku sku, int quantity) throws JSONException {
            long value = (long) sku.coins * quantity;
            anchor.stars += value;
            anchor.received += value;
            sender.sent += value;
            Income income = new Income();
            income.tsp = System.currentTimeMillis();
            income.fromUserId = sender.id;
            income.stars = value;
            income.skuId = sku.id;
            income.quantity = quantity;
            income.gift = true;
            anchor.incomes.add(income);
            Map<String, Long> rank = rewardRanks.computeIfAbsent(anchor.id, k -> new LinkedHashMap<>());
            rank.merge(sender.id, value, Long::sum);
            Wish wish = wishes.get(anchor.id);
            if (wish != null && wish.items.containsKey(sku.id)) {
                int[] counts = wish.items.get(sku.id);
                counts[1] = Math.min(counts[0], counts[1] + quantity);
                wish.contributors.merge(sender.id, value, Long::sum);
            }
            Family family = families.get(sender.familyId);
            if (family != null) {
                family.members.merge(sender.id, value, Long::sum);
            }
            Stream live = liveStreamOf(anchor);
            if (live != null) {
                live.giftCoins += value;
            }
            addExp(sender, value);
            sender.medals.putIfAbsent(1L, System.currentTimeMillis());
            if (anchor.received >= 1000) {
                anchor.medals.putIfAbsent(2L, System.currentTimeMillis());
            }
            record(anchor, false, value, "in", sender, sku, quantity, 100);
        }

        List<JSONObject> rankOf(Map<String, Long> totals, User viewer) throws JSONException {
            List<Map.Entry<String, Long>> entries = new ArrayList<>(totals.entrySet());
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JSONObject> list = new ArrayList<>();
            int rank = 0;
            for (Map.Entry<String, Long> e : entries) {
                User u = users.get(e.getKey());
                list.add(new JSONObject().put("rank", ++rank).put("userId", u.id).put("baseUser", baseUser(u, viewer))
                        .put("coin", e.getValue()).put("followFlag", viewer != null && viewer.following.contains(u.id) ? 1 : 0));
            }
            return list;
        }

        JSONObject anchorInfo(User u) throws JSONException {
            long expire = System.currentTimeMillis() + DAY;
            return new JSONObject().put("title", u.title).put("user_id", u.id).put("room_id", u.roomId)
                    .put("level", u.level).put("notice", u.notice).put("allow_pk", u.allowPk).put("pk_display", 1)
                    .put("subscription_id", u.id).put("prefer_rtc", preferRtc(u)).put("pk_full_screen", 0)
                    .put("subscription", new JSONObject().put("id", u.id).put("name", u.nickname).put("avatar", u.avatar)
                            .put("description", u.description).put("level", u.level).put("follower_count", followerCount(u)))
                    .put("cover", new JSONArray().put(new JSONObject().put("key", "1-1").put("url", u.coverUrl)))
                    .put("sig", new JSONObject().put("key", sha256(u.id + expire)).put("expire", expire)
                            .put("curr_time", System.currentTimeMillis()))
                    .put("category", categoryName(u.categoryId)).put("agency", u.agency).put("invite_code", u.inviteCode);
        }

        /** AGORA for an anchor whose phone the setting live.stub.agora.phones lists (comma-separated), else TENCENT. */
        static String preferRtc(User u) {
            List<String> agora = Arrays.asList(System.getProperty(AGORA_PHONES_PROPERTY, "").split(","));
            return u.phone != null && agora.contains(u.phone) ? "AGORA" : "TENCENT";
        }

        /** The room categories the operators set up (three, each with one sub-category); "" for none. */
        static String categoryName(int id) {
            switch (id) {
                case 1: return "Music";
                case 11: return "Singing";
                case 2: return "Game";
                case 21: return "Mobile games";
                case 3: return "Chat";
                case 31: return "Talk";
                default: return "";
            }
        }

        JSONObject session(User u) throws JSONException {
            String token = UUID.randomUUID().toString();
            sessions.put(token, u.id);
            return new JSONObject().put("token", token).put("user", new JSONObject().put("userId", u.id)
                    .put("nickname", u.nickname).put("avatar", u.avatar).put("userType", u.userType)
                    .put("phone", u.phone == null ? "" : u.phone).put("level", u.level));
        }

        static String day(long tsp) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            format.setTimeZone(TimeZone.getDefault());
            return format.format(new Date(tsp));
        }

        // ---- the calls --------------------------------------------------------------------

        Object call(String path, Request r) throws Exception {
            switch (path) {
                // Streams and rooms
                case "v1/stream/sig/get": {
                    User u = r.user();
                    long expire = System.currentTimeMillis() + DAY;
                    return new JSONObject().put("sig", new JSONObject().put("key", sha256(u.id + expire))
                            .put("expire", expire).put("curr_time", System.currentTimeMillis()).put("user_id", u.id));
                }
                case "v1/stream/detail": {
                    Stream s = stream(r.required("stream_id"));
                    return new JSONObject().put("live", live(s, r.caller));
                }
                case "v1/stream/list":
                    return lives(liveStreams(r.caller), r.caller);
                case "v1/stream/list/follow": {
                    List<Stream> list = new ArrayList<>();
                    for (Stream s : liveStreams(r.caller)) {
                        if (r.caller != null && r.caller.following.contains(s.anchorId)) {
                            list.add(s);
                        }
                    }
                    return lives(list, r.caller);
                }
                case "v1/stream/list/new": {
                    List<Stream> list = liveStreams(r.caller);
                    list.sort((a, b) -> Long.compare(b.startTsp, a.startTsp));
                    return lives(list, r.caller);
                }
                case "v1/stream/list/game": {
                    List<Stream> list = new ArrayList<>();
                    for (Stream s : liveStreams(r.caller)) {
                        if ("game".equals(s.category) || s.streamType == 2) {
                            list.add(s);
                        }
                    }
                    return lives(list, r.caller);
                }
                case "v1/stream/related": {
                    String current = r.str("stream_id");
                    String category = r.str("category");
                    List<Stream> list = new ArrayList<>();
                    for (Stream s : liveStreams(r.caller)) {
                        if (!s.id.equals(current) && (category == null || category.equals(s.category))) {
                            list.add(s);
                        }
                    }
                    return lives(list, r.caller);
                }
                case "v1/stream/subscription/related":
                case "v1/stream/author/related": {
                    JSONArray subs = new JSONArray();
                    if (r.caller != null) {
                        for (String id : r.caller.following) {
                            subs.put(subscription(existing(id), r.caller));
                        }
                    }
                    return new JSONObject().put(path.contains("author") ? "authors" : "subs", subs);
                }
                case "v1/stream/statis": {
                    Stream s = stream(r.required("stream_id"));
                    if (r.num("join_status", 0) == 1) {
                        s.viewers++;
                    }
                    if (r.num("follow_status", 0) == 1) {
                        s.follows++;
                    } else if (r.num("follow_status", 0) == 2) {
                        s.unfollows++;
                    }
                    return null;
                }
                case "v1/stream/uninterest":
                    r.user().uninterested.add(stream(r.required("stream_id")).id);
                    return null;
                case "v1/stream/set/top":
                    r.user().topStream = stream(r.required("stream_id")).id;
                    return null;
                case "v1/anchor/related": {
                    JSONArray anchors = new JSONArray();
                    for (Stream s : liveStreams(r.caller)) {
                        User a = users.get(s.anchorId);
                        if (r.caller == null || (!r.caller.following.contains(a.id) && a != r.caller)) {
                            anchors.put(baseUser(a, r.caller).put("description", a.description).put("userType", a.userType));
                        }
                    }
                    return new JSONObject().put("anchors", anchors);
                }
                case "v1/publicLocation/list": {
                    User anchor = users.get(r.str("anchorId"));
                    JSONArray items = new JSONArray();
                    int rank = 0;
                    if (anchor != null) {
                        rank = 1;
                        for (User u : users.values()) {
                            if (u.anchor && u.received > anchor.received) {
                                rank++;
                            }
                        }
                    }
                    items.put(new JSONObject()
                            .put("baseData", new JSONObject().put("img", baseUrl + "/cdn/banner_rank.png").put("style", 1)
                                    .put("action", new JSONObject().put("url", baseUrl + "/h5/rank")))
                            .put("dynamicData", new JSONObject().put("rank", rank)
                                    .put("currentValue", anchor == null ? 0 : anchor.received).put("needValue", 1000)));
                    return new JSONObject().put("items", items);
                }
                case "v1/treasure/list": {
                    User u = r.user();
                    JSONArray boxes = new JSONArray();
                    if (u.treasureLeft > 0) {
                        long left = Math.max(0, u.treasureReadyAt - System.currentTimeMillis()) / 1000;
                        boxes.put(new JSONObject().put("id", 4 - u.treasureLeft).put("num", u.treasureLeft)
                                .put("duration", left).put("icon", baseUrl + "/cdn/treasure.png")
                                .put("descI18n", new JSONObject().put("default", "Open to win 10 coins")));
                    }
                    return new JSONObject().put("boxes", boxes);
                }
                case "v1/treasure/open": {
                    User u = r.user();
                    if (u.treasureLeft <= 0) {
                        throw new ApiError(NOT_FOUND, "no treasure box");
                    }
                    if (System.currentTimeMillis() < u.treasureReadyAt) {
                        throw new ApiError(NOT_READY, "box not ready");
                    }
                    u.treasureLeft--;
                    u.coins += 10;
                    addToBag(u, skus.get(1L), 1, 0);
                    u.treasureReadyAt = System.currentTimeMillis() + 5 * MINUTE;
                    return null;
                }
                case "v1/task/receiveReward": {
                    User u = r.user();
                    int taskId = (int) r.num("taskId", -1);
                    JSONObject task = null;
                    for (JSONObject t : tasks(u)) {
                        if (t.getInt("id") == taskId) {
                            task = t;
                        }
                    }
                    if (task == null) {
                        throw new ApiError(NOT_FOUND, "no task " + taskId);
                    }
                    if (task.getInt("completionIndex") == 0) {
                        throw new ApiError(NOT_READY, "task not done");
                    }
                    if (!u.tasksReceived.add(taskId)) {
                        throw new ApiError(ALREADY_DONE, "reward already received");
                    }
                    u.coins += 20;
                    addToBag(u, skus.get(6L), 1, 0);
                    return null;
                }

                // Gifts and baggage
                case "v1/reward/livesku": {
                    JSONArray list = new JSONArray();
                    for (Sku sku : skus.values()) {
                        if ("liveGift".equals(sku.itemType)) {
                            list.put(sku(sku));
                        }
                    }
                    return list;
                }
                case "v1/reward/groupGifts": {
                    JSONArray groups = new JSONArray();
                    for (Map.Entry<String, List<Long>> g : giftGroups.entrySet()) {
                        JSONArray gifts = new JSONArray();
                        for (long id : g.getValue()) {
                            gifts.put(sku(skus.get(id)));
                        }
                        groups.put(new JSONObject().put("groupName", g.getKey()).put("gifts", gifts));
                    }
                    return groups;
                }
                case "v1/reward/gift": {
                    User sender = r.user();
                    User anchor = existing(r.required("toUid"));
                    Sku sku = skuOf(r.required("skuId"));
                    int quantity = (int) Math.max(1, r.num("quantity", 1));
                    long cost = (long) sku.coins * quantity;
                    if (sender.coins < cost) {
                        throw new ApiError(BALANCE_TOO_LOW, "balance too low");
                    }
                    sender.coins -= cost;
                    record(sender, true, cost, "out", anchor, sku, quantity, 2);
                    deliverGift(sender, anchor, sku, quantity);
                    return null;
                }
                case "v1/reward/gift/rank": {
                    Map<String, Long> totals = rewardRanks.getOrDefault(r.str("anchorId", ""), Collections.<String, Long>emptyMap());
                    JSONArray ranks = new JSONArray();
                    long total = 0;
                    for (JSONObject row : rankOf(totals, r.caller)) {
                        JSONObject base = row.getJSONObject("baseUser");
                        ranks.put(new JSONObject().put("coins", row.getLong("coin")).put("user", new JSONObject()
                                .put("userId", base.get("userId")).put("nickname", base.get("nickname")).put("avatar", base.get("avatar"))));
                        total += row.getLong("coin");
                    }
                    return new JSONObject().put("total", total).put("ranks", ranks);
                }
                case "v1/reward/transaction2":
                case "v1/diamonds/transaction": {
                    User u = r.user();
                    List<JSONObject> all = path.startsWith("v1/reward") ? u.transactions : u.diamondTransactions;
                    List<JSONObject> page = page(all, r.str("cursor"), (int) r.num("size", 20), tx -> tx.optString("id"));
                    JSONObject result = new JSONObject().put("list", new JSONArray(page));
                    String cursor = page.isEmpty() ? null : nextCursor(all, page, page.get(page.size() - 1).optString("id"));
                    return cursor == null ? result : result.put("cursor", cursor);
                }
                case "v1/baggage/list": {
                    User u = r.user();
                    JSONArray list = new JSONArray();
                    for (BagItem item : u.baggage.values()) {
                        if (item.num > 0 && (item.expireTsp == 0 || item.expireTsp > System.currentTimeMillis())) {
                            list.put(new JSONObject().put("itemId", item.itemId).put("itemType", item.itemType)
                                    .put("num", item.num).put("using", item.using)
                                    .put("minExpireTsp", item.expireTsp == 0 ? JSONObject.NULL : item.expireTsp)
                                    .put("itemDetail", sku(skuOf(item.itemId))));
                        }
                    }
                    return list;
                }
                case "v1/baggage/send": {
                    User sender = r.user();
                    User to = existing(r.required("toUser"));
                    BagItem item = sender.baggage.get(r.required("itemType") + ":" + r.required("itemId"));
                    int num = (int) Math.max(1, r.num("num", 1));
                    if (item == null || item.num < num) {
                        throw new ApiError(BALANCE_TOO_LOW, "not enough in baggage");
                    }
                    item.num -= num;
                    deliverGift(sender, to, skuOf(item.itemId), num);
                    tell(path, r);
                    return null;
                }
                case "v1/baggage/use": {
                    User u = r.user();
                    BagItem item = u.baggage.get(r.required("itemType") + ":" + r.required("itemId"));
                    if (item == null || item.num <= 0) {
                        throw new ApiError(NOT_FOUND, "not in baggage");
                    }
                    boolean using = !item.using;
                    for (BagItem other : u.baggage.values()) {
                        if (other.itemType.equals(item.itemType)) {
                            other.using = false;
                        }
                    }
                    item.using = using;
                    return null;
                }
                case "v1/medal/list": {
                    User u = users.get(r.str("queryId"));
                    JSONArray list = new JSONArray();
                    String[][] medals = {{"1", "Generous", "Sent a gift"}, {"2", "Star", "Received 1000 stars"},
                            {"3", "Social", "Followed by 10 users"}};
                    if (u != null && followerCount(u) >= 10) {
                        u.medals.putIfAbsent(3L, System.currentTimeMillis());
                    }
                    if (u != null) { // the earned first: the app's list of a user's medals shows the first as many as he earned
                        Arrays.sort(medals, (a, b) -> Boolean.compare(!u.medals.containsKey(Long.parseLong(a[0])), !u.medals.containsKey(Long.parseLong(b[0]))));
                    }
                    for (String[] m : medals) {
                        Long tsp = u == null ? null : u.medals.get(Long.parseLong(m[0]));
                        list.put(new JSONObject().put("id", Integer.parseInt(m[0])).put("name", m[1])
                                .put("enableUrl", baseUrl + "/cdn/medal" + m[0] + "_on.png")
                                .put("disableUrl", baseUrl + "/cdn/medal" + m[0] + "_off.png")
                                .put("tsp", tsp == null ? 0 : tsp).put("status", tsp == null ? 0 : 1).put("has", tsp != null)
                                .put("titles", new JSONArray().put(new JSONObject().put("lang", "en").put("value", m[1])))
                                .put("descriptions", new JSONArray().put(new JSONObject().put("lang", "en").put("value", m[2]))));
                    }
                    return list;
                }

                // Pay and wallet
                case "v1/pay/getCoins":
                    return (int) r.user().coins;
                case "v1/pay/grantCoins": {
                    User u = r.user();
                    String token = r.required("purchaseToken");
                    String productId = r.required("sku");
                    try {
                        productId = new JSONObject(productId).optString("productId", productId);
                    } catch (JSONException notJson) {
                        // sku is the product id itself
                    }
                    JSONObject product = product(productId);
                    if (!purchaseTokens.add(token)) {
                        throw new ApiError(ALREADY_DONE, "already recharged");
                    }
                    long coins = product.getLong("num") + product.getLong("bonusNum");
                    u.coins += coins;
                    if (u.rechargeCount == 0) {
                        addToBag(u, skus.get(5L), 1, System.currentTimeMillis() + 7 * DAY);
                    }
                    u.rechargeCount++;
                    record(u, true, coins, "in", null, null, 0, 1);
                    return new JSONObject().put("userId", u.id).put("coins", coins).put("transactionId", "t" + id());
                }
                case "v1/pay/products": {
                    JSONArray list = new JSONArray();
                    for (int i = 1; i <= 3; i++) {
                        list.put(product("coins_" + i));
                    }
                    return list;
                }
                case "v1/pay/payermax/order": {
                    product(r.required("productId"));
                    return new JSONObject().put("requestUrl", baseUrl + "/h5/payermax?order=" + id());
                }
                case "v1/pay/getAllAsset":
                    return assets(r.user());
                case "v1/config/exchange":
                    return exchangeConfig();
                case "v1/pay/exchange": {
                    User u = r.user();
                    int type = (int) r.num("exchangeType", 0);
                    long coins = r.num("coins", 0);
                    long diamonds = r.num("diamonds", 0);
                    JSONArray options = exchangeConfig().getJSONArray(type == 1 ? "goldToDiamondsList" : "diamondsToGoldList");
                    boolean offered = false;
                    for (int i = 0; i < options.length(); i++) {
                        JSONObject o = options.getJSONObject(i);
                        offered |= o.getLong("coins") == coins && o.getLong("diamonds") == diamonds;
                    }
                    if (!offered) {
                        throw new ApiError(BAD_PARAMS, "no such exchange");
                    }
                    if (type == 1) {
                        if (u.coins < coins) {
                            throw new ApiError(BALANCE_TOO_LOW, "balance too low");
                        }
                        u.coins -= coins;
                        u.diamonds += diamonds;
                    } else {
                        if (u.diamonds < diamonds) {
                            throw new ApiError(BALANCE_TOO_LOW, "balance too low");
                        }
                        u.diamonds -= diamonds;
                        u.coins += coins;
                    }
                    record(u, true, coins, type == 1 ? "out" : "in", null, null, 0, type == 1 ? 12 : 13);
                    record(u, false, diamonds, type == 1 ? "in" : "out", null, null, 0, type == 1 ? 112 : 113);
                    return assets(u);
                }
                case "v1/recharge/info": {
                    User u = r.user();
                    JSONObject info = new JSONObject().put("rechargeCount", u.rechargeCount)
                            .put("commonDiscount", new JSONObject().put("bonusPercentage", 10).put("discountTTL", DAY / 1000));
                    if (u.rechargeCount == 0) {
                        info.put("firstRechargeDiscount", new JSONObject().put("productId", "coins_1"));
                    }
                    return info;
                }
                case "v1/transfer/check": {
                    User u = r.user();
                    if (!"phone".equals(u.userType)) {
                        throw new ApiError(NOT_ALLOWED, "log in to transfer");
                    }
                    return null;
                }
                case "v1/transfer/do": {
                    User u = r.user();
                    long coins = r.num("coins", 0);
                    User to = users.get(r.str("to"));
                    if (to == null || to == u || "visitor".equals(to.userType)) {
                        throw new ApiError(CANNOT_RECEIVE_TRANSFER, "user cannot receive transfers");
                    }
                    if (coins <= 0 || u.coins < coins) {
                        throw new ApiError(BALANCE_TOO_LOW, "balance too low");
                    }
                    u.coins -= coins;
                    to.coins += coins;
                    record(u, true, coins, "out", to, null, 0, 9);
                    record(to, true, coins, "in", u, null, 0, 10);
                    return null;
                }
                case "v1/wallet/stars":
                    return r.user().stars;
                case "v1/wallet/monthAgg": {
                    User u = r.user();
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set((int) r.num("year", 1970), (int) r.num("month", 1) - 1, 1);
                    Map<String, long[]> days = new TreeMap<>();
                    long from = month.getTimeInMillis();
                    month.add(Calendar.MONTH, 1);
                    long to = month.getTimeInMillis();
                    for (Income income : u.incomes) {
                        if (income.tsp >= from && income.tsp < to) {
                            long[] sums = days.computeIfAbsent(day(income.tsp), k -> new long[2]);
                            sums[income.gift ? 0 : 1] += income.stars;
                        }
                    }
                    JSONArray list = new JSONArray();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    for (Map.Entry<String, long[]> d : days.entrySet()) {
                        long start = format.parse(d.getKey()).getTime();
                        list.put(new JSONObject().put("date", d.getKey()).put("giftIncome", d.getValue()[0])
                                .put("otherIncome", d.getValue()[1]).put("fromTsp", start).put("toTsp", start + DAY));
                    }
                    return list;
                }
                case "v1/wallet/starDetail":
                case "v1/wallet/detail": {
                    User u = r.user();
                    long from = r.num("fromTsp", 0);
                    long to = r.num("toTsp", Long.MAX_VALUE);
                    Map<String, List<Income>> bySender = new LinkedHashMap<>();
                    for (Income income : u.incomes) {
                        if (income.tsp >= from && income.tsp <= to) {
                            bySender.computeIfAbsent(income.fromUserId, k -> new ArrayList<>()).add(income);
                        }
                    }
                    JSONArray list = new JSONArray();
                    for (Map.Entry<String, List<Income>> e : bySender.entrySet()) {
                        User sender = users.get(e.getKey());
                        long total = 0;
                        JSONArray items = new JSONArray();
                        for (Income income : e.getValue()) {
                            total += income.stars;
                            items.put(new JSONObject().put("aggType", income.gift ? "gift" : "other").put("stars", income.stars)
                                    .put("detail", new JSONObject().put("iconUrl", baseUrl + "/cdn/gift" + income.skuId + ".png")
                                            .put("giftNum", income.quantity)));
                        }
                        list.put(new JSONObject().put("userId", sender.id).put("nickname", sender.nickname)
                                .put("avatar", sender.avatar).put("totalStars", total).put("userAggItems", items).put("type", "gift"));
                    }
                    return list;
                }
                case "v1/global/config/get":
                    return new JSONObject().put("payType", "google");

                // Wishes
                case "v1/wish/gift/get": {
                    User anchor = existing(r.required("anchorId"));
                    Wish wish = wishes.get(anchor.id);
                    JSONObject result = new JSONObject();
                    if (wish == null) {
                        return result.put("wishFlag", 0).put("wishList", new JSONArray());
                    }
                    JSONArray list = new JSONArray();
                    boolean finished = true;
                    for (Map.Entry<Long, int[]> item : wish.items.entrySet()) {
                        list.put(new JSONObject().put("liveSku", sku(skus.get(item.getKey())))
                                .put("wishCount", item.getValue()[0]).put("finishedCount", item.getValue()[1]));
                        finished &= item.getValue()[1] >= item.getValue()[0];
                    }
                    result.put("wishTitle", wish.title).put("wishFlag", 1).put("currentFlag", 1)
                            .put("finishedFlag", finished ? 1 : 0).put("setType", 0).put("wishList", list);
                    List<JSONObject> rank = rankOf(wish.contributors, r.caller);
                    if (!rank.isEmpty()) {
                        result.put("topUser", rank.get(0).get("baseUser"));
                    }
                    return result;
                }
                case "v1/wish/gift/rank": {
                    Wish wish = wishes.get(r.required("anchorId"));
                    return new JSONObject().put("items", new JSONArray(wish == null
                            ? new ArrayList<JSONObject>() : rankOf(wish.contributors, r.caller)));
                }

                // Families
                case "v1/family/detail": {
                    long id = r.num("familyId", 0);
                    Family family = families.get(id > 0 ? id : r.caller == null ? 0 : r.caller.familyId);
                    return family == null ? new JSONObject() : family(family, true);
                }
                case "v1/family/rank": {
                    List<Family> list = new ArrayList<>(families.values());
                    JSONArray ranked = new JSONArray();
                    List<JSONObject> rows = new ArrayList<>();
                    for (Family f : list) {
                        rows.add(family(f, false));
                    }
                    rows.sort((a, b) -> Long.compare(b.optLong("combatPower"), a.optLong("combatPower")));
                    for (JSONObject row : rows) {
                        ranked.put(row);
                    }
                    return new JSONObject().put("familyList", ranked);
                }
                case "v1/family/upsert": {
                    User u = r.user();
                    checkWords(r.str("name"));
                    checkWords(r.str("slogan"));
                    long id = r.num("id", 0);
                    Family family;
                    if (id > 0) {
                        family = families.get(id);
                        if (family == null) {
                            throw new ApiError(NOT_FOUND, "no family");
                        }
                        if (!u.id.equals(family.chief)) {
                            throw new ApiError(NOT_ALLOWED, "only the chief can edit");
                        }
                        if (System.currentTimeMillis() - family.modifiedAt < DAY) {
                            throw new ApiError(FAMILY_24_HOURS, "one change a day");
                        }
                    } else {
                        if (u.familyId != 0) {
                            throw new ApiError(ALREADY_DONE, "already in a family");
                        }
                        if (System.currentTimeMillis() - u.leftFamilyAt < DAY) {
                            throw new ApiError(FAMILY_24_HOURS, "24 hours after leaving");
                        }
                        family = new Family();
                        family.id = id();
                        family.creator = u.id;
                        family.chief = u.id;
                        family.members.put(u.id, 0L);
                        families.put(family.id, family);
                        u.familyId = family.id;
                    }
                    family.code = r.str("code", family.code);
                    family.name = r.str("name", family.name);
                    family.slogan = r.str("slogan", family.slogan);
                    family.poster = r.str("poster", family.poster);
                    family.joinLevelThreshold = (int) r.num("joinLevelThreshold", family.joinLevelThreshold);
                    family.modifiedAt = id > 0 ? System.currentTimeMillis() : 0;
                    return null;
                }
                case "v1/family/join": {
                    User u = r.user();
                    Family family = familyOf(r);
                    if (u.familyId != 0) {
                        throw new ApiError(ALREADY_DONE, "already in a family");
                    }
                    if (System.currentTimeMillis() - u.leftFamilyAt < DAY) {
                        throw new ApiError(FAMILY_24_HOURS, "24 hours after leaving");
                    }
                    if (u.level < family.joinLevelThreshold) {
                        throw new ApiError(NOT_ALLOWED, "level too low");
                    }
                    if (family.members.size() >= 50) {
                        throw new ApiError(NOT_ALLOWED, "family is full");
                    }
                    family.members.put(u.id, 0L);
                    u.familyId = family.id;
                    return null;
                }
                case "v1/family/exit": {
                    User u = r.user();
                    Family family = familyOf(r);
                    if (!family.members.containsKey(u.id)) {
                        throw new ApiError(NOT_ALLOWED, "not a member");
                    }
                    if (u.id.equals(family.chief) && family.members.size() > 1) {
                        throw new ApiError(NOT_ALLOWED, "transfer the family first");
                    }
                    family.members.remove(u.id);
                    if (family.members.isEmpty()) {
                        families.remove(family.id);
                    }
                    u.familyId = 0;
                    u.leftFamilyAt = System.currentTimeMillis();
                    return null;
                }
                case "v1/family/transfer": {
                    User u = r.user();
                    Family family = familyOf(r);
                    String to = r.required("transferTo");
                    if (!u.id.equals(family.chief) || !family.members.containsKey(to)) {
                        throw new ApiError(NOT_ALLOWED, "cannot transfer");
                    }
                    family.chief = to;
                    return null;
                }
                case "v1/family/remove": {
                    User u = r.user();
                    Family family = familyOf(r);
                    String member = r.required("rmUserId");
                    if (!u.id.equals(family.chief) || member.equals(u.id) || family.members.remove(member) == null) {
                        throw new ApiError(NOT_ALLOWED, "cannot remove");
                    }
                    User removed = users.get(member);
                    removed.familyId = 0;
                    removed.leftFamilyAt = System.currentTimeMillis();
                    return null;
                }

                // Feeds and comments
                case "v1/feed/list": {
                    List<Feed> all = new ArrayList<>();
                    boolean follow = "follow".equals(r.str("listType"));
                    for (Feed f : feeds.values()) {
                        if (!f.deleted && (!follow || (r.caller != null && r.caller.following.contains(f.creatorId)))) {
                            all.add(0, f);
                        }
                    }
                    return feedPage(all, r, new JSONObject());
                }
                case "v1/feed/peerList": {
                    User peer = existing(r.required("peerId"));
                    List<Feed> all = new ArrayList<>();
                    for (Feed f : feeds.values()) {
                        if (!f.deleted && f.creatorId.equals(peer.id)) {
                            all.add(0, f);
                        }
                    }
                    return feedPage(all, r, new JSONObject().put("creator", baseUser(peer, r.caller)).put("feedNum", all.size()));
                }
                case "v1/feed/detail":
                    return feed(feedOf(r.num("feedId", 0)), r.caller);
                case "v1/feed/comments": {
                    Feed f = feedOf(r.num("feedId", 0));
                    List<Comment> all = new ArrayList<>();
                    for (Comment c : f.comments) {
                        if (!c.deleted) {
                            all.add(c);
                        }
                    }
                    List<Comment> page = page(all, r.str("cursor"), (int) r.num("size", 20), c -> String.valueOf(c.id));
                    JSONArray list = new JSONArray();
                    for (Comment c : page) {
                        JSONObject json = new JSONObject().put("commentId", c.id).put("user", baseUser(users.get(c.userId), r.caller))
                                .put("content", c.content).put("createTsp", c.tsp);
                        if (c.replyUserId != null) {
                            json.put("replyUser", baseUser(users.get(c.replyUserId), r.caller));
                        }
                        list.put(json);
                    }
                    JSONObject result = new JSONObject().put("commentList", list);
                    String cursor = page.isEmpty() ? null : nextCursor(all, page, String.valueOf(page.get(page.size() - 1).id));
                    return cursor == null ? result : result.put("cursor", cursor);
                }
                case "v1/feed/post": {
                    User u = r.user();
                    checkWords(r.str("description"));
                    JSONArray images = r.params.optJSONArray("imageUrlList");
                    if (r.str("description") == null && images == null && r.str("videoUrl") == null) {
                        throw new ApiError(BAD_PARAMS, "empty feed");
                    }
                    Feed f = new Feed();
                    f.id = id();
                    f.creatorId = u.id;
                    f.description = r.str("description", "");
                    for (int i = 0; images != null && i < images.length(); i++) {
                        f.images.add(images.getString(i));
                    }
                    f.videoUrl = r.str("videoUrl");
                    f.posterUrl = r.str("videoPosterUrl");
                    f.position = r.str("position");
                    f.createTsp = System.currentTimeMillis();
                    feeds.put(f.id, f);
                    return null;
                }
                case "v1/feed/ops":
                    return feedOps(r);

                // Follows
                case "v1/friend/following/list":
                case "v1/friend/follower/list": {
                    boolean following = path.contains("following");
                    User who = existing(r.required(following ? "fans_id" : "author_id"));
                    List<User> all = new ArrayList<>();
                    if (following) {
                        for (String id : who.following) {
                            all.add(0, users.get(id));
                        }
                    } else {
                        for (User u : users.values()) {
                            if (u.following.contains(who.id)) {
                                all.add(u);
                            }
                        }
                    }
                    List<User> page = page(all, r.str("last_id"), (int) r.num("size", 20), u -> u.id);
                    JSONArray list = new JSONArray();
                    for (User u : page) {
                        Stream live = liveStreamOf(u);
                        int relation = (r.caller != null && r.caller.following.contains(u.id) ? 1 : 0)
                                | (r.caller != null && u.following.contains(r.caller.id) ? 2 : 0);
                        list.put(new JSONObject().put("userId", u.id).put("nickname", u.nickname).put("avatar", u.avatar)
                                .put("relation", relation).put("description", u.description).put("level", u.level)
                                .put("frameUrl", frameUrl(u)).put("roomId", live == null ? 0 : live.roomId)
                                .put("streamId", live == null ? "" : live.id));
                    }
                    return new JSONObject().put("follow", list).put("total_count", all.size())
                            .put("have_next", !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1);
                }
                case "v1/friend/follow":
                case "v1/friend/unfollow": {
                    User fan = r.user();
                    JSONArray ids = r.params.optJSONArray("author_ids");
                    boolean already = false;
                    for (int i = 0; ids != null && i < ids.length(); i++) {
                        User author = existing(ids.getString(i));
                        Stream live = liveStreamOf(author);
                        if (path.endsWith("unfollow")) {
                            if (fan.following.remove(author.id) && live != null) {
                                live.unfollows++;
                            }
                        } else if (author == fan) {
                            throw new ApiError(NOT_ALLOWED, "cannot follow yourself");
                        } else if (!fan.following.add(author.id)) {
                            already = true;
                        } else {
                            interact(author, "follow", fan, 0, null, null);
                            if (live != null) {
                                live.follows++;
                            }
                        }
                    }
                    if (already) {
                        throw new ApiError(ALREADY_FOLLOWING, "already following");
                    }
                    return null;
                }

                // Users and profiles
                case "v1/user/profile/base": {
                    User u = existing(r.required("peerId"));
                    Family family = families.get(u.familyId);
                    JSONObject profile = new JSONObject().put("userId", u.id).put("nickname", u.nickname)
                            .put("avatar", u.avatar).put("description", u.description).put("gender", u.gender)
                            .put("birthday", u.birthday).put("hometown", u.hometown).put("frameUrl", frameUrl(u))
                            .put("role", u.anchor ? 1 : 0).put("imageWall", u.imageWall);
                    JSONObject result = new JSONObject().put("userProfile", profile).put("levelDetail", new JSONObject()
                            .put("userId", u.id).put("exp", u.exp).put("level", u.level).put("version", 1));
                    if (family != null) {
                        result.put("familyInfo", family(family, false).put("isChief", u.id.equals(family.chief)));
                    }
                    return result;
                }
                case "v1/user/profile/dynamic": {
                    User u = existing(r.required("peerId"));
                    Stream live = liveStreamOf(u);
                    return new JSONObject()
                            .put("actionState", new JSONObject().put("streamId", live == null ? "" : live.id)
                                    .put("roomId", live == null ? 0 : live.roomId)
                                    .put("followFlag", r.caller != null && r.caller.following.contains(u.id) ? 1 : 0)
                                    .put("livingFlag", live == null ? 0 : 1))
                            .put("actionData", new JSONObject().put("sendCount", u.sent).put("receiveCount", u.received)
                                    .put("followeeCount", u.following.size()).put("followerCount", followerCount(u)));
                }
                case "v1/user/profile/rank": {
                    User peer = existing(r.required("peerId"));
                    Map<String, Long> totals = new LinkedHashMap<>();
                    if (r.num("rankFlag", 0) == 2) { // 2: the top fans (what the peer received), 1: whom the peer gave most
                        for (Income income : peer.incomes) {
                            totals.merge(income.fromUserId, income.stars, Long::sum);
                        }
                    } else {
                        for (User anchor : users.values()) {
                            for (Income income : anchor.incomes) {
                                if (income.fromUserId.equals(peer.id)) {
                                    totals.merge(anchor.id, income.stars, Long::sum);
                                }
                            }
                        }
                    }
                    JSONArray list = new JSONArray();
                    for (JSONObject row : rankOf(totals, r.caller)) {
                        JSONObject base = row.getJSONObject("baseUser");
                        list.put(new JSONObject().put("rank", row.get("rank")).put("coins", row.get("coin"))
                                .put("baseUser", new JSONObject().put("userId", base.get("userId"))
                                        .put("nickname", base.get("nickname")).put("avatar", base.get("avatar"))
                                        .put("userType", users.get(base.getString("userId")).userType).put("level", base.get("level"))));
                    }
                    return list;
                }
                case "v1/user/info/get": {
                    JSONArray items = new JSONArray();
                    for (String id : r.required("peer_ids").split(",")) {
                        User u = users.get(id.trim());
                        if (u != null) {
                            items.put(new JSONObject()
                                    .put("baseUser", new JSONObject().put("userId", u.id).put("nickname", u.nickname).put("avatar", u.avatar))
                                    .put("levelDetail", new JSONObject().put("userId", u.id).put("level", u.level)
                                            .put("exp", u.exp).put("goalExp", goalExp(u.level))
                                            .put("doubleTtl", Math.max(0, u.doubleExpUntil - System.currentTimeMillis()))));
                        }
                    }
                    return new JSONObject().put("items", items);
                }
                case "v1/anchor/profile/update": {
                    User u = r.user();
                    checkWords(r.str("nickname"));
                    checkWords(r.str("description"));
                    int avatarFailed = 0;
                    if (r.str("imgBase64") != null && !setAvatar(u, r.str("imgBase64"))) {
                        avatarFailed = 1;
                    }
                    u.nickname = r.str("nickname", u.nickname);
                    u.description = r.str("description", u.description);
                    u.gender = r.str("gender", u.gender);
                    u.birthday = r.str("birthday", u.birthday);
                    u.hometown = r.str("hometown", u.hometown);
                    if (r.str("imageWall") != null) {
                        u.imageWall = new JSONArray(r.str("imageWall"));
                    }
                    return new JSONObject().put("avatarFailedFlag", avatarFailed);
                }
                case "v1/upload/batch/verify": {
                    r.user();
                    JSONArray images = new JSONArray();
                    int invalid = 0;
                    for (byte[] file : r.files.values()) {
                        int[] size = imageSize(file);
                        if (size == null) {
                            invalid = 1;
                            continue;
                        }
                        String url = saveFile(file, ".img");
                        images.put(new JSONObject().put("width", size[0]).put("height", size[1])
                                .put("key", url.substring(url.lastIndexOf('/') + 1)).put("url", url));
                    }
                    return new JSONObject().put("imageList", images).put("haveInvalidImage", invalid);
                }
                case "v1/upload/image": {
                    r.user();
                    byte[] file = r.files.get("image");
                    if (file == null || imageSize(file) == null) {
                        throw new ApiError(BAD_IMAGE, "not an image");
                    }
                    return new JSONObject().put("url", saveFile(file, ".img"));
                }
                case "v1/presign": {
                    r.user();
                    String key = (r.str("md5") != null ? r.str("md5") : UUID.randomUUID().toString().replace("-", ""))
                            + (r.str("suffix") != null ? "." + r.str("suffix").replaceFirst("^\\.", "") : "");
                    return new JSONObject().put("signedUrl", baseUrl + "/upload/" + key).put("cdnUrl", baseUrl + "/cdn/" + key);
                }
                case "v1/frame/list": {
                    User u = r.user();
                    JSONArray list = new JSONArray();
                    for (int id = 1; id <= 3; id++) {
                        list.put(new JSONObject().put("id", id).put("desc", "Reach level " + frameLevel(id))
                                .put("frameUrl", baseUrl + "/cdn/frame" + id + ".png").put("locked", u.level < frameLevel(id)));
                    }
                    JSONObject result = new JSONObject().put("list", list);
                    return u.usedFrame == null ? result : result.put("usedFrame", u.usedFrame);
                }
                case "v1/frame/set": {
                    User u = r.user();
                    String id = r.str("id");
                    if (id == null) {
                        u.usedFrame = null;
                        return null;
                    }
                    long frame = Long.parseLong(id);
                    if (frame < 1 || frame > 3 || u.level < frameLevel(frame)) {
                        throw new ApiError(NOT_ALLOWED, "frame locked");
                    }
                    u.usedFrame = frame;
                    return null;
                }
                case "v1/expCard/use": {
                    User u = r.user();
                    BagItem card = u.baggage.get("doubleExp:" + r.required("itemId"));
                    if (card == null || card.num <= 0) {
                        throw new ApiError(NOT_FOUND, "no exp card");
                    }
                    card.num--;
                    u.doubleExpUntil = Math.max(u.doubleExpUntil, System.currentTimeMillis()) + HOUR;
                    return new JSONObject().put("doubleTtl", (u.doubleExpUntil - System.currentTimeMillis()) / 1000);
                }
                case "v1/user/report/break/rule":
                case "v2/feedback":
                    reports.add(new JSONObject(r.params.toString()).put("path", path));
                    return new JSONObject(); // the client logs the answer's data, so it is never absent
                case "v1/letter/operate/list": {
                    Set<String> peers = r.user().letters.get((int) r.num("operate_type", 0));
                    return new JSONArray(peers == null ? new ArrayList<String>() : new ArrayList<>(peers));
                }
                case "v1/letter/operate/update": {
                    Map<Integer, Set<String>> letters = r.user().letters;
                    Set<String> peers = letters.computeIfAbsent((int) r.num("operate_type", 0), k -> new LinkedHashSet<>());
                    // operate_index 1 turns the setting on, 2 off.
                    if (r.num("operate_index", 0) == 1) {
                        peers.add(r.required("peer_id"));
                    } else {
                        peers.remove(r.required("peer_id"));
                    }
                    return null;
                }
                case "v1/channel/unreadNum": {
                    User u = r.user();
                    return new JSONObject().put("likeUnread", unread(u, "like"))
                            .put("followUnread", unread(u, "follow")).put("commentUnread", unread(u, "comment"));
                }
                case "v1/channel/items": {
                    User u = r.user();
                    String channel = r.str("channel", "follow");
                    List<Interact> all = new ArrayList<>();
                    for (Interact item : u.interacts) {
                        if (item.verb.startsWith(channel)) {
                            all.add(0, item);
                        }
                    }
                    List<Interact> page = page(all, r.str("cursor"), (int) r.num("size", 20), i -> String.valueOf(i.seq));
                    JSONArray items = new JSONArray();
                    for (Interact item : page) {
                        // On the wire the verbs are follow_user, like_feed, comment_feed and reply_comment.
                        String verb = item.verb.equals("comment_reply") ? "reply_comment" : item.verb + (item.verb.equals("follow") ? "_user" : "_feed");
                        JSONObject json = new JSONObject().put("verb", verb)
                                .put("user", baseUser(users.get(item.fromUserId), u)).put("tsp", item.tsp);
                        Feed f = feeds.get(item.feedId);
                        if (f != null) {
                            json.put("feedId", f.id).put("feedDescription", f.description).put("feedDeleted", f.deleted)
                                    .put("feedCover", f.images.isEmpty() ? "" : f.images.get(0));
                        }
                        if (item.comment != null) {
                            json.put("comment", item.comment.content).put("commentDeleted", item.comment.deleted);
                        }
                        if (item.commentReply != null) {
                            json.put("commentReply", item.commentReply.content).put("commentReplyDeleted", item.commentReply.deleted);
                        }
                        items.put(json);
                    }
                    // readAck is the newest item's mark: the client acks it once it has the first page.
                    JSONObject result = new JSONObject().put("items", items).put("readAck", all.isEmpty() ? u.readAck.getOrDefault(channel, 0L) : all.get(0).seq);
                    String cursor = page.isEmpty() ? null : nextCursor(all, page, String.valueOf(page.get(page.size() - 1).seq));
                    return cursor == null ? result : result.put("cursor", cursor);
                }
                case "v1/channel/itemsAck": {
                    User u = r.user();
                    String channel = r.str("channel", "follow");
                    long last = 0;
                    for (Interact item : u.interacts) {
                        if (item.verb.startsWith(channel)) {
                            last = Math.max(last, item.seq);
                        }
                    }
                    u.readAck.put(channel, Math.min(Math.max(r.num("readAck", last), 0), last));
                    return null;
                }
                case "v1/command/list": {
                    // The app sends the position asked for as roomId; without one, every position.
                    String position = r.str("roomId");
                    JSONArray list = new JSONArray();
                    JSONObject[] all = {
                            new JSONObject().put("id", "c1").put("position", "live_square")
                                    .put("img", baseUrl + "/cdn/popup_square.png").put("action", baseUrl + "/h5/events")
                                    .put("displayCondition", new JSONObject().put("ttl", 5).put("skip", true)),
                            new JSONObject().put("id", "c2").put("position", "live_room")
                                    .put("img", baseUrl + "/cdn/popup_room.png").put("action", baseUrl + "/h5/recharge")
                                    .put("displayCondition", new JSONObject().put("ttl", 5).put("skip", true)),
                            new JSONObject().put("id", "c3").put("position", "live_flash")
                                    .put("img", baseUrl + "/cdn/splash.png").put("action", baseUrl + "/h5/events")
                                    .put("displayCondition", new JSONObject().put("ttl", 3).put("skip", true))};
                    for (JSONObject config : all) {
                        if (position == null || position.isEmpty() || position.equals(config.getString("position"))) {
                            list.put(config);
                        }
                    }
                    return new JSONObject().put("list", list);
                }

                // Anchors
                case "v1/anchor/sig/get": {
                    User u = r.user();
                    return new JSONObject().put("anchor_sig", new JSONObject().put("sig", sha256("anchor" + u.id)));
                }
                case "v1/settings/get": {
                    JSONArray categories = new JSONArray();
                    for (int parent = 1; parent <= 3; parent++) {
                        categories.put(new JSONObject().put("id", parent).put("name", categoryName(parent)).put("level", "1")
                                .put("subs", new JSONArray().put(new JSONObject().put("id", parent * 10 + 1)
                                        .put("name", categoryName(parent * 10 + 1)).put("level", "2"))));
                    }
                    return new JSONObject().put("categories", categories);
                }
                case "v1/anchor/info/get": {
                    User u = r.user();
                    if (u.roomId == 0) {
                        u.roomId = ++nextRoomId;
                        u.anchor = true;
                    }
                    return new JSONObject().put("anchor", anchorInfo(u));
                }
                case "v1/anchor/info/update": {
                    User u = r.user();
                    String title = r.str("title");
                    int category = (int) r.num("category_id", u.categoryId);
                    if ((title != null && title.length() > 50) || (category != 0 && categoryName(category).isEmpty())) {
                        throw new ApiError(ANCHOR_SETTINGS_INVALID, "invalid settings");
                    }
                    checkWords(title);
                    checkWords(r.str("notice"));
                    u.title = title == null ? u.title : title;
                    u.categoryId = category;
                    u.coverUrl = r.str("cover_url", u.coverUrl);
                    u.notice = r.str("notice", u.notice);
                    u.allowPk = (int) r.num("allow_pk", u.allowPk);
                    // A room not yet closed shows the anchor's new title and cover.
                    for (Stream s : u.streams) {
                        if (s.status != 2) {
                            s.title = u.title;
                            s.cover = u.coverUrl;
                        }
                    }
                    tell(path, r);
                    return new JSONObject().put("anchor", anchorInfo(u));
                }
                case "v1/room/stream/create": {
                    User u = r.user();
                    int seats = (int) r.num("seat_num", 0);
                    String rtc = r.str("rtc_type", "TENCENT");
                    if (seats < 0 || seats > 9 || !(rtc.equals("TENCENT") || rtc.equals("AGORA"))) {
                        throw new ApiError(ROOM_CREATE_FAILED, "room not created");
                    }
                    if (u.roomId == 0) {
                        u.roomId = ++nextRoomId;
                    }
                    u.anchor = true;
                    for (Stream old : u.streams) {
                        if (old.status != 2) {
                            old.status = 2;
                            old.endTsp = System.currentTimeMillis();
                        }
                    }
                    Stream s = newStream(u, (int) r.num("stream_type", 0), (int) r.num("stream_style", 0), rtc, seats,
                            (int) r.num("apply_for_link", 0));
                    String url = baseUrl.replace("http://", "rtmp://") + "/live";
                    return new JSONObject().put("room_stream", new JSONObject().put("url", url).put("key", s.id)
                            .put("full_url", url + "/" + s.id).put("room_id", s.roomId).put("stream_id", s.id));
                }
                case "v1/room/stream/open": {
                    Stream s = ownStream(r);
                    s.status = 1;
                    s.startTsp = System.currentTimeMillis();
                    return null;
                }
                case "v1/room/stream/close":
                case "v1/room/close": {
                    Stream s = ownStream(r);
                    s.status = 2;
                    s.endTsp = System.currentTimeMillis();
                    tell(path, r);
                    return null;
                }
                case "v1/anchor/statis": {
                    User u = r.user();
                    long duration = 0;
                    int lives = 0;
                    int viewers = 0;
                    int follows = 0;
                    int unfollows = 0;
                    JSONArray each = new JSONArray();
                    for (Stream s : u.streams) {
                        if (s.startTsp == 0) {
                            continue;
                        }
                        long d = ((s.endTsp == 0 ? System.currentTimeMillis() : s.endTsp) - s.startTsp) / 1000;
                        duration += d;
                        lives++;
                        viewers += s.viewers;
                        follows += s.follows;
                        unfollows += s.unfollows;
                        each.put(new JSONObject().put("data_time", day(s.startTsp)).put("id", s.id).put("duration", d)
                                .put("live_count", 1).put("viewer_count", s.viewers).put("follow_count", s.follows)
                                .put("unfollow_count", s.unfollows));
                    }
                    JSONObject statis = new JSONObject().put("duration", duration).put("live_count", lives)
                            .put("viewer_count", viewers).put("follow_count", follows).put("unfollow_count", unfollows);
                    if (r.num("statis_type", 0) == 1) {
                        JSONArray page = new JSONArray();
                        int from = (int) Math.max(0, r.num("page_num", 0)) * 20;
                        for (int i = each.length() - 1 - from; i >= 0 && page.length() < 20; i--) {
                            page.put(each.get(i));
                        }
                        statis.put("statis", page);
                    }
                    return new JSONObject().put("anchor_statis", statis);
                }
                case "v1/anchor/message/update": {
                    User u = r.user();
                    checkWords(r.str("nickname"));
                    checkWords(r.str("description"));
                    String invite = r.str("invite_code");
                    if (invite != null && !invite.isEmpty() && !invite.matches("[A-Z0-9]{6}")) {
                        throw new ApiError(BAD_INVITE_CODE, "bad invite code");
                    }
                    if (r.str("img_base64") != null && !setAvatar(u, r.str("img_base64"))) {
                        throw new ApiError(BAD_IMAGE, "bad avatar");
                    }
                    u.nickname = r.str("nickname", u.nickname);
                    u.description = r.str("description", u.description);
                    if (invite != null && !invite.isEmpty()) {
                        u.inviteCode = invite;
                        u.agency = "agency_" + invite;
                    }
                    return new JSONObject().put("avatarFailedFlag", 0);
                }
                case "v1/task/anchor/list": {
                    User u = r.user();
                    JSONArray taskList = new JSONArray();
                    for (JSONObject t : tasks(u)) {
                        taskList.put(t);
                    }
                    return new JSONObject().put("hasNext", false).put("items", new JSONArray().put(new JSONObject()
                            .put("id", 1).put("name", "Daily").put("des", "Daily anchor tasks").put("sort", 1)
                            .put("status", 1).put("rewards", 20).put("taskList", taskList)));
                }
                case "v1/anchor/pk/list": {
                    User u = r.user();
                    JSONArray anchors = new JSONArray();
                    for (Stream s : liveStreams(null)) {
                        User a = users.get(s.anchorId);
                        if (a != u && a.allowPk == 1) {
                            anchors.put(anchorInfo(a));
                        }
                    }
                    return new JSONObject().put("anchors", anchors);
                }

                // Personal notifications
                case "ladon_announce": {
                    Set<String> seen = new LinkedHashSet<>();
                    JSONArray filter = r.params.optJSONArray("filter_list");
                    for (int i = 0; filter != null && i < filter.length(); i++) {
                        seen.add(filter.getString(i));
                    }
                    JSONArray items = new JSONArray();
                    int size = (int) r.num("size", 3);
                    for (Stream s : liveStreams(r.caller)) {
                        String notifyId = "n_" + s.id;
                        if (items.length() < size && !seen.contains(notifyId)) {
                            User a = users.get(s.anchorId);
                            items.put(new JSONObject().put("notify_id", notifyId).put("item_id", s.id).put("item_type", "live")
                                    .put("title", a.nickname + " is live").put("description", s.title).put("ticker", s.title)
                                    .put("thumb_url", s.cover).put("valid_time", System.currentTimeMillis() + HOUR)
                                    .put("abtest", ""));
                        }
                    }
                    return new JSONObject().put("item_list", items);
                }
                case "ladon_realize": {
                    JSONArray events = r.params.optJSONArray("event_list");
                    for (int i = 0; events != null && i < events.length(); i++) {
                        notifyEvents.add(events.getJSONObject(i));
                    }
                    return null;
                }

                // Login
                case "v1/login/verifyCode":
                    return verifyCode(r);
                case "v1/login/phone":
                case "v1/login/phone/secure": {
                    String phone = phone(r);
                    VerifyCode code = codes.get(phone);
                    String sent = r.required("code");
                    if (code == null || !(path.endsWith("secure") ? sha256(code.code) : code.code).equals(sent)) {
                        throw new ApiError(LOGIN_WRONG_CODE, "wrong code");
                    }
                    if (code.used) {
                        throw new ApiError(LOGIN_CODE_USED, "code already used");
                    }
                    if (System.currentTimeMillis() - code.sentAt > 5 * MINUTE) {
                        throw new ApiError(LOGIN_CODE_EXPIRED, "code expired");
                    }
                    code.used = true;
                    User u = phones.get(phone);
                    if (u == null) {
                        u = user("u" + id());
                        bindPhone(u, phone);
                    }
                    return session(u);
                }
                case "v1/login/password":
                case "v1/login/password/secure": {
                    String account = phone(r); // no countryCode comes: the number is written with it, "+91 9300000001"
                    User u = phones.get(account);
                    for (String key : phones.keySet()) {
                        u = key.replace(" ", "").equals("+" + account) ? phones.get(key) : u;
                    }
                    String password = r.required("password");
                    String hash = path.endsWith("secure") ? password : sha256(password);
                    if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash)) {
                        throw new ApiError(LOGIN_WRONG_PASSWORD, "wrong account or password");
                    }
                    return session(u);
                }
                case "v1/login/signup":
                case "v1/login/signup/secure": {
                    String phone = phone(r);
                    if (phones.containsKey(phone)) {
                        throw new ApiError(LOGIN_PHONE_BOUND, "phone already bound");
                    }
                    String password = r.required("password");
                    User u = user("u" + id());
                    bindPhone(u, phone);
                    u.passwordHash = path.endsWith("secure") ? password : sha256(password);
                    return session(u);
                }
                case "v1/login/auto":
                    // The token's user, or the visitor named by uid.
                    return session(r.user());
                case "v1/login/refresh": {
                    User u = r.user();
                    sessions.remove(r.required("token"));
                    return session(u);
                }
                default:
                    throw new ApiError(NOT_FOUND, "no such call: " + path);
            }
        }

        /** Puts num of sku in the user's baggage; expireTsp 0 keeps them for good. */
        private static void addToBag(User u, Sku sku, int num, long expireTsp) {
            BagItem item = u.baggage.get(sku.itemType + ":" + sku.id);
            if (item == null) {
                item = new BagItem();
                item.itemId = String.valueOf(sku.id);
                item.itemType = sku.itemType;
                u.baggage.put(sku.itemType + ":" + sku.id, item);
            }
            item.num += num;
            item.expireTsp = expireTsp == 0 ? item.expireTsp : Math.max(item.expireTsp, expireTsp);
        }

        private static int frameLevel(long frame) {
            return (int) (frame - 1) * 5 + 1;
        }

        private Stream ownStream(Request r) throws ApiError {
            Stream s = stream(r.required("stream_id"));
            if (!s.anchorId.equals(r.user().id)) {
                throw new ApiError(NOT_ALLOWED, "not your stream");
            }
            return s;
        }

        private JSONObject product(String productId) throws JSONException, ApiError {
            int[][] products = {{1, 60, 0}, {2, 300, 30}, {3, 980, 120}};
            for (int[] p : products) {
                if (("coins_" + p[0]).equals(productId)) {
                    return new JSONObject().put("productId", productId).put("productType", "inapp").put("num", p[1])
                            .put("bonusNum", p[2]).put("idMap", new JSONObject().put("google", productId));
                }
            }
            throw new ApiError(NOT_FOUND, "no product " + productId);
        }

        private JSONObject exchangeConfig() throws JSONException {
            JSONArray toDiamonds = new JSONArray();
            JSONArray toGold = new JSONArray();
            for (int i = 1; i <= 3; i++) {
                int coins = i * 100;
                toDiamonds.put(new JSONObject().put("id", i).put("exchangeType", 1).put("coins", coins).put("diamonds", coins * 10));
                toGold.put(new JSONObject().put("id", 10 + i).put("exchangeType", 2).put("coins", coins).put("diamonds", coins * 12));
            }
            return new JSONObject().put("goldToDiamondsList", toDiamonds).put("diamondsToGoldList", toGold);
        }

        /** Today's anchor tasks in the client's types: 2 live time (milliseconds), 6 users who sent gifts. */
        private List<JSONObject> tasks(User u) throws JSONException {
            long now = System.currentTimeMillis();
            long liveToday = 0;
            for (Stream s : u.streams) {
                if (s.startTsp > 0 && day(s.startTsp).equals(day(now))) {
                    liveToday += (s.status == 1 ? now : s.endTsp) - s.startTsp;
                }
            }
            Set<String> giversToday = new LinkedHashSet<>();
            for (Income income : u.incomes) {
                if (income.gift && day(income.tsp).equals(day(now))) {
                    giversToday.add(income.fromUserId);
                }
            }
            List<JSONObject> list = new ArrayList<>();
            list.add(task(101, "Live 30 minutes today", 2, liveToday, 30 * MINUTE, u));
            list.add(task(102, "Receive a gift today", 6, giversToday.size(), 1, u));
            return list;
        }

        private JSONObject task(int id, String name, int type, long count, long condition, User u) throws JSONException {
            boolean done = count >= condition;
            return new JSONObject().put("id", id).put("name", name).put("type", type).put("cycle", 1)
                    .put("completionIndex", done ? 1 : 0).put("completionCount", count)
                    .put("completionCondition", String.valueOf(condition))
                    .put("status", u.tasksReceived.contains(id) ? 2 : done ? 1 : 0);
        }

        private long unread(User u, String channel) {
            long ack = u.readAck.getOrDefault(channel, 0L);
            long count = 0;
            for (Interact item : u.interacts) {
                if (item.verb.startsWith(channel) && item.seq > ack) {
                    count++;
                }
            }
            return count;
        }

        private JSONObject feedPage(List<Feed> all, Request r, JSONObject result) throws JSONException {
            List<Feed> page = page(all, r.str("cursor"), (int) r.num("size", 20), f -> String.valueOf(f.id));
            JSONArray list = new JSONArray();
            for (Feed f : page) {
                list.put(feed(f, r.caller));
            }
            result.put("feedList", list);
            String cursor = page.isEmpty() ? null : nextCursor(all, page, String.valueOf(page.get(page.size() - 1).id));
            return cursor == null ? result : result.put("cursor", cursor);
        }

        private Object feedOps(Request r) throws Exception {
            User u = r.user();
            Feed f = feedOf(r.num("feedId", 0));
            User creator = users.get(f.creatorId);
            String op = r.required("opType");
            switch (op) {
                case "like":
                    if (!f.likes.remove(u.id)) {
                        f.likes.add(u.id);
                        interact(creator, "like", u, f.id, null, null);
                    }
                    return null;
                case "comment":
                case "comment_reply": {
                    String content = r.required("commentContent");
                    checkWords(content);
                    Comment c = new Comment();
                    c.id = id();
                    c.userId = u.id;
                    c.content = content;
                    c.tsp = System.currentTimeMillis();
                    Comment replied = null;
                    if (op.equals("comment_reply")) {
                        for (Comment other : f.comments) {
                            if (other.id == r.num("replyId", -1) && !other.deleted) {
                                replied = other;
                            }
                        }
                        if (replied == null) {
                            throw new ApiError(NOT_FOUND, "no comment to reply to");
                        }
                        c.replyUserId = replied.userId;
                    }
                    f.comments.add(c);
                    interact(creator, "comment", u, f.id, c, null);
                    if (replied != null) {
                        interact(users.get(replied.userId), "comment_reply", u, f.id, replied, c);
                    }
                    return null;
                }
                case "delComment":
                    for (Comment c : f.comments) {
                        if (c.id == r.num("delCommentId", -1) && !c.deleted) {
                            if (!c.userId.equals(u.id) && !f.creatorId.equals(u.id)) {
                                throw new ApiError(NOT_ALLOWED, "not your comment");
                            }
                            c.deleted = true;
                            return null;
                        }
                    }
                    throw new ApiError(NOT_FOUND, "no such comment");
                case "share":
                    f.shares++;
                    return null;
                case "delete":
                    if (!f.creatorId.equals(u.id)) {
                        throw new ApiError(NOT_ALLOWED, "not your feed");
                    }
                    f.deleted = true;
                    return null;
                default:
                    throw new ApiError(BAD_PARAMS, "unknown opType " + op);
            }
        }

        /**
         * The number as accounts and codes are keyed: "+country national" (digits only, the country
         * code left out of the national number when it is written in front), or the national number
         * alone when no country code came.
         */
        private String phone(Request r) throws ApiError {
            String phone = r.required("phone").replaceAll("[\\s-]", "");
            if (!phone.matches("\\+?[0-9]{6,15}")) {
                throw new ApiError(LOGIN_BAD_FORMAT, "bad phone number");
            }
            String country = r.str("countryCode", "").replaceAll("[^0-9]", "");
            if (phone.startsWith("+") && !country.isEmpty() && phone.startsWith("+" + country)) {
                phone = phone.substring(country.length() + 1);
            }
            return (country.isEmpty() ? "" : "+" + country + " ") + phone.replace("+", "");
        }

        private void bindPhone(User u, String phone) {
            u.phone = phone;
            u.userType = "phone";
            phones.put(phone, u);
        }

        private JSONObject verifyCode(Request r) throws Exception {
            String phone = phone(r);
            long now = System.currentTimeMillis();
            VerifyCode last = codes.get(phone);
            if (last != null && now - last.sentAt < MINUTE) {
                throw new ApiError(LOGIN_ONE_A_MINUTE, "one code a minute");
            }
            String dayKey = phone + "@" + day(now);
            int sentToday = dailyCodes.getOrDefault(dayKey, 0);
            if (sentToday >= 10) {
                throw new ApiError(LOGIN_DAILY_LIMIT, "daily limit reached");
            }
            dailyCodes.put(dayKey, sentToday + 1);
            VerifyCode code = new VerifyCode();
            code.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            code.sentAt = now;
            codes.put(phone, code);
            System.out.println("[live API stand-in] SMS to " + phone + ": " + code.code);
            return new JSONObject().put("phone", phone).put("codeLength", 6).put("expire", 5 * 60).put("interval", 60);
        }
    }
}
