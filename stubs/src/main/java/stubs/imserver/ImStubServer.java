package stubs.imserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.norlanix.proto.SMEProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talnero.slc.proto.SLCProto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the private-chat (SME) IM server, which cannot be had. On 127.0.0.1 with free
 * ports it serves:
 * <ul>
 * <li>HTTP POST /v1/slc/connector (the app's HttpConnector): body {"app_id", "device_id", ...};
 * answer in the live API's envelope {"code": 0, "msg": "ok", "data": {"token", "connectors":
 * [{"ip", "port"}]}}; the token is new on every call and is what the link login must carry.</li>
 * <li>the SLC long link over TCP (the app's Mars long link): packets with the 20-byte big-endian
 * header (20, client version, cmd id, sequence, body length); noops (cmd id 6) are echoed; a
 * request body is the SLC frame [u16 length N][SLCProto.DataInfo][SLCProto.BizData], answered
 * with a BizData under the same cmd id and sequence. Business id 1, command "103" logs a
 * connection in (JSON {"user_id", "user_token", "slc_token"}; 200, or 401 for a token this server
 * did not issue); business id 2 before that gets 403, other business ids 404. Business id 2 (the
 * SMEProto messages of src/main/proto/sme.proto): PULL_CHAT lists the user's sessions, PULL_MSG a
 * session's messages, USER_SEND_MSG stores the message with the next message id and the server
 * time and pushes it (PUSH_MSG, sequence 0) to the receiver's connections, MSG_ACK (one way, no
 * answer) clears the acked messages from the receiver's unread counts.</li>
 * </ul>
 * Single-chat session ids are "S:" with the two user ids in ascending order joined by "_", as the
 * app's SMESessionUtils builds them. Everything is kept in memory. {@link #startAndPointApp()}
 * also sets the system property "live.sme.host.override" that HttpConnector reads. {@link Client}
 * is a second user on the same wire (a peer for tests).
 */
public final class ImStubServer {

    public static final String SME_HOST_OVERRIDE_PROPERTY = "live.sme.host.override";
    static final String CONNECTOR_PATH = "/v1/slc/connector";

    static final int HEADER_LENGTH = 20;
    static final int NOOP_CMDID = 6;
    static final int MAX_BODY_LENGTH = 1024 * 1024;

    static final int OK = 200;
    static final int TOKEN_EXPIRED = 401;
    static final int NOT_LOGGED_IN = 403;
    static final int BAD_BIZ_ID = 404;
    static final int LOGIN_AGAIN = 40003;
    static final int BAD_MESSAGE = 40001;

    static final long LOGIN_BIZ_ID = 1L;
    static final String LOGIN_BIZ_CMD = "103";
    static final long SME_BIZ_ID = 2L;

    private final HttpServer http;
    private final ServerSocket tcp;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> issuedTokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, List<Connection>> connectionsByUser = new ConcurrentHashMap<>();
    private final Map<String, List<SMEProto.Msg>> messagesBySession = new HashMap<>();
    // user -> session -> ids of messages pushed to the user and not acked yet
    private final Map<String, Map<String, Set<String>>> unacked = new HashMap<>();
    private final AtomicLong nextMsgId = new AtomicLong(1);
    private volatile boolean stopped;

