package de.meldalio.tpd.sbp.discovery;

import rx.functions.Func1;

/**
 * Maps the fetched values to the string for one property; the property is captured when the
 * mapping is created.
 */
class DiscoveryController$3
  implements Func1
{
  final DiscoveryController controller;
  final DiscoveryProperty discoveryProperty;
  
  DiscoveryController$3(DiscoveryController discoveryController, DiscoveryProperty discoveryProperty)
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
    // May return null when the key is absent.
    return discoveryValues.getValue(this.discoveryProperty);
  }
}
