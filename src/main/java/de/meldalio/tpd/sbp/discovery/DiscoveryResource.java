/*
 * Performs the discovery HTTP request and wraps the parsed JSON body as DiscoveryValues.
 * fetchValues runs synchronously on the calling thread, and DiscoveryController calls it inside an
 * io-scheduled Observable.
 */
package de.meldalio.tpd.sbp.discovery;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import de.meldalio.tpd.sbp.Environment;
import de.meldalio.tpd.sbp.util.RestUtils;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryResource
{

  @Inject
  Environment environment;

  @Inject
  OkHttpClient httpClient;

  DiscoveryResource()
  {
  }

  public DiscoveryValues fetchValues()
    throws IOException
  {
    // The URL comes from the environment.
    String discoveryProtocolUrl = environment.getDiscoveryUrl();
    // Each request carries an app id header and the user agent from RestUtils.
    Request request = new Request.Builder().url(discoveryProtocolUrl).header("X-AppId", "YOUR_APP_ID").header("User-Agent", RestUtils.getUserAgent()).build();
    // The HTTP status is not checked here, so an error response's body goes on to the parser, and
    // a non-JSON body fails there.
    String responseStr = this.httpClient.newCall(request).execute().body().string();

    try
    {
      JSONObject responseJson = new JSONObject(responseStr);
      return new JsonDiscoveryValues(this, responseJson);
    }
    catch (JSONException e)
    {
      // Turning JSONException into IOException leaves callers with a single checked exception, and
      // the message includes the full body.
      throw new IOException("Failed to parse json: " + responseStr, e);
    }

  }

  static class JsonDiscoveryValues
    implements DiscoveryValues
  {
    final DiscoveryResource resource;
    final JSONObject responseJson;

    JsonDiscoveryValues(DiscoveryResource discoveryResource, JSONObject json)
    {
      this.resource = discoveryResource;
      this.responseJson = json;
    }

    @Override
    public String getValue(DiscoveryProperty discoveryProperty)
    {
      // optString with a null fallback returns null for a missing key instead of throwing;
      // non-string values come back in string form, e.g. a number 30 as "30".
      return this.responseJson.optString(discoveryProperty.getValue(), null);
    }
  }
}
