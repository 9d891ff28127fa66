/*
 * Keeps a single WebSocket link to an IM server through OkHttp. IMCore owns the current
 * WebSocketConnection, which opens the socket in bindServer, tracks a volatile ConnectionState and
 * forwards OkHttp's open, binary message, close and failure events to a SocketCallback. When the
 * socket closes or fails without a manual close, the connection hands over to its RetryController,
 * which runs attempts on its own HandlerThread with a growing delay and calls reconnect until
 * onOpen or a manual close ends the run. The connection's monitor and the controller's lock are
 * nested only in that order.
 */
package im;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.NetworkUtils;
import com.talnero.core.lang.ObjectStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okio.ByteString;

/**
 * 专注于IM连接管理的类
 */

public final class IMCore {

    private static final String TAG = "IMCore";

    /**
     * Called on OkHttp's listener threads, on the thread that calls close, and for onRetry on the
     * retry thread; every method but onMessage runs while the connection monitor or the retry lock
     * is held.
     */
    public interface SocketCallback {
        void onOpen();

        void onClosed(int closeCode);

        /**
         * 每次重试前调用，参数为当前重试次数
         */
        void onRetry(long retryCount);

        void onFailure(Throwable t);

        void onMessage(ByteString bytes);
    }

    public enum ConnectionState {
        DISCONNECTED(0), DISCONNECTING(1), CONNECTING(2), CONNECTED(3);

        private final int value;

        ConnectionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a stored int back to a state; any value outside 0 to 3, such as 7, yields
         * DISCONNECTED. It overloads the enum's built-in valueOf(String).
         */
        public static ConnectionState valueOf(int value) {
            ConnectionState state = ConnectionState.DISCONNECTED;
            switch (value) {
                case 3:
                    state = ConnectionState.CONNECTED;
                    break;
                case 2:
                    state = ConnectionState.CONNECTING;
                    break;
                case 1:
                    state = ConnectionState.DISCONNECTING;
                    break;
                case 0:
                    state = ConnectionState.DISCONNECTED;
                    break;
            }
            return state;
        }
    }

    /**
     * Replaced only inside synchronized connect; readers outside the lock copy it to a local
     * first, so the null check and the call hit the same object.
     */
    private WebSocketConnection connection;

    /**
     * A URL equal to the current connection's reuses that object, restarts its retry count and
     * ignores the callback passed here; any other URL closes the old connection for good and
     * builds a new one.
     */
    public synchronized void connect(String serverUrl, SocketCallback callback) {
        if (connection != null) {
            if (connection.isSameServer(serverUrl)) {
                connection.reconnect(true);
                return;
            } else {
                connection.close();
            }
        }
        connection = new WebSocketConnection(callback);
        connection.connect(serverUrl);
    }

    public boolean send(ByteString bytes) {
        if (isConnected()) {
            return connection.send(bytes);
        }
        return false;
    }

    public boolean isConnected() {
        WebSocketConnection conn = connection;
        return (conn != null) && conn.isConnected();
    }

    public String getSessionId() {
        WebSocketConnection conn = connection;
        return conn != null ? conn.getServerUrl() : null;
    }

    /**
     * One object serves one server URL for its whole life: connect sets the URL once, reconnect
     * reuses it, and close ends the object, after which connect and reconnect return at once.
     */
    static class WebSocketConnection {
        private final SocketCallback callback;
        private final RetryController retryController;
        private final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

        /**
         * Set only in onOpen, so it is null until the first open and still holds the last socket
         * after a close.
         */
        private volatile WebSocket socket;
        /**
         * Volatile because isConnected and send read it without the monitor and onClosing writes
         * it without one.
         */
        private volatile ConnectionState state = ConnectionState.DISCONNECTED;
        private volatile String serverUrl;
        private volatile boolean manualClose;

        WebSocketConnection(SocketCallback callback) {
            this.callback = callback;
            this.retryController = new RetryController(this, callback);
        }

