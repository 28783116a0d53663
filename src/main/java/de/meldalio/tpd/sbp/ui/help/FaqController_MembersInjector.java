/*
 * Fills the four package-visible dependency fields of a FaqController from providers. The
 * constructor stores the providers and, when assertions are enabled, checks that none is null.
 * Each injectMembers call asks every provider for a value, so whether instances are shared depends
 * on the providers themselves. create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.ui.help;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class FaqController_MembersInjector implements MembersInjector<FaqController> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<BackgroundTasksController> backgroundTasksControllerProvider;
  private final Provider<DiscoveryController> discoveryControllerProvider;
  private final Provider<HelpDownloader> helpDownloaderProvider;

  public FaqController_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<BackgroundTasksController> backgroundTasksControllerProvider,
      Provider<DiscoveryController> discoveryControllerProvider,
      Provider<HelpDownloader> helpDownloaderProvider) {  
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert backgroundTasksControllerProvider != null;
    this.backgroundTasksControllerProvider = backgroundTasksControllerProvider;
    assert discoveryControllerProvider != null;
    this.discoveryControllerProvider = discoveryControllerProvider;
    assert helpDownloaderProvider != null;
    this.helpDownloaderProvider = helpDownloaderProvider;
  }

  @Override
  public void injectMembers(FaqController instance) {  
    // Rejects a null target with a descriptive NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection. The four assignments do not depend on one
    // another's order.
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.backgroundTasksController = backgroundTasksControllerProvider.get();
    instance.discoveryController = discoveryControllerProvider.get();
    instance.helpDownloader = helpDownloaderProvider.get();
  }

  public static MembersInjector<FaqController> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<BackgroundTasksController> backgroundTasksControllerProvider,
      Provider<DiscoveryController> discoveryControllerProvider,
      Provider<HelpDownloader> helpDownloaderProvider) {    return new FaqController_MembersInjector(
        preferenceHelperProvider, backgroundTasksControllerProvider, discoveryControllerProvider, helpDownloaderProvider);
  }
}
