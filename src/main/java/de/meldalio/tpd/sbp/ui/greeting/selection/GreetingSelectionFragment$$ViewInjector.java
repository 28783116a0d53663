/*
 * Binds the greeting selection layout's views to the fragment's fields and wires click listeners
 * to its handlers; inject runs on an inflated view and reset clears the fields again. Several ids
 * lead to the same handler: the named radio and the named row both call onNameGreetingClick, the
 * numbered radio and the numbered row both call onDefaultGreetingClick, and the advert button and
 * the personal row both call onPersonalGreetingClick. The standard row opens the sub-selection.
 */
package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.widget.SbpToolbar;

public class GreetingSelectionFragment$$ViewInjector implements ButterKnife.Injector {
  /**
   * Each id is looked up with findRequiredView, which fails with the given description if the
   * layout lacks it, and castView checks the view against the field's type. A layout change that
   * removes an id or swaps a widget class therefore fails here, not later inside the fragment.
   */
  public void inject(final ButterKnife.Finder finder, final GreetingSelectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (SbpToolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.greeting_overview_container, "field 'mOverviewContainer'");
    target.mOverviewContainer = (LinearLayout) finder.castView(view, R.id.greeting_overview_container, "field 'mOverviewContainer'");
    view = finder.findRequiredView(source, R.id.greeting_personal_advert, "field 'personalGreetingAdvert'");
    target.personalGreetingAdvert = (LinearLayout) finder.castView(view, R.id.greeting_personal_advert, "field 'personalGreetingAdvert'");
    view = finder.findRequiredView(source, R.id.greeting_personal_recorded, "field 'personalGreetingRecorded'");
    target.personalGreetingRecorded = (LinearLayout) finder.castView(view, R.id.greeting_personal_recorded, "field 'personalGreetingRecorded'");
    view = finder.findRequiredView(source, R.id.greeting_personal_active, "field 'mPersonalTypeActive'");
    // Checkable fields accept any widget that implements that interface, so the layout can use
    // checkboxes, radio buttons or custom views without changing the fragment.
    target.mPersonalTypeActive = (Checkable) finder.castView(view, R.id.greeting_personal_active, "field 'mPersonalTypeActive'");
    view = finder.findRequiredView(source, R.id.greeting_standard_active, "field 'mStandardTypeActive'");
    target.mStandardTypeActive = (Checkable) finder.castView(view, R.id.greeting_standard_active, "field 'mStandardTypeActive'");
    view = finder.findRequiredView(source, R.id.greeting_standard_subtitle, "field 'mNoPersonalStandardGreetingSubtitle'");
    target.mNoPersonalStandardGreetingSubtitle = (TextView) finder.castView(view, R.id.greeting_standard_subtitle, "field 'mNoPersonalStandardGreetingSubtitle'");
    view = finder.findRequiredView(source, R.id.greeting_selection_container, "field 'mSelectionContainer'");
    target.mSelectionContainer = (LinearLayout) finder.castView(view, R.id.greeting_selection_container, "field 'mSelectionContainer'");
    // This view is both stored in a field and given a listener, so the description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.greeting_named_radio, "field 'mNamedTypeRadioButton' and method 'onNameGreetingClick'");
    target.mNamedTypeRadioButton = (Checkable) finder.castView(view, R.id.greeting_named_radio, "field 'mNamedTypeRadioButton'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNameGreetingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.greeting_named_description, "field 'mNamedTypeDescription'");
    target.mNamedTypeDescription = (TextView) finder.castView(view, R.id.greeting_named_description, "field 'mNamedTypeDescription'");
    view = finder.findRequiredView(source, R.id.greeting_numbered_radio, "field 'mNumberedTypeRadioButton' and method 'onDefaultGreetingClick'");
    target.mNumberedTypeRadioButton = (Checkable) finder.castView(view, R.id.greeting_numbered_radio, "field 'mNumberedTypeRadioButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDefaultGreetingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.greeting_numbered_description, "field 'mNumberedTypeDescription'");
    target.mNumberedTypeDescription = (TextView) finder.castView(view, R.id.greeting_numbered_description, "field 'mNumberedTypeDescription'");
    // This button and the rows below are only wired to handlers. No field keeps them, which is why
    // reset does not touch them.
    view = finder.findRequiredView(source, R.id.greeting_personal_advert_button, "method 'onPersonalGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onPersonalGreetingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.greeting_personal_row, "method 'onPersonalGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onPersonalGreetingClick();
        }
      });
    // Tapping the standard row switches the fragment to its sub-selection mode and does not change
    // a greeting directly.
    view = finder.findRequiredView(source, R.id.greeting_standard_row, "method 'onShowSubSelectionClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onShowSubSelectionClick();
        }
      });
    view = finder.findRequiredView(source, R.id.greeting_named_row, "method 'onNameGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNameGreetingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.greeting_numbered_row, "method 'onDefaultGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDefaultGreetingClick();
        }
      });
  }

  /**
   * The untyped overload is the one ButterKnife calls. It casts and delegates, so any other target
   * type throws ClassCastException.
   */
  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (GreetingSelectionFragment) target, source);
  }

  /**
   * Nulls all twelve view fields that inject set, so the fragment stops referencing the views. The
   * listeners stay attached to the views themselves.
   */
  public void reset(GreetingSelectionFragment target) {
    target.toolbar = null;
    target.mOverviewContainer = null;
    target.personalGreetingAdvert = null;
    target.personalGreetingRecorded = null;
    target.mPersonalTypeActive = null;
    target.mStandardTypeActive = null;
    target.mNoPersonalStandardGreetingSubtitle = null;
    target.mSelectionContainer = null;
    target.mNamedTypeRadioButton = null;
    target.mNamedTypeDescription = null;
    target.mNumberedTypeRadioButton = null;
    target.mNumberedTypeDescription = null;
  }

  @Override
  public void reset(Object target) {
    reset((GreetingSelectionFragment) target);
  }
}
