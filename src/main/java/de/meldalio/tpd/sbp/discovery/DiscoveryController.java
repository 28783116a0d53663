package de.meldalio.tpd.sbp.discovery;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DiscoveryController {

    @Inject
    DiscoveryResource resource;

    private Observable<DiscoveryValues> valuesObservable;

    public DiscoveryController() {
    }

    public String getValue(DiscoveryProperty discoveryProperty) throws IOException {
        try {
            // Blocks until the first value arrives, so it runs on the caller's thread and must not
            // be used where blocking is not allowed.
            return getValueObservable(discoveryProperty).toBlocking().first();
        } catch (RuntimeException e) {
            // Unwraps an IOException carried inside a RuntimeException so callers see the checked
            // type and not a wrapper.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    public Observable<DiscoveryValues> getValuesObservable() {
        // One shared observable is built lazily and reused until it is cleared, so all callers
        // share one fetch.
        if (valuesObservable == null) {

            valuesObservable = Observable.create(new DiscoveryController$2(this))
            .subscribeOn(Schedulers.io())
            .doOnError(new DiscoveryController$1(this))   // if an error occurs, invalidate cache
            .cache();
        }
        return valuesObservable;
    }

    public Observable<String> getValueObservable(final DiscoveryProperty discoveryProperty) {
        return getValuesObservable().map(new DiscoveryController$3(this, discoveryProperty));
    }

    /**
     * Setting the field to null makes the next getValuesObservable call build a fresh observable,
     * which fetches again.
     */
    void clearCache() {
        valuesObservable = null;
    }

    public void invalidate() {
        clearCache();
    }
}
