package de.meldalio.tpd.sbp.ui.callmanager;

/**
 * Each call supplies a task to run.
 */
interface TaskFactory {
	AbstractCallManagerTask createTask();
}
