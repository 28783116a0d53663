package icepick;

import android.os.Bundle;

/**
 * Stand-in for the Icepick library (outside code, written from its callers): saves and restores an
 * object's state through the generated helper class named after it ("Target$$Icicle"), found by
 * name for the object's class or its nearest superclass that has one.
 */
public final class Icepick {

    private Icepick() {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        Injector.Object<Object> injector = injectorFor(target.getClass());
        if (injector != null) {
            injector.restore(target, state);
        }
    }

    public static void saveInstanceState(Object target, Bundle state) {
        Injector.Object<Object> injector = injectorFor(target.getClass());
        if (injector != null) {
            injector.save(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static Injector.Object<Object> injectorFor(Class<?> targetClass) {
        for (Class<?> c = targetClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return (Injector.Object<Object>) Class.forName(c.getName() + "$$Icicle", true, c.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no helper for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create " + c.getName() + "$$Icicle", e);
            }
        }
        return null;
    }
}
