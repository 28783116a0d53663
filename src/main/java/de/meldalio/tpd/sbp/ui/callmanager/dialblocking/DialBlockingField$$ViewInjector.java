/*
 * Binds a DialBlockingField's checkbox, title, subtitle and separator from its inflated layout.
 * Clicks on the checkbox and the title are wired to the field's buttonCheckboxPressed and
 * titleClicked. The click handlers are DebouncingOnClickListener subclasses, so a click arriving
 * right after another is dropped instead of toggling twice. reset nulls the bound fields but
 * leaves the listeners on the views.
 */
package de.meldalio.tpd.sbp.ui.callmanager.dialblocking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.vvm.commons.pde.widget.CheckablePdeButton;

public class DialBlockingField$$ViewInjector implements ButterKnife.Injector {
  public void inject(ButterKnife.Finder finder, final DialBlockingField target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'buttonCheckboxPressed'");
    target.checkbox = (CheckablePdeButton) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view.setOnClickListener(new CheckboxClick(this, target));
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title' and method 'titleClicked'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new TitleClick(this, target));
    view = (View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = (TextView) finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = (View) finder.findRequiredView(source, R.id.separator, "field 'separator'");
    // The separator is stored as a plain View, so no cast is needed.
    target.separator = view;
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (DialBlockingField) target, source);
  }

  public void reset(DialBlockingField target) {
    target.checkbox = null;
    target.title = null;
    target.subtitle = null;
    target.separator = null;
  }

  @Override
  public void reset(Object target) {
    reset((DialBlockingField) target);
  }

  /**
   * Keeps the field it was created for and forwards each accepted click to buttonCheckboxPressed.
   * The injector reference is stored but not used in doClick.
   */
  static class CheckboxClick extends DebouncingOnClickListener {
    final DialBlockingField$$ViewInjector injector;
    final DialBlockingField target;

    CheckboxClick(DialBlockingField$$ViewInjector injector, DialBlockingField target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.buttonCheckboxPressed();
    }
  }

  /**
   * Same as CheckboxClick but calls titleClicked, which also requires the checkbox to be enabled.
   */
  static class TitleClick extends DebouncingOnClickListener {
    final DialBlockingField$$ViewInjector injector;
    final DialBlockingField target;

    TitleClick(DialBlockingField$$ViewInjector injector, DialBlockingField target) {
      this.injector = injector;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.titleClicked();
    }
  }
}
