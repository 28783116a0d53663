package icepick;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Stand-in for the Icepick library's helper types (outside code, written from its callers): the
 * base of the generated "$$Icicle" classes, and the bundle access they use, with every key
 * prefixed so that classes sharing one bundle do not collide.
 */
public final class Injector {

    private Injector() {
    }

    /** Base of a generated helper: saves and restores the fields of one class (none here). */
    public static class Object<T> {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {

        private final String prefix;

        public Helper(String prefix) {
            this.prefix = prefix;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(prefix + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(prefix + key, value);
        }

        public Parcelable getParcelable(Bundle state, String key) {
            return state.getParcelable(prefix + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(prefix + key, value);
        }
    }
}
