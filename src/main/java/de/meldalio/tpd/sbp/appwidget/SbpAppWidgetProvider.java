/*
 * Drives the home-screen widget: onUpdate builds each widget's RemoteViews and wires the title
 * tap, the list's remote adapter service and a click template that routes list taps back here as
 * broadcasts. onReceive injects dependencies on every broadcast, handles item-click and
 * title-click actions itself and hands all other actions to AppWidgetProvider, which dispatches
 * updates to onUpdate. Per-widget playback goes through SingleWidgetController instances fetched
 * from the shared WidgetsController by widget id. requestUpdate lets other code trigger this
 * update path for all placed widgets.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;

import timber.log.Timber;

/**
 * The App Widget's AppWidgetProvider.
 */
public class SbpAppWidgetProvider extends AppWidgetProvider {
	AbstractLoginController loginController;
	WidgetsController widgetsController;
	VoicemailController voicemailController;
	VoicemailPresenter voicemailPresenter;
	/**
	 * Title image is rendered once per provider instance and reused for every widget id in
	 * onUpdate.
	 */
	private Bitmap titleBitmap;

	/**
	 * Broadcasts an update carrying every widget id of this provider, which reaches onUpdate
	 * through super.onReceive; with no widgets placed, the id array is empty and onUpdate loops
	 * over nothing.
	 */
	public static void requestUpdate(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		Intent intent = new Intent(context, SbpAppWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SbpAppWidgetProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		context.sendBroadcast(intent);
	}

	private void openSprachBox(Context context) {
		// Playback in all widgets is stopped before the app's splash screen is shown.
		widgetsController.stopAll();
		Intent intent = new Intent(context, SplashActivity.class);
		// NEW_TASK is required because the activity is started from a broadcast receiver context
		// rather than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Injection runs first because every branch below, including super.onReceive leading to
		// onUpdate, uses the injected controllers.
		SbpInjector.from(context).appComponent().inject(this);

		String action = intent.getAction();
		if ("de.meldalio.tpd.sbp.action.ITEM_CLICK".equals(action)) {
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			// Missing extras default to 0, so header and footer taps, which send no voicemail id,
			// arrive with id 0.
			long voicemailId = intent.getLongExtra("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.voicemailId", 0);
			long actionIdValue = intent.getLongExtra("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.actionId", 0);
			WidgetItemAction actionId = WidgetItemAction.fromCode(actionIdValue);
			// The controller is fetched before the action is checked, so this happens even when
			// the action code is not recognized.
			SingleWidgetController widgetController = widgetsController.getOrCreateController(appWidgetId);
			// When fromCode gives null, the broadcast is ignored.
			if (actionId != null) {
				switch (actionId) {
					case PLAY:
						Timber.d("Play voicemail %d", voicemailId);

						// Other playback is stopped before this widget starts the requested
						// message.
						widgetsController.stopPlaybackExcept(appWidgetId, voicemailId);

						widgetController.playMessage(voicemailId);

						Voicemail voicemail = voicemailController.getVoicemail(voicemailId);
						// Starting playback marks an unread voicemail as read; a voicemail that
						// cannot be found is skipped.
						if (voicemail != null && !voicemail.isRead()) {
							voicemailController.setRead(voicemail.getUri(), true);
						}
						break;
					case STOP:
						Timber.d("Stopping voicemail %d", voicemailId);
						widgetController.stop();
						break;
					case OPEN_SPRACHBOX:
						Timber.d("Open SprachBox");
						openSprachBox(context);
						break;
				}
			}
		} else if ("de.meldalio.tpd.sbp.action.TITLE_CLICK".equals(action)) {
			Timber.d("Open SprachBox via title");
			openSprachBox(context);
		} else {
			// Standard widget broadcasts, including the update sent by requestUpdate, go to the
			// base class, which calls onUpdate.
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_sbp);

			if (titleBitmap == null) {
				titleBitmap = Widgets.createBitmapFromResource(context, R.string.sprachbox_header, Widgets.Font.HEADLINE_REGULAR, R.color.sbpcore_white, R.dimen.sbpcore_widgets_small_text_size);
			}
			rv.setImageViewBitmap(R.id.widget__title, titleBitmap);
			// INVISIBLE rather than GONE keeps the title's space in the layout while logged out.
			rv.setViewVisibility(R.id.widget__title, loginController.isLoggedIn() ? View.VISIBLE : View.INVISIBLE);

			Intent titleIntent = new Intent(context, SbpAppWidgetProvider.class);
			titleIntent.setAction("de.meldalio.tpd.sbp.action.TITLE_CLICK");
			// Request code 0 and one fixed action give every widget the same title PendingIntent;
			// FLAG_UPDATE_CURRENT just refreshes it.
			rv.setOnClickPendingIntent(R.id.widget__header, PendingIntent.getBroadcast(context, 0, titleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

			Intent serviceIntent = new Intent(context, SbpAppWidgetService.class);
			serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Encoding the intent, including its widget id extra, into its data URI makes each
			// widget's intent distinct, since intents that differ only in extras compare as equal;
			// without this, widgets would share one adapter.
			serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
			rv.setRemoteAdapter(R.id.widget__list, serviceIntent);

			Intent clickIntentTemplate = new Intent(context, SbpAppWidgetProvider.class);
			clickIntentTemplate.setAction("de.meldalio.tpd.sbp.action.ITEM_CLICK");
			clickIntentTemplate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Same data-URI trick, so each widget's click PendingIntent keeps its own widget id.
			clickIntentTemplate.setData(Uri.parse(clickIntentTemplate.toUri(Intent.URI_INTENT_SCHEME)));
			// The template must be mutable so the list rows' fill-in intents can add the voicemail
			// id and action extras.
			rv.setPendingIntentTemplate(R.id.widget__list, PendingIntent.getBroadcast(
					context, 0, clickIntentTemplate, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE
			));

			appWidgetManager.updateAppWidget(appWidgetId, rv);

			// After the views are pushed, the per-widget controller is told to refresh its data.
			widgetsController.getOrCreateController(appWidgetId).notifyDataChanged();
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
