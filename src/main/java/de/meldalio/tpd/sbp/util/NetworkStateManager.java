/*
 * Reports whether mobile or Wi-Fi networking is connected, using the connectivity service looked
 * up in the constructor, and offers an Rx stream that checks that state again on each connectivity
 * broadcast. The constructor sets only connectivityManager and a first content resolver. The
 * application field is filled later by the members injector, so observeConnectivityChanges needs
 * injection to have run first.
 */
package de.meldalio.tpd.sbp.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.android.content.ContentObservable;
import rx.functions.Func1;

/**
 * A helper class to retrieve network state information.
 */
public class NetworkStateManager {

  @Inject Application application;
  @Inject ContentResolver contentResolver;

  private final ConnectivityManager connectivityManager;

  NetworkStateManager(Application application) {
    connectivityManager = (ConnectivityManager) application.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    contentResolver = application.getContentResolver();
  }

  private NetworkInfo getNetworkInfo(int type) {
    return connectivityManager.getNetworkInfo(type);
  }

  /**
   * Each emitted value is the combined connection state read when the broadcast arrives, not data
   * from the intent.
   */
  public Observable observeConnectivityChanges() {
    IntentFilter filter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
    return ContentObservable.fromBroadcast(application, filter).map(
        new Func1<Intent, Boolean>() {
          @Override
          public Boolean call(Intent intent) {
            return isAnyNetworkConnected();
          }
        }
    );
  }

  public boolean isMobileConnected() {
    // A null NetworkInfo, as for a network type the device lacks, counts as not connected.
    NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    return info != null && info.isConnected();
  }

  public boolean isWifiConnected() {
    NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    return info != null && info.isConnected();
  }

  public boolean isAnyNetworkConnected() {
    return isMobileConnected() || isWifiConnected();
  }
}
