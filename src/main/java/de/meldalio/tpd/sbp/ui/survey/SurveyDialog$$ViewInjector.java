package de.meldalio.tpd.sbp.ui.survey;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SurveyDialog$$ViewInjector implements Injector<SurveyDialog> {
    @Override
    public void inject(Finder finder, SurveyDialog target, Object source) {
        target.checkBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, 2131755289, "field 'checkBox'"), 2131755289, "field 'checkBox'");
    }

    @Override
    public void reset(SurveyDialog target) {
        target.checkBox = null;
    }
}
