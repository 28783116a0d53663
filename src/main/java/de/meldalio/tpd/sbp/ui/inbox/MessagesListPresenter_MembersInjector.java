/*
 * Sets the seven injected fields of a MessagesListPresenter from Dagger providers. create and the
 * constructor only store the providers, each one checked by an assert that fires only when
 * assertions are enabled. injectMembers then calls get on every provider at each injection and
 * writes the results into the presenter's package-private fields. The presenter's onCreate reads
 * playerController and swipeDeleteUndoController, so injection has to happen before it.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import de.meldalio.tpd.sbp.controller.MessageActionController;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.controller.SwipeDeleteUndoController;
import de.meldalio.tpd.sbp.controller.UndoController;

import javax.inject.Provider;

public final class MessagesListPresenter_MembersInjector implements MembersInjector<MessagesListPresenter> {
  private final Provider<Bus> busProvider;
  private final Provider<MessageActionController> messageActionControllerProvider;
  private final Provider<MessagesMenuHelper> menuHelperProvider;
  private final Provider<MessagesPlayerController> playerControllerProvider;
  private final Provider<InboxAudioOutputHelper> audioOutputHelperProvider;
  private final Provider<SwipeDeleteUndoController> swipeDeleteUndoControllerProvider;
  private final Provider<UndoController> undoControllerProvider;

  public MessagesListPresenter_MembersInjector(Provider<Bus> busProvider,
      Provider<MessageActionController> messageActionControllerProvider,
      Provider<MessagesMenuHelper> menuHelperProvider,
      Provider<MessagesPlayerController> playerControllerProvider,
      Provider<InboxAudioOutputHelper> audioOutputHelperProvider,
      Provider<SwipeDeleteUndoController> swipeDeleteUndoControllerProvider,
      Provider<UndoController> undoControllerProvider) {  
    // With assertions disabled, a null provider is stored and only fails later, at injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert messageActionControllerProvider != null;
    this.messageActionControllerProvider = messageActionControllerProvider;
    assert menuHelperProvider != null;
    this.menuHelperProvider = menuHelperProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert audioOutputHelperProvider != null;
    this.audioOutputHelperProvider = audioOutputHelperProvider;
    assert swipeDeleteUndoControllerProvider != null;
    this.swipeDeleteUndoControllerProvider = swipeDeleteUndoControllerProvider;
    assert undoControllerProvider != null;
    this.undoControllerProvider = undoControllerProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with the same providers
   * in the same order.
   */
  public static MembersInjector<MessagesListPresenter> create(Provider<Bus> busProvider, Provider<MessageActionController> messageActionControllerProvider, Provider<MessagesMenuHelper> menuHelperProvider, Provider<MessagesPlayerController> playerControllerProvider, Provider<InboxAudioOutputHelper> audioOutputHelperProvider, Provider<SwipeDeleteUndoController> swipeDeleteUndoControllerProvider, Provider<UndoController> undoControllerProvider) {  
      return new MessagesListPresenter_MembersInjector(busProvider, messageActionControllerProvider, menuHelperProvider, playerControllerProvider, audioOutputHelperProvider, swipeDeleteUndoControllerProvider, undoControllerProvider);
  }

  @Override
  public void injectMembers(MessagesListPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again for each injection, so whether two presenters share an instance depends
    // on how each provider is scoped.
    instance.bus = busProvider.get();
    instance.messageActionController = messageActionControllerProvider.get();
    instance.menuHelper = menuHelperProvider.get();
    instance.playerController = playerControllerProvider.get();
    instance.audioOutputHelper = audioOutputHelperProvider.get();
    instance.swipeDeleteUndoController = swipeDeleteUndoControllerProvider.get();
    instance.undoController = undoControllerProvider.get();
  }

}