        /**
         * manualClose is set first so close and failure events that arrive later schedule no
         * retry. Only a CONNECTED socket is closed here; one still CONNECTING is closed by onOpen
         * when it arrives. onClosed(1000) is reported directly, even when no socket was open.
         */
        synchronized void close() {
            if (isManuallyClosed())
                return;
            Logger.debug(TAG, "****------**** Manual Close ****------****");
            manualClose = true;
            retryController.cancelRetry();
            if (ConnectionState.CONNECTED == state) {
                try {
                    socket.close(1000, "Manual Close WebSocket");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            state = ConnectionState.DISCONNECTED;
            if (callback != null) {
                callback.onClosed(1000);
            }
        }

        String getServerUrl() {
            return serverUrl;
        }

        boolean isConnected() {
            return state == ConnectionState.CONNECTED;
        }

        boolean isSameServer(String serverUrl) {
            return TextUtils.equals(this.serverUrl, serverUrl);
        }

        /**
         * Acts only once per object: a later call finds serverUrl set and returns, so further
         * attempts go through reconnect. An empty URL is ignored and leaves the object unbound.
         */
        synchronized void connect(String serverUrl) {
            if (isManuallyClosed())
                return;
            if (TextUtils.isEmpty(serverUrl)) {
                return;
            }
            if (this.serverUrl != null) {
                return;
            }
            this.serverUrl = serverUrl;
            bindServer(serverUrl);
        }

        /**
         * resetRetryFirst is true for a caller-driven reconnect, which ends any retry run and its
         * count; runRetry passes false so the count keeps growing.
         */
        synchronized void reconnect(boolean resetRetryFirst) {
            if (isManuallyClosed())
                return;
            if (TextUtils.isEmpty(serverUrl)) {
                return;
            }
            if (resetRetryFirst) {
                retryController.cancelRetry();
            }
            bindServer(serverUrl);
        }

        /**
         * Runs with the monitor held by connect or reconnect, and opens from this.serverUrl, which
         * both callers have already set to the same value.
         */
        private void bindServer(final String serverUrl) {
            // This guard prevents a second socket while one is opening, open or still closing.
            if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED
                    || state == ConnectionState.DISCONNECTING) {
                return;
            }
            // Set before the asynchronous open so a concurrent connect or retry sees CONNECTING
            // and returns.
            state = ConnectionState.CONNECTING;
            Logger.debug(TAG, "****------**** start bindServer : " + serverUrl);
            Request request = new Request.Builder().url(this.serverUrl).build();
            httpClient.newWebSocket(request,new WebSocketListener() {
                @Override
                public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                    synchronized (WebSocketConnection.this) {
                        socket = webSocket;
                        state = ConnectionState.CONNECTED;
                        Logger.debug(TAG, "****------**** onOpen : response -> " + response);
                        // Ending the retry run on success means the next drop starts again at
                        // count 0 with an immediate attempt.
                        retryController.cancelRetry();
                        if (callback != null) {
                            callback.onOpen();
                        }
                        // A close that came in while the socket was still opening is carried out
                        // here; manualClose then keeps onClosed from retrying.
                        if (manualClose) {
                            socket.close(1000, "Manual Close WebSocket");
                        }
                    }
                }

                // Only binary frames reach the callback; text frames go to WebSocketListener's
                // String overload, which is not overridden here and does nothing.
                @Override
                public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                    Logger.debug(TAG, " onMessage + " + bytes);
                    if (callback != null) {
                        callback.onMessage(bytes);
                    }
                }

                @Override
                public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                    // This is not synchronized. It only marks the state, and the final state comes
                    // from onClosed, which follows once the close is answered.
                    state = ConnectionState.DISCONNECTING;
                    Logger.debug(TAG, "****------**** onClosing code:" + code + " reason:" + reason);
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                    synchronized (WebSocketConnection.this) {
                        state = ConnectionState.DISCONNECTED;
                        Logger.debug(TAG, "****------**** onClosed code:" + code + " reason:" + reason);
                        // After a manual close the callback has already had onClosed(1000) from
                        // close, so it is not told again and no retry starts.
                        if (!manualClose) {
                            if (callback != null) {
                                callback.onClosed(code);
                            }
                            retryController.scheduleRetry();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
                    synchronized (WebSocketConnection.this) {
                        state = ConnectionState.DISCONNECTED;
                        Logger.debug(TAG, "****------**** onFailure:" + t);
                        // Unlike onClosed, the failure is reported to the callback even after a
                        // manual close; only the retry depends on manualClose.
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                        if (!manualClose) {
                            retryController.scheduleRetry();
                        }
                    }
                }
            });
        }

