/*
 * Collects the modules for a DaggerOberComponent. Only coreModule has to be supplied, through
 * setCoreModule; build() fills every other unset module with a default instance and then hands
 * this builder to the component constructor.
 */
package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.appwidget.AppWidgetModule;
import de.meldalio.tpd.sbp.tcs.TcsModule;

public final class DaggerOberComponent$Builder
{
  /**
   * Only coreModule has a setter in this class, so the other five module fields stay null until
   * build() replaces them with newly constructed default modules.
   */
  AppWidgetModule appWidgetModule;
  AuthModule authModule;
  CoreModule coreModule;
  DebugModule debugModule;
  SbpAudioModule sbpAudioModule;
  TcsModule tcsModule;
  
  DaggerOberComponent$Builder()
  {
  }
  
  public OberComponent build()
  {
    if (coreModule == null) {
      throw new IllegalStateException("coreModule must be set");
    }
    if (authModule == null) {
      authModule = new AuthModule();
    }
    if (tcsModule == null) {
      tcsModule = new TcsModule();
    }
    if (sbpAudioModule == null) {
      sbpAudioModule = new SbpAudioModule();
    }
    if (debugModule == null) {
      debugModule = new DebugModule();
    }
    if (appWidgetModule == null) {
      appWidgetModule = new AppWidgetModule();
    }
    return new DaggerOberComponent(this);
  }
  
  /**
   * Rejects null at once, so the check in build() only catches a builder on which this setter was
   * never called.
   */
  public DaggerOberComponent$Builder setCoreModule(CoreModule coreModule)
  {
    if (coreModule == null) {
      throw new NullPointerException("coreModule");
    }
    this.coreModule = coreModule;
    return this;
  }
}
