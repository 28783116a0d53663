/*
 * Binds and clears SurveyDialog's checkbox: inject finds the required view by id in source and
 * casts it to CheckBox, and reset sets the field back to null.
 */
package de.meldalio.tpd.sbp.ui.survey;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import de.meldalio.tpd.sbp.R;

public class SurveyDialog$$ViewInjector implements Injector<SurveyDialog> {
    @Override
    public void inject(Finder finder, SurveyDialog target, Object source) {
        // findRequiredView fails when the id is absent, so the dialog layout must contain this
        // checkbox.
        target.checkBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.survey_dialog_checkbox, "field 'checkBox'"), R.id.survey_dialog_checkbox, "field 'checkBox'");
    }

    @Override
    public void reset(SurveyDialog target) {
        target.checkBox = null;
    }
}
