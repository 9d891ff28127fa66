package com.lenovo.anyshare;

/**
 * The third-party cashier payment that is under way. The page that shows the cashier closes it
 * when it goes away, and whoever started the payment hears of that.
 */
public class LivePayManager {
    public static final Companion Companion = new Companion();
    private static final LivePayManager INSTANCE = new LivePayManager();

    public interface OnCloseListener {
        void onCashierClosed();
    }

    private OnCloseListener closeListener;

    public static final class Companion {
        private Companion() {
        }

        public LivePayManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Ends the payment under way; its listener is told once.
     */
    public void close() {
        OnCloseListener listener;
        synchronized (this) {
            listener = closeListener;
            closeListener = null;
        }
        if (listener != null) {
            listener.onCashierClosed();
        }
    }
}
