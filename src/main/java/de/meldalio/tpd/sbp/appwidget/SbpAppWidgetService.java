/*
 * Hands the widget's list a new SbpAppWidgetRemoteViewsFactory for each factory request, built
 * from the application context and the request intent.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class SbpAppWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new SbpAppWidgetRemoteViewsFactory(getApplicationContext(), intent);
    }
}
