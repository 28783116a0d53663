package de.meldalio.tpd.sbp.taita;

import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.sbp.widget.LoadingState;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Loads the recommendation RSS feed on the background handler thread and publishes both the items
 * and the loading state.
 */
class TaitaController {
    /**
     * Starts at NOT_LOADED so new subscribers get a state at once.
     */
    BehaviorSubject<LoadingState> loadingStateSubject = BehaviorSubject.create(LoadingState.NOT_LOADED);
    BackgroundTasksController tasksController;
    OkHttpClient httpClient;

    /**
     * Items currently provided by this controller.
     * Will be updated when a refresh request is done.
     */
    private BehaviorSubject<List<TaitaItem>> itemsSubject = BehaviorSubject.create();
    private Subscription subscription;

    public Observable<LoadingState> getLoadingState() {
        return loadingStateSubject;
    }

    /**
     * Provides subscription to itemsSubject.
     * If subscription is null, calls refresh method to fetch items
     *
     * @return Subscribed items from itemsSubject
     */
    public Observable<List<TaitaItem>> getItems() {
        // The first call starts a fetch; later calls reuse the existing subscription and cached
        // items.
        if (subscription == null) {
            refresh();
        }
        return itemsSubject;
    }

    /**
     * Returns an empty list for null or empty input. Parse errors are logged, and the items read
     * before the error are still returned.
     */
    private static ArrayList<TaitaItem> parseFeed(String rss) {
        if (TextUtils.isEmpty(rss)) {
            return new ArrayList<>();
        }

        ArrayList<TaitaItem> items = new ArrayList<>();
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(false);
            XmlPullParser parser = parserFactory.newPullParser();

            parser.setInput(new StringReader(rss));
            int eventType;
            do {
                eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG && "item".equalsIgnoreCase(parser.getName())) {
                    TaitaItem item = new TaitaItem();
                    String name;
                    // Reads the children of one item until its closing tag or the end of the
                    // document. A truncated item is still added.
                    do {
                        eventType = parser.next();
                        name = parser.getName();
                        if (eventType == XmlPullParser.START_TAG) {

                            if ("title".equalsIgnoreCase(name)) {
                                item.setTitle(parser.nextText());
                            } else if ("description".equalsIgnoreCase(name)) {
                                item.setDescription(parser.nextText());
                            } else if ("link".equalsIgnoreCase(name)) {
                                item.setLink(parser.nextText());
                            } else if ("guid".equalsIgnoreCase(name)) {
                                item.setGuid(parser.nextText());
                            } else if ("media:thumbnail".equalsIgnoreCase(name)) {
                                // Height and width are kept as raw strings; they are never parsed
                                // as numbers.
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    final String atrName = parser.getAttributeName(i);
                                    final String value = parser.getAttributeValue(i);
                                    if ("height".equals(atrName)) {
                                        item.setHeight(value);
                                    } else if ("width".equals(atrName)) {
                                        item.setWidth(value);
                                    } else if ("url".equals(atrName)) {
                                        item.setThumbnailUrl(value);
                                    }
                                }
                            }
                        }
                        //Stop at the closing item tag or at the end of the document
                    } while (!((eventType == XmlPullParser.END_TAG && "item".equals(name))) && eventType != XmlPullParser.END_DOCUMENT);
                    items.add(item);

                }
                //Stop at the end of the document
            } while (eventType != XmlPullParser.END_DOCUMENT);
        } catch (XmlPullParserException e) {
            Timber.e(e, "xml pull exception");
        } catch (IOException e) {
            Timber.e(e, "io exception");
        }

        return items;
    }

    /**
     * Subscribes itemsSubject to the feed and sets the loading state.
     * If any exception is caught, the network error loading state is set.
     */
    private void subscribeToFeed() {
        // onCompleted is never called, so itemsSubject stays open across refreshes. A failed fetch
        // only changes the loading state and leaves the last items in place.
        subscription = Observable.create(new Observable.OnSubscribe<ArrayList<TaitaItem>>() {
            @Override
            public void call(Subscriber<? super ArrayList<TaitaItem>> subscriber) {
                try {
                    loadingStateSubject.onNext(LoadingState.PENDING_LOAD);
                    subscriber.onNext(fetchItems());
                    loadingStateSubject.onNext(LoadingState.DONE_SUCCESS);
                } catch (Exception e) {
                    loadingStateSubject.onNext(LoadingState.DONE_ERROR_NETWORK);
                }
            }
        }).subscribeOn(AndroidSchedulers.handlerThread(tasksController.getHandler())).subscribe(itemsSubject);
    }

    /**
     * Fetches the rss feed matching the device type
     *
     * @return Parsed rss feed in form of arraylist
     * @throws IOException if the request fails
     */
    final ArrayList<TaitaItem> fetchItems() throws IOException {
        String url;

        // Tablets and other devices use different feed categories.
        if (DeviceUtils.isTablet()) {
            url = "https://api.recommendations.example/recommendation/rss/v1.3/de/catalogue?max-depth=1&client-app=TopApps/Android&cat=taita_tablet_android";
        } else {
            url = "https://api.recommendations.example/recommendation/rss/v1.3/de/catalogue?max-depth=1&client-app=TopApps/Android&cat=taita_sprachbox";
        }
        // The system property sbp.recommendationsHost points a run on this machine at a local stand-in.
        url = url.replace("https://api.recommendations.example", System.getProperty("sbp.recommendationsHost", "https://api.recommendations.example"));
        Request request = new Request.Builder().url(url).build();
        // Runs a blocking network call, so it must stay off the main thread.
        Response response = httpClient.newCall(request).execute();
        String str = response.body().string();
        return parseFeed(str);
    }

    /**
     * Cancels any fetch still running, then starts a new one.
     */
    public void refresh() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscribeToFeed();
    }
}
