package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Application;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.inject.CallManagerComponent;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one cached task manager per type and phone number, so fragments share loaded data.
 */
public class CallManagerSettingsHolder {

    private final Map<CallManagerSettingsHolder$ResourceIdentifier, CachedCallManagerTaskManager> managers = new HashMap<>();
    Application application;
    final CallManagerComponent component;

    CallManagerSettingsHolder(Application application) {
        // The application field is not set here; the members injector sets it after construction,
        // and getManager uses it.
        this.component = SbpInjector.from(application).callManagerComponent();
    }

    private TaskFactory createTaskFactory(CallManagerSettingsType type) {
        return new CallManagerSettingsHolder$1(this, type);
    }

    /**
     * Returns the manager for the given type and phone number, creating it on first use.
     *
     * @param type        the type of the call manager
     * @param phoneNumber the phone number owner
     * @return the taskManager for the requested call manager
     */
    synchronized CachedCallManagerTaskManager getManager(CallManagerSettingsType type, UserPhoneNumber phoneNumber) {
        // The key compares by type and number, so equal numbers share a manager.
        CallManagerSettingsHolder$ResourceIdentifier resourceId = CallManagerSettingsHolder$ResourceIdentifier.of(type, phoneNumber);

        CachedCallManagerTaskManager manager = managers.get(resourceId);
        if (manager == null) {

            TaskFactory factory = createTaskFactory(type);
            manager = new CachedCallManagerTaskManager(application, factory, phoneNumber);

            managers.put(resourceId, manager);
        }
        return manager;
    }

}