    private ImStubServer() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        tcp = new ServerSocket(0, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext(CONNECTOR_PATH, this::handleConnector);
        http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "im-stub-http")));
    }

    public static ImStubServer start() throws IOException {
        ImStubServer server = new ImStubServer();
        server.http.start();
        daemon(server::acceptLoop, "im-stub-accept").start();
        return server;
    }

    /**
     * Starts a server and points the app's HttpConnector at it.
     */
    public static ImStubServer startAndPointApp() throws IOException {
        ImStubServer server = start();
        System.setProperty(SME_HOST_OVERRIDE_PROPERTY, server.getHttpUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        ImStubServer server = start();
        System.out.println("IM stand-in: " + SME_HOST_OVERRIDE_PROPERTY + "=" + server.getHttpUrl()
                + " (long link on 127.0.0.1:" + server.getTcpPort() + ")");
    }

    public String getHttpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int getTcpPort() {
        return tcp.getLocalPort();
    }

    public void stop() {
        stopped = true;
        http.stop(0);
        try {
            tcp.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (List<Connection> list : connectionsByUser.values()) {
            for (Connection connection : list) {
                connection.close();
            }
        }
        if (getHttpUrl().equals(System.getProperty(SME_HOST_OVERRIDE_PROPERTY))) {
            System.clearProperty(SME_HOST_OVERRIDE_PROPERTY);
        }
    }

    /**
     * The stored messages of a session, oldest first.
     */
    public synchronized List<SMEProto.Msg> getMessages(String sessionId) {
        List<SMEProto.Msg> list = messagesBySession.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static String singleSessionId(String userA, String userB) {
        String first = userA == null ? "" : userA;
        String second = userB == null ? "" : userB;
        if (first.compareTo(second) > 0) {
            String swap = first;
            first = second;
            second = swap;
        }
        return "S:" + first + "_" + second;
    }

    // ---------------------------------------------------------------- HTTP token and connectors

    private void handleConnector(HttpExchange exchange) throws IOException {
        JSONObject envelope = new JSONObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                envelope.put("code", 10003).put("msg", "POST only");
            } else {
                JSONObject body = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                if (body.optString("app_id").isEmpty() || body.optString("device_id").isEmpty()) {
                    envelope.put("code", 10003).put("msg", "app_id and device_id are required");
                } else {
                    String token = newToken();
                    issuedTokens.add(token);
                    JSONArray connectors = new JSONArray().put(new JSONObject()
                            .put("ip", "127.0.0.1").put("port", getTcpPort()));
                    envelope.put("code", 0).put("msg", "ok")
                            .put("data", new JSONObject().put("token", token).put("connectors", connectors));
                }
            }
        } catch (JSONException e) {
            try {
                envelope.put("code", 10003).put("msg", "bad json");
            } catch (JSONException ignored) {
                // cannot happen for these values
            }
        }
        byte[] answer = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------- the long link

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = tcp.accept();
                socket.setTcpNoDelay(true);
                Connection connection = new Connection(socket);
                daemon(connection::readLoop, "im-stub-conn").start();
            } catch (IOException e) {
                if (!stopped) {
                    System.err.println("im stub accept: " + e);
                }
            }
        }
    }

    private final class Connection {
        private final Socket socket;
        private final DataOutputStream out;
        private volatile String userId;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (!stopped) {
                    Packet packet = readPacket(in);
                    if (packet.cmdId == NOOP_CMDID) {
                        write(NOOP_CMDID, packet.seq, new byte[0]);
                        continue;
                    }
                    handle(this, packet);
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        synchronized void write(int cmdId, int seq, byte[] body) throws IOException {
            writePacket(out, cmdId, seq, body);
        }

        void close() {
            String user = userId;
            if (user != null) {
                List<Connection> list = connectionsByUser.get(user);
                if (list != null) {
                    list.remove(this);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private void handle(Connection connection, Packet packet) throws IOException {
        SLCProto.BizData request;
        try {
            request = SLCProto.BizData.parseFrom(unframe(packet.body));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            return;
        }
        SLCProto.BizData.Builder answer = SLCProto.BizData.newBuilder()
                .setBizId(request.getBizId())
                .setBizCmd(request.getBizCmd())
                .setBizSeq(request.getBizSeq());
        if (request.getBizId() == LOGIN_BIZ_ID && LOGIN_BIZ_CMD.equals(request.getBizCmd())) {
            answer.setErrorCode(login(connection, request.getData().toByteArray()));
        } else if (request.getBizId() != SME_BIZ_ID) {
            answer.setErrorCode(BAD_BIZ_ID).setErrorMsg("unknown biz id");
        } else if (connection.userId == null) {
            answer.setErrorCode(NOT_LOGGED_IN).setErrorMsg("not logged in");
        } else {
            byte[] data;
            switch (request.getBizCmd()) {
                case "PULL_CHAT":
                    data = pullChat(connection.userId, SMEProto.PullSession.parseFrom(request.getData())).toByteArray();
                    break;
                case "PULL_MSG":
                    data = pullMsg(connection.userId, SMEProto.PullMsg.parseFrom(request.getData())).toByteArray();
                    break;
                case "USER_SEND_MSG":
                    data = sendMsg(connection.userId, SMEProto.UserSendMsg.parseFrom(request.getData())).toByteArray();
                    break;
                case "MSG_ACK":
                    ack(connection.userId, SMEProto.AckMsg.parseFrom(request.getData()));
                    return;
                default:
                    answer.setErrorCode(BAD_BIZ_ID).setErrorMsg("unknown biz cmd");
                    data = null;
                    break;
            }
            if (data != null) {
                answer.setErrorCode(OK).setData(ByteString.copyFrom(data));
            }
        }
        connection.write(packet.cmdId, packet.seq, frame(answer.build().toByteArray()));
    }

    private int login(Connection connection, byte[] payload) {
        try {
            JSONObject body = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            String userId = body.optString("user_id");
            if (userId.isEmpty() || body.optString("user_token").isEmpty()
                    || !issuedTokens.contains(body.optString("slc_token"))) {
                return TOKEN_EXPIRED;
            }
            connection.userId = userId;
            connectionsByUser.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(connection);
            return OK;
        } catch (JSONException e) {
            return TOKEN_EXPIRED;
        }
    }

    private synchronized SMEProto.PullSessionResult pullChat(String userId, SMEProto.PullSession request) {
        List<SMEProto.SessionItem> items = new ArrayList<>();
        for (Map.Entry<String, List<SMEProto.Msg>> entry : messagesBySession.entrySet()) {
            List<SMEProto.Msg> messages = entry.getValue();
            if (!isMember(userId, entry.getKey()) || messages.isEmpty()) {
                continue;
            }
            items.add(SMEProto.SessionItem.newBuilder()
                    .setSessionId(entry.getKey())
                    .setLastMsg(messages.get(messages.size() - 1))
                    .setUnreadMsgCount(unackedSet(userId, entry.getKey()).size())
                    .build());
        }
        items.sort((a, b) -> Long.compare(b.getLastMsg().getTime(), a.getLastMsg().getTime()));
        int size = request.getSize() > 0 ? request.getSize() : items.size();
        return SMEProto.PullSessionResult.newBuilder()
                .setEc(OK)
                .setHasMore(items.size() > size)
                .addAllSessionItems(items.subList(0, Math.min(size, items.size())))
                .build();
    }

    /**
     * With an end id: the newest size messages up to it; with a start id: the oldest size
     * messages from it; ids that are empty or 0 set no bound. Oldest first.
     */
    private synchronized SMEProto.PullMsgResult pullMsg(String userId, SMEProto.PullMsg request) {
        List<SMEProto.Msg> all = messagesBySession.get(request.getSessionId());
        SMEProto.PullMsgResult.Builder result = SMEProto.PullMsgResult.newBuilder().setEc(OK);
        if (all == null || !isMember(userId, request.getSessionId())) {
            return result.build();
        }
        long start = parseId(request.getStartMsgId());
        long end = parseId(request.getEndMsgId());
        List<SMEProto.Msg> matching = new ArrayList<>();
        for (SMEProto.Msg msg : all) {
            long id = Long.parseLong(msg.getMsgId());
            if ((start <= 0 || id >= start) && (end <= 0 || id <= end)) {
                matching.add(msg);
            }
        }
        int size = request.getSize() > 0 ? request.getSize() : matching.size();
        if (matching.size() > size) {
            matching = start > 0 && end <= 0
                    ? matching.subList(0, size) : matching.subList(matching.size() - size, matching.size());
        }
        return result.addAllMsgs(matching).build();
    }

    private SMEProto.UserSendMsgResult sendMsg(String userId, SMEProto.UserSendMsg request) {
        if (!userId.equals(request.getFrom())) {
            return SMEProto.UserSendMsgResult.newBuilder().setEc(LOGIN_AGAIN).setEm("sender is not the logged-in user").build();
        }
        if (request.getTo().isEmpty() || request.getContent().isEmpty()) {
            return SMEProto.UserSendMsgResult.newBuilder().setEc(BAD_MESSAGE).setEm("empty receiver or content").build();
        }
        String sessionId = request.getChatType() == SMEProto.ChatType.GROUP
                ? "G:" + request.getTo() : singleSessionId(request.getFrom(), request.getTo());
        SMEProto.Msg msg;
        synchronized (this) {
            msg = SMEProto.Msg.newBuilder()
                    .setMsgId(String.valueOf(nextMsgId.getAndIncrement()))
                    .setChatType(request.getChatType())
                    .setType(request.getType())
                    .setFrom(request.getFrom())
                    .setTo(request.getTo())
                    .setTime(System.currentTimeMillis())
                    .setContent(request.getContent())
                    .setSessionId(sessionId)
                    .build();
            messagesBySession.computeIfAbsent(sessionId, k -> new ArrayList<>()).add(msg);
            unackedSet(request.getTo(), sessionId).add(msg.getMsgId());
        }
        push(request.getTo(), msg);
        return SMEProto.UserSendMsgResult.newBuilder()
                .setEc(OK).setEm("ok").setMsgId(msg.getMsgId()).setMsgTime(msg.getTime()).build();
    }

    private void push(String userId, SMEProto.Msg msg) {
        List<Connection> list = connectionsByUser.get(userId);
        if (list == null) {
            return;
        }
        SMEProto.PushMsg pushMsg = SMEProto.PushMsg.newBuilder()
                .addItems(SMEProto.PushMsgItem.newBuilder().setSessionId(msg.getSessionId()).addMsgs(msg))
                .build();
        byte[] body = frame(SLCProto.BizData.newBuilder()
                .setBizId(SME_BIZ_ID).setBizCmd("PUSH_MSG").setBizSeq("").setErrorCode(OK)
                .setData(pushMsg.toByteString()).build().toByteArray());
        for (Connection connection : list) {
            try {
                connection.write(4, 0, body);
            } catch (IOException e) {
                connection.close();
            }
        }
    }

    private synchronized void ack(String userId, SMEProto.AckMsg ackMsg) {
        for (SMEProto.AckItem item : ackMsg.getAckItemsList()) {
            unackedSet(userId, item.getSessionId()).removeAll(item.getMsgIdsList());
        }
    }

    private synchronized Set<String> unackedSet(String userId, String sessionId) {
        return unacked.computeIfAbsent(userId, k -> new HashMap<>())
                .computeIfAbsent(sessionId, k -> new LinkedHashSet<>());
    }

    private static boolean isMember(String userId, String sessionId) {
        if (!sessionId.startsWith("S:")) {
            return true;
        }
        String ids = sessionId.substring(2);
        return ids.startsWith(userId + "_") || ids.endsWith("_" + userId);
    }

    private static long parseId(String id) {
        try {
            return id == null || id.isEmpty() ? 0 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- wire helpers

    static final class Packet {
        final int cmdId;
        final int seq;
        final byte[] body;

        Packet(int cmdId, int seq, byte[] body) {
            this.cmdId = cmdId;
            this.seq = seq;
            this.body = body;
        }
    }

    static Packet readPacket(DataInputStream in) throws IOException {
        int headLength = in.readInt();
        in.readInt(); // client version
        int cmdId = in.readInt();
        int seq = in.readInt();
        int bodyLength = in.readInt();
        if (headLength != HEADER_LENGTH || bodyLength < 0 || bodyLength > MAX_BODY_LENGTH) {
            throw new IOException("bad packet header");
        }
        byte[] body = new byte[bodyLength];
        in.readFully(body);
        return new Packet(cmdId, seq, body);
    }

    static void writePacket(DataOutputStream out, int cmdId, int seq, byte[] body) throws IOException {
        out.writeInt(HEADER_LENGTH);
        out.writeInt(1);
        out.writeInt(cmdId);
        out.writeInt(seq);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    /**
     * [u16 length][DataInfo: no compression, not encrypted][body].
     */
    static byte[] frame(byte[] body) {
        byte[] dataInfo = SLCProto.DataInfo.newBuilder().setCompressType(0).setEncrypted(false).build().toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((dataInfo.length >> 8) & 0xFF);
        out.write(dataInfo.length & 0xFF);
        out.write(dataInfo, 0, dataInfo.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /**
     * The body of a frame; only uncompressed frames are accepted.
     */
    static byte[] unframe(byte[] frame) throws InvalidProtocolBufferException {
        if (frame.length < 2) {
            throw new IllegalArgumentException("frame too short");
        }
        int infoLength = ((frame[0] & 0xFF) << 8) | (frame[1] & 0xFF);
        if (infoLength > frame.length - 2) {
            throw new IllegalArgumentException("bad DataInfo length");
        }
        byte[] info = new byte[infoLength];
        System.arraycopy(frame, 2, info, 0, infoLength);
        if (SLCProto.DataInfo.parseFrom(info).getCompressType() != 0) {
            throw new IllegalArgumentException("compressed frames are not supported");
        }
        byte[] body = new byte[frame.length - 2 - infoLength];
        System.arraycopy(frame, 2 + infoLength, body, 0, body.length);
        return body;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    // ---------------------------------------------------------------- a second user on the wire

    /**
     * A user talking to this server the way the app does (token over HTTP, login and requests on
     * the long link): a peer for the app in tests.
     */
    public static final class Client {
        private final Socket socket;
        private final DataOutputStream out;
        private final AtomicInteger nextSeq = new AtomicInteger(1);
        private final Map<Integer, BlockingQueue<SLCProto.BizData>> answers = new ConcurrentHashMap<>();
        private final BlockingQueue<SMEProto.Msg> received = new LinkedBlockingQueue<>();
        private final String userId;

        private Client(ImStubServer server, String userId) throws IOException {
            this.userId = userId;
            socket = new Socket("127.0.0.1", server.getTcpPort());
            out = new DataOutputStream(socket.getOutputStream());
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            daemon(() -> readLoop(in), "im-stub-client").start();
        }

        /**
         * Connects as userId and logs in with a token asked from the server's HTTP endpoint.
         */
        public static Client login(ImStubServer server, String userId) throws IOException {
            Client client = new Client(server, userId);
            String token = client.fetchToken(server.getHttpUrl());
            JSONObject body = new JSONObject();
            try {
                body.put("user_id", userId).put("user_token", "peer-" + userId).put("slc_token", token);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            SLCProto.BizData answer = client.call(LOGIN_BIZ_ID, LOGIN_BIZ_CMD, body.toString().getBytes(StandardCharsets.UTF_8));
            if (answer.getErrorCode() != OK) {
                client.close();
                throw new IOException("login failed: " + answer.getErrorCode());
            }
            return client;
        }

        public SMEProto.UserSendMsgResult sendText(String to, String text) throws IOException {
            String content;
            try {
                content = new JSONObject().put("text", text).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
            SMEProto.UserSendMsg request = SMEProto.UserSendMsg.newBuilder()
                    .setLocalMsgId(String.valueOf(System.nanoTime()))
                    .setChatType(SMEProto.ChatType.SINGLE)
                    .setContent(content)
                    .setType(1)
                    .setTo(to)
                    .setFrom(userId)
                    .build();
            SLCProto.BizData answer = call(SME_BIZ_ID, "USER_SEND_MSG", request.toByteArray());
            return SMEProto.UserSendMsgResult.parseFrom(answer.getData());
        }

        /**
         * The next message pushed to this user, or null after timeoutMs.
         */
        public SMEProto.Msg awaitPush(long timeoutMs) throws InterruptedException {
            return received.poll(timeoutMs, TimeUnit.MILLISECONDS);
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }

        private SLCProto.BizData call(long bizId, String bizCmd, byte[] data) throws IOException {
            int seq = nextSeq.getAndIncrement();
            BlockingQueue<SLCProto.BizData> queue = new LinkedBlockingQueue<>();
            answers.put(seq, queue);
            byte[] body = frame(SLCProto.BizData.newBuilder().setBizId(bizId).setBizCmd(bizCmd)
                    .setBizSeq(String.valueOf(seq)).setData(ByteString.copyFrom(data)).build().toByteArray());
            synchronized (out) {
                writePacket(out, 4, seq, body);
            }
            try {
                SLCProto.BizData answer = queue.poll(10, TimeUnit.SECONDS);
                if (answer == null) {
                    throw new IOException("no answer to " + bizCmd);
                }
                return answer;
            } catch (InterruptedException e) {
                throw new IOException(e);
            } finally {
                answers.remove(seq);
            }
        }

        private void readLoop(DataInputStream in) {
            try {
                while (true) {
                    Packet packet = readPacket(in);
                    if (packet.cmdId == NOOP_CMDID) {
                        continue;
                    }
                    SLCProto.BizData data = SLCProto.BizData.parseFrom(unframe(packet.body));
                    if (packet.seq == 0 && "PUSH_MSG".equals(data.getBizCmd())) {
                        for (SMEProto.PushMsgItem item : SMEProto.PushMsg.parseFrom(data.getData()).getItemsList()) {
                            received.addAll(item.getMsgsList());
                        }
                        continue;
                    }
                    BlockingQueue<SLCProto.BizData> queue = answers.get(packet.seq);
                    if (queue != null) {
                        queue.add(data);
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }

        private String fetchToken(String baseUrl) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + CONNECTOR_PATH).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                os.write(("{\"app_id\":\"peer\",\"device_id\":\"peer-" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
                os.close();
                JSONObject envelope = new JSONObject(new String(readAll(connection.getInputStream()), StandardCharsets.UTF_8));
                return envelope.getJSONObject("data").getString("token");
            } catch (JSONException e) {
                throw new IOException(e);
            } finally {
                connection.disconnect();
            }
        }
    }
}
