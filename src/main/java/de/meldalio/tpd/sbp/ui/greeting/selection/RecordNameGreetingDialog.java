/*
 * Asks the user to confirm before a name-only greeting is recorded. show builds the dialog with a
 * title, a message and a continue button, and makes the given fragment its target. A positive
 * click calls that fragment's openRecorder with NAME_ONLY.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.greeting.GreetingType;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;
import de.meldalio.tpd.sbp.ui.dialog.StyledDialogFragment;

public class RecordNameGreetingDialog extends StyledDialogFragment
{

   public static void show(Context context, FragmentManager fragmentManager, GreetingSelectionFragment targetFragment)
   {
      new SbpDialogBuilder(context)
            .setTitle(R.string.dialog_greeting_name_only_title)
            .setMessage(R.string.dialog_greeting_name_only_message)
            .setPositiveButton(R.string.dialog_greeting_name_only_continue_button)
            .setTargetFragment(targetFragment)
            .show(fragmentManager, new RecordNameGreetingDialog());
   }

   @Override
   public void onPositiveClick(DialogInterface dialog)
   {
      // The cast holds when the dialog was opened through show, since show is what sets a
      // GreetingSelectionFragment as the target.
      GreetingSelectionFragment targetFragment = (GreetingSelectionFragment) getTargetFragment();
      targetFragment.openRecorder(GreetingType.NAME_ONLY);
   }
}
