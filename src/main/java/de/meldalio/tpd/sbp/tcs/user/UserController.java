/*
 * Loads the user's properties (phone numbers, alias and type) from a discovered URL, caches the
 * raw JSON in a string preference and publishes the parsed result through one shared
 * BehaviorSubject. The first getUserPropertiesObservable call creates the subject, seeds it from
 * the cache and starts one background fetch. Later calls reuse that subject until reset completes
 * it, drops it and passes null to the cache. Each fetch stores the JSON and then parses it back
 * from the preference through Gson. The phone number, alias and inclusive-user views are all
 * mapped from that subject.
 */
package de.meldalio.tpd.sbp.tcs.user;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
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

public class UserController implements UserPhoneNumbersProvider {

    /**
     * Lazy, so the REST client is obtained only when the first request is made.
     */
    Lazy<TcsRestClient> restClientLazy;

    DiscoveryController discoveryController;

    Gson gson;

    StringPreference cachePreference;

    /**
     * Shared by all subscribers; null before the first call and again after reset.
     */
    BehaviorSubject<UserProperties> propertiesSubject;

    /**
     * The cache lives in a preference under a fixed key, so it outlives this controller instance.
     */
    UserController(PreferenceHelper preferenceHelper) {
        this(preferenceHelper.getStringPreference(new DefaultPreferencesKey("UserController.cachedUserResponse")));
    }

    UserController(StringPreference cachePreference) {
        this.cachePreference = cachePreference;
    }

    final void persistUserJson(String json) {
        Timber.d("Persist user: " + json);
        cachePreference.set(json);
    }

    /**
     * Needs gson, which is set only by injection, so it must not be called before injectMembers.
     */
    final UserProperties loadCachedProperties() {
        UserProperties userProperties = null;
        // An unset cache and JSON that cannot be parsed both give null; a parse error is logged,
        // not thrown.
        if (cachePreference.isSet()) {
            String json = cachePreference.get();
            Timber.d("Load user: " + json);
            try {
                userProperties = gson.fromJson(json, UserProperties.class);
            } catch (JsonSyntaxException e) {
                Timber.e(e, "failed to parse cached user properties");
            }
        } else {
            Timber.d("Load user: null");
        }
        return userProperties;
    }

