/*
 * Creates and caches one CachedCallManagerTaskManager per setting type and phone number. Every
 * fragment that asks for the same pair therefore shares one manager, with its cached data and
 * running task. Each new manager gets a ComponentTaskFactory that picks the task for its type from
 * the injected call-manager component. getManager is synchronized, so two concurrent callers
 * cannot create two managers for the same pair.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Application;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.inject.CallManagerComponent;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.util.HashMap;
import java.util.Map;

public class CallManagerSettingsHolder {

    private final Map<CallManagerSettingsHolder$ResourceIdentifier, CachedCallManagerTaskManager> managers = new HashMap<>();
    /**
     * Set by the members injector after construction, not by the constructor; getManager passes it
     * to new managers as their context.
     */
    Application application;
    final CallManagerComponent component;

    CallManagerSettingsHolder(Application application) {
        // The component comes from the constructor argument, so it is available before the
        // application field is injected.
        this.component = SbpInjector.from(application).callManagerComponent();
    }

    private TaskFactory createTaskFactory(CallManagerSettingsType type) {
        return new ComponentTaskFactory(this, type);
    }

    /**
     * Returns the manager for the given type and phone number, creating it on first use.
     *
     * @param type        the type of the call manager
     * @param phoneNumber the phone number owner
     * @return the taskManager for the requested call manager
     */
    synchronized CachedCallManagerTaskManager getManager(CallManagerSettingsType type, UserPhoneNumber phoneNumber) {
        CallManagerSettingsHolder$ResourceIdentifier resourceId = CallManagerSettingsHolder$ResourceIdentifier.of(type, phoneNumber);

        // The lookup works across calls because ResourceIdentifier equality depends only on the
        // type and phone number.
        CachedCallManagerTaskManager manager = managers.get(resourceId);
        if (manager == null) {

            TaskFactory factory = createTaskFactory(type);
            manager = new CachedCallManagerTaskManager(application, factory, phoneNumber);

            managers.put(resourceId, manager);
        }
        return manager;
    }

    static class ComponentTaskFactory implements TaskFactory {

        final CallManagerSettingsHolder holder;
        final CallManagerSettingsType type;

        ComponentTaskFactory(CallManagerSettingsHolder holder, CallManagerSettingsType type) {
            this.holder = holder;
            this.type = type;
        }

        @Override
        public AbstractCallManagerTask createTask() {
            AbstractCallManagerTask task;
            // Each load calls createTask, so each execution requests a task from the component for
            // this factory's type.
            switch (type) {
                case CALL_FORWARDING: {
                    task = holder.component.getCallForwardingTask();
                    break;
                }
                case DIAL_BLOCKING: {
                    task = holder.component.getDialBlockingTask();
                    break;
                }
                case CALL_BLOCKING: {
                    task = holder.component.getCallBlockingTask();
                    break;
                }
                case NUMBER_DISPLAY: {
                    task = holder.component.getDisplayNumberTask();
                    break;
                }
                default:
                    // Reached only by a type without a case above; all four current constants have
                    // one.
                    throw new UnsupportedOperationException("Not implemented for " + type);
            }
            return task;
        }

    }
}
