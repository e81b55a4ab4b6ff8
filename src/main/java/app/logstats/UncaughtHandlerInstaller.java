package app.logstats;

import android.os.MessageQueue;

/**
 * Defers installing the crash handler until the message queue first goes idle.
 */
public final class UncaughtHandlerInstaller implements MessageQueue.IdleHandler {
    // Returning false removes this idle handler after its first run.
    public final boolean queueIdle() {
        // Keeps the existing default handler so crashHandler can delegate to it.
        if (StatsLogger.previousHandler == null) {
            StatsLogger.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(StatsLogger.crashHandler);
        }
        return false;
    }
}
