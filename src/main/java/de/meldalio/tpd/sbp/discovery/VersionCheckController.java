package de.meldalio.tpd.sbp.discovery;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class VersionCheckController
{
  @Inject
  DiscoveryController discoveryController;

  VersionCheckController()
  {
  }

  /**
   * Blocking check; any failure, including a missing or non-numeric value, yields false.
   */
  public boolean isUpdateRequired()
  {
    boolean updateRequired = false;
    try
    {
      int minimalVersion = Integer.parseInt(this.discoveryController.getValue(DiscoveryProperty.MINIMAL_CLIENT_VERSION));
      // Update needed only when the server minimum is above 2315; for example, 2316 gives true and
      // 2315 gives false.
      updateRequired = 2315 < minimalVersion;
    }
    catch (Exception e)
    {
      Timber.e(e, "Failed to check minimal version");
    }
    return updateRequired;
  }

  public Observable<Boolean> checkVersion()
  {
    // Parse then compare; any error, including a parse failure or a null value, becomes false via
    // the error handler.
    return this.discoveryController.getValueObservable(DiscoveryProperty.MINIMAL_CLIENT_VERSION).map(new VersionCheckController$3(this))
      .map(new VersionCheckController$2(this)).onErrorReturn(new VersionCheckController$1(this));
  }
}
