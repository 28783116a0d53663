/*
 * Shared base for the call forwarding screens. It sets up the exception handler chain and turns an
 * enable or disable request into an updated rules wrapper that is handed to the task manager. A
 * subclass must assign rulesWrapper before updateRule is reached.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.support.v4.app.FragmentActivity;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRulesWrapper;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment;
import de.meldalio.tpd.sbp.ui.callmanager.CallManagerSettingsType;
import de.meldalio.tpd.sbp.ui.callmanager.ChainExceptionHandler;
import de.meldalio.tpd.sbp.ui.callmanager.DefaultExceptionHandler;

public abstract class AbstractCallForwardingFragment extends AbstractCallManagerFragment
{
    /**
     * Current set of rules for the screen; updateRule writes into it, so it must already be
     * assigned when a toggle arrives.
     */
    protected CallForwardingRulesWrapper rulesWrapper;

    public AbstractCallForwardingFragment(CallManagerSettingsType type, int layoutResId)
    {
        super(type, layoutResId);
    }

    @Override
    protected ChainExceptionHandler createExceptionHandler()
    {
        final FragmentActivity activity = getActivity();
        return new ChainExceptionHandler(new DefaultExceptionHandler(activity),
              new CFExceptionHandler(this),
              DefaultExceptionHandler.createFallbackHandler(getActivity()));
    }

    protected void updateRule(CallForwardingRule rule, boolean enabled)
    {
        // The rule is rebuilt through its builder with only the enabled flag changed, and the
        // result replaces the stored rule.
        CallForwardingRule build = rule.toBuilder().enabled(enabled).build();
        rulesWrapper.updateRule(build);
        // The progress string stored on the wrapper differs for enabling and for disabling.
        if (enabled) {
            rulesWrapper.setIconRes(R.string.callmanager_enable_progress_forwarding);
        } else {
            rulesWrapper.setIconRes(R.string.callmanager_disable_progress_forwarding);
        }
        // Handing the wrapper to the task manager comes last, so it carries both the updated rule
        // and the progress string.
        getTaskManager().setArgument(rulesWrapper);
    }
}
