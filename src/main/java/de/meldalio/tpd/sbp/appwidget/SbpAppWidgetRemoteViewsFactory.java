/*
 * Supplies the rows of one widget's message list: a header row, up to ten voicemail rows and a
 * footer row. onCreate renders the fixed header and footer text images, onDataSetChanged reloads
 * the login state and voicemails into items, and getViewAt then maps positions to header, item or
 * footer views. Item rows are cached per voicemail id together with their rendered bitmaps, reused
 * while the read state is unchanged and rebuilt while a message plays so progress stays current.
 * Taps are sent as fill-in extras, carrying a voicemail id and action code, that merge into the
 * provider's click template.
 */
package de.meldalio.tpd.sbp.appwidget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.common.collect.Sets;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.auth.AbstractLoginController;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The App Widget's RemoteViewsFactory.
 */
public class SbpAppWidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

	/**
	 * Only voicemails of these types count toward the ten listed rows; all others are skipped.
	 */
	private static final Set<MessageType> supportedTypes = EnumSet.of(MessageType.VOICEMAIL);
	Application application;
	AbstractLoginController loginController;
	WidgetsController widgetsController;
	VoicemailController voicemailController;
	VoicemailPresenter voicemailPresenter;
	SbpAppWidgetPlayerController playerController;
	/**
	 * Controller for the widget id taken from the creating intent; fixed for this factory's
	 * lifetime.
	 */
	private final SingleWidgetController widgetController;
	/**
	 * Header and footer text images from here down are made in onCreate and recycled in onDestroy.
	 */
	private Bitmap inboxTitleBitmap;
	private Bitmap inboxSubtitleBitmap;
	private Bitmap emptyTitleBitmap;
	private Bitmap emptySubtitleBitmap;
	private Bitmap showMoreBitmap;
	private Bitmap showLessBitmap;
	/**
	 * Voicemails currently listed, in getAllVoicemails order and at most ten; list position i+1
	 * shows items[i].
	 */
	private List<WidgetItem> items = new ArrayList<>();
	/**
	 * Maps voicemail id to its WidgetItem and last idle row view; ids no longer listed are dropped
	 * in updateItems.
	 */
	private Map<Long, Pair<WidgetItem, RemoteViews>> cachedViews = new HashMap<>();
	/**
	 * True when an eleventh supported voicemail exists; selects the footer's show-more text.
	 */
	private boolean hasMoreItems = false;
	private boolean isLoggedIn = false;
	/**
	 * Unread count over every voicemail returned, not only the listed ones or supported types.
	 */
	private int newVoicemailCount = 0;

	public SbpAppWidgetRemoteViewsFactory(Context context, Intent intent) {
		// Injection must come first because the lines below read widgetsController.
		SbpInjector.from(context).appComponent().injectRemoteViewsFactory(this);
		// Without a widget id extra, INVALID_APPWIDGET_ID is used as the controller key.
		int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		this.widgetController = widgetsController.getOrCreateController(appWidgetId);
	}

	/**
	 * Creates a RemoteViews object for a single widget item.
	 *
	 * @param position Position of input in {@link #items}
	 * @return RemoteViews object of created item.
	 */
	private RemoteViews createItemView(final int position) {
		WidgetItem widgetItem = items.get(position);
		Voicemail voicemail = widgetItem.voicemail;
		long voicemailId = voicemail.getVoicemailId();
		boolean isPlaying = widgetController.isPlayingMessage(voicemailId);

		RemoteViews rv;
		// A playing row is always rebuilt so its bars show the current position; an idle row is
		// rebuilt only when nothing is cached or the cached read state differs.
		if (isPlaying || !isCached(voicemail)) {
			rv = new RemoteViews(application.getPackageName(), R.layout.widget_sbp_list_item);

			// Unread messages use the heavier HEADLINE_ULTRA title image.
			if (voicemail.isRead()) {
				rv.setImageViewBitmap(R.id.widget_list_item__title, widgetItem.titleBitmapRegular);
			} else {
				rv.setImageViewBitmap(R.id.widget_list_item__title, widgetItem.titleBitmapUltra);
			}

			if (isPlaying) {
				rv.setImageViewResource(R.id.widget_list_item__button, R.drawable.ic_stop_list);
				rv.setImageViewBitmap(R.id.widget_list_item__duration, widgetItem.durationBitmapRed);
			} else {
				rv.setImageViewResource(R.id.widget_list_item__button, R.drawable.ic_play_list);
				rv.setImageViewBitmap(R.id.widget_list_item__duration, widgetItem.durationBitmapRegular);
			}

			if (isPlaying) {
				int progress = playerController.getProgress();
				int max = playerController.getDuration();
				// A max of zero gives percentage 0, avoiding a division by zero and taking the
				// first-bar branch.
				double percentage = max > 0 ? (double) progress / max : 0.0;
				// progress is split over two bars, each covering half of the duration
				if (percentage > 0.5) {
					// Example: max 60000 and progress 45000 give 0.75, so the first bar is full (1
					// of 1) and the second shows 45000 - 30000 = 15000 of 30000.
					rv.setProgressBar(R.id.widget_list_item__play_progress, 1, 1, false);
					rv.setProgressBar(R.id.widget_list_item__play_progress2, (int) (max * 0.5), (int) (progress - max * 0.5), false);
				} else {
					// Example: progress 20000 of 60000 gives the first bar 20000 of 30000 and an
					// empty second bar.
					rv.setProgressBar(R.id.widget_list_item__play_progress, (int) (max * 0.5), progress, false);
					rv.setProgressBar(R.id.widget_list_item__play_progress2, 1, 0, false);
				}
			} else {
				// Idle rows show both bars empty.
				rv.setProgressBar(R.id.widget_list_item__play_progress, 1, 0, false);
				rv.setProgressBar(R.id.widget_list_item__play_progress2, 1, 0, false);
			}

			rv.setImageViewBitmap(R.id.widget_list_item__subtitle, widgetItem.subtitleBitmap);

			Bundle extras = new Bundle();
			extras.putLong("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.voicemailId", voicemailId);
			// The tap toggles playback: a playing row sends STOP and any other row sends PLAY,
			// matched by the provider's onReceive switch.
			if (isPlaying) {
				extras.putLong("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.actionId", WidgetItemAction.STOP.getCode());
			} else {
				extras.putLong("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.actionId", WidgetItemAction.PLAY.getCode());
			}
			Intent fillInIntent = new Intent();
			fillInIntent.putExtras(extras);
			rv.setOnClickFillInIntent(R.id.widget_list_item__content, fillInIntent);

			// Only idle rows are cached, so a cached view never holds progress or a stop button.
			if (!isPlaying) {
				cachedViews.put(voicemailId, Pair.create(widgetItem, rv));
			}
		} else {
			// Reached only when isCached found an entry with a matching read state, so the map
			// lookup is non-null here.
			rv = cachedViews.get(voicemailId).second;
		}
		return rv;
	}

	/**
	 * Creates bitmap text representation of voicemail data necessary to show in widget.
	 *
	 * @param voicemail {@link Voicemail} to be used on creating text bitmaps.
	 * @return created text bitmaps.
	 */
	private WidgetItem createWidgetItem(Voicemail voicemail) {
		String duration;
		// Durations over 59 split into minutes and seconds, each formatted with its plural
		// resource and joined by a space; e.g. 125 gives 2 and 5. Shorter durations use seconds
		// only.
		if (voicemail.getDurationValue() > 59) {
			int min = voicemail.getDurationValue() / 60;
			int sec = voicemail.getDurationValue() % 60;
			duration = application.getResources().getQuantityString(R.plurals.sbpcore_durations_minutes, min, min)
					+ " " + application.getResources().getQuantityString(R.plurals.sbpcore_durations_seconds, sec, sec);
		} else {
			duration = application.getResources().getQuantityString(R.plurals.sbpcore_durations_seconds, voicemail.getDurationValue(), voicemail.getDurationValue());
		}
		// Both title weights are rendered up front so createItemView can switch on read state
		// without redrawing text.
		String title = voicemailPresenter.getDisplayName(voicemail).toUpperCase();

		Bitmap titleBitmapRegular = Widgets.createBitmapFromText(application, title, Widgets.Font.HEADLINE_REGULAR, R.color.sbpcore_white, R.dimen.sbpcore_widgets_text_size);
		Bitmap titleBitmapUltra = Widgets.createBitmapFromText(application, title, Widgets.Font.HEADLINE_ULTRA, R.color.sbpcore_white, R.dimen.sbpcore_widgets_text_size);
		Bitmap durationBitmapRegular = Widgets.createBitmapFromText(
				application, duration, Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size
		);
		// The second duration image, used while playing, differs from the first only in color.
		Bitmap durationBitmapRed = Widgets.createBitmapFromText(
				application, duration, Widgets.Font.NORMAL, R.color.sbpcore_phBaseCore, R.dimen.sbpcore_widgets_small_text_size
		);
		Bitmap subTitleBitmap = Widgets.createBitmapFromText(
				application, voicemailPresenter.getTimeOrDate(voicemail), Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size
		);
		return new WidgetItem(voicemail, titleBitmapRegular, titleBitmapUltra, durationBitmapRegular, durationBitmapRed, subTitleBitmap);
	}

	private void updateItems() {
		// Reset before reloading, so when logged out the list stays empty and getCount yields the
		// header alone.
		items.clear();
		hasMoreItems = false;

		if (isLoggedIn) {
			List<Voicemail> allVoicemails = voicemailController.getAllVoicemails();

			// i counts supported voicemails only; the eleventh one sets hasMoreItems and ends the
			// loop, so at most ten are listed.
			int i = 0;
			Set<Long> keySet = new HashSet<>();
			for (Voicemail voicemail : allVoicemails) {
				if (!supportedTypes.contains(voicemail.getType())) {
					continue;
				}

				i++;
				if (i > 10) {
					hasMoreItems = true;
					break;
				}

				long key = voicemail.getVoicemailId();
				// Ids of listed voicemails, used afterwards to prune the cache.
				keySet.add(key);
				if (cachedViews.containsKey(key)) {
					WidgetItem value = cachedViews.get(key).first;
					// On a read-state change, the new voicemail is wrapped with the old bitmaps,
					// which suffices since both title weights already exist; isCached then sees
					// differing state and createItemView rebuilds the row.
					if (!hasSameState(voicemail, value.voicemail)) {
						value = new WidgetItem(voicemail, value.titleBitmapRegular, value.titleBitmapUltra, value.durationBitmapRegular, value.durationBitmapRed, value.subtitleBitmap);
						items.add(value);
					} else {
						items.add(value);
					}
				} else {
					// Voicemails not in the cache get freshly rendered bitmaps.
					WidgetItem value = createWidgetItem(voicemail);
					items.add(value);
				}
			}

			countNewVoicemails(allVoicemails);

			// drop cache entries of voicemails that are no longer shown
			Set<Long> oldKeys = Sets.difference(cachedViews.keySet(), keySet).immutableCopy();
			// Iterating the immutable copy rather than the live difference view lets this loop
			// remove entries from cachedViews without a ConcurrentModificationException.
			for (long key : oldKeys) {
				cachedViews.remove(key);
			}
		}
	}

	private void countNewVoicemails(List<Voicemail> voicemails) {
		newVoicemailCount = 0;
		for (Voicemail vm : voicemails) {
			if (vm.isNotRead()) {
				newVoicemailCount++;
			}
		}
	}

	/**
	 * Only the read flag is compared, so other field changes do not make a cached row count as
	 * stale.
	 */
	private boolean hasSameState(Voicemail newVoicemail, Voicemail stateVoicemail) {
		//currently only VoiceMails are supported in widget
		return newVoicemail.isRead() == stateVoicemail.isRead();
	}

	/**
	 * Creates {@link RemoteViews} for header section of widget list.
	 *
	 * @return RemoteViews for header section of widget list view.
	 */
	private RemoteViews createHeaderView() {
		RemoteViews rv = new RemoteViews(application.getPackageName(), R.layout.widget_sbp_list_header);

		// Logged in: the badge appears only for a count above zero, and the empty-state text only
		// when no items are listed; otherwise the header text is GONE above the list.
		if (isLoggedIn) {
			rv.setImageViewResource(R.id.widget_header__button, R.drawable.ic_voicemail_list);
			if (newVoicemailCount > 0) {
				rv.setViewVisibility(R.id.widget_header__count_container, View.VISIBLE);
				// The badge text is rendered on each call; e.g. 3 unread messages give "3".
				String text = "" + newVoicemailCount;
				Bitmap countBitmap = Widgets.createBitmapFromText(application, text, Widgets.Font.THIN, R.color.sbpcore_white_100_percent, R.dimen.sbpcore_widgets_unread_count_text_size);
				rv.setImageViewBitmap(R.id.widget_header__count, countBitmap);
			} else {
				rv.setViewVisibility(R.id.widget_header__count_container, View.INVISIBLE);
			}
			if (items.isEmpty()) {
				rv.setViewVisibility(R.id.widget_header, View.VISIBLE);
				rv.setImageViewBitmap(R.id.widget_header__title, emptyTitleBitmap);
				rv.setImageViewBitmap(R.id.widget_header__subtitle, emptySubtitleBitmap);
			} else {
				rv.setViewVisibility(R.id.widget_header, View.GONE);
			}
		} else {
			// Logged out: the badge is hidden and the inbox prompt is shown with its own icon.
			rv.setViewVisibility(R.id.widget_header__count_container, View.INVISIBLE);
			rv.setViewVisibility(R.id.widget_header, View.VISIBLE);
			rv.setImageViewResource(R.id.widget_header__button, R.drawable.ic_inbox);
			rv.setImageViewBitmap(R.id.widget_header__title, inboxTitleBitmap);
			rv.setImageViewBitmap(R.id.widget_header__subtitle, inboxSubtitleBitmap);
		}

		// Header taps send OPEN_SPRACHBOX; the provider stops all playback and opens the app.
		rv.setOnClickFillInIntent(R.id.widget_header__content, openSprachBoxIntent());

		return rv;
	}


	/**
	 * True only if an entry exists and its read state matches, so toggling read forces a rebuild.
	 */
	private boolean isCached(Voicemail voicemail) {
		Pair<WidgetItem, RemoteViews> cachedValue = cachedViews.get(voicemail.getVoicemailId());
		return cachedValue != null && hasSameState(cachedValue.first.voicemail, voicemail);
	}

	/**
	 * Creates {@link RemoteViews} for footer section of widget list.
	 *
	 * @return RemoteViews for footer section of widget list view.
	 */
	private RemoteViews createFooterView() {
		RemoteViews rv = new RemoteViews(application.getPackageName(), R.layout.widget_sbp_list_footer);

		// Show-more text appears when more than ten supported voicemails exist; otherwise the
		// show-less text.
		if (hasMoreItems) {
			rv.setImageViewBitmap(R.id.widget_footer__title, showMoreBitmap);
		} else {
			rv.setImageViewBitmap(R.id.widget_footer__title, showLessBitmap);
		}

		rv.setOnClickFillInIntent(R.id.widget_footer__content, openSprachBoxIntent());

		return rv;
	}

	/**
	 * Shared fill-in for header and footer; it sets only the action code, so the provider reads
	 * voicemail id 0.
	 */
	private static Intent openSprachBoxIntent() {
		Bundle extras = new Bundle();
		extras.putLong("de.meldalio.tpd.sbp.action.ITEM_CLICK.extra.actionId", WidgetItemAction.OPEN_SPRACHBOX.getCode());
		Intent fillInIntent = new Intent();
		fillInIntent.putExtras(extras);

		return fillInIntent;
	}

	@Override
	public int getCount() {
		// Header, plus items and footer when items exist: 0 items give 1 row (header only) and 4
		// items give 6.
		int firstItemCount = items.size() == 0 ? 0 : (items.size() + 1);
		return firstItemCount + 1;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable per slot, not per voicemail.
		return position;
	}

	@Override
	public RemoteViews getLoadingView() {
		// Returning null lets the host use its default loading view.
		return null;
	}

	@Override
	public RemoteViews getViewAt(int position) {
		// With count n, position 0 is the header, 1 to n-2 map to items[position-1] and n-1 is the
		// footer; with no items n is 1, so only position 0 occurs.
		if (position == 0) {
			return createHeaderView();
		} else if (position < getCount() - 1) {
			return createItemView(position - 1);
		} else {
			return createFooterView();
		}
	}

	@Override
	public int getViewTypeCount() {
		// Header, item and footer layouts.
		return 3;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public void onCreate() {
		// Fixed images rendered once here and reused by createHeaderView and createFooterView.
		inboxTitleBitmap = Widgets.createBitmapFromResource(
				application, R.string.sprachbox_header, Widgets.Font.HEADLINE_ULTRA, R.color.sbpcore_white, R.dimen.sbpcore_widgets_text_size
		);
		emptyTitleBitmap = Widgets.createBitmapFromResource(
				application, R.string.sprachbox_empty_header, Widgets.Font.HEADLINE_ULTRA, R.color.sbpcore_white, R.dimen.sbpcore_widgets_text_size
		);
		inboxSubtitleBitmap = Widgets.createBitmapFromResource(
				application, R.string.sprachbox_no_messages_header, Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size
		);
		emptySubtitleBitmap = Widgets.createBitmapFromResource(
				application, R.string.sprachbox_new_messages_header, Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size
		);
		showMoreBitmap = Widgets.createBitmapFromResourceWithGravity(
				application, R.string.sprachbox_show_more_messages, Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size, true
		);
		showLessBitmap = Widgets.createBitmapFromResourceWithGravity(
				application, R.string.sprachbox_show_less_messages, Widgets.Font.NORMAL, R.color.sbpcore_white_60_percent, R.dimen.sbpcore_widgets_small_text_size, true
		);
	}

	@Override
	public void onDataSetChanged() {
		// Calling identity is cleared because this runs on a binder call from the widget host, so
		// data access is checked against this app rather than the host; it is restored after
		// loading.
		long token = Binder.clearCallingIdentity();
		isLoggedIn = loginController.isLoggedIn();
		updateItems();
		Binder.restoreCallingIdentity(token);
	}

	@Override
	public void onDestroy() {
		// Clears the list and recycles the six images made in onCreate; the per-item bitmaps are
		// not recycled here.
		items.clear();
		if (inboxTitleBitmap != null) {
			inboxTitleBitmap.recycle();
		}
		if (inboxSubtitleBitmap != null) {
			inboxSubtitleBitmap.recycle();
		}
		if (emptyTitleBitmap != null) {
			emptyTitleBitmap.recycle();
		}
		if (emptySubtitleBitmap != null) {
			emptySubtitleBitmap.recycle();
		}
		if (showMoreBitmap != null) {
			showMoreBitmap.recycle();
		}
		if (showLessBitmap != null) {
			showLessBitmap.recycle();
		}
	}
}
