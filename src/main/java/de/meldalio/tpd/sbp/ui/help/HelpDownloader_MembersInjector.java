/*
 * Sets HelpDownloader's OkHttp client field from a provider and rejects a null target with a
 * NullPointerException. create is a static shortcut for the constructor.
 */
package de.meldalio.tpd.sbp.ui.help;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpDownloader_MembersInjector implements MembersInjector<HelpDownloader> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HelpDownloader_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {  
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public void injectMembers(HelpDownloader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again for each instance that is injected.
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static MembersInjector<HelpDownloader> create(Provider<OkHttpClient> okHttpClientProvider) {    return new HelpDownloader_MembersInjector(okHttpClientProvider);
  }
}
