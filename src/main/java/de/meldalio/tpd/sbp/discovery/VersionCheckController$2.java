package de.meldalio.tpd.sbp.discovery;

import rx.functions.Func1;

/**
 * Comparison against the fixed client version 2315; must stay in line with isUpdateRequired.
 */
class VersionCheckController$2
  implements Func1
{
  final VersionCheckController controller;
  
  VersionCheckController$2(VersionCheckController versioncheckcontroller)
  {
    this.controller = versioncheckcontroller;
  }
  
  public Boolean isMinimumVersionExceeded(Integer minimalVersion)
  {
    return Boolean.valueOf(2315 < minimalVersion.intValue());
  }

  @Override
  public Object call(Object o)
  {
    return isMinimumVersionExceeded((Integer) o);
  }
}
