package de.meldalio.tpd.sbp.controller;

import android.content.Context;

/**
 * All three lifecycle hooks do nothing by default. Only describe must be overridden.
 */
public abstract class UndoController$UndoableAction {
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
