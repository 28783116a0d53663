/*
 * Lists the keys a caller can look up in the discovery response, each constant carrying the JSON
 * key string that JsonDiscoveryValues passes to optString. Most keys fall into groups by prefix:
 * authnz, conf, res and uri.
 */
package de.meldalio.tpd.sbp.discovery;

public enum DiscoveryProperty
{
  AUTHNZ_SAM3_REALM("authnz.sam3.realm"),
  AUTHNZ_SAM3_REVOKE("authnz.sam3.revoke"),
  AUTHNZ_SAM3_TOKENS("authnz.sam3.tokens"),

  /**
   * VersionCheckController parses this value as an int, so a value that is not a decimal integer
   * string makes both version checks report no update required.
   */
  MINIMAL_CLIENT_VERSION("conf.minimalClientVersion"),
  TIMEOUT("conf.timeout"),
  EXTERNAL_CALLER("externalCaller"),

  TCS_ENDPOINT("uri.tcs"),

  USER_PROPERTIES("res.userProperties"),
  CALL_FORWARDING_SETTINGS("res.callForwardingSettings"),
  CALL_FORWARDING_RULE_GROUPS("res.callForwardingRuleGroups"),
  CALL_FORWARDING_NO_ANSWER_SECONDS("res.callForwardingNoAnswerSeconds"),
  INCOMING_CALL_BLOCKER_SETTINGS("res.incomingCallBlockerSettings"),
  INCOMING_CALL_BLOCKER_BLACKLIST("res.incomingCallBlockerBlacklist"),
  INCOMING_CALL_BLOCKER_WHITELIST("res.incomingCallBlockerWhitelist"),
  OUTGOING_CALL_BLOCKER("res.outgoingCallBlocker"),
  OUTGOING_CALL_BLOCKER_SETTINGS("res.outgoingCallBlockerSettings"),
  OUTGOING_CALL_BLOCKER_BLACKLIST("res.outgoingCallBlockerBlacklist"),
  OUTGOING_CALL_BLOCKER_WHITELIST("res.outgoingCallBlockerWhitelist"),
  USER_SETTINGS("res.userSettings"),
  USER_SETTINGS_VIRTUAL_BLACKLIST_ENABLED("res.userSettingsVirtualBlacklistEnabled"),
  INSTANCE_SETTINGS("res.instanceSettings"),
  INSTANCE_SETTINGS_DISPLAY_INCOMING_PHONE_NUMBER_ALLOWED("res.instanceSettingsDisplayIncomingPhoneNumberAllowed"),
  INSTANCE_SETTINGS_DISPLAY_OUTGOING_PHONE_NUMBER_ALLOWED("res.instanceSettingsDisplayOutgoingPhoneNumberAllowed"),
  PHONE_NUMBER_SETTINGS("res.phoneNumberSettings"),
  PHONE_NUMBER_SETTINGS_DISPLAY_INCOMING_PHONE_NUMBER_ALLOWED("res.phoneNumberSettingsDisplayIncomingPhoneNumberAllowed"),
  PHONE_NUMBER_SETTINGS_DISPLAY_OUTGOING_PHONE_NUMBER_ALLOWED("res.phoneNumberSettingsDisplayOutgoingPhoneNumberAllowed"),

  HELP_URI("uri.help"),
  FORGOTTEN_PASSWORD_URI("uri.forgottenPassword"),
  VVM_URI("uri.vvm"),

  TEST_MISSING_PROPERTY("test.missing.property");

  /**
   * Exact top-level key read from the discovery JSON; changing this string changes which field is
   * read, while the constant name only appears in toString.
   */
  private final String value;

  DiscoveryProperty(String s)
  {
    this.value = s;
  }

  public String getValue()
  {
    return this.value;
  }

  public String toString()
  {
    // Shows both the name and the key, e.g. TIMEOUT gives DiscoveryProperty(TIMEOUT,conf.timeout);
    // lookups use getValue, not this string.
    return "DiscoveryProperty(" + name() + "," + this.value + ")";
  }
}
