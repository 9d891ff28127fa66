/*
 * Every method here runs in Java, whereas the library's StnLogic hands its calls to native code.
 * Every task travels the long link whatever its channelSelect says, so shortLinkHostList, onNewDns
 * and the long-link identify check are never used. A failed task is not retried here, whatever its
 * retryCount, unlike in the library.
 */
package com.tencent.mars.stn;

import com.tencent.mars.app.AppLogic;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Tencent Mars's StnLogic, the long-link transport (the Mars library is served by no
 * registry here). It really connects: one TCP connection to the address given by
 * setLonglinkSvrAddr, packets with Mars's 20-byte big-endian header (head length 20, client
 * version, cmd id, sequence, body length; bodies up to 1 MiB), a noop heartbeat (cmd id 6,
 * sequence 0) every 30 seconds. A task's body comes from the callback's req2Buf and is sent with
 * the task id as its sequence; the answer with that sequence goes to buf2Resp and then onTaskEnd;
 * a packet with sequence 0 is a push for onPush. Link states go to reportConnectInfo. Unlike the
 * library it does not reconnect by itself: the next task or makesureLongLinkConnected does.
 */
public class StnLogic {

    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_DEFAULT = -1;
    public static final int RESP_FAIL_HANDLE_SESSION_TIMEOUT = -13;
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;

    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEXT = 1;
    public static final int ECHECK_NEVER = 2;

    public static final int SHORTLINK = 0x1;
    public static final int LONGLINK = 0x2;
    public static final int BOTH = 0x3;

    public static final int NETWORK_UNKNOWN = -1;
    public static final int NETWORK_UNAVAILABLE = 0;
    public static final int GATEWAY_FAILED = 1;
    public static final int SERVER_FAILED = 2;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;
    public static final int SERVER_DOWN = 5;

    public static final int kEctOK = 0;
    public static final int kEctFalse = 1;
    public static final int kEctDial = 2;
    public static final int kEctDns = 3;
    public static final int kEctSocket = 4;
    public static final int kEctHttp = 5;
    public static final int kEctNetMsgXP = 6;
    public static final int kEctEnDecode = 7;
    public static final int kEctServer = 8;
    public static final int kEctLocal = 9;
    public static final int kEctCanceld = 10;

    static final int HEADER_LENGTH = 20;
    static final int NOOP_CMDID = 6;
    static final int MAX_BODY_LENGTH = 1024 * 1024;
    static final long HEARTBEAT_SECONDS = 30;
    static final int CONNECT_TIMEOUT_MS = 10000;
    static final int DEFAULT_TASK_TIMEOUT_MS = 15000;

    public static class Task {
        private static final AtomicInteger ai = new AtomicInteger(0);

        public int taskID;
        public int cmdID;
        public ArrayList<String> shortLinkHostList;
        public String cgi;
        public boolean sendOnly;
        public boolean needAuthed;
        public boolean limitFlow = true;
        public boolean limitFrequency = true;
        public int channelSelect;
        public boolean networkStatusSensitive;
        public int channelStrategy;
        public int priority;
        public int retryCount = -1;
        public int serverProcessCost;
        public int totalTimeout;
        public Object userContext;
        public String reportArg;

        public Task() {
            taskID = ai.incrementAndGet();
        }

