/*
 * Fetches the discovery values through the injected resource once and shares that one result with
 * every caller, then pulls single properties out of it. getValuesObservable builds a cold
 * Observable that runs FetchValues on the io scheduler and caches its outcome, so later
 * subscribers get the same DiscoveryValues without a second fetch. getValueObservable maps that
 * shared stream through ExtractValue, and getValue blocks on it for synchronous callers. If the
 * fetch fails, InvalidateOnError drops the cached Observable, so the next call to
 * getValuesObservable builds and runs a fresh one.
 */
package de.meldalio.tpd.sbp.discovery;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DiscoveryController {

    @Inject
    DiscoveryResource resource;

    /**
     * Built lazily and shared; null means no fetch has been set up yet or the last one was
     * discarded after an error.
     */
    private Observable<DiscoveryValues> valuesObservable;

    public DiscoveryController() {
    }

    public String getValue(DiscoveryProperty discoveryProperty) throws IOException {
        try {
            // Blocks the calling thread until the first value arrives; toBlocking wraps checked
            // errors in a RuntimeException, so the catch below unwraps an IOException cause to
            // keep the declared signature.
            return getValueObservable(discoveryProperty).toBlocking().first();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    public Observable<DiscoveryValues> getValuesObservable() {
        if (valuesObservable == null) {

            // cache() subscribes upstream only on the first subscription and replays the value or
            // error to later ones; doOnError sits before cache, so the reset runs once per failed
            // fetch.
            valuesObservable = Observable.create(new FetchValues(this))
            .subscribeOn(Schedulers.io())
            .doOnError(new InvalidateOnError(this))   // if an error occurs, invalidate cache
            .cache();
        }
        return valuesObservable;
    }

    public Observable<String> getValueObservable(final DiscoveryProperty discoveryProperty) {
        // Each call builds a new mapped stream, but all of them share the one cached fetch; the
        // emitted string is null when the key is absent from the response.
        return getValuesObservable().map(new ExtractValue(this, discoveryProperty));
    }

    void clearCache() {
        valuesObservable = null;
    }

    public void invalidate() {
        clearCache();
    }

    static class InvalidateOnError
      implements Action1
    {
      final DiscoveryController controller;

      InvalidateOnError(DiscoveryController discoveryController)
      {
        this.controller = discoveryController;
      }

      @Override
      public void call(Object o)
      {
        onError((Throwable) o);
      }

      public void onError(Throwable throwable)
      {
        this.controller.invalidate();
      }
    }

    static class FetchValues
      implements Observable.OnSubscribe
    {
      final DiscoveryController controller;

      FetchValues(DiscoveryController discoveryController)
      {
        this.controller = discoveryController;
      }

      @Override
      public void call(Object o)
      {
        emitValues((Subscriber) o);
      }

      public void emitValues(Subscriber subscriber)
      {
        try
        {
          subscriber.onNext(this.controller.resource.fetchValues());
          // onCompleted follows the single value, so both blocking first() and cache() finish.
          subscriber.onCompleted();
        }
        catch (Throwable t)
        {
          // Any failure, including an IOException from the network or from JSON parsing, goes
          // downstream as onError instead of being thrown out of subscribe.
          subscriber.onError(t);
        }
      }
    }

    static class ExtractValue
      implements Func1
    {
      final DiscoveryController controller;
      final DiscoveryProperty discoveryProperty;

      ExtractValue(DiscoveryController discoveryController, DiscoveryProperty discoveryProperty)
      {
        this.controller = discoveryController;
        this.discoveryProperty = discoveryProperty;
      }

      @Override
      public Object call(Object o)
      {
        return extractValue((DiscoveryValues) o);
      }

      public String extractValue(DiscoveryValues discoveryValues)
      {
        return discoveryValues.getValue(this.discoveryProperty);
      }
    }
}