        /**
         * OkHttp refuses a message that would push its outgoing queue past 16 MiB, so the size is
         * checked first. A message over 16 MiB fails at once; otherwise up to five passes wait up
         * to 1500 ms each for the queue to drain. Example: 10 MiB queued plus an 8 MiB message is
         * 18 MiB, so it waits. A lost connection or an interrupt ends with false.
         */
        boolean send(ByteString bytes) {
            if (bytes.size() > 16 * 1024 * 1024) {
                return false;
            }

            for (int i = 0; i < 5 && isConnected(); i++) {
                if (socket.queueSize() + bytes.size() < 16L * 1024 * 1024) {
                    boolean result = socket.send(bytes);
                    Logger.debug(TAG, "################# send Data directly:" + bytes.size() + "  b " + " " + result);
                    return result;
                } else {
                    Logger.debug(TAG, "~~~~~~~~~~~~~~~~ send Data wait:" + (socket.queueSize() + bytes.size()));
                    try {
                        synchronized (this) {
                            // wait releases the connection monitor, so close and the listener
                            // callbacks can run while a sender waits.
                            this.wait(1500);
                        }
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            return false;
        }

        private boolean isManuallyClosed() {
            if (manualClose) {
                Logger.debug(TAG, "Current connection is already MANUAL CLOSE!");
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * The retry thread is created on the first scheduleRetry and torn down by cancelRetry.
     * isRetrying means that thread exists.
     */
    static class RetryController {

        private final WebSocketConnection connection;
        private final SocketCallback callback;
        private final Object lock = new Object();

        /**
         * retryCount, retryHandler and retryThread are non-null together, from the first
         * scheduleRetry until cancelRetry, and are touched only under lock.
         */
        private AtomicLong retryCount;
        private Handler retryHandler;
        private HandlerThread retryThread;

        /**
         * A single runnable instance lets postRetry remove the pending attempt before posting, so
         * at most one attempt is queued.
         */
        private final Runnable retryRunnable = new Runnable() {
            @Override
            public void run() {
                runRetry();
            }
        };

        RetryController(WebSocketConnection connection, SocketCallback callback) {
            this.connection = connection;
            this.callback = callback;
        }

        /**
         * The isRetrying check drops an attempt that was already dequeued when cancelRetry ran.
         * The count is passed to onRetry before it is incremented, so a run's first attempt
         * reports 0.
         */
        private void runRetry() {
            boolean reconnect = false;
            synchronized (lock) {
                if (!isRetrying()) {
                    return;
                }
                if (callback != null) {
                    callback.onRetry(retryCount.get());
                }
                retryCount.incrementAndGet();
                if (NetworkUtils.isConnected(ObjectStore.getContext())) {
                    Logger.debug(TAG, "****------**** [available network], retryCount=" + retryCount.get());
                    //无延迟立即执行
                    reconnect = true;
                } else {
                    // Offline, no reconnect is tried; the check repeats every 5 s and each pass
                    // still raises the count.
                    Logger.debug(TAG, "****------**** <unavailable network>, retryCount=" + retryCount.get());
                    //等待后重试
                    postRetry(5 * 1000L);
                }
            }
            // Outside the lock: close() holds the connection and then takes this lock.
            if (reconnect) {
                connection.reconnect(false);
            }
        }

        /**
         * Called from onClosed and onFailure with the connection monitor held. A count of 0 gives
         * an immediate attempt, 1 to 5 give that many seconds and above 5 stays at 5 s; so a first
         * drop retries at once, a second failure after 1 s, a third after 2 s.
         */
        void scheduleRetry() {
            synchronized (lock) {
                Logger.debug(TAG, "****------**** retry");
                if (!isRetrying()) {
                    retryCount = new AtomicLong();
                    retryThread = new HandlerThread("RetryHandlerThread");
                    retryThread.start();
                    retryHandler = new Handler(retryThread.getLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            Logger.debug(TAG, "****------**** handleMessage");
                            try {
                                msg.getCallback().run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                }
                //重试间隔逐步递增
                if (retryCount.get() == 0L) {
                    postRetry(0L);
                } else {
                    postRetry(retryCount.get() > 5L ? 5 * 1000L : retryCount.get() * 1000L);
                }
            }
        }

        /**
         * With a null handler, after cancelRetry, nothing is posted.
         */
        private void postRetry(long delay) {
            Logger.debug(TAG, "****------**** retryLoop : delay=" + delay);
            Handler handler = retryHandler;
            if (handler != null) {
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, delay);
            }
        }

        /**
         * Called by onOpen, close and reconnect(true), each already holding the connection
         * monitor.
         */
        void cancelRetry() {
            synchronized (lock) {
                if (!isRetrying()) {
                    return;
                }
                Logger.debug(TAG, "****------**** cancelRetryLoop");
                // Pending retries are dropped, the thread is stopped and the count is cleared, so
                // the next scheduleRetry starts from zero.
                retryHandler.removeCallbacksAndMessages(null);
                retryHandler = null;
                retryThread.quit();
                retryThread = null;
                retryCount = null;
            }
        }

        public boolean isRetrying() {
            return retryThread != null;
        }
    }

}
