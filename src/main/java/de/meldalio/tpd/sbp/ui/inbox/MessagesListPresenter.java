/*
 * Drives the inbox message list: it keeps the loaded voicemails, hands the adapter a copy without
 * the ones pending undo, and turns taps, long presses and swipes into playback selection,
 * multiselect or deletion. Calls must follow the order onCreate, onViewCreated, onStart, onStop,
 * with the injected fields set before onCreate, because onCreate builds the adapter from them and
 * onViewCreated binds the views that later steps use. ToolbarActionMode shows its own pair of
 * toolbars as an action mode and calls MessagesActionMode with null arguments. Undo changes arrive
 * over the bus between onStart and onStop, and each one rebuilds the list.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.MainFlow;
import de.meldalio.tpd.sbp.app.OnBackPressed;
import de.meldalio.tpd.sbp.controller.MessageActionController;
import de.meldalio.tpd.sbp.controller.MessagesMenuHelper;
import de.meldalio.tpd.sbp.controller.SwipeDeleteUndoController;
import de.meldalio.tpd.sbp.controller.UndoController;
import de.meldalio.tpd.sbp.model.MessageType;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;
import de.meldalio.tpd.sbp.tcs.user.UserPhoneNumber;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewFragment;
import de.meldalio.tpd.sbp.ui.inbox.util.SwipeableRecyclerViewTouchListener;
import de.meldalio.tpd.sbp.ui.inbox.util.UndoBarController;
import de.meldalio.tpd.sbp.util.DeviceUtils;
import de.meldalio.tpd.vvm.commons.utils.Views;

import java.util.List;

import timber.log.Timber;

public class MessagesListPresenter implements OnBackPressed {

   Toolbar toolbar;
   Bus bus;
   MessageActionController messageActionController;
   MessagesMenuHelper menuHelper;
   MessagesPlayerController playerController;
   View emptyView;
   RecyclerView recyclerView;
   LinearLayout undoBarView;
   FragmentActivity activity;
   MessagesAdapter adapter;
   InboxAudioOutputHelper audioOutputHelper;
   SwipeDeleteUndoController swipeDeleteUndoController;
   PhoneSelectVoicemailController phoneSelectVoicemailController;
   MultiselectController multiselectController = new MultiselectController();
   MessagesListPresenter.ToolbarActionMode toolbarActionMode;
   UndoController undoController;
   private UndoBarController undoBarController;
   private MainFlow mainFlow;
   /**
    * Holds the full list from the last setVoicemails call. refreshList filters a copy, so pending
    * deletes never shrink this list itself.
    */
   private List voicemails = Lists.newArrayList();
   /**
    * Stays false until the first setVoicemails call, so the empty view is not shown while nothing
    * has been loaded.
    */
   private boolean voicemailsLoaded = false;
   private UserPhoneNumber userPhoneNumber;

   void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
      // The playback selection controller is built first because the adapter needs it. The adapter
      // is then handed back to the multiselect controller, whose selection changes notify it.
      phoneSelectVoicemailController = new PhoneSelectVoicemailController(playerController);
      adapter = new MessagesAdapter(multiselectController, phoneSelectVoicemailController, swipeDeleteUndoController);
      multiselectController.adapter = adapter;
      // A resource flag decides whether the action menu goes on the separate split toolbar, so the
      // choice can differ by configuration.
      toolbarActionMode = new MessagesListPresenter.ToolbarActionMode(this,
            activity.getResources().getBoolean(R.bool.inbox_split_action_mode));

      // Only the playback and multiselect selections are restored here. The action mode itself is
      // reopened in onViewCreated, once its toolbars are bound.
      if (savedInstanceState != null) {
         restoreState(savedInstanceState);
      }
   }

   void onViewCreated(View view, Bundle savedInstanceState, FragmentActivity activity) {
      this.activity = activity;
      mainFlow = MainFlow.from(activity);

      // Views must be bound before setupRecyclerView and UndoBarController use them. The action
      // mode toolbars are looked up in the activity, not in this view.
      ButterKnife.inject(this, view);
      ButterKnife.inject(toolbarActionMode, activity);
      setupRecyclerView(recyclerView);

      undoBarController = new UndoBarController(undoBarView, undoController);

      // The cast requires the host activity to be a MainActivity; otherwise it throws
      // ClassCastException.
      MainActivity mainActivity = (MainActivity) activity;
      mainActivity.setupDrawerButton(toolbar);

      // Reopens the action mode that onSaveInstanceState recorded under the actionMode key.
      if (savedInstanceState != null && savedInstanceState.getBoolean("actionMode", false)) {
         toolbarActionMode.show();
      }
   }

   private void setupRecyclerView(RecyclerView recyclerView) {
      recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
      recyclerView.setHasFixedSize(false);
      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(new MessagesHeaderItemDecoration(activity, adapter));
      // Swipes in either direction delete in the same way. canSwipe blocks swiping while
      // multiselect is active or while the row holds the voicemail selected for playback.
      recyclerView.addOnItemTouchListener(new SwipeableRecyclerViewTouchListener(recyclerView,
            new SwipeableRecyclerViewTouchListener.SwipeListener() {
               @Override
               public void onDismissedBySwipeLeft(RecyclerView view, int[] reverseSortedPositions) {
                  Timber.d("On dismissed by left swipe");
                  dismissVoicemails(view, reverseSortedPositions);
               }

               @Override
               public void onDismissedBySwipeRight(RecyclerView view, int[] reverseSortedPositions) {
                  Timber.d("On dismissed by right swipe");
                  dismissVoicemails(view, reverseSortedPositions);
               }

               @Override
               public boolean canSwipe(int position) {
                  return !toolbarActionMode.isActive()
                        && !phoneSelectVoicemailController.isSelected(adapter.getVoicemail(position));
               }
            }, R.id.card_swipeable
      ));
      // Starting to drag the list commits any pending undo, so the undo bar does not outlive a
      // scroll.
      recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
               clearUndo();
            }
         }
      });
      adapter.clickListener = new MessageItemClickListener() {
         @Override
         public void onItemClick(MessageListItemViewHolder v) {
            MessagesListPresenter.this.onItemClicked(v);
         }

         @Override
         public boolean onItemLongClick(MessageListItemViewHolder v) {
            return MessagesListPresenter.this.onItemLongClicked(v);
         }
      };
   }

   /**
    * Each swiped voicemail is passed to the swipe delete controller, and its row is notified as
    * changed rather than removed. The adapter's list is only replaced in refreshList.
    */
   private void dismissVoicemails(RecyclerView view, int[] reverseSortedPositions) {
      for (int position : reverseSortedPositions) {
         Voicemail voicemail = adapter.getVoicemail(position);
         swipeDeleteUndoController.delete(voicemail);
         adapter.notifyItemChanged(position);
      }
   }

   /**
    * Any pending undo is committed first. In action mode a tap toggles the item in the multiselect
    * selection; otherwise it toggles playback selection, and a fax is also marked saved at once
    * and opens its detail screen.
    */
   void onItemClicked(MessageListItemViewHolder holder) {
      clearUndo();

      final Voicemail voicemail = holder.getVoicemail();
      if (toolbarActionMode.isActive()) {
         multiselectController.toggleSelection(voicemail, holder.getAdapterPosition());
         toolbarActionMode.updateMenu();
      }
      else {
         // For voice messages the saved flag is set by the listener when the selection animation
         // ends; a fax also gets it set straight away below.
         phoneSelectVoicemailController.toggleSelection(holder.itemView, voicemail, holder.getAdapterPosition(), getAnimatorListener(voicemail));
         if (voicemail.isType(MessageType.FAX)) {
            messageActionController.setSaved(voicemail, true);
            showFaxDetail(voicemail);
         }
      }
   }

   private AnimatorListenerAdapter getAnimatorListener(final Voicemail voicemail) {
      return new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            messageActionController.setSaved(voicemail, true);
         }
      };
   }

   /**
    * Outside action mode a long press selects the item and opens the mode; inside the mode it
    * toggles the item like a tap. It always returns true, so the press is consumed.
    */
   boolean onItemLongClicked(MessageListItemViewHolder holder) {
      clearUndo();
      if (!toolbarActionMode.isActive()) {
         multiselectController.setSelected(holder.getVoicemail(), holder.getAdapterPosition(), true);
         toolbarActionMode.show();
      }
      else {
         multiselectController.toggleSelection(holder.getVoicemail(), holder.getAdapterPosition());
         toolbarActionMode.updateMenu();
      }
      return true;
   }

   private void showFaxDetail(Voicemail voicemail) {
      mainFlow.showFragment(FaxOverviewFragment.newInstance(voicemail.getVoicemailId()), "FaxDetail");
   }

   /**
    * The bus delivers this only while the presenter is registered, between onStart and onStop. It
    * takes the animated path.
    */
   @Subscribe
   public void onUndoUpdate(UndoController.UndoUpdatedEvent event) {
      updateUndoBar(false);
   }

   /**
    * Only a DeleteAction shows the bar, with its describe text; any other action, or none, hides
    * it. The list is rebuilt in either case, because the set of pending voicemails may have
    * changed.
    */
   private void updateUndoBar(boolean immediate) {
      UndoController.UndoableAction action = undoController.getCurrentAction();
      Timber.d("updateUndoBar immediate: %s action: %s", immediate, action);

      if (action != null && action instanceof UndoController.DeleteAction) {
         undoBarController.showUndoBar(immediate, action.describe(this.activity), null);
      }
      else {
         undoBarController.hideUndoBar(immediate);
      }

      refreshList();
   }

   /**
    * Works on a copy, so the stored list still holds the pending voicemails when an undo brings
    * them back. Example: with voicemails A, B and C and B pending deletion, the adapter gets A and
    * C.
    */
   private void refreshList() {
      List originalVoicemails = Lists.newArrayList(voicemails);
      originalVoicemails.removeAll(undoController.getPendingVoicemails());
      adapter.setVoicemails(originalVoicemails);

      boolean empty = adapter.getItemCount() == 0;
      // The empty view shows only after loading and when the filtered list is empty, so a list
      // whose items are all pending deletion also shows it.
      emptyView.setVisibility(empty && voicemailsLoaded ? View.VISIBLE : View.GONE);

      toolbarActionMode.updateMenu();
   }

   void onStart() {
      playerController.initialize();
      bus.register(this);

      // Passes immediate as true, so the bar's state is applied without animation when the screen
      // starts.
      updateUndoBar(true);

      /* keep the action mode toolbars hidden while no selection is active */
      if (!toolbarActionMode.isActive()) {
         toolbarActionMode.hide();
      }

      audioOutputHelper.bindActivity(activity);

      // If the player reports an error on start, the playback selection is dropped.
      if(playerController.hasError()) {
         phoneSelectVoicemailController.dismissSelection();
      }
   }

   void onSaveInstanceState(Bundle outState) {
      phoneSelectVoicemailController.saveState(outState);
      // onViewCreated reads this back to reopen the action mode.
      outState.putBoolean("actionMode", toolbarActionMode.isActive());
      multiselectController.saveState(outState);
   }

   void onStop() {
      playerController.release(activity);
      audioOutputHelper.unbindActivity(activity);

      // During a configuration change the pending action stays undoable for the recreated screen;
      // any other stop commits it.
      if (!DeviceUtils.isActivityChangingConfigurations(activity)) {
         clearUndo();
      }
      bus.unregister(this);
   }

   /**
    * Called when the action mode is created, so entering multiselect commits any pending undo and
    * drops the playback selection.
    */
   final void resetState() {
      clearUndo();
      phoneSelectVoicemailController.dismissSelection();
   }

   void clearUndo() {
      undoController.commit();
   }

   /**
    * Returns true when the press was consumed. Closing the action mode counts as consumed;
    * otherwise the result of dismissSelection decides.
    */
   @Override
   public boolean handleBackPress() {
      clearUndo();

      if (toolbarActionMode.isActive()) {
         toolbarActionMode.hide();
         return true;
      }
      else {
         return phoneSelectVoicemailController.dismissSelection();
      }
   }

   void setToolbarVisible(boolean visible) {
      toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   void restoreState(Bundle savedInstanceState) {
      phoneSelectVoicemailController.restoreState(savedInstanceState);
      multiselectController.restoreState(savedInstanceState);
   }

   /**
    * The list is kept as given. Setting the loaded flag lets refreshList show the empty view.
    */
   public void setVoicemails(List voicemails, UserPhoneNumber userPhoneNumber) {
      this.voicemails = voicemails;
      this.userPhoneNumber = userPhoneNumber;
      voicemailsLoaded = true;
      refreshList();
   }

   /**
    * Action mode callbacks driven by ToolbarActionMode. It passes null for the ActionMode, and
    * also for the menu in onCreateActionMode; none of the methods read the ActionMode argument.
    */
   class MessagesActionMode implements ActionMode.Callback {

      @Override
      public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
         MessagesListPresenter.this.resetState();

         // setTitleRes inflates the given menu resource into the toolbar that holds the actions.
         toolbarActionMode.setTitleRes(R.menu.inbox_action_mode);
         return true;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

         List selectedVoicemails = MessagesListPresenter.this.adapter.getSelectedVoicemails();
         VoicemailsBatch batch = new VoicemailsBatch(selectedVoicemails);

         // SparseBooleanArray.get returns false for ids it lacks, so an action the helper does not
         // report stays hidden. findItem returns null for a missing id, so the inflated menu must
         // contain all eight ids.
         SparseBooleanArray batchActionStates = menuHelper.getBatchActionStates(batch);
         menu.findItem(R.id.vvm_action_mark_unread).setVisible(batchActionStates.get(R.id.vvm_action_mark_unread));
         menu.findItem(R.id.vvm_action_delete).setVisible(batchActionStates.get(R.id.vvm_action_delete));
         menu.findItem(R.id.vvm_action_save).setVisible(batchActionStates.get(R.id.vvm_action_save));
         menu.findItem(R.id.vvm_action_unsave_all).setVisible(batchActionStates.get(R.id.vvm_action_unsave_all));
         menu.findItem(R.id.vvm_action_ringtone).setVisible(batchActionStates.get(R.id.vvm_action_ringtone));
         menu.findItem(R.id.vvm_action_contact_open).setVisible(batchActionStates.get(R.id.vvm_action_contact_open));
         menu.findItem(R.id.vvm_action_contact_add).setVisible(batchActionStates.get(R.id.vvm_action_contact_add));
         menu.findItem(R.id.vvm_action_transfer_to_message).setVisible(batchActionStates.get(R.id.vvm_action_transfer_to_message));

         updateTitle();

         return true;
      }

      void updateTitle() {
         int selectedCount = adapter.getSelectedVoicemails().size();
         // Example: three selected items give the plural string for quantity 3, formatted with 3.
         String description = activity.getResources().getQuantityString(R.plurals.inbox_selected_count, selectedCount, selectedCount);
         toolbarActionMode.setTitle(description);
      }

      @Override
      public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

         List selectedVoicemails = MessagesListPresenter.this.adapter.getSelectedVoicemails();
         VoicemailsBatch voicemailsBatch = new VoicemailsBatch(selectedVoicemails);
         // The action runs on the whole selection. hide then closes the mode, which clears the
         // selection through onDestroyActionMode. The false result becomes the toolbar listener's
         // return value.
         menuHelper.performBatchAction(MessagesListPresenter.this.activity, menuItem.getItemId(), voicemailsBatch);

         toolbarActionMode.hide();

         return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode actionMode) {
         MessagesListPresenter.this.multiselectController.clearSelection();
      }
   }

   /**
    * Shows an action mode on two toolbars: actionModeToolbar carries the title and the navigation
    * button, and in split mode the actions move to splitToolbar. isActive reads only the active
    * flag, and both toolbars must be bound before show, hide or updateMenu runs.
    */
   static class ToolbarActionMode {
      final MessagesListPresenter presenter;
      final MessagesListPresenter.MessagesActionMode messagesActionMode;
      final boolean split;
      Toolbar actionModeToolbar;
      Toolbar splitToolbar;
      private boolean active;

      ToolbarActionMode(MessagesListPresenter presenter, boolean split) {
         this.presenter = presenter;
         // An inner class instance needs its presenter, so the callback is created through
         // presenter.new.
         this.messagesActionMode = presenter.new MessagesActionMode();
         this.split = split;
      }

      /**
       * active is set first because updateMenu does nothing while inactive. Both toolbars share
       * one click listener, and the navigation button closes the mode. onCreateActionMode resets
       * presenter state and inflates the menu before updateMenu fills it.
       */
      void show() {
         active = true;
         Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
               return messagesActionMode.onActionItemClicked(null, item);
            }
         };
         actionModeToolbar.setOnMenuItemClickListener(onMenuItemClickListener);
         splitToolbar.setOnMenuItemClickListener(onMenuItemClickListener);
         actionModeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               presenter.toolbarActionMode.hide();
            }
         });
         messagesActionMode.onCreateActionMode(null, null);
         updateMenu();
         presenter.setToolbarVisible(false);
         actionModeToolbar.setVisibility(View.VISIBLE);
      }

      void setTitleRes(int titleRes) {
         (split ? splitToolbar : actionModeToolbar).getMenu().clear();
         if (split) {
            splitToolbar.inflateMenu(titleRes);
         }
         else {
            actionModeToolbar.inflateMenu(titleRes);
         }
      }

      public void setTitle(CharSequence title) {
         actionModeToolbar.setTitle(title);
      }

      /**
       * Also called from onStart while inactive, where it hides both action toolbars and shows the
       * main toolbar. Every call clears the selection.
       */
      void hide() {
         active = false;
         messagesActionMode.onDestroyActionMode(null);
         actionModeToolbar.setVisibility(View.GONE);
         splitToolbar.setVisibility(View.GONE);
         presenter.setToolbarVisible(true);
      }

      /**
       * Does nothing while inactive, so refreshList and the click handlers can call it at any
       * time.
       */
      public void updateMenu() {
         if (isActive()) {
            Menu menu;
            if (this.split) {
               menu = splitToolbar.getMenu();
            }
            else {
               menu = actionModeToolbar.getMenu();
            }
            messagesActionMode.onPrepareActionMode(null, menu);

            /* the split toolbar is only shown in split mode and when it has visible items */
            Views.setVisible(split && menu.hasVisibleItems(), splitToolbar);
         }
      }

      public boolean isActive() {
         return active;
      }
   }

}
