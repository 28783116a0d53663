/*
 * Maps a fixed list of email compose activities, each identified by an exact package and activity
 * class name, to the way a shared attachment must be passed to it. createShareIntents walks the
 * activities the system resolved for a send intent and keeps those that isSupported accepts. For
 * each one it finds the matching constant through findSupportedClient and clones the base intent
 * with the Uri that constant's ShareType selects. The enum holds no mutable state, and both
 * lookups scan values() in declaration order and stop at the first match.
 */
package de.meldalio.tpd.sbp.controller.share;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

enum EmailClient {

    /**
     * Each constant is a package, an activity class and a ShareType. Several constants share one
     * activity class under different packages, and since matching needs both names to be equal,
     * each package still needs its own entry.
     */
    GMAIL_1("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail", ShareType.PROVIDER),
    GMAIL_2("com.google.android.gm", "com.android.mail.compose.ComposeActivityGmail", ShareType.PROVIDER),
    ANDROID_GENUINE_1("com.android.email", "com.android.email.activity.MessageCompose", ShareType.LOCAL_FILE),
    ANDROID_GENUINE_2("com.google.android.email", "com.android.email.activity.MessageCompose", ShareType.PROVIDER),

    LGE_GENUINE("com.lge.email", "com.lge.email.activity.MailWrite", ShareType.LOCAL_FILE),
    HTC_GENUINE("com.htc.android.mail", "com.htc.android.mail.ComposeActivity", ShareType.PROVIDER),
    MOTOROLA_GENUINE("com.motorola.blur.email", "com.motorola.blur.email.compose.ComposeMessageActivity", ShareType.PROVIDER),

    K9_MAIL("com.fsck.k9", "com.fsck.k9.activity.MessageCompose", ShareType.PROVIDER),
    YAHOO("com.yahoo.mobile.client.android.mail", "com.yahoo.mobile.client.android.mail.activity.MessageCompose", ShareType.LOCAL_FILE),

    HOTMAIL("com.hotmail.Z7", "com.seven.Z7.app.email.EmailFront", ShareType.PROVIDER),
    OUTLOOK_COM("com.outlook.Z7", "com.seven.Z7.app.email.EmailFront", ShareType.PROVIDER),

    MAIL_COM("com.mail.mobile.android.mail", "com.unitedinternet.portal.k9ui.activity.MessageComposeActivity", ShareType.PROVIDER),
    GMX_DE("de.gmx.mobile.android.mail", "com.unitedinternet.portal.k9ui.activity.MessageComposeActivity", ShareType.PROVIDER),
    WEB_DE("de.web.mobile.android.mail", "com.unitedinternet.portal.k9ui.activity.MessageComposeActivity", ShareType.PROVIDER),

    KAITEN("com.kaitenmail", "com.kaitenmail.activity.MessageCompose", ShareType.PROVIDER),
    KAITEN_ADS("com.kaitenmail.adsupported", "com.kaitenmail.adsupported.activity.MessageCompose", ShareType.PROVIDER),

    TOUCHDOWN_1("com.nitrodesk.nitroid", "com.nitrodesk.nitroid.ComposeMessage", ShareType.LOCAL_FILE),
    TOUCHDOWN_2("com.nitrodesk.droid20.nitroid", "com.nitrodesk.nitroid.ComposeMessage", ShareType.LOCAL_FILE),
    TOUCHDOWN_HD("com.nitrodesk.honey.nitroid", "com.nitrodesk.nitroid.ComposeMessage", ShareType.LOCAL_FILE);

    private final String packageName;
    private final String activityName;
    private final ShareType shareType;

    EmailClient(String packageName, String activityName, ShareType shareType) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.shareType = shareType;
    }

    /**
     * Returns one intent per supported resolved activity, in the order of appInfos, so empty input
     * or no matches gives an empty list. voicemailUri goes to PROVIDER clients and
     * copyAttachmentUri to LOCAL_FILE clients: for example, an activity matching a LOCAL_FILE
     * constant gets EXTRA_STREAM set to copyAttachmentUri.
     */
    public static final List<Intent> createShareIntents(List<ResolveInfo> appInfos, Intent base, Uri voicemailUri, Uri copyAttachmentUri) {
        List<Intent> shareIntents = new ArrayList<>();
        for (ResolveInfo appInfo : appInfos) {
            if (isSupported(appInfo)) {
                // The copy constructor keeps base's action, type and extras, while each clone gets
                // its own stream extra and package.
                Intent shareIntent = new Intent(base);
                // This cannot throw here, because isSupported has just confirmed an enabled match
                // for the same two names.
                EmailClient emailClient = findSupportedClient(appInfo);
                ShareType shareType = emailClient.getShareType();
                switch (shareType) {
                    case PROVIDER:
                        shareIntent.putExtra(Intent.EXTRA_STREAM, voicemailUri);
                        break;
                    case LOCAL_FILE:
                        shareIntent.putExtra(Intent.EXTRA_STREAM, copyAttachmentUri);
                        break;
                    // Reached only by DISABLED, which isSupported already filters out, or by a
                    // ShareType added without its own case.
                    default:
                        throw new IllegalStateException("Cannot handle ShareType " + shareType);
                }
                // Pinning the package makes the intent open in the resolved app rather than in any
                // app that accepts the type.
                shareIntent.setPackage(appInfo.activityInfo.packageName);
                shareIntents.add(shareIntent);
            }
        }
        return shareIntents;
    }

    /**
     * Answers for the first constant whose package and activity both equal the resolved ones; a
     * match on the package alone does not count. Returns false when nothing matches or the match
     * is DISABLED.
     */
    public static final boolean isSupported(ResolveInfo appInfo) {
        String packageName = appInfo.activityInfo.packageName;
        String activityName = appInfo.activityInfo.name;
        for (EmailClient client : values()) {
            if (client.matches(packageName, activityName)) {
                return client.isEnabled();
            }
        }
        return false;
    }

    /**
     * Call this only after isSupported returned true, since it throws IllegalStateException when
     * no enabled constant matches.
     */
    public static final EmailClient findSupportedClient(ResolveInfo appInfo) {
        String packageName = appInfo.activityInfo.packageName;
        String activityName = appInfo.activityInfo.name;
        for (EmailClient client : values()) {
            if (client.matches(packageName, activityName) && client.isEnabled()) {
                return client;
            }
        }
        throw new IllegalStateException("No supported EmailClient found for " + appInfo);
    }

    public boolean isEnabled() {
        // Every constant is built with PROVIDER or LOCAL_FILE, so all of them currently count as
        // enabled.
        return !ShareType.DISABLED.equals(shareType);
    }

    public boolean matches(String packageName, String activityName) {
        // Exact, case-sensitive comparison of both names; a null argument yields false.
        return this.packageName.equals(packageName) && this.activityName.equals(activityName);
    }

    public ShareType getShareType() {
        return shareType;
    }

    /**
     * Decides what createShareIntents puts into EXTRA_STREAM; entries marked DISABLED are skipped
     * entirely.
     */
    public enum ShareType {
        /**
         * Must be used by apps we cannot support
         */
        DISABLED,
        /**
         * If the EmailClient has a working FileProvider, use ShareType.PROVIDER in order to make the app use the content Uri from SBP
         */
        PROVIDER,
        /**
         * Apps with working FileProvider should use ShareType.PROVIDER. If the EmailClient has broken or permissive FileProvider, use
         * ShareType.LOCAL_FILE in order to share a local copy of the requested attachment.
         */
        LOCAL_FILE
    }
}
