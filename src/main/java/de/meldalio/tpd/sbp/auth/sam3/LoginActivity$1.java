package de.meldalio.tpd.sbp.auth.sam3;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Treats a height gap over 100 pixels between the root view and the content as an open keyboard.
 */
class LoginActivity$1
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final LoginActivity activity;
  final View view;
  
  LoginActivity$1(LoginActivity paramLoginActivity, View paramView)
  {
    this.activity = paramLoginActivity;
    this.view = paramView;
  }
  
  public void onGlobalLayout()
  {
    // For example 1920 root minus 1100 content gives 820, which scrolls the form to the bottom.
    int overlayHeight = view.getRootView().getHeight() - view.getHeight();
    if (overlayHeight > 100) {
      activity.scrollToBottom();
    }
  }
}