        public Task(int channelselect, int cmdid, String cgi, ArrayList<String> shortLinkHostList) {
            this();
            this.channelSelect = channelselect;
            this.cmdID = cmdid;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static volatile ICallBack callBack;
    private static String svrHost;
    private static int[] svrPorts;

    private static final Object lock = new Object();
    private static Link link;
    private static final List<Task> waiting = new ArrayList<>();
    private static final Map<Integer, Task> pending = new ConcurrentHashMap<>();
    private static final Map<Integer, ScheduledFuture<?>> timeouts = new ConcurrentHashMap<>();

    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> daemon(r, "mars-stn-send"));
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "mars-stn-timer"));

    public static void setCallBack(ICallBack cb) {
        callBack = cb;
    }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        synchronized (lock) {
            svrHost = host;
            svrPorts = ports;
        }
    }

    /**
     * Connects the long link when it is neither connected nor connecting.
     */
    public static void makesureLongLinkConnected() {
        synchronized (lock) {
            if (link != null || svrHost == null || svrPorts == null || svrPorts.length == 0) {
                return;
            }
            link = new Link(svrHost, svrPorts[0]);
            final Link connecting = link;
            sender.execute(connecting::connect);
        }
    }

    public static void startTask(Task task) {
        pending.put(task.taskID, task);
        synchronized (lock) {
            if (link != null && link.connected) {
                final Link current = link;
                sender.execute(() -> current.send(task));
                return;
            }
            waiting.add(task);
        }
        makesureLongLinkConnected();
    }

    public static void stopTask(int taskID) {
        pending.remove(taskID);
        cancelTimeout(taskID);
    }

    public static boolean hasTask(int taskID) {
        return pending.containsKey(taskID);
    }

    /**
     * Closes the long link; unfinished tasks end with a socket error.
     */
    public static void reset() {
        Link current;
        synchronized (lock) {
            current = link;
        }
        if (current != null) {
            current.close(SERVER_DOWN);
        }
    }

    private static void endTask(int taskID, int errType, int errCode) {
        Task task = pending.remove(taskID);
        cancelTimeout(taskID);
        ICallBack cb = callBack;
        if (task != null && cb != null) {
            cb.onTaskEnd(taskID, task.userContext, errType, errCode);
        }
    }

    private static void cancelTimeout(int taskID) {
        ScheduledFuture<?> future = timeouts.remove(taskID);
        if (future != null) {
            future.cancel(false);
        }
    }

    private static void report(int status) {
        ICallBack cb = callBack;
        if (cb != null) {
            // Both arguments get the long link's status because this stub keeps no separate
            // network state. The library reports the overall network status first and the long
            // link's status second.
            cb.reportConnectInfo(status, status);
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * One TCP connection of the long link.
     */
    private static final class Link {
        private final String host;
        private final int port;
        private Socket socket;
        private DataOutputStream out;
        private ScheduledFuture<?> heartbeat;
        volatile boolean connected;
        private volatile boolean closed;

        Link(String host, int port) {
            this.host = host;
            this.port = port;
        }

        void connect() {
            report(CONNECTTING);
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                s.setTcpNoDelay(true);
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
                final DataInputStream in = new DataInputStream(s.getInputStream());
                Thread reader = daemon(() -> read(in), "mars-stn-read");
                connected = true;
                reader.start();
            } catch (IOException e) {
                close(SERVER_FAILED);
                return;
            }
            heartbeat = timer.scheduleAtFixedRate(() -> sender.execute(this::noop),
                    HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
            report(CONNECTED);
            List<Task> queued;
            synchronized (lock) {
                queued = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Task task : queued) {
                send(task);
            }
        }

        void send(final Task task) {
            if (!pending.containsKey(task.taskID)) {
                return;
            }
            ICallBack cb = callBack;
            if (cb == null) {
                endTask(task.taskID, kEctLocal, -1);
                return;
            }
            if (task.needAuthed && !cb.makesureAuthed()) {
                endTask(task.taskID, kEctLocal, -1);
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int[] errCode = new int[1];
            if (!cb.req2Buf(task.taskID, task.userContext, body, errCode, LONGLINK)) {
                endTask(task.taskID, kEctEnDecode, errCode[0]);
                return;
            }
            if (!task.sendOnly) {
                int timeout = task.totalTimeout > 0 ? task.totalTimeout : DEFAULT_TASK_TIMEOUT_MS;
                timeouts.put(task.taskID, timer.schedule(() -> endTask(task.taskID, kEctNetMsgXP, -1),
                        timeout, TimeUnit.MILLISECONDS));
            }
            try {
                write(task.cmdID, task.taskID, body.toByteArray());
            } catch (IOException e) {
                close(SERVER_DOWN);
                return;
            }
            cb.trafficData(HEADER_LENGTH + body.size(), 0);
            if (task.sendOnly) {
                endTask(task.taskID, kEctOK, 0);
            }
        }

        private void noop() {
            try {
                if (connected) {
                    write(NOOP_CMDID, 0, new byte[0]);
                }
            } catch (IOException e) {
                close(SERVER_DOWN);
            }
        }

        private synchronized void write(int cmdId, int seq, byte[] body) throws IOException {
            out.writeInt(HEADER_LENGTH);
            out.writeInt(AppLogic.getClientVersion());
            out.writeInt(cmdId);
            out.writeInt(seq);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }

        private void read(DataInputStream in) {
            try {
                while (!closed) {
                    int headLength = in.readInt();
                    in.readInt(); // client version
                    int cmdId = in.readInt();
                    int seq = in.readInt();
                    int bodyLength = in.readInt();
                    if (headLength != HEADER_LENGTH || bodyLength < 0 || bodyLength > MAX_BODY_LENGTH) {
                        throw new IOException("bad packet header: head " + headLength + ", body " + bodyLength);
                    }
                    byte[] body = new byte[bodyLength];
                    in.readFully(body);
                    ICallBack cb = callBack;
                    if (cb == null || cmdId == NOOP_CMDID) {
                        continue;
                    }
                    cb.trafficData(0, HEADER_LENGTH + bodyLength);
                    if (seq == 0) {
                        cb.onPush(cmdId, body);
                        continue;
                    }
                    Task task = pending.get(seq);
                    if (task == null) {
                        continue;
                    }
                    cancelTimeout(seq);
                    int[] errCode = new int[1];
                    int handle = cb.buf2Resp(seq, task.userContext, body, errCode, LONGLINK);
                    if (handle == RESP_FAIL_HANDLE_NORMAL) {
                        endTask(seq, kEctOK, 0);
                    } else {
                        endTask(seq, kEctEnDecode, handle);
                    }
                }
            } catch (EOFException e) {
                close(SERVER_DOWN);
            } catch (IOException e) {
                close(SERVER_DOWN);
            }
        }

        void close(int status) {
            List<Task> failed = new ArrayList<>();
            synchronized (lock) {
                if (closed) {
                    return;
                }
                closed = true;
                connected = false;
                if (link == this) {
                    link = null;
                }
                failed.addAll(waiting);
                waiting.clear();
            }
            if (heartbeat != null) {
                heartbeat.cancel(false);
            }
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
                // already closed
            }
            report(status);
            for (Task task : failed) {
                endTask(task.taskID, kEctSocket, -1);
            }
            for (Integer taskID : new ArrayList<>(pending.keySet())) {
                endTask(taskID, kEctSocket, -1);
            }
        }
    }
}
