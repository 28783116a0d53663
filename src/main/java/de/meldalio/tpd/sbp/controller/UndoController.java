package de.meldalio.tpd.sbp.controller;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.otto.Bus;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;
import de.meldalio.tpd.sbp.ui.inbox.util.UndoBarController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Controller that allows cancelling last action.
 */
public class UndoController implements UndoBarController.UndoListener {

    /**
     * Both fields are filled by UndoController_MembersInjector after construction. They are null
     * until then.
     */
    Bus eventBus;
    VoicemailController voicemailController;

    /**
     * Last cached command.
     */
    private UndoableAction currentAction;

    /**
     * List of pending deleted voicemails, which eventually will be committed by
     * {@link VoicemailController#deleteAll(Iterable)}.
     */
    List<Voicemail> pendingVoicemails = new ArrayList<>();

    UndoController() {
    }

    /**
     * Get last cached task.
     *
     * @return the last cached task which can be undone/committed.
     */
    public UndoableAction getCurrentAction() {
        return currentAction;
    }

    @Override
    public void onUndo(Parcelable parcelable) {
        this.undo();
    }

    /**
     * Commits any earlier action first, so at most one action can ever be undone.
     */
    synchronized void execute(UndoableAction action) {
        commit();

        currentAction = action;
        action.execute();
        // An UndoUpdatedEvent is posted on eventBus after every change of
        // currentAction. That includes execute, undo and commit.
        eventBus.post(new UndoUpdatedEvent());
    }

    public void delete(VoicemailsBatch selection) {
        execute(new DeleteAction(this, selection));
    }

    public Collection getPendingVoicemails() {
        return pendingVoicemails;
    }

    synchronized void undo() {
        if (currentAction != null) {
            // currentAction is cleared before the action runs. A nested commit or undo on the same
            // thread then finds nothing, and an action that throws is not run again.
            UndoableAction actual = currentAction;
            currentAction = null;
            actual.undo();

            eventBus.post(new UndoUpdatedEvent());
        }
    }

    synchronized public void commit() {
        // With no pending action this does nothing and sends no event.
        if (currentAction != null) {
            UndoableAction actual = currentAction;
            currentAction = null;
            actual.commit();

            eventBus.post(new UndoUpdatedEvent());
        }
    }

    /**
     * All three lifecycle hooks do nothing by default. Only describe must be overridden.
     */
    public static abstract class UndoableAction {
       /**
        * Executes the action and keeps what is needed to undo or commit it.
        */
       public void execute() {
       }

       /**
        * Reverts the changes made by the action.
        */
       public void undo() {
       }

       /**
        * Makes the changes of the action permanent.
        */
       public void commit() {
       }

        public abstract CharSequence describe(Context context);
    }

    /**
     * Carries no data. Subscribers must read the new state, for example through getCurrentAction().
     */
    public static class UndoUpdatedEvent {
       public UndoUpdatedEvent() {
          super();
       }
    }

    /**
     * Hides a batch from the list straight away and deletes it in storage only on commit. Until then
     * undo can bring it back.
     */
    public static class DeleteAction extends UndoableAction {
       final UndoController owner;
       final VoicemailsBatch batch;

       public DeleteAction(UndoController owner, VoicemailsBatch batch)
       {
          super();
          this.owner = owner;
          this.batch = batch;
       }

       @Override
       public CharSequence describe(Context context)
       {
          // The toast text is chosen by the number of voicemails in the batch.
          return ToastHelper.getQuantityText(context, batch.getVoicemails().size());
       }

       @Override
       public void execute()
       {
          super.execute();
          // Adds the batch to the owner's pending list. Nothing is deleted from storage yet.
          owner.pendingVoicemails.addAll(batch.getVoicemails());
       }

       @Override
       public void undo()
       {
          super.undo();
          // removeAll drops every equal entry, including entries added by other batches for the same
          // voicemail.
          owner.pendingVoicemails.removeAll(batch.getVoicemails());
       }

       @Override
       public void commit()
       {
          super.commit();
          // This is the only step that deletes rows, one delete per voicemail.
          owner.voicemailController.deleteAll(batch);
       }
    }
}
