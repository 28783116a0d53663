package de.meldalio.tpd.sbp.ui.callmanager;

class CallManagerSettingsHolder$1 implements TaskFactory {

    final CallManagerSettingsHolder holder;
    final CallManagerSettingsType type;

    CallManagerSettingsHolder$1(CallManagerSettingsHolder holder, CallManagerSettingsType type) {
        this.holder = holder;
        this.type = type;
    }

    /**
     * Each call asks the component for a task; one task is created per load.
     */
    @Override
    public AbstractCallManagerTask createTask() {
        AbstractCallManagerTask task;
        switch (type) {
            case CALL_FORWARDING: {
                task = holder.component.getCallForwardingTask();
                break;
            }
            case DIAL_BLOCKING: {
                task = holder.component.getDialBlockingTask();
                break;
            }
            case CALL_BLOCKING: {
                task = holder.component.getCallBlockingTask();
                break;
            }
            case NUMBER_DISPLAY: {
                task = holder.component.getDisplayNumberTask();
                break;
            }
            default:
                // Only reached when the enum gains a type that is not listed here.
                throw new UnsupportedOperationException("Not implemented for " + type);
        }
        return task;
    }

}
