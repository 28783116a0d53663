/*
 * Declares the members-injection entry points for the application object, its activities,
 * fragments, dialogs, a broadcast receiver, list views, an adapter and a presenter. It also
 * inherits whatever AppWidgetComponent declares. Once the component exists, a target passes itself
 * to the matching inject overload. Java picks the overload by the argument's static type, so each
 * class to be filled needs its own method here.
 */
package de.meldalio.tpd.sbp.inject;

import de.meldalio.tpd.sbp.IpvmApplication;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.app.SideMenuFragment;
import de.meldalio.tpd.sbp.appwidget.AppWidgetComponent;
import de.meldalio.tpd.sbp.auth.LogoutConfirmDialog;
import de.meldalio.tpd.sbp.notification.NotificationActionReceiver;
import de.meldalio.tpd.sbp.taita.TaitaFragment;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewAdapter;
import de.meldalio.tpd.sbp.ui.fax.FaxOverviewFragment;
import de.meldalio.tpd.sbp.ui.greeting.record.RecordGreetingFragment;
import de.meldalio.tpd.sbp.ui.greeting.selection.GreetingSelectionFragment;
import de.meldalio.tpd.sbp.ui.help.FaqFragment;
import de.meldalio.tpd.sbp.ui.inbox.InboxFragment;
import de.meldalio.tpd.sbp.ui.inbox.InboxListItemView;
import de.meldalio.tpd.sbp.ui.inbox.MessagesListPresenter;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailContextMenu;
import de.meldalio.tpd.sbp.ui.inbox.VoicemailPlayerView;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyDialogFragment;
import de.meldalio.tpd.sbp.ui.inbox.reply.ReplyViaMessageDialogFragment;
import de.meldalio.tpd.sbp.ui.information.ImprintFragment;
import de.meldalio.tpd.sbp.ui.information.InfoFragment;
import de.meldalio.tpd.sbp.ui.information.LicenseFragment;
import de.meldalio.tpd.sbp.ui.intro.IntroActivity;
import de.meldalio.tpd.sbp.ui.privacy.PrivacyFragment;
import de.meldalio.tpd.sbp.ui.settings.SettingsFragment;
import de.meldalio.tpd.sbp.ui.splash.SplashActivity;
import de.meldalio.tpd.sbp.ui.survey.SurveyDialog;

/**
 * Component for application-wide injection. Each {@code inject} method fills
 * the dependencies of the given target.
 */
public interface AppComponent extends AppWidgetComponent {

   void inject(IpvmApplication target);

   /**
    * Activities, fragments, dialogs and receivers are instantiated by the Android framework rather
    * than by this component. Their dependencies can therefore only arrive through calls like
    * these, made with the finished object.
    */
   void inject(MainActivity target);

   void inject(SideMenuFragment target);

   void inject(LogoutConfirmDialog target);

   void inject(NotificationActionReceiver target);

   void inject(TaitaFragment target);

   /**
    * An adapter, list item and player views and a presenter are targets as well, so these objects
    * receive dependencies directly rather than as constructor arguments from the screen that holds
    * them.
    */
   void inject(FaxOverviewAdapter target);

   void inject(FaxOverviewFragment target);

   void inject(RecordGreetingFragment target);

   void inject(GreetingSelectionFragment target);

   void inject(FaqFragment target);

   void inject(InboxFragment target);

   /**
    * A view gets no constructor arguments from this component, so it has to request its own
    * injection with a call like this one.
    */
   void inject(InboxListItemView target);

   void inject(MessagesListPresenter target);

   void inject(VoicemailContextMenu target);

   void inject(VoicemailPlayerView target);

   void inject(ReplyDialogFragment target);

   void inject(ReplyViaMessageDialogFragment target);

   void inject(ImprintFragment target);

   void inject(InfoFragment target);

   void inject(LicenseFragment target);

   void inject(IntroActivity target);

   void inject(PrivacyFragment target);

   void inject(SettingsFragment target);

   void inject(SplashActivity target);

   /**
    * Adding a new screen or dialog means adding an overload here, because no generic inject method
    * would select the right members.
    */
   void inject(SurveyDialog target);

}
