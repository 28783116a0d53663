/*
 * Immutable, parcelable call-forwarding rule made of a source, a type, a target and an enabled
 * flag. The constructor rejects null source, type and target. The Builder records which properties
 * were set in a BitSet, and build() refuses to run until all four are set. writeToParcel writes
 * the four values in a fixed order and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package de.meldalio.tpd.sbp.tcs.settings.forwarding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_CallForwardingRule extends CallForwardingRule
{

	/**
	 * Android uses this to rebuild rules from a Parcel and to allocate typed arrays of them.
	 */
	public final static Parcelable.Creator<AutoParcel_CallForwardingRule> CREATOR = new Parcelable.Creator<AutoParcel_CallForwardingRule>()
	{
		@Override
		public AutoParcel_CallForwardingRule createFromParcel(Parcel source)
		{
			return new AutoParcel_CallForwardingRule(source);
		}

		@Override
		public AutoParcel_CallForwardingRule[] newArray(int size)
		{
			return new AutoParcel_CallForwardingRule[size];
		}
	};

	/**
	 * Passed to every readValue call so the Type value and other values resolve through this
	 * class's loader.
	 */
	private static final ClassLoader CL = AutoParcel_CallForwardingRule.class.getClassLoader();

	private final String source;
	private final CallForwardingRule.Type type;
	private final String target;
	private final boolean enabled;

	/**
	 * Each object field is checked in declaration order, so the first null among source, type and
	 * target names the exception.
	 */
	AutoParcel_CallForwardingRule(String source, CallForwardingRule.Type type, String target, boolean enabled)
	{
		if (source == null)
		{
			throw new NullPointerException("Null source");
		}
		this.source = source;
		if (type == null)
		{
			throw new NullPointerException("Null type");
		}
		this.type = type;
		if (target == null)
		{
			throw new NullPointerException("Null target");
		}
		this.target = target;
		this.enabled = enabled;
	}

	@Override
	public String source()
	{
		return source;
	}

	@Override
	public CallForwardingRule.Type type()
	{
		return type;
	}

	@Override
	public String target()
	{
		return target;
	}

	@Override
	public boolean enabled()
	{
		return enabled;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		// Compares through accessors, so equality holds against any CallForwardingRule with the
		// same four values.
		if (o instanceof CallForwardingRule)
		{
			CallForwardingRule that = (CallForwardingRule) o;
			return this.source.equals(that.source())
					&& this.type.equals(that.type())
					&& this.target.equals(that.target())
					&& (this.enabled == that.enabled());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Multiplies by 1000003 before folding in each field, so field order affects the result;
		// enabled contributes 1231 for true and 1237 for false.
		int h = 1;
		h *= 1000003;
		h ^= source.hashCode();
		h *= 1000003;
		h ^= type.hashCode();
		h *= 1000003;
		h ^= target.hashCode();
		h *= 1000003;
		h ^= enabled ? 1231 : 1237;
		return h;
	}

	@Override
	public String toString()
	{
		return "CallForwardingRule{"
				+ "source=" + source + ", "
				+ "type=" + type + ", "
				+ "target=" + target + ", "
				+ "enabled=" + enabled
				+ "}";
	}

	@Override
	public CallForwardingRule.Builder toBuilder()
	{
		// The new builder starts with all four properties marked set, so build() works at once and
		// single properties can be overridden.
		return new AutoParcel_CallForwardingRule.Builder(this);
	}

	@Override
	public int describeContents()
	{
		// Zero: the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order source, type, target, enabled must match the reads in the Parcel constructor.
		dest.writeValue(source);
		dest.writeValue(type);
		dest.writeValue(target);
		dest.writeValue(enabled);
	}

	/**
	 * The reads follow the write order. enabled is unboxed from Boolean, and null strings or type
	 * are rejected by the main constructor.
	 */
	AutoParcel_CallForwardingRule(Parcel in)
	{
		this(
			(String) in.readValue(CL),
			(CallForwardingRule.Type) in.readValue(CL),
			(String) in.readValue(CL),
			(Boolean) in.readValue(CL));
	}

	static final class Builder implements CallForwardingRule.Builder
	{
		private String source;
		private CallForwardingRule.Type type;
		private String target;
		private boolean enabled;
		/**
		 * Bit 0 marks source, 1 type, 2 target and 3 enabled, matching the indices in
		 * propertyNames in build().
		 */
		private final BitSet propertiesSet = new BitSet();

		Builder()
		{
		}

		/**
		 * Copy constructor for toBuilder. It calls the public setters so all four bits get set.
		 */
		private Builder(CallForwardingRule source)
		{
			source(source.source());
			type(source.type());
			target(source.target());
			enabled(source.enabled());
		}

		@Override
		public CallForwardingRule.Builder source(String source)
		{
			// Null is accepted here and still marks the property as set; the main constructor then
			// rejects it in build().
			this.source = source;
			propertiesSet.set(0);
			return this;
		}

		@Override
		public CallForwardingRule.Builder type(CallForwardingRule.Type type)
		{
			this.type = type;
			propertiesSet.set(1);
			return this;
		}

		@Override
		public CallForwardingRule.Builder target(String target)
		{
			this.target = target;
			propertiesSet.set(2);
			return this;
		}

		@Override
		public CallForwardingRule.Builder enabled(boolean enabled)
		{
			this.enabled = enabled;
			propertiesSet.set(3);
			return this;
		}

		@Override
		public CallForwardingRule build()
		{
			// For example, with only source and type set the cardinality is 2, and the loop
			// reports "Missing required properties: target enabled".
			if (propertiesSet.cardinality() < 4)
			{
				String[] propertyNames = {"source","type","target","enabled"};
				StringBuilder missing = new StringBuilder();
				for (int i = 0; i < 4; i++)
				{
					if (!propertiesSet.get(i))
					{
						missing.append(' ').append(propertyNames[i]);
					}
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new AutoParcel_CallForwardingRule(
					this.source,
					this.type,
					this.target,
					this.enabled);
		}

	}

}
