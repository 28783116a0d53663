package de.meldalio.tpd.sbp.tcs.user;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import dagger.Lazy;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestClient;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.vvm.commons.preference.DefaultPreferencesKey;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;
import de.meldalio.tpd.vvm.commons.preference.StringPreference;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Keeps the user JSON in a preference and replays the latest properties to subscribers.
 */
public class UserController implements UserPhoneNumbersProvider {

    Lazy<TcsRestClient> restClientLazy;

    DiscoveryController discoveryController;

    Gson gson;

    StringPreference cachePreference;

    BehaviorSubject<UserController$UserProperties> propertiesSubject;

    /**
     * All instances made this way share the same preference key, so they share the cache.
     */
    UserController(PreferenceHelper preferenceHelper) {
        this(preferenceHelper.getStringPreference(new DefaultPreferencesKey("UserController.cachedUserResponse")));
    }

    UserController(StringPreference cachePreference) {
        this.cachePreference = cachePreference;
    }

    final void persistUserJson(String json) {
        // Logs the full JSON, phone numbers included.
        Timber.b("Persist user: " + json);
        cachePreference.set(json);
    }

    /**
     * Returns null when nothing is cached or the JSON does not parse. A parse error is logged and
     * not rethrown.
     */
    final UserController$UserProperties loadCachedProperties() {
        UserController$UserProperties userProperties = null;
        if (cachePreference.isSet()) {
            String json = cachePreference.get();
            Timber.b("Load user: " + json);
            try {
                userProperties = gson.fromJson(json, UserController$UserProperties.class);
            } catch (JsonSyntaxException e) {
                Timber.b(e, "failed to parse cached user properties");
            }
        } else {
            Timber.b("Load user: null");
        }
        return userProperties;
    }

    /**
     * Synchronized so that concurrent callers create only one subject and start only one fetch.
     * Later calls reuse it until reset().
     */
    public synchronized Observable<UserController$UserProperties> getUserPropertiesObservable() {
        if (propertiesSubject == null) {
            propertiesSubject = BehaviorSubject.l();

            // Emit the cached properties first, then refresh them from the server
            UserController$UserProperties properties = loadCachedProperties();
            if (properties != null) {
                propertiesSubject.a(properties);
            }

            // The fetch runs once per subject. A failure is only logged, so subscribers keep the
            // cached value, or get nothing if there was none.
            fetchUserProperties()
                    .b(Schedulers.b())
                    .a(new Action1<UserController$UserProperties>() {
                        @Override
                        public void call(UserController$UserProperties userProperties) {
                            propertiesSubject.a(userProperties);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.a(throwable, "Could not update user properties %s", throwable);
                        }
                    });
        }
        // Subscribers see the subject only as an Observable and cannot emit into it.
        return propertiesSubject.c();
    }

    private Observable<String> requestUserProperties() {
        // Deferred, so the blocking request runs on subscribe. Checked exceptions become error
        // emissions.
        return Observable.a(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                try {
                    String json = requestUserPropertiesJson();
                    return Observable.b(json);
                } catch (Exception e) {
                    Timber.b(e, "requestUserPropertiesJson %s", e);
                    return Observable.b(e);
                }
            }
        });
    }

    /**
     * Runs a blocking network call, so keep it off the main thread.
     */
    public String requestUserPropertiesJson() throws TcsRestException, IOException {
        String userPropertiesUrl = discoveryController.getValue(DiscoveryProperty.USER_PROPERTIES);
        Request request = new Request.Builder().a(userPropertiesUrl).a();
        return restClientLazy.get().execute(request).h().g();
    }

    @Override
    public Observable<List<UserPhoneNumber>> getPhoneNumbers() {
        return getUserPropertiesObservable().c(new Func1<UserController$UserProperties, List<UserPhoneNumber>>() {
            @Override
            public List<UserPhoneNumber> call(UserController$UserProperties userProperties) {
                return userProperties.getPhoneNumbers();
            }
        });
    }

    public UserPhoneNumbersProvider asPhoneNumbersProvider() {
        return this;
    }

    public Observable<String> getAliasObservable() {
        return getUserPropertiesObservable().c(new Func1<UserController$UserProperties, String>() {
            @Override
            public String call(UserController$UserProperties userProperties) {
                return userProperties.getAlias();
            }
        });
    }

    /**
     * Blocks until the first properties are emitted. With no cache, that means waiting for the
     * network, and it never returns if the fetch fails.
     */
    public boolean isInclusiveUser() {
        return getUserPropertiesObservable().c(new Func1<UserController$UserProperties, Boolean>() {
            @Override
            public Boolean call(UserController$UserProperties userProperties) {
                return userProperties.isInclusiveUser();
            }
        }).j().a();
    }

    // The fetched JSON is cached first and then parsed back from the cache
    public Observable<UserController$UserProperties> fetchUserProperties() {
        // Persisting before parsing keeps the cache and the emitted value the same. JSON that
        // fails to parse is still stored, and then fails as UNKNOWN.
        return requestUserProperties().b(new Action1<String>() {
            @Override
            public void call(String json) {
                persistUserJson(json);
            }
        }).b(new Func1<String, Observable<? extends UserController$UserProperties>>() {
            @Override
            public Observable<? extends UserController$UserProperties> call(String json) {
                UserController$UserProperties userProperties = loadCachedProperties();
                return userProperties != null ? Observable.b(userProperties) : Observable.b(new TcsRestException(TcsExceptionReason.UNKNOWN));
            }
        });
    }

    /**
     * Completes current subscribers before dropping the subject. The next call to
     * getUserPropertiesObservable builds a new subject and fetches again.
     */
    public void reset() {
        if (propertiesSubject != null) {
            propertiesSubject.i_();
            propertiesSubject = null;
        }
        // Stores null to clear the cached JSON.
        persistUserJson(null);
    }
}
