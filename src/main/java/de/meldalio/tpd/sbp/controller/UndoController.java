package de.meldalio.tpd.sbp.controller;

import android.os.Parcelable;

import com.squareup.otto.Bus;

import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.model.VoicemailsBatch;
import de.meldalio.tpd.sbp.ui.inbox.util.UndoBarController$UndoListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Controller that allows cancelling last action.
 */
public class UndoController implements UndoBarController$UndoListener {

    /**
     * Both fields are filled by UndoController_MembersInjector after construction. They are null
     * until then.
     */
    Bus eventBus;
    VoicemailController voicemailController;

    /**
     * Last cached command.
     */
    private UndoController$UndoableAction currentAction;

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
    public UndoController$UndoableAction getCurrentAction() {
        return currentAction;
    }

    @Override
    public void onUndo(Parcelable parcelable) {
        this.undo();
    }

    /**
     * Commits any earlier action first, so at most one action can ever be undone.
     */
    synchronized void execute(UndoController$UndoableAction action) {
        commit();

        currentAction = action;
        action.execute();
        // An UndoController$UndoUpdatedEvent goes to eventBus.c after every change of
        // currentAction. That includes execute, undo and commit.
        eventBus.c(new UndoController$UndoUpdatedEvent());
    }

    public void delete(VoicemailsBatch selection) {
        execute(new UndoController$DeleteAction(this, selection));
    }

    public Collection getPendingVoicemails() {
        return pendingVoicemails;
    }

    synchronized void undo() {
        if (currentAction != null) {
            // currentAction is cleared before the action runs. A nested commit or undo on the same
            // thread then finds nothing, and an action that throws is not run again.
            UndoController$UndoableAction actual = currentAction;
            currentAction = null;
            actual.undo();

            eventBus.c(new UndoController$UndoUpdatedEvent());
        }
    }

    synchronized public void commit() {
        // With no pending action this does nothing and sends no event.
        if (currentAction != null) {
            UndoController$UndoableAction actual = currentAction;
            currentAction = null;
            actual.commit();

            eventBus.c(new UndoController$UndoUpdatedEvent());
        }
    }

}
