/*
 * Holds one immutable inbound calls policy, made of a block mode plus six flags, and lets it cross
 * Android Parcel boundaries. Instances come from the builder's build, from toBuilder round trips,
 * or from CREATOR reading a Parcel. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them: the mode first, then the six flags. equals and hashCode cover all
 * seven properties, and equals reads the other object through the InboundCallsPolicy getters, so
 * it accepts any implementation of that type.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_InboundCallsPolicy
    extends InboundCallsPolicy
{

    /**
     * Android looks up this static field to rebuild instances from a Parcel. createFromParcel and
     * newArray only forward to the typed helpers above them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public AutoParcel_InboundCallsPolicy createPolicy(Parcel parcel)
        {
            return new AutoParcel_InboundCallsPolicy(parcel);
        }

        public AutoParcel_InboundCallsPolicy[] newPolicyArray(int i)
        {
            return new AutoParcel_InboundCallsPolicy[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createPolicy(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newPolicyArray(i);
        }

    };
    /**
     * Passed to every readValue call so the Parcel can resolve the classes of the values it reads.
     * It is assigned once, in the static block at the end of the class.
     */
    private static final ClassLoader classLoader;
    private final BlackAndWhitelistMode blackAndWhitelistMode;
    private final boolean alwaysBlockDiverted;
    private final boolean alwaysBlockAnonymous;
    private final boolean virtualBlacklistEnabled;
    private final boolean virtualBlacklistEmpty;
    private final boolean blacklistEmpty;
    private final boolean whitelistEmpty;

    AutoParcel_InboundCallsPolicy(Parcel parcel)
    {
        // Java evaluates arguments left to right, so the seven reads map in turn onto mode,
        // alwaysBlockDiverted, alwaysBlockAnonymous, virtualBlacklistEnabled,
        // virtualBlacklistEmpty, blacklistEmpty and whitelistEmpty, matching writeToParcel. Each
        // flag arrives boxed as a Boolean and is unboxed here.
        this((BlackAndWhitelistMode)parcel.readValue(classLoader), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue());
    }

    AutoParcel_InboundCallsPolicy(BlackAndWhitelistMode blackAndWhitelistMode, boolean alwaysBlockDiverted, boolean alwaysBlockAnonymous, boolean virtualBlacklistEnabled, boolean virtualBlacklistEmpty, 
            boolean blacklistEmpty, boolean whitelistEmpty)
    {
        // The mode is the only object property, so it is the only one checked. equals and hashCode
        // call methods on it without a null guard and rely on this check.
        if(blackAndWhitelistMode == null)
            throw new NullPointerException("Null blackAndWhitelistMode");
        this.blackAndWhitelistMode = blackAndWhitelistMode;
        this.alwaysBlockDiverted = alwaysBlockDiverted;
        this.alwaysBlockAnonymous = alwaysBlockAnonymous;
        this.virtualBlacklistEnabled = virtualBlacklistEnabled;
        this.virtualBlacklistEmpty = virtualBlacklistEmpty;
        this.blacklistEmpty = blacklistEmpty;
        this.whitelistEmpty = whitelistEmpty;
    }

    @Override
    public BlackAndWhitelistMode getBlackAndWhitelistMode()
    {
        return blackAndWhitelistMode;
    }

    @Override
    public boolean isAlwaysBlockDiverted()
    {
        return alwaysBlockDiverted;
    }

    @Override
    public boolean isAlwaysBlockAnonymous()
    {
        return alwaysBlockAnonymous;
    }

    @Override
    public boolean isVirtualBlacklistEnabled()
    {
        return virtualBlacklistEnabled;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean isVirtualBlacklistEmpty()
    {
        return virtualBlacklistEmpty;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof InboundCallsPolicy))
            return false;
        InboundCallsPolicy policy = (InboundCallsPolicy)obj;
        // The mode is compared with equals and each flag with ==, and the first mismatch
        // short-circuits to false.
        return blackAndWhitelistMode.equals(policy.getBlackAndWhitelistMode()) && alwaysBlockDiverted == policy.isAlwaysBlockDiverted() && alwaysBlockAnonymous == policy.isAlwaysBlockAnonymous() && virtualBlacklistEnabled == policy.isVirtualBlacklistEnabled() && virtualBlacklistEmpty == policy.isVirtualBlacklistEmpty() && blacklistEmpty == policy.isBlacklistEmpty() && whitelistEmpty == policy.isWhitelistEmpty();
    }

    @Override
    public boolean isBlacklistEmpty()
    {
        return blacklistEmpty;
    }

    @Override
    public boolean isWhitelistEmpty()
    {
        return whitelistEmpty;
    }

    @Override
    public InboundCallsPolicy$Builder toBuilder()
    {
        return new AutoParcel_InboundCallsPolicy$Builder(this);
    }

    @Override
    public int hashCode()
    {
        int i = blackAndWhitelistMode.hashCode();
        // Each step XORs in a value and then multiplies by the constant 0xf4243, letting int
        // overflow wrap. A flag adds 1231 when true and 1237 when false, the values
        // Boolean.hashCode uses, so equal policies always hash equally.
        i = ((i ^ 0xf4243) * 0xf4243 ^ (alwaysBlockDiverted ? 1231 : 1237)) * 0xf4243;
        i = (i ^ (alwaysBlockAnonymous ? 1231 : 1237)) * 0xf4243;
        i = (i ^ (virtualBlacklistEnabled ? 1231 : 1237)) * 0xf4243;
        i = (i ^ (virtualBlacklistEmpty ? 1231 : 1237)) * 0xf4243;
        i = (i ^ (blacklistEmpty ? 1231 : 1237)) * 0xf4243;
        // The last flag is XORed in without a final multiply.
        return i ^ (!whitelistEmpty ? 1237 : 1231);
    }

    @Override
    public String toString()
    {
        // Produces, for example, "InboundCallsPolicy{blackAndWhitelistMode=BLACKLIST,
        // alwaysBlockDiverted=false, alwaysBlockAnonymous=true, virtualBlacklistEnabled=false,
        // virtualBlacklistEmpty=true, blacklistEmpty=false, whitelistEmpty=true}", with the mode
        // shown by its enum name.
        return (new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append("InboundCallsPolicy{blackAndWhitelistMode=").append(blackAndWhitelistMode).append(", alwaysBlockDiverted=").append(alwaysBlockDiverted).append(", alwaysBlockAnonymous=").append(alwaysBlockAnonymous).append(", virtualBlacklistEnabled=").append(virtualBlacklistEnabled).append(", virtualBlacklistEmpty=").append(virtualBlacklistEmpty).append(", blacklistEmpty=").append(blacklistEmpty).toString()).append(", whitelistEmpty=").toString()).append(whitelistEmpty).toString()).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeValue tags each value with its type. This order is the contract the Parcel
        // constructor reads back, so reordering only one side scrambles the fields.
        parcel.writeValue(blackAndWhitelistMode);
        parcel.writeValue(Boolean.valueOf(alwaysBlockDiverted));
        parcel.writeValue(Boolean.valueOf(alwaysBlockAnonymous));
        parcel.writeValue(Boolean.valueOf(virtualBlacklistEnabled));
        parcel.writeValue(Boolean.valueOf(virtualBlacklistEmpty));
        parcel.writeValue(Boolean.valueOf(blacklistEmpty));
        parcel.writeValue(Boolean.valueOf(whitelistEmpty));
    }

    static 
    {
        classLoader = AutoParcel_InboundCallsPolicy.class.getClassLoader();
    }
}
