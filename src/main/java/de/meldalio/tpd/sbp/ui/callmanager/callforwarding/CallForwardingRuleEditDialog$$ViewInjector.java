/*
 * Binds the edit dialog's view fields to the views with matching ids inside a given source, and
 * clears them again. inject fills thirteen fields once the dialog's view exists, and reset clears
 * the same thirteen, so a field added to one method needs a matching line in the other. Plain View
 * fields are assigned straight from findRequiredView, while typed fields also pass through
 * castView.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.vvm.commons.pde.widget.CheckablePdeButton;

public class CallForwardingRuleEditDialog$$ViewInjector
        implements ButterKnife.Injector<CallForwardingRuleEditDialog> {
    @Override
    public void inject(Finder finder, CallForwardingRuleEditDialog target,
                       Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // source, so a layout missing any of these ids cannot be bound. The quoted text only
        // labels that message, and some labels use the id rather than the field name.
        target.separator = (View) finder.findRequiredView(source, R.id.separator, "field 'separator'");
        target.sourceContainer = (View) finder.findRequiredView(source, R.id.source, "field 'source'");
        target.typeContainer = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
        // castView checks the found view against the field's type, so a layout that uses another
        // widget class for this id fails here rather than at first use.
        target.sourceIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.source_icon,
                "field 'sourceIcon'"), R.id.source_icon, "field 'sourceIcon'");
        target.sourceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.source_text,
                "field 'sourceText'"), R.id.source_text, "field 'sourceText'");
        target.typeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.type_icon,
                "field 'typeIcon'"), R.id.type_icon, "field 'typeIcon'");
        target.typeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type_text,
                "field 'typeText'"), R.id.type_text, "field 'typeText'");
        target.timeSeekbar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.time_seekbar,
                "field 'timeSeekbar'"), R.id.time_seekbar, "field 'timeSeekbar'");
        target.sprachboxRadio = (CheckablePdeButton) finder.castView((View) finder.findRequiredView(source, R.id.targetSprachboxRadio,
                "field 'targetSprachboxRadio'"), R.id.targetSprachboxRadio, "field 'targetSprachboxRadio'");
        target.sprachboxText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.targetSprachboxTv,
                "field 'targetSprachboxTv'"), R.id.targetSprachboxTv, "field 'targetSprachboxTv'");
        target.numberRadio = (CheckablePdeButton) finder.castView((View) finder.findRequiredView(source, R.id.targetNumberRadio, "field 'targetNumberRadio'"), R.id.targetNumberRadio, "field 'targetNumberRadio'");
        target.numberField = (PDEInputField) finder.castView((View) finder.findRequiredView(source, R.id.targetNumberField,
                "field 'targetNumberField'"), R.id.targetNumberField, "field 'targetNumberField'");
        target.numberPickButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.targetNumberPickButton, "field 'targetNumberPickButton'"), R.id.targetNumberPickButton, "field 'targetNumberPickButton'");
    }

    @Override
    public void reset(CallForwardingRuleEditDialog target) {
        // Nulling every field drops references to views of a destroyed hierarchy; after this the
        // dialog must not touch them until inject runs again.
        target.separator = null;
        target.sourceContainer = null;
        target.typeContainer = null;
        target.sourceIcon = null;
        target.sourceText = null;
        target.typeIcon = null;
        target.typeText = null;
        target.timeSeekbar = null;
        target.sprachboxRadio = null;
        target.sprachboxText = null;
        target.numberRadio = null;
        target.numberField = null;
        target.numberPickButton = null;
    }
}
