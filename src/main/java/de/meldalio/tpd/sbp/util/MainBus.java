/*
 * An Otto bus whose subscribers always receive events on the main thread: posts made on the main
 * thread dispatch at once, and posts from other threads are queued to the main looper.
 */
package de.meldalio.tpd.sbp.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainBus extends Bus {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  // Delivers events on the main thread.
  @Override
  public void post(final Object event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.post(event);
    } else {
      // Off the main thread, delivery is deferred, so post returns before any subscriber runs.
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          MainBus.super.post(event);
        }
      });
    }
  }
}
