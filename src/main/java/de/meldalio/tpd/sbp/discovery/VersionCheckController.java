/*
 * Decides whether the client must be updated by comparing the server's minimal client version with
 * the fixed number 2315. isUpdateRequired blocks on DiscoveryController.getValue, while
 * checkVersion returns an Observable chain of ParseVersion, IsMinimumVersionExceeded and
 * FalseOnError. Both paths treat any failure, whether network, missing key or bad number, as no
 * update required.
 */
package de.meldalio.tpd.sbp.discovery;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class VersionCheckController
{
  @Inject
  DiscoveryController discoveryController;

  VersionCheckController()
  {
  }

  public boolean isUpdateRequired()
  {
    boolean updateRequired = false;
    try
    {
      // A missing key yields null, and parseInt(null) throws NumberFormatException, which the
      // catch below turns into false.
      int minimalVersion = Integer.parseInt(this.discoveryController.getValue(DiscoveryProperty.MINIMAL_CLIENT_VERSION));
      // Strictly greater: a minimum of 2316 gives true, while 2315 or lower gives false.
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
    // onErrorReturn comes last, so an error from the fetch, the parsing or the comparison ends as
    // a single false instead of an error.
    return this.discoveryController.getValueObservable(DiscoveryProperty.MINIMAL_CLIENT_VERSION).map(new ParseVersion(this))
      .map(new IsMinimumVersionExceeded(this)).onErrorReturn(new FalseOnError(this));
  }

  static class FalseOnError
    implements Func1
  {
    final VersionCheckController controller;

    FalseOnError(VersionCheckController versioncheckcontroller)
    {
      this.controller = versioncheckcontroller;
    }

    public Boolean handleError(Throwable t)
    {
      Timber.e(t, "Failed to check minimal version");
      return Boolean.valueOf(false);
    }

    @Override
    public Object call(Object o)
    {
      return handleError((Throwable) o);
    }
  }

  static class IsMinimumVersionExceeded
    implements Func1
  {
    final VersionCheckController controller;

    IsMinimumVersionExceeded(VersionCheckController versioncheckcontroller)
    {
      this.controller = versioncheckcontroller;
    }

    public Boolean isMinimumVersionExceeded(Integer minimalVersion)
    {
      // Same strict comparison as isUpdateRequired, e.g. "2400" parses to 2400 and yields true.
      return Boolean.valueOf(2315 < minimalVersion.intValue());
    }

    @Override
    public Object call(Object o)
    {
      return isMinimumVersionExceeded((Integer) o);
    }
  }

  static class ParseVersion
    implements Func1
  {
    final VersionCheckController controller;

    ParseVersion(VersionCheckController versioncheckcontroller)
    {
      this.controller = versioncheckcontroller;
    }

    public Integer parseVersion(String versionString)
    {
      return Integer.valueOf(Integer.parseInt(versionString));
    }

    @Override
    public Object call(Object o)
    {
      return parseVersion((String) o);
    }
  }
}
