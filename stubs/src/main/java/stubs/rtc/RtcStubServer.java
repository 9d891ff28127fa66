package stubs.rtc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the real-time audio and video clouds (Agora's channels and Tencent's stream SEI),
 * which cannot be had: the shared state that the SDK stand-ins of two devices reach, a small TCP
 * server on 127.0.0.1. No media flows, only who is where and the streams' SEI messages.
 * <p>
 * Wire: one line per message, words split by spaces. From an engine: "join CHANNEL UID ACCOUNT",
 * "leave", "relay SOURCE DEST[,DEST...]", "unrelay"; from a publisher: "sei STREAM_ID BASE64";
 * from a player: "play URL". To an engine: "joined UID ACCOUNT" and "offline UID" as the users it
 * can see change: the others in its channel, and the users of a relay's source channel in the
 * relay's destination channels. To a player: "sei BASE64" for each SEI message of the stream it
 * plays (a play address names its stream as its last path part, "ID", "ID.ext" or "ID_...").
 * <p>
 * Start it with {@link #startAndPointApp()}, which sets the system property
 * "live.rtc.host.override" (host:port) that the SDK stand-ins read; without it they work alone.
 */
public final class RtcStubServer {

    public static final String RTC_HOST_OVERRIDE_PROPERTY = "live.rtc.host.override";

    private final ServerSocket socket;
    private final List<Conn> conns = new ArrayList<>();

    private RtcStubServer(ServerSocket socket) {
        this.socket = socket;
    }

    public static RtcStubServer start() throws IOException {
        RtcStubServer server = new RtcStubServer(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
        Thread accept = new Thread(server::accept, "rtc-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public static RtcStubServer startAndPointApp() throws IOException {
        RtcStubServer server = start();
        System.setProperty(RTC_HOST_OVERRIDE_PROPERTY, server.getHost());
        return server;
    }

    public String getHost() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
        if (getHost().equals(System.getProperty(RTC_HOST_OVERRIDE_PROPERTY))) {
            System.clearProperty(RTC_HOST_OVERRIDE_PROPERTY);
        }
    }

    private void accept() {
        try {
            while (true) {
                Conn conn = new Conn(socket.accept());
                synchronized (this) {
                    conns.add(conn);
                }
                Thread reader = new Thread(() -> read(conn), "rtc-stand-in-conn");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            synchronized (this) {
                for (Conn conn : conns) {
                    conn.close();
                }
            }
        }
    }

    private void read(Conn conn) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                on(conn, line.split(" "));
            }
        } catch (IOException gone) {
            // the device went away: it leaves whatever it was in
        }
        synchronized (this) {
            conns.remove(conn);
            conn.channel = null;
            conn.relay = null;
            update();
        }
    }

    private synchronized void on(Conn conn, String[] words) {
        switch (words[0]) {
            case "join":
                conn.channel = words[1];
                conn.uid = words[2];
                conn.account = words[3];
                break;
            case "leave":
                conn.channel = null;
                conn.relay = null;
                break;
            case "relay":
                conn.relay = new String[]{words[1], words[2]};
                break;
            case "unrelay":
                conn.relay = null;
                break;
            case "play":
                conn.playing = words[1];
                break;
            case "sei":
                for (Conn player : conns) {
                    if (player.playing != null && plays(player.playing, words[1])) {
                        player.send("sei " + words[2]);
                    }
                }
                return;
            default:
                return;
        }
        update();
    }

    /** Whether a play address names the stream: its last path part is the id, or the id and a '.' or '_'. */
    private static boolean plays(String url, String streamId) {
        String last = url.replaceFirst("[?#].*$", "");
        last = last.substring(last.lastIndexOf('/') + 1);
        return last.equals(streamId) || last.startsWith(streamId + ".") || last.startsWith(streamId + "_");
    }

    /** Tells every engine in a channel who joined and left its sight since it was last told. */
    private void update() {
        for (Conn conn : conns) {
            Map<String, String> sees = new HashMap<>();
            if (conn.channel != null) {
                for (Conn other : conns) {
                    if (other != conn && other.channel != null
                            && (other.channel.equals(conn.channel) || relayed(other.channel, conn.channel))) {
                        sees.put(other.uid, other.account);
                    }
                }
            }
            for (String uid : new ArrayList<>(conn.sees.keySet())) {
                if (!sees.containsKey(uid)) {
                    conn.send("offline " + uid);
                }
            }
            for (Map.Entry<String, String> user : sees.entrySet()) {
                if (!conn.sees.containsKey(user.getKey())) {
                    conn.send("joined " + user.getKey() + " " + user.getValue());
                }
            }
            conn.sees.clear();
            conn.sees.putAll(sees);
        }
    }

    private boolean relayed(String source, String dest) {
        for (Conn conn : conns) {
            if (conn.channel != null && conn.relay != null && conn.relay[0].equals(source)
                    && Arrays.asList(conn.relay[1].split(",")).contains(dest)) {
                return true;
            }
        }
        return false;
    }

    private static final class Conn {
        final Socket socket;
        final Map<String, String> sees = new HashMap<>();
        String channel;
        String uid;
        String account;
        String[] relay;
        String playing;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException gone) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * A device's connection to the server, as the SDK stand-ins open it: lines out, and each line
     * in handed to the listener, split into words, on the link's own thread.
     */
    public static final class Link {
        private final Socket socket;
        private final PrintStream out;

        private Link(Socket socket, Consumer<String[]> listener) throws IOException {
            this.socket = socket;
            this.out = new PrintStream(socket.getOutputStream(), true, "UTF-8");
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        listener.accept(line.split(" "));
                    }
                } catch (IOException closed) {
                    // the link was closed
                }
            }, "rtc-link");
            reader.setDaemon(true);
            reader.start();
        }

        /** Connects to the server that the setting names, or returns null when none is set or it cannot be reached. */
        public static Link connect(Consumer<String[]> listener) {
            String host = System.getProperty(RTC_HOST_OVERRIDE_PROPERTY);
            if (host == null) {
                return null;
            }
            try {
                int colon = host.lastIndexOf(':');
                return new Link(new Socket(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1))), listener);
            } catch (IOException | RuntimeException unreachable) {
                return null;
            }
        }

        public void send(String... words) {
            out.println(String.join(" ", Arrays.asList(words)));
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
