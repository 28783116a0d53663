/*
 * Downloads the help pages in the background and publishes the local FAQ URL and the loading
 * progress to observers. getHelpUrl starts the first download only while the state is NOT_LOADED,
 * and reload starts another. Each run posts a task to the background handler that marks the state
 * pending, refreshes the files if the last successful download is over a week old, emits the file
 * URL, and ends in success or a network error. Both subjects are BehaviorSubjects, so late
 * subscribers receive the latest state and URL.
 */
package de.meldalio.tpd.sbp.ui.help;

import android.text.format.DateUtils;

import de.meldalio.tpd.sbp.discovery.DiscoveryController;
import de.meldalio.tpd.sbp.discovery.DiscoveryProperty;
import de.meldalio.tpd.sbp.tcs.TcsRestException;
import de.meldalio.tpd.sbp.util.BackgroundTasksController;
import de.meldalio.tpd.sbp.widget.LoadingState;
import de.meldalio.tpd.vvm.commons.preference.PreferenceHelper;

import java.io.IOException;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class FaqController
{

   PreferenceHelper preferenceHelper;

   BackgroundTasksController backgroundTasksController;

   DiscoveryController discoveryController;

   HelpDownloader helpDownloader;

   /**
    * Starts as NOT_LOADED, which getHelpUrl reads as "no download started yet".
    */
   BehaviorSubject<LoadingState> loadingState = BehaviorSubject.create(LoadingState.NOT_LOADED);
   BehaviorSubject<String> helpUrl = BehaviorSubject.create();

   /**
    * The fields are set by the members injector after construction; startDownload needs
    * backgroundTasksController to be present.
    */
   FaqController()
   {

   }

   private void startDownload()
   {
      // Skips posting a new task while an earlier run has already marked the state pending.
      if (LoadingState.PENDING_LOAD == loadingState.getValue())
      {
         Timber.w("Faqs are already being downloaded");
      }
      else
      {
         Runnable runnable = new Runnable()
         {
            @Override
            public void run()
            {
               try
               {
                  loadingState.onNext(LoadingState.PENDING_LOAD);
                  downloadIfExpired();
                  helpUrl.onNext(getFaqUrl());
                  loadingState.onNext(LoadingState.DONE_SUCCESS);
               }
               catch (Exception e)
               {
                  // Any failure, including a root page without the marker tag, ends as
                  // DONE_ERROR_NETWORK, and no URL is emitted for that run.
                  loadingState.onNext(LoadingState.DONE_ERROR_NETWORK);
               }
            }
         };
         backgroundTasksController.getHandler().post(runnable);
      }
   }

   final void downloadIfExpired() throws TcsRestException, IOException
   {
      long lastDownloadTimestamp = preferenceHelper.getLong(FaqPreference.LAST_SUCESFULL_DOWNLOAD, 0L);
      long now = System.currentTimeMillis();
      // The threshold is 7 × 24 hours. With no stored timestamp the default 0 makes the check
      // true, so the first run downloads. A download at day 0 is next refreshed after day 7.
      if (lastDownloadTimestamp + (24L * DateUtils.HOUR_IN_MILLIS * 7L) < now)
      {
         downloadHelp();
         // The timestamp is stored only after downloadHelp returns without throwing, so a failed
         // download is tried again on the next run.
         preferenceHelper.putLong(FaqPreference.LAST_SUCESFULL_DOWNLOAD, now);
      }
   }

   private void downloadHelp() throws TcsRestException, IOException
   {
      String helpUri = discoveryController.getValue(DiscoveryProperty.HELP_URI);
      helpDownloader.download(helpUri);
   }

   final String getFaqUrl()
   {
      // Points at the root page, which the downloader saves as faq.html in its private directory.
      return "file://" + helpDownloader.getFilePath();
   }

   public Observable<LoadingState> getLoadingState()
   {
      return loadingState;
   }

   public Observable<String> getHelpUrl()
   {
      if (LoadingState.NOT_LOADED == loadingState.getValue())
      {
         startDownload();
      }
      return helpUrl;
   }

   public void reload()
   {
      startDownload();
   }
}
