/*
 * Supplies the system AppWidgetManager, looked up from the application context, for injection.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.app.Application;
import android.appwidget.AppWidgetManager;

public class AppWidgetModule {
	AppWidgetManager provideAppWidgetManager(Application application) {
		return AppWidgetManager.getInstance(application);
	}
}
