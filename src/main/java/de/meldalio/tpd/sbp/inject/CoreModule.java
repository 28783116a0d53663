/*
 * Builds shared infrastructure around the Application passed at construction: preferences, content
 * resolver, image loader, event bus, date formatter, HTTP client and JSON parser. Three providers
 * take the Application as a parameter. The content resolver is instead read from the stored field,
 * so that provider needs a non-null constructor argument.
 */
package de.meldalio.tpd.sbp.inject;

import android.app.Application;
import android.content.ContentResolver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import de.meldalio.tpd.sbp.util.MainBus;
import de.meldalio.tpd.sbp.util.SortedInetAddressDns;
import de.meldalio.tpd.vvm.commons.format.RelativeDateFormatter;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.util.concurrent.TimeUnit;

public class CoreModule {

   private Application application;

   public CoreModule(Application application) {
      super();
      this.application = application;
   }

   Application getApplication() {
      return application;
   }

   PreferenceHelper providePreferenceHelper(Application application) {
      return new PreferenceHelper(application);
   }

   /**
    * Uses the stored field rather than a parameter, so a module built with null throws
    * NullPointerException here.
    */
   ContentResolver provideContentResolver() {
      return this.application.getContentResolver();
   }

   Picasso providePicasso(Application application) {
      return Picasso.with(application);
   }

   /**
    * Each call creates a separate MainBus. Components posting and subscribing only see each
    * other's events if they hold the same instance.
    */
   Bus provideAppBus() {
      return new MainBus();
   }

   RelativeDateFormatter provideRelativeDateFormatter(Application application) {
      return new RelativeDateFormatter(application);
   }

   /**
    * Connects must finish within 10 seconds, while each read or write may wait up to 60 seconds.
    * SortedInetAddressDns replaces the default resolver for every request this client makes.
    */
   OkHttpClient provideOkHttpClient() {
      OkHttpClient okHttpClient = new OkHttpClient();
      okHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
      okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
      okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
      okHttpClient.setDns(new SortedInetAddressDns());
      return okHttpClient;
   }

   Gson provideGson() {
      return new GsonBuilder().create();
   }
}
