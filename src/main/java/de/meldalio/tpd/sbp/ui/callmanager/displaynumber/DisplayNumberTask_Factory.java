/*
 * Builds DisplayNumberTask instances: each get call constructs a new task and runs the members
 * injector on it before returning, so the controller field is set when the caller receives it.
 */
package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DisplayNumberTask_Factory implements Factory

{
private final MembersInjector membersInjector;

public DisplayNumberTask_Factory (MembersInjector membersInjector)

{
// The assert only checks when assertions are enabled at runtime.
assert (membersInjector != null);
this.membersInjector = membersInjector;
}

public static Factory create (MembersInjector membersInjector)

{
return new DisplayNumberTask_Factory (membersInjector);
}

@Override
public Object get ()

{
return createInstance ();
}

public DisplayNumberTask createInstance ()

{
DisplayNumberTask displayNumberTask;
displayNumberTask = new DisplayNumberTask ();
// Injection happens before return, so callers never see a task with an unset controller.
membersInjector.injectMembers (displayNumberTask);
return displayNumberTask;
}
}
