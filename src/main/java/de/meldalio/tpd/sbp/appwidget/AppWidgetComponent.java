/*
 * Lets the widget provider and its list factory request field injection.
 */
package de.meldalio.tpd.sbp.appwidget;

public interface AppWidgetComponent
{
	void inject(SbpAppWidgetProvider target);

	void injectRemoteViewsFactory(SbpAppWidgetRemoteViewsFactory factory);
}
