/*
 * No-op playback manager that reports Bluetooth playback as neither available nor active. Its
 * state stream emits only UNKNOWN.
 */
package de.meldalio.tpd.vvm.audio.bluetooth;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DummyBluetoothPlaybackManager implements IBluetoothPlaybackManager
{
    @Override
    public void setActive(boolean active)
    {
        // do nothing
    }

    @Override
    public boolean isPlaybackActive()
    {
        return false;
    }

    @Override
    public void setUserEnabled(boolean enabled)
    {
        // do nothing
    }

    @Override
    public boolean isPlaybackAvailable()
    {
        return false;
    }

    @Override
    public Observable observeState()
    {
        // Each call creates a new subject seeded with UNKNOWN, so every subscriber immediately
        // gets that one value.
        return BehaviorSubject.create(ScoConnectionState.UNKNOWN);
    }
}
