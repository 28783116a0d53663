package de.meldalio.tpd.sbp.discovery;

import org.json.JSONObject;

/**
 * Read-only view over one parsed response; every lookup goes to that same JSON object.
 */
class DiscoveryResource$1
  implements DiscoveryValues
{
  final DiscoveryResource resource;
  final JSONObject responseJson;
  
  DiscoveryResource$1(DiscoveryResource discoveryResource, JSONObject json)
  {
    this.resource = discoveryResource;
    this.responseJson = json;
  }
  
  @Override
  public String getValue(DiscoveryProperty discoveryProperty)
  {
    // Returns null for a missing key; a value that is not a string is turned into its string form.
    return this.responseJson.optString(discoveryProperty.getValue(), null);
  }
}
