/*
 * Holds one immutable outbound calls policy and moves it across Android Parcel boundaries. A
 * policy consists of a block mode, a Guava ImmutableSet predefined blacklist and two emptiness
 * flags. CREATOR rebuilds instances through the Parcel constructor, which must read in the order
 * writeToParcel writes: mode, set, blacklistEmpty, whitelistEmpty. equals and hashCode include the
 * set, and equals compares it by content through the OutboundCallsPolicy getters.
 */
package de.meldalio.tpd.sbp.tcs.settings.blocking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableSet;

final class AutoParcel_OutboundCallsPolicy
    extends OutboundCallsPolicy
{

    /**
     * Android reads this static field to recreate instances. The Object-typed methods forward to
     * the typed helpers.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public AutoParcel_OutboundCallsPolicy createPolicy(Parcel parcel)
        {
            return new AutoParcel_OutboundCallsPolicy(parcel);
        }

        public AutoParcel_OutboundCallsPolicy[] newPolicyArray(int i)
        {
            return new AutoParcel_OutboundCallsPolicy[i];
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
     * Given to readValue so the mode enum and the set's class can be resolved while reading. It is
     * assigned in the static block at the end of the class.
     */
    private static final ClassLoader classLoader;
    private final BlackAndWhitelistMode blackAndWhitelistMode;
    private final ImmutableSet predefinedBlacklist;
    private final boolean blacklistEmpty;
    private final boolean whitelistEmpty;

    AutoParcel_OutboundCallsPolicy(Parcel parcel)
    {
        // Reads four values in the order writeToParcel writes them. It casts the second value to
        // ImmutableSet and unboxes the two Boolean flags.
        this((BlackAndWhitelistMode)parcel.readValue(classLoader), (ImmutableSet)parcel.readValue(classLoader), ((Boolean)parcel.readValue(classLoader)).booleanValue(), ((Boolean)parcel.readValue(classLoader)).booleanValue());
    }

    AutoParcel_OutboundCallsPolicy(BlackAndWhitelistMode blackAndWhitelistMode, ImmutableSet predefinedBlacklist, boolean blacklistEmpty, boolean whitelistEmpty)
    {
        // Both object properties are rejected when null, so equals and hashCode can call methods
        // on them without guards.
        if(blackAndWhitelistMode == null)
            throw new NullPointerException("Null blackAndWhitelistMode");
        this.blackAndWhitelistMode = blackAndWhitelistMode;
        if(predefinedBlacklist == null)
        {
            throw new NullPointerException("Null predefinedBlacklist");
        } else
        {
            this.predefinedBlacklist = predefinedBlacklist;
            this.blacklistEmpty = blacklistEmpty;
            this.whitelistEmpty = whitelistEmpty;
            return;
        }
    }

    @Override
    public BlackAndWhitelistMode getBlackAndWhitelistMode()
    {
        return blackAndWhitelistMode;
    }

    @Override
    public ImmutableSet getPredefinedBlacklist()
    {
        return predefinedBlacklist;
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
    public int describeContents()
    {
        return 0;
    }

    @Override
    public OutboundCallsPolicy$Builder toBuilder()
    {
        return new AutoParcel_OutboundCallsPolicy$Builder(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof OutboundCallsPolicy))
            return false;
        OutboundCallsPolicy policy = (OutboundCallsPolicy)obj;
        // Set equality is by elements, so two policies holding the same items added in a different
        // order are equal.
        return blackAndWhitelistMode.equals(policy.getBlackAndWhitelistMode()) && predefinedBlacklist.equals(policy.getPredefinedBlacklist()) && blacklistEmpty == policy.isBlacklistEmpty() && whitelistEmpty == policy.isWhitelistEmpty();
    }

    @Override
    public int hashCode()
    {
        int i = blackAndWhitelistMode.hashCode();
        // Starts from the mode hash, mixes in the constant 0xf4243 and the set's hash, then adds
        // each flag as 1231 for true or 1237 for false. All arithmetic wraps on int overflow.
        i = (i ^ 0xf4243) * 0xf4243 ^ predefinedBlacklist.hashCode();
        i = (i * 0xf4243 ^ (blacklistEmpty ? 1231 : 1237)) * 0xf4243;
        return i ^ (!whitelistEmpty ? 1237 : 1231);
    }

    @Override
    public String toString()
    {
        // For an empty set this gives, for example,
        // "OutboundCallsPolicy{blackAndWhitelistMode=BLOCK_NONE, predefinedBlacklist=[],
        // blacklistEmpty=true, whitelistEmpty=false}", with the set printed by its own toString.
        return (new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append((new StringBuilder()).append("OutboundCallsPolicy{blackAndWhitelistMode=").append(blackAndWhitelistMode).append(", predefinedBlacklist=").append(predefinedBlacklist).append(", blacklistEmpty=").append(blacklistEmpty).toString()).append(", whitelistEmpty=").toString()).append(whitelistEmpty).toString()).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // This order is the contract the Parcel constructor reads back, so changing only one side
        // scrambles the fields.
        parcel.writeValue(blackAndWhitelistMode);
        parcel.writeValue(predefinedBlacklist);
        parcel.writeValue(Boolean.valueOf(blacklistEmpty));
        parcel.writeValue(Boolean.valueOf(whitelistEmpty));
    }

    static 
    {
        classLoader = AutoParcel_OutboundCallsPolicy.class.getClassLoader();
    }
}
