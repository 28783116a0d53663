/*
 * Dagger members injector for VoicemailContextMenu. It runs the ContextMenuFragment injector
 * first, then sets menuHelper from its provider. create is the static factory.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.ui.menu.ContextMenuFragment;

import javax.inject.Provider;

public final class VoicemailContextMenu_MembersInjector implements MembersInjector<VoicemailContextMenu> {
  private final MembersInjector<ContextMenuFragment> parentInjector;
  private final Provider<MessagesMenuHelper> menuHelperProvider;

  public VoicemailContextMenu_MembersInjector(
      MembersInjector<ContextMenuFragment> parentInjector,
      Provider<MessagesMenuHelper> menuHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null value is stored without
    // complaint.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert menuHelperProvider != null;
    this.menuHelperProvider = menuHelperProvider;
  }

  public static MembersInjector<VoicemailContextMenu> create(
      MembersInjector<ContextMenuFragment> parentInjector,
      Provider<MessagesMenuHelper> menuHelperProvider) {
    return new VoicemailContextMenu_MembersInjector(parentInjector, menuHelperProvider);
  }

  @Override
  public void injectMembers(VoicemailContextMenu instance) {
    // A null target fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field.
    parentInjector.injectMembers(instance);
    // Whether each call gives a new or a shared helper depends on the provider's binding.
    instance.menuHelper = menuHelperProvider.get();
  }
}
