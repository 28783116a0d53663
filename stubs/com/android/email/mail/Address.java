/*
 * Stand-in for the com.android.email mail library (not served): only the members the app calls.
 * One mail address of a message header (From, To).
 */
package com.android.email.mail;

public class Address
{
    private final String mAddress;

    public Address(String address)
    {
        mAddress = address;
    }

    public String getAddress()
    {
        return mAddress;
    }

    @Override
    public String toString()
    {
        return mAddress;
    }
}