    /**
     * Synchronized so that concurrent first calls create one subject and start exactly one fetch.
     */
    public synchronized Observable<UserProperties> getUserPropertiesObservable() {
        if (propertiesSubject == null) {
            propertiesSubject = BehaviorSubject.create();

            // Emit the cached properties first, then refresh them from the server
            final UserProperties properties = loadCachedProperties();
            if (properties != null) {
                propertiesSubject.onNext(properties);
            }

            // The fetch runs once per subject. A failure is logged, so subscribers keep the
            // cached value, or the subject completes without a value if there was none.
            fetchUserProperties()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<UserProperties>() {
                        @Override
                        public void call(UserProperties userProperties) {
                            // onNext runs on the io thread, so subscribers receive the fresh value
                            // on that thread unless they move it elsewhere.
                            propertiesSubject.onNext(userProperties);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.v(throwable, "Could not update user properties %s", throwable);
                            if (properties == null) {
                                propertiesSubject.onCompleted();
                            }
                        }
                    });
        }
        // asObservable hides the subject, so callers cannot push values into it.
        return propertiesSubject.asObservable();
    }

    private Observable<String> requestUserProperties() {
        // defer delays the blocking network call until subscription, which lets subscribeOn move
        // it onto the io scheduler.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                try {
                    String json = requestUserPropertiesJson();
                    return Observable.just(json);
                } catch (Exception e) {
                    Timber.e(e, "requestUserPropertiesJson %s", e);
                    return Observable.error(e);
                }
            }
        });
    }

    public String requestUserPropertiesJson() throws TcsRestException, IOException {
        String userPropertiesUrl = discoveryController.getValue(DiscoveryProperty.USER_PROPERTIES);
        Request request = new Request.Builder().url(userPropertiesUrl).build();
        // Blocks on the network and reads the whole response body into one string.
        return restClientLazy.get().execute(request).body().string();
    }

    @Override
    public Observable<List<UserPhoneNumber>> getPhoneNumbers() {
        // Each value the subject emits, first the cached one and then the fresh one, maps to a
        // newly built list.
        return getUserPropertiesObservable().map(new Func1<UserProperties, List<UserPhoneNumber>>() {
            @Override
            public List<UserPhoneNumber> call(UserProperties userProperties) {
                return userProperties.getPhoneNumbers();
            }
        });
    }

    public UserPhoneNumbersProvider asPhoneNumbersProvider() {
        return this;
    }

    public Observable<String> getAliasObservable() {
        return getUserPropertiesObservable().map(new Func1<UserProperties, String>() {
            @Override
            public String call(UserProperties userProperties) {
                return userProperties.getAlias();
            }
        });
    }

    /**
     * Blocks until the first properties are emitted. With no cache, that means waiting for the
     * network, and it returns false if the fetch fails.
     */
    public boolean isInclusiveUser() {
        return getUserPropertiesObservable().map(new Func1<UserProperties, Boolean>() {
            @Override
            public Boolean call(UserProperties userProperties) {
                return userProperties.isInclusiveUser();
            }
        }).toBlocking().firstOrDefault(false);
    }

    // The fetched JSON is cached first and then parsed back from the cache
    public Observable<UserProperties> fetchUserProperties() {
        return requestUserProperties().doOnNext(new Action1<String>() {
            @Override
            public void call(String json) {
                persistUserJson(json);
            }
        }).flatMap(new Func1<String, Observable<? extends UserProperties>>() {
            @Override
            public Observable<? extends UserProperties> call(String json) {
                // Because the JSON was already persisted, a response that fails to parse still
                // replaces the cache before this returns an error.
                UserProperties userProperties = loadCachedProperties();
                // Example: JSON with an empty phoneNumbers array gives USER_HAS_NO_NUMBERS, and
                // JSON that Gson cannot parse gives UNKNOWN.
                if (userProperties != null && userProperties.getPhoneNumbers().isEmpty()) {
                    // a user without any phone number has nothing to use the app with
                    return Observable.error(new TcsRestException(TcsExceptionReason.USER_HAS_NO_NUMBERS));
                }
                return userProperties != null ? Observable.just(userProperties) : Observable.<UserProperties>error(new TcsRestException(TcsExceptionReason.UNKNOWN));
            }
        });
    }

    /**
     * Completing the subject ends every current subscription; the next getUserPropertiesObservable
     * call creates a new one and fetches again.
     */
    public void reset() {
        if (propertiesSubject != null) {
            propertiesSubject.onCompleted();
            propertiesSubject = null;
        }
        persistUserJson(null);
    }

    /**
     * Gson target for the user JSON, with fields filled by name from the response.
     */
    public static class UserProperties {

        List<String> phoneNumbers;
        String alias;
        String type;

        public String getAlias() {
            return alias;
        }

        List<UserPhoneNumber> getPhoneNumbers() {
            // newArrayList copies the lazy transformed view, so each call returns a fresh,
            // modifiable list with one UserPhoneNumber per string; a null entry would throw from
            // UserPhoneNumber.of.
            List<UserPhoneNumber> numbers = Lists.newArrayList(Lists.transform(phoneNumbers, new Function<String, UserPhoneNumber>() {
                @Override
                public UserPhoneNumber apply(String phoneNumber) {
                    return UserPhoneNumber.of(phoneNumber);
                }
            }));
            return numbers;
        }

        public boolean isInclusiveUser() {
            // Only the exact type "SubUser" counts; null or any other value gives false.
            return TextUtils.equals("SubUser", type);
        }
    }
}
