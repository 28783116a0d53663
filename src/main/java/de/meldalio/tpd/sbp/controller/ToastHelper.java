/*
 * Wraps Android resource and Toast calls for user messages: one helper formats a plural count
 * string, and both showToast variants show a long-duration toast for the given activity, one from
 * a string resource id and one from ready text.
 */
package de.meldalio.tpd.sbp.controller;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import de.meldalio.tpd.sbp.R;

public class ToastHelper {

    static CharSequence getQuantityText(Context context, int mailsCount) {
        // The count is passed twice, once to choose the plural form and once as the value
        // formatted into it.
        return context.getResources().getQuantityString(R.plurals.toast_return_number_voicemails_format, mailsCount, mailsCount);
    }

    static CharSequence getQuantityHtml(Context context, boolean isBold, boolean isRed, int stringRes) {
        return Html.fromHtml(context.getResources().getQuantityString(R.plurals.toast_return_number_voicemails, stringRes));

    }

    public static void showToast(Activity activity, int resourceId) {
        Toast.makeText(activity, resourceId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Activity activity, CharSequence text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
