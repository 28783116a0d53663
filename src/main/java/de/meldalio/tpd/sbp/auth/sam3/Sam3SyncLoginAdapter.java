/*
 * Sync-side login adapter whose logged-in state and logout rely only on its single injected token
 * manager.
 */
package de.meldalio.tpd.sbp.auth.sam3;

import de.meldalio.tpd.sbp.sync.SyncLoginAdapter;

import javax.inject.Inject;

public class Sam3SyncLoginAdapter extends SyncLoginAdapter {

    @Inject TokenManager tokenManager;

    Sam3SyncLoginAdapter() {
    }

    @Override
    public boolean isLoggedIn() {
        return tokenManager.hasTokens();
    }

    @Override
    public void logout() {
        tokenManager.clearAllTokens();
    }
}
