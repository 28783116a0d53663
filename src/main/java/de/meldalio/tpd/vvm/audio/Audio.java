/*
 * Static logging front end: each log method passes its message to one shared forwarding tree,
 * which hands it to every tree in the trees list. The priority comes from the call, not from the
 * method name: logInfo and logThrowable write at debug, and logDebug writes at warning.
 */
package de.meldalio.tpd.vvm.audio;

import android.util.SparseBooleanArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public final class Audio {

    static final List<Timber.Tree> trees = new CopyOnWriteArrayList<>();
    static final SparseBooleanArray levelFlags = new SparseBooleanArray();

    private static final Timber.Tree logger = new AudioForwardingTree();

    public static void logVerbose(String message, Object... args) {
        logger.v(message, args);
    }

    public static void logThrowable(Throwable t, String message, Object... args) {
        logger.d(t, message, args);
    }

    public static void logInfo(String message, Object... args) {
        logger.d(message, args);
    }

    public static void logDebug(String message, Object... args) {
        logger.w(message, args);
    }

    public static void logError(String message, Object... args) {
        logger.e(message, args);
    }
}
