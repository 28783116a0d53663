/*
 * Loads and saves the number-display setting for the task's phone number through an injected
 * controller, reporting a progress message before each controller call. The base task's download
 * and upload hooks delegate to fetchSetting and saveSetting, with upload casting its state to
 * ClirClipSetting. The controller is filled in by the members injector after construction, so both
 * paths need injection first.
 */
package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipController;
import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipSetting;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerTask;

import java.io.IOException;

public class DisplayNumberTask extends AbstractCallManagerTask

{
/**
 * Package-private so the generated members injector in this package can assign it.
 */
ClirClipController controller;

 DisplayNumberTask ()
{
}

@Override
protected Object download ()  throws TcsRestException, IOException 
{
return fetchSetting ();
}

protected void saveSetting (ClirClipSetting setting)  throws TcsRestException, IOException 
{
reportProgress (R.string.display_number_saving);
controller.updateSetting (getPhoneNumber (), setting);
}

@Override
protected void upload (Object state)  throws TcsRestException, IOException 
{
saveSetting ((ClirClipSetting)state);
}

protected ClirClipSetting fetchSetting ()  throws TcsRestException, IOException 
{
reportProgress (R.string.display_number_loading);
return controller.getSetting (getPhoneNumber ());
}
}
