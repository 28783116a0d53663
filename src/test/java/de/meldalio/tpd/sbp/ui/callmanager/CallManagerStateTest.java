/*
 * Robolectric tests of the call manager settings tabs against a backend that Host starts once for
 * the class. They cover editing and toggling the offline forwarding rule, the no-connection view
 * and its reload, and recovery after an access token is revoked. A wrapped token listener keeps
 * the latest token issued for the "tcs" scope in a shared field, which the revoke test reads
 * before and after a tab load. openSettings and tab come from CallManagerTest and are given a tab
 * index and an expected LoadingState; await comes from LoginActivityTest and is used to poll
 * conditions.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import static de.meldalio.tpd.sbp.auth.sam3.LoginActivityTest.await;
import static de.meldalio.tpd.sbp.ui.callmanager.CallManagerTest.openSettings;
import static de.meldalio.tpd.sbp.ui.callmanager.CallManagerTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.meldalio.pde.codelibrary.ui.components.inputfields.PDEInputField;
import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.app.MainActivity;
import de.meldalio.tpd.sbp.testing.Contacts;
import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.widget.LoadingState;

import java.util.function.BiConsumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The offline rule and the call manager's load states (no connection, expired token) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallManagerStateTest {

    private static final String NUMBER = "+4930123456";
    private static Host host;
    /**
     * Written from the token listener and read by the tests, so it is volatile to make each new
     * value visible across threads.
     */
    private static volatile String tcsToken;

    @BeforeClass public static void startHost() throws Exception {
        host = Host.start();
        // The listener already installed is captured and still called first, so the wrapper only
        // adds the recording of "tcs" tokens and keeps what the host does with every token.
        BiConsumer<String, String> hostListener = host.settings.tokenListener;
        host.settings.tokenListener = (scope, token) -> {
            hostListener.accept(scope, token);
            if ("tcs".equals(scope)) {
                tcsToken = token;
            }
        };
    }

    @AfterClass public static void stopHost() {
        host.stop();
    }

    /**
     * Looks up a child of the offline rule's row on the given page and returns its text; the cast
     * fails if that child is not a TextView.
     */
    private static String offline(View page, int viewId) {
        return ((TextView) page.findViewById(R.id.offline).findViewById(viewId)).getText().toString();
    }

    @Test public void offlineRuleEditedAndToggledIsSavedAndShown() throws Exception {
        // Registers the Contacts provider at the contacts authority before the screen opens, so
        // the screen finds a provider there.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainActivity main = openSettings(host);
        // The page view of tab 4 is kept and reused after later tab calls, so the later asserts
        // read the same views.
        View page = tab(main, 4, LoadingState.DONE_SUCCESS).getView();
        page.findViewById(R.id.offline).findViewById(R.id.callforwarding_item_layout).performClick();
        // Runs the queued click handling, so the edit dialog fragment is added before it is looked
        // up by its tag.
        ShadowLooper.idleMainLooper();
        Fragment edit = tab(main, 4, LoadingState.DONE_SUCCESS).getFragmentManager().findFragmentByTag("CallForwardingRuleEditDialog");
        ((PDEInputField) edit.getView().findViewById(R.id.targetNumberField)).setText("030777888");
        ViewGroup buttons = (ViewGroup) edit.getView().findViewById(R.id.dialog_button_container);
        // Every TextView in the dialog's button row whose text equals the OK label is clicked, so
        // the match does not depend on the order of the buttons.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView
                    && main.getString(R.string.button_ok).contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
        // The backend's stored rule groups for the number must first show the new target as
        // active, and only then is the page expected to show that target as its subtext.
        await(() -> host.backend.getState("callForwardingRuleGroups", NUMBER).contains("\"offline\":{\"target\":\"030777888\",\"active\":true}"));
        await(() -> "030777888".equals(offline(page, R.id.callforwarding_item_subtext)));
        // The toggle can be reached again once the save is done.
        tab(main, 4, LoadingState.DONE_SUCCESS);
        page.findViewById(R.id.offline).findViewById(R.id.toggle).performClick();
        // Toggling must flip only active to false: the backend entry keeps the target, the switch
        // ends unchecked and the subtext still shows the same number.
        await(() -> host.backend.getState("callForwardingRuleGroups", NUMBER).contains("\"offline\":{\"target\":\"030777888\",\"active\":false}"));
        await(() -> !((android.widget.CompoundButton) page.findViewById(R.id.offline).findViewById(R.id.toggle)).isChecked());
        assertEquals("030777888", offline(page, R.id.callforwarding_item_subtext));
    }

    @Test public void noConnectionViewThenReloadShowsTheContent() throws Exception {
        MainActivity main = openSettings(host);
        tab(main, 0, LoadingState.DONE_SUCCESS);
        // The port is read before the backend stops, so it can be set in host.settings again
        // before the restart.
        int port = java.net.URI.create(host.backend.getBaseUrl()).getPort();
        host.backend.stop();
        View page;
        try {
            page = tab(main, 2, LoadingState.DONE_ERROR_NETWORK).getView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.noConnection).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.contentContainer).getVisibility());
        } finally {
            host.settings.port = port;
            host.backend.start();
        }
        // Reload must bring the same page view to DONE_SUCCESS, with the error view hidden and the
        // content shown again.
        page.findViewById(R.id.reload_btn).performClick();
        assertEquals(page, tab(main, 2, LoadingState.DONE_SUCCESS).getView());
        assertEquals(View.GONE, page.findViewById(R.id.noConnection).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.contentContainer).getVisibility());
        assertEquals(main.getString(2131231085), ((TextView) page.findViewById(R.id.call_blocking_title)).getText().toString());
    }

    @Test public void aRevokedAccessTokenIsRefreshedAndTheTabStillLoads() throws Exception {
        MainActivity main = openSettings(host);
        tab(main, 0, LoadingState.DONE_SUCCESS);
        // The token recorded during the first tab load is revoked through the backend's
        // /sam3/revoke endpoint; setDoOutput makes the connection send the form-encoded body as a
        // POST.
        String revoked = tcsToken;
        java.net.HttpURLConnection revoke = (java.net.HttpURLConnection)
                new java.net.URL(host.backend.getBaseUrl() + "/sam3/revoke").openConnection();
        revoke.setDoOutput(true);
        revoke.getOutputStream().write(("token=" + java.net.URLEncoder.encode(revoked, "UTF-8")).getBytes("UTF-8"));
        assertEquals(200, revoke.getResponseCode());

        // Loading tab 3 must still succeed, with a tcs token that differs from the revoked one and
        // no server-error dialog shown.
        tab(main, 3, LoadingState.DONE_SUCCESS);
        assertNotEquals(revoked, tcsToken);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("DIALOG_SERVER_ERROR"));
    }
}
