package de.meldalio.tpd.sbp.discovery;

import rx.functions.Action1;

/**
 * Error hook on the shared observable that drops the cache so the next request retries the fetch.
 */
class DiscoveryController$1
  implements Action1
{
  final DiscoveryController controller;
  
  DiscoveryController$1(DiscoveryController discoveryController)
  {
    this.controller = discoveryController;
  }

  @Override
  public void call(Object o)
  {
    // Casts without a check; only Throwable arguments may reach this.
    onError((Throwable) o);
  }
  
  public void onError(Throwable throwable)
  {
    this.controller.invalidate();
  }
}
