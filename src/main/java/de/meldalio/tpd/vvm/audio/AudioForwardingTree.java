/*
 * Timber tree that logs nothing itself but replays each supported call, with the same message,
 * arguments and throwable, on every tree in Audio.trees, in list order. Only the overridden
 * variants forward; any other Tree entry point ends in log, which throws.
 */
package de.meldalio.tpd.vvm.audio;

import java.util.List;

import timber.log.Timber;

final class AudioForwardingTree extends Timber.Tree {

    /**
     * Timber routes the variants not overridden here, such as i or e with a Throwable, through
     * log; reaching it fails fast with an AssertionError instead of silently dropping the message.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public void v(String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        // Size is read once before the loop; with no trees registered the call does nothing.
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).v(message, args);
        }
    }

    @Override
    public void v(Throwable t, String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).v(t, message, args);
        }
    }

    @Override
    public void d(String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).d(message, args);
        }
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
        // The throwable is passed on unchanged so each tree formats it itself.
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).d(t, message, args);
        }
    }

    @Override
    public void i(String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).i(message, args);
        }
    }

    @Override
    public void w(String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).w(message, args);
        }
    }

    @Override
    public void e(String message, Object... args) {
        List<Timber.Tree> loggers = Audio.trees;
        for (int i = 0, size = loggers.size(); i < size; i++) {
            loggers.get(i).e(message, args);
        }
    }
}
