/*
 * Sets SurveyController's preference helper and OkHttp client from their providers. Unlike the
 * other injectors, no delegate runs first, because no inherited members are injected.
 */
package de.meldalio.tpd.sbp.ui.survey;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import javax.inject.Provider;

public final class SurveyController_MembersInjector implements MembersInjector<SurveyController> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SurveyController_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<SurveyController> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {  
      return new SurveyController_MembersInjector(preferenceHelperProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(SurveyController instance) {  
    // A null target is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs these fields to be visible in this package, so they must not become
    // private in SurveyController.
    instance.preferenceHelper = preferenceHelperProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
