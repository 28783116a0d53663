/*
 * Binds the login screen's views to LoginActivity fields and wires the click handler of the help
 * view. inject looks up each view by resource id in the given source, casts it to the field's type
 * and stores it. The description strings name the target field or method, so a missing or mistyped
 * view fails with a message that says which one. reset nulls the stored view fields again. The
 * nested HelpClick forwards debounced clicks on the help view to LoginActivity.onHelpClick.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.widget.ProgressIcon;

public class LoginActivity$$ViewInjector
  implements ButterKnife.Injector<LoginActivity>
{
  
  public void inject(ButterKnife.Finder finder, LoginActivity target, Object source)
  {
    View view;
    // The checkbox field is bound to the remember-password text view id; LoginActivity toggles
    // that button's selected state on click instead of using a real checkbox.
    view = (View)finder.findRequiredView(source, R.id.loginRememberPasswordTextView, "field 'rememberPasswordCheckbox'");
    target.rememberPasswordCheckbox = ((PDEButton)finder.castView(view, R.id.loginRememberPasswordTextView, "field 'rememberPasswordCheckbox'"));
    view = (View)finder.findRequiredView(source, R.id.loginScrollView, "field 'scrollView'");
    target.scrollView = ((ScrollView)finder.castView(view, R.id.loginScrollView, "field 'scrollView'"));
    view = (View)finder.findRequiredView(source, R.id.loginProgressIcon, "field 'progressIcon'");
    target.progressIcon = ((ProgressIcon)finder.castView(view, R.id.loginProgressIcon, "field 'progressIcon'"));
    view = (View)finder.findRequiredView(source, R.id.loginButton, "field 'loginButton'");
    target.loginButton = ((PDEButton)finder.castView(view, R.id.loginButton, "field 'loginButton'"));
    view = (View)finder.findRequiredView(source, R.id.loginUsernameInputField, "field 'usernameInputField'");
    target.usernameInputField = ((PDEInputField)finder.castView(view, R.id.loginUsernameInputField, "field 'usernameInputField'"));
    view = (View)finder.findRequiredView(source, R.id.loginPasswordInputField, "field 'passwordInputField'");
    target.passwordInputField = ((PDEInputField)finder.castView(view, R.id.loginPasswordInputField, "field 'passwordInputField'"));
    view = (View)finder.findRequiredView(source, R.id.loginForgottenPassword, "field 'forgottenPassword'");
    target.forgottenPassword = ((TextView)finder.castView(view, R.id.loginForgottenPassword, "field 'forgottenPassword'"));
    view = (View)finder.findRequiredView(source, R.id.loginHelp, "method 'onHelpClick'");
    // The help view gets no field of its own, only a click listener, so reset has no help field to
    // clear.
    view.setOnClickListener(new HelpClick(this, target));
  }
  
  @Override
  public void reset(LoginActivity target)
  {
    // Clears the same seven fields that inject assigned, dropping the activity's references to the
    // views.
    target.rememberPasswordCheckbox = null;
    target.scrollView = null;
    target.progressIcon = null;
    target.loginButton = null;
    target.usernameInputField = null;
    target.passwordInputField = null;
    target.forgottenPassword = null;
  }

  static class HelpClick
    extends DebouncingOnClickListener
  {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    HelpClick(LoginActivity$$ViewInjector injector, LoginActivity loginActivity)
    {
      this.injector = injector;
      this.activity = loginActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for the clicks it lets through, so rapid
     * repeated taps do not open the FAQ screen twice.
     */
    public void doClick(View view)
    {
      activity.onHelpClick();
    }
  }
}
