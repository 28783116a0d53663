package de.meldalio.tpd.sbp.controller;

/**
 * Carries no data. Subscribers must read the new state, for example through getCurrentAction().
 */
public class UndoController$UndoUpdatedEvent {
   public UndoController$UndoUpdatedEvent() {
      super();
   }
}
