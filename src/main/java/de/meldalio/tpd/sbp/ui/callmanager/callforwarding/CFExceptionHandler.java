/*
 * Handles REST failures on the call forwarding screens by showing a reload-settings error dialog
 * over the fragment's activity, and returns false for every other exception.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.ExceptionHandler;
import de.meldalio.tpd.sbp.ui.callmanager.ReloadSettingsErrorDialog;

public class CFExceptionHandler implements ExceptionHandler
{
    private AbstractCallManagerFragment fragment;

    public CFExceptionHandler(AbstractCallManagerFragment fragment)
    {
        this.fragment = fragment;
    }

    private void showError(TcsExceptionReason reason)
    {
        // The fragment is used both to get the activity and as the dialog's third argument.
        ReloadSettingsErrorDialog.show(fragment.getActivity(), reason, fragment);
    }

    @Override
    public boolean handle(Exception e)
    {
        // True marks the exception as handled; anything that is not a TcsRestException yields
        // false and shows no dialog.
        if (e instanceof TcsRestException) {
            TcsRestException ex = (TcsRestException) e;
            showError(ex.getReason());
            return true;
        } else {
            return false;
        }
    }

}
