package de.meldalio.tpd.sbp.sync;

public abstract class SyncLoginAdapter
{
    /**
     * Returns whether an user is currently logged in.
     *
     * @return true if logged in
     */
    public abstract boolean isLoggedIn();

    /**
     * Logs the current user out.
     */
    public abstract void logout();

    /**
     * Derived from isLoggedIn, so subclasses override only that.
     */
    public boolean isLoggedOut() {
        return !isLoggedIn();
    }
}
