package com.lenovo.anyshare;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the cloud commands of a work run: every handler modules registered, for the portal that
 * started the run.
 */
public class CommandEngine {
    private static final CommandEngine INSTANCE = new CommandEngine();

    /**
     * One kind of cloud command; true when its commands were handled.
     */
    public interface CommandHandler {
        boolean handle(Context context, int portal);
    }

    private final List<CommandHandler> handlers = new CopyOnWriteArrayList<>();

    public static CommandEngine getInstance() {
        return INSTANCE;
    }

    public void register(CommandHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * Every handler runs, even after one fails; the result is true only when all succeeded, and
     * a handler that throws counts as failed.
     */
    public boolean handleCommands(Context context, int portal) {
        boolean success = true;
        for (CommandHandler handler : handlers) {
            try {
                success &= handler.handle(context, portal);
            } catch (RuntimeException e) {
                Logger.warn("CommandEngine", "command failed", e);
                success = false;
            }
        }
        return success;
    }
}
