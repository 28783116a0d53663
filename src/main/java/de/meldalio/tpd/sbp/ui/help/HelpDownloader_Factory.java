/*
 * Builds HelpDownloader instances. get passes the provided Application to the constructor, which
 * sets up the faq directory and file. It then runs the members injector to set the HTTP client
 * before returning the downloader. Both collaborators are stored at construction, and create is a
 * static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.ui.help;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpDownloader_Factory implements Factory<HelpDownloader> {
  private final MembersInjector<HelpDownloader> helpDownloaderMembersInjector;
  private final Provider<Application> applicationProvider;

  public HelpDownloader_Factory(
      MembersInjector<HelpDownloader> helpDownloaderMembersInjector,
      Provider<Application> applicationProvider) {  
    assert helpDownloaderMembersInjector != null;
    this.helpDownloaderMembersInjector = helpDownloaderMembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HelpDownloader get() {  
    // Each get call creates a new downloader and asks the application provider again.
    HelpDownloader instance = new HelpDownloader(applicationProvider.get());
    helpDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HelpDownloader> create(
      MembersInjector<HelpDownloader> helpDownloaderMembersInjector,
      Provider<Application> applicationProvider) {    return new HelpDownloader_Factory(helpDownloaderMembersInjector, applicationProvider);
  }
}
