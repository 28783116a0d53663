/*
 * Shows the FAQ help in a web view wrapped in a loading state layout. onAttach obtains the
 * FaqController through dependency injection. onViewCreated binds the views, configures the web
 * view, subscribes the wrapper to the controller's loading state, and loads each emitted help URL.
 * The reload button forwards to the controller.
 */
package de.meldalio.tpd.sbp.ui.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout;

import rx.functions.Action1;

@SuppressLint("SetJavaScriptEnabled")
public class FaqFragment extends BaseFragment
{

   LoadingStateWrapperLayout loadingStateWrapper;

   WebView webView;

   FaqController faqController;

   @Override
   public CharSequence getTitle()
   {
      return getText(R.string.slidingmenu_help_label);
   }

   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);
      // Injection happens here so that faqController is already set when onViewCreated subscribes
      // to it.
      SbpInjector.from(activity).appComponent().inject(this);

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      LoadingStateWrapperLayout stateWrapperLayout = LoadingStateWrapperLayout.inflate(inflater, container, false);
      // The FAQ layout is inflated into the wrapper, so the view returned here contains both views
      // that onViewCreated binds.
      stateWrapperLayout.inflateContent(inflater, R.layout.faq_fragment);
      return stateWrapperLayout;
   }

   @Override
   public void onStart()
   {
      super.onStart();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      ButterKnife.inject(this, view);
      loadingStateWrapper.loadingOverlay.setText(R.string.loadingstate_label_loading_faqs);

      // The help URL points to a local file, so JavaScript and file access are enabled. Network
      // loads are blocked, so the page can use only its downloaded copies.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setAllowFileAccess(true);
      webView.getSettings().setBlockNetworkLoads(true);
      webView.setWebViewClient(new WebViewClient()
      {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url)
         {
            // URLs starting with http, which also covers https, open in an external activity
            // instead of the web view. Other URLs, such as local file links, load in place.
            if (url != null && url.startsWith("http"))
            {
               view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               return true;
            }
            else
            {
               return false;
            }
         }
      });

      faqController.getLoadingState().compose(getTransformer()).subscribe(loadingStateWrapper.getStateListener());
      // Subscribing through getHelpUrl starts the first download if none has run yet.
      faqController.getHelpUrl().compose(getTransformer()).subscribe(new Action1<String>()
      {
         @Override
         public void call(String s)
         {
            webView.loadUrl(s);
         }
      });
   }

   void onReloadClicked()
   {
      faqController.reload();
   }
}
