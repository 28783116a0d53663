/*
 * Fills a DisplayNumberTask's injected fields. The superclass injector runs first, then the
 * controller is taken from its provider and assigned. The Object overload casts and forwards, and
 * a null instance is rejected with a NullPointerException before any injector runs.
 */
package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipController;

import javax.inject.Provider;

public final class DisplayNumberTask_MembersInjector implements MembersInjector

{
private final MembersInjector superInjector;
private final Provider controllerProvider;

public DisplayNumberTask_MembersInjector (MembersInjector superInjector, Provider controllerProvider)

{
// These asserts only check when assertions are enabled at runtime.
assert (superInjector != null);
this.superInjector = superInjector;
assert (controllerProvider != null);
this.controllerProvider = controllerProvider;
}

public static MembersInjector create (MembersInjector superInjector, Provider controllerProvider)

{
return new DisplayNumberTask_MembersInjector (superInjector, controllerProvider);
}

public void injectMembers (DisplayNumberTask instance)

{
if (instance == null)
{
throw new NullPointerException ("Cannot inject members into a null reference");
}
else {
// Inherited fields are injected before this class's own field.
superInjector.injectMembers (instance);
// The provider is asked once per injected task; whether that yields a shared or new controller
// depends on its binding.
instance.controller = (ClirClipController)controllerProvider.get ();
return;
}
}

@Override
public void injectMembers (Object obj)

{
injectMembers ((DisplayNumberTask)obj);
}
}
