package de.meldalio.tpd.sbp.discovery;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the values once for each subscription that reaches it and emits a single item, or the
 * error.
 */
class DiscoveryController$2
  implements Observable.OnSubscribe
{
  final DiscoveryController controller;
  
  DiscoveryController$2(DiscoveryController discoveryController)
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
      // fetchValues throws IOException on network or parse failure; it reaches the subscriber as
      // onError.
      subscriber.onNext(this.controller.resource.fetchValues());
      subscriber.onCompleted();
    }
    catch (Throwable t)
    {
      subscriber.onError(t);
    }
  }
}
