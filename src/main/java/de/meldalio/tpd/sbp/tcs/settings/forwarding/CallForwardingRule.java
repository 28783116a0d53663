/*
 * Abstract parcelable value type for one forwarding rule: its source, target, condition type and
 * enabled flag, with a concrete instance produced by builder(). The helper checks compare source
 * and target against fixed marker strings, one for every caller and one for the mailbox target.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import android.os.Parcelable;

public abstract class CallForwardingRule implements Parcelable {
    public static final String SOURCE_ALL = "*";
    public static final String TARGET_SPRACHBOX = "sprachbox";

    public abstract String source();

    public abstract String target();

    /**
     * equals is called on the constant, so a null source gives false instead of throwing.
     */
    public boolean isSourceAll() {
        return SOURCE_ALL.equals(source());
    }

    public boolean isTargetSprachbox() {
        return TARGET_SPRACHBOX.equals(target());
    }

    public abstract boolean enabled();

    public abstract Type type();

    /**
     * Enum constants are singletons, so reference comparison is enough, and a null argument simply
     * gives false.
     */
    public boolean isType(Type type) {
        return type() == type;
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcel_CallForwardingRule.Builder();
    }

    public enum Type {
        UNCONDITIONAL,
        NOANSWER,
        BUSY,
        OFFLINE
    }

    public interface Builder {

        Builder source(String number);

        Builder target(String target);

        Builder type(Type type);

        Builder enabled(boolean enabled);

        CallForwardingRule build();
    }
}
