package de.meldalio.tpd.sbp.ui.greeting.selection;

import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.tpd.sbp.widget.SbpToolbar;

/**
 * Binds the fragment's view fields and click handlers; every lookup is required, so a missing view
 * in the layout fails on inject.
 */
public class GreetingSelectionFragment$$ViewInjector implements ButterKnife.Injector {
  public void inject(final ButterKnife.Finder finder, final GreetingSelectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755210, "field 'toolbar'");
    target.toolbar = (SbpToolbar) finder.castView(view, 2131755210, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131755301, "field 'mOverviewContainer'");
    target.mOverviewContainer = (LinearLayout) finder.castView(view, 2131755301, "field 'mOverviewContainer'");
    view = finder.findRequiredView(source, 2131755302, "field 'personalGreetingAdvert'");
    target.personalGreetingAdvert = (LinearLayout) finder.castView(view, 2131755302, "field 'personalGreetingAdvert'");
    view = finder.findRequiredView(source, 2131755304, "field 'personalGreetingRecorded'");
    target.personalGreetingRecorded = (LinearLayout) finder.castView(view, 2131755304, "field 'personalGreetingRecorded'");
    view = finder.findRequiredView(source, 2131755306, "field 'mPersonalTypeActive'");
    target.mPersonalTypeActive = (Checkable) finder.castView(view, 2131755306, "field 'mPersonalTypeActive'");
    view = finder.findRequiredView(source, 2131755308, "field 'mStandardTypeActive'");
    target.mStandardTypeActive = (Checkable) finder.castView(view, 2131755308, "field 'mStandardTypeActive'");
    view = finder.findRequiredView(source, 2131755309, "field 'mNoPersonalStandardGreetingSubtitle'");
    target.mNoPersonalStandardGreetingSubtitle = (TextView) finder.castView(view, 2131755309, "field 'mNoPersonalStandardGreetingSubtitle'");
    view = finder.findRequiredView(source, 2131755310, "field 'mSelectionContainer'");
    target.mSelectionContainer = (LinearLayout) finder.castView(view, 2131755310, "field 'mSelectionContainer'");
    // The named radio button is bound both as a field and as a click target.
    view = finder.findRequiredView(source, 2131755312, "field 'mNamedTypeRadioButton' and method 'onNameGreetingClick'");
    target.mNamedTypeRadioButton = (Checkable) finder.castView(view, 2131755312, "field 'mNamedTypeRadioButton'");
    // Debouncing listeners drop rapid repeat taps, so one tap starts one dialog or recorder.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNameGreetingClick();
        }
      });
    view = finder.findRequiredView(source, 2131755313, "field 'mNamedTypeDescription'");
    target.mNamedTypeDescription = (TextView) finder.castView(view, 2131755313, "field 'mNamedTypeDescription'");
    view = finder.findRequiredView(source, 2131755315, "field 'mNumberedTypeRadioButton' and method 'onDefaultGreetingClick'");
    target.mNumberedTypeRadioButton = (Checkable) finder.castView(view, 2131755315, "field 'mNumberedTypeRadioButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDefaultGreetingClick();
        }
      });
    view = finder.findRequiredView(source, 2131755316, "field 'mNumberedTypeDescription'");
    target.mNumberedTypeDescription = (TextView) finder.castView(view, 2131755316, "field 'mNumberedTypeDescription'");
    // Two separate views open the personal greeting recorder.
    view = finder.findRequiredView(source, 2131755303, "method 'onPersonalGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onPersonalGreetingClick();
        }
      });
    view = finder.findRequiredView(source, 2131755305, "method 'onPersonalGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onPersonalGreetingClick();
        }
      });
    view = finder.findRequiredView(source, 2131755307, "method 'onShowSubSelectionClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onShowSubSelectionClick();
        }
      });
    // The named and numbered rows have a second click target each, so tapping the row works as
    // well as tapping the radio button.
    view = finder.findRequiredView(source, 2131755311, "method 'onNameGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onNameGreetingClick();
        }
      });
    view = finder.findRequiredView(source, 2131755314, "method 'onDefaultGreetingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onDefaultGreetingClick();
        }
      });
  }

  @Override
  public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (GreetingSelectionFragment) target, source);
  }

  /**
   * Clears view references so a destroyed view is not held by the fragment.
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
