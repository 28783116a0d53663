package de.meldalio.tpd.sbp.discovery;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * Turns any error in the version chain into false after logging it, so a check that fails never
 * forces an update.
 */
class VersionCheckController$1
  implements Func1
{
  final VersionCheckController controller;
  
  VersionCheckController$1(VersionCheckController versioncheckcontroller)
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
