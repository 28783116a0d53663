/*
 * Sets TaitaController's background task controller and HTTP client from two providers. The
 * providers are stored at construction and read once per injectMembers call.
 * TaitaController_Factory runs this injection right after creating each controller, before the
 * controller can be used to fetch its feed.
 */
package de.meldalio.tpd.sbp.taita;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.util.BackgroundTasksController;

import javax.inject.Provider;

public final class TaitaController_MembersInjector implements MembersInjector<TaitaController> {
  private final Provider<BackgroundTasksController> tasksControllerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public TaitaController_MembersInjector(
      Provider<BackgroundTasksController> tasksControllerProvider,
      Provider<OkHttpClient> httpClientProvider) {
    assert tasksControllerProvider != null;
    this.tasksControllerProvider = tasksControllerProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<TaitaController> create(
      Provider<BackgroundTasksController> tasksControllerProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new TaitaController_MembersInjector(tasksControllerProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(TaitaController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before TaitaController.refresh, which schedules its work on the
    // tasks controller's handler and requests the feed through the HTTP client.
    instance.tasksController = tasksControllerProvider.get();
    instance.httpClient = httpClientProvider.get();
  }
}
