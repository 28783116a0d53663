/*
 * Observes a boolean change and shows a full-screen dialog on true or dismisses it on false.
 * Window errors raised when the owning window or activity is already gone are logged as warnings
 * and otherwise ignored.
 */
package de.meldalio.tpd.vvm.audio.proximity;

import android.content.Context;
import android.view.WindowManager;

import de.meldalio.tpd.vvm.commons.gates.ChangeObserver;

import timber.log.Timber;

public class ScreenDimmer implements ChangeObserver
{
	private final FullScreenDisableDialog dialog;

	public ScreenDimmer(Context context)
	{
		dialog = FullScreenDisableDialog.create(context);
	}

	private void updateDialog(boolean show)
	{
		try
		{
			if (show)
			{
				dialog.show();
			}
			else
			{
				dialog.dismiss();
			}
		}
		catch (WindowManager.BadTokenException e)
		{
			Timber.w("Window/activity does not exist already", e);
		}
		catch(IllegalArgumentException e)
		{
			Timber.w("Window/activity does not exist already", e);
		}
	}

	@Override
	public void onChanged(boolean value)
	{
		updateDialog(value);
	}
}
