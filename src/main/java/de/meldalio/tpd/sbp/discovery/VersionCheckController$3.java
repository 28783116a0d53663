package de.meldalio.tpd.sbp.discovery;

import rx.functions.Func1;

class VersionCheckController$3
  implements Func1
{
  final VersionCheckController controller;
  
  VersionCheckController$3(VersionCheckController versioncheckcontroller)
  {
    this.controller = versioncheckcontroller;
  }
  
  /**
   * Throws NumberFormatException for null or non-numeric text, which goes to the error handler.
   */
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
