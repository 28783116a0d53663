/*
 * Assigns IpvmApplication's injectable fields from the graph's providers. The graph builds it
 * through create with one provider per field. injectMembers first runs the Application-level
 * injector and then sets each field in turn. Each field gets the object returned by that
 * provider's get at call time.
 */
package de.meldalio.tpd.sbp;

import android.app.Application;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.share.TemporaryAttachmentStorageController;
import de.meldalio.tpd.sbp.gcm.GcmRegistrationController;
import de.meldalio.tpd.sbp.sync.SyncEventHandler;
import de.meldalio.tpd.sbp.ui.help.FaqController;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;

import javax.inject.Provider;

/**
 * Holds one provider per injectable field of IpvmApplication, plus the injector for its
 * Application superclass.
 */
public final class IpvmApplication_MembersInjector implements MembersInjector<IpvmApplication> {
  private final MembersInjector<Application> superInjector;
  private final Provider<Bus> busProvider;
  private final Provider<BackgroundTasksController> backgroundTasksProvider;
  private final Provider<FaqController> faqControllerProvider;
  private final Provider<GcmRegistrationController> gcmRegistrationProvider;
  private final Provider<SyncEventHandler> syncEventHandlerProvider;
  private final Provider<TemporaryAttachmentStorageController>
      temporaryAttachmentStorageProvider;

  public IpvmApplication_MembersInjector(
      MembersInjector<Application> superInjector,
      Provider<Bus> busProvider,
      Provider<BackgroundTasksController> backgroundTasksProvider,
      Provider<FaqController> faqControllerProvider,
      Provider<GcmRegistrationController> gcmRegistrationProvider,
      Provider<SyncEventHandler> syncEventHandlerProvider,
      Provider<TemporaryAttachmentStorageController>
          temporaryAttachmentStorageProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert backgroundTasksProvider != null;
    this.backgroundTasksProvider = backgroundTasksProvider;
    assert faqControllerProvider != null;
    this.faqControllerProvider = faqControllerProvider;
    assert gcmRegistrationProvider != null;
    this.gcmRegistrationProvider = gcmRegistrationProvider;
    assert syncEventHandlerProvider != null;
    this.syncEventHandlerProvider = syncEventHandlerProvider;
    assert temporaryAttachmentStorageProvider != null;
    this.temporaryAttachmentStorageProvider = temporaryAttachmentStorageProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; the component calls it when it
   * builds its injectors.
   */
  public static MembersInjector<IpvmApplication> create(
      MembersInjector<Application> superInjector,
      Provider<Bus> busProvider,
      Provider<BackgroundTasksController> backgroundTasksProvider,
      Provider<FaqController> faqControllerProvider,
      Provider<GcmRegistrationController> gcmRegistrationProvider,
      Provider<SyncEventHandler> syncEventHandlerProvider,
      Provider<TemporaryAttachmentStorageController>
          temporaryAttachmentStorageProvider) {
    return new IpvmApplication_MembersInjector(
        superInjector,
        busProvider,
        backgroundTasksProvider,
        faqControllerProvider,
        gcmRegistrationProvider,
        syncEventHandlerProvider,
        temporaryAttachmentStorageProvider);
  }

  /**
   * Fills the fields of an already created application; it does not construct the object.
   */
  @Override
  public void injectMembers(IpvmApplication instance) {
    // A null target fails at once with a message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass fields, so subclass values are set last.
    superInjector.injectMembers(instance);
    // Each get runs at this point, so every dependency is resolved whenever injectMembers is
    // called and any scoping is left to the provider.
    instance.bus = busProvider.get();
    instance.backgroundTasks = backgroundTasksProvider.get();
    instance.faqController = faqControllerProvider.get();
    instance.gcmRegistration = gcmRegistrationProvider.get();
    instance.syncEventHandler = syncEventHandlerProvider.get();
    instance.temporaryAttachmentStorage = temporaryAttachmentStorageProvider.get();
  }
}
