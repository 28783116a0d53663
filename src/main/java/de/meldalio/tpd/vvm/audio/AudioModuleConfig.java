/*
 * Holds fixed audio settings, assigned once in the constructor and exposed by getters; AudioModule
 * obtains an instance through its overridable createConfig.
 */
package de.meldalio.tpd.vvm.audio;

import android.annotation.SuppressLint;
import android.os.Build;

public class AudioModuleConfig {

    final int sourceType;
    final boolean enabled;
    final int channelMode;
    @SuppressLint("InlinedApi")
    final int streamType;

    public AudioModuleConfig() {
        this.sourceType = 0;

        this.enabled = true;
        this.channelMode = 0;
        this.streamType = 3;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getChannelMode() {
        return channelMode;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Checks the running platform, not a stored setting: true from API level 14 on.
     */
    public boolean isIcsOrNewer() {
        return Build.VERSION.SDK_INT >= 14;
    }

}
