/*
 * Shows the incoming and outgoing number-display settings as two switches and sends user changes
 * to the task manager. Loaded state arrives through onLoaded, is cast to ClirClipSetting, stored,
 * and pushed into the views. Each switch is checked when its stored flag is false, so the switch
 * shows the inverse of the stored value. When a master flag is false, an overlay covers that
 * switch, and tapping it opens a reload dialog with a precedence reason instead.
 */
package de.meldalio.tpd.sbp.ui.callmanager.displaynumber;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.settings.display.ClirClipSetting;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;
import de.meldalio.tpd.sbp.ui.callmanager.ChainExceptionHandler;
import de.meldalio.tpd.sbp.ui.callmanager.DefaultExceptionHandler;
import de.meldalio.tpd.sbp.ui.callmanager.ReloadSettingsErrorDialog;
import de.meldalio.tpd.sbp.ui.callmanager.callforwarding.CFExceptionHandler;

public final class DisplayNumberFragment extends AbstractCallManagerFragment implements CompoundButton.OnCheckedChangeListener

{
 SwitchCompat inNumberSwitch;
 SwitchCompat outNumberSwitch;
 View displayNumberMasterOutOverlay;
 View displayNumberMasterInOverlay;
 private ClirClipSetting setting;

public DisplayNumberFragment ()

{
// Registers this screen under the number-display settings type with its layout.
super(CallManagerSettingsType.NUMBER_DISPLAY, R.layout.cm_fragment_display_number);
}

private void updateViews (ClirClipSetting setting)

{
 // A null setting leaves every view as it was.
 if (setting != null)
 {
// The listener is detached while the state is set from code, so onCreckedChanged does not fire and
// send the loaded value back as a new argument.
inNumberSwitch.setOnCheckedChangeListener (null);
// The stored value is inverted: isIncoming true shows an unchecked switch.
inNumberSwitch.setChecked (!setting.isIncoming ());
inNumberSwitch.setOnCheckedChangeListener (this);
// With the master incoming flag false, the overlay is visible and catches taps meant for the
// switch.
displayNumberMasterInOverlay.setVisibility (setting.isMasterIncoming () ? View.GONE : View.VISIBLE);
outNumberSwitch.setOnCheckedChangeListener (null);
outNumberSwitch.setChecked (!setting.isOutgoing ());
outNumberSwitch.setOnCheckedChangeListener (this);
displayNumberMasterOutOverlay.setVisibility (setting.isMasterOutgoing () ? View.GONE : View.VISIBLE);
}
}

@Override
protected ChainExceptionHandler createExceptionHandler ()

{
 FragmentActivity activity = getActivity ();
// Handlers are passed in the order default, call-forwarding, then a fallback built from the same
// activity.
return new ChainExceptionHandler (new DefaultExceptionHandler (activity), new CFExceptionHandler (this), DefaultExceptionHandler.createFallbackHandler (getActivity ()));
}

public void setSetting (ClirClipSetting setting)

{
this.setting = setting;
updateViews (this.setting);
}

@Override
public void onLoaded (Object state)

{
setSetting ((ClirClipSetting)state);
}

void onMasterOverlayClicked ()

{
ReloadSettingsErrorDialog.show (getActivity (), TcsExceptionReason.DISPLAY_NUMBER_INSTANCE_SETTINGS_TAKES_PRECEDENCE, this, false);
}

@Override
public void onCheckedChanged (CompoundButton button, boolean on)

{
 int id = button.getId ();
ClirClipSetting setting;
 if (id == R.id.displayNumberInSwitch)
{
// The inversion is undone here: turning the in switch on gives isChecked true and sends
// createIncoming(false).
setting = ClirClipSetting.createIncoming (!inNumberSwitch.isChecked ());
 }
else {
 if (id == R.id.displayNumberOutSwitch)
{
setting = ClirClipSetting.createOutgoing (!outNumberSwitch.isChecked ());
 }
else {
// Any other button id is ignored and nothing is sent.
return;
}
}
// Only the direction that changed is sent as the task argument.
getTaskManager ().setArgument (setting);
}

}
