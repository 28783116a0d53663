package de.meldalio.tpd.sbp.util;

import android.os.Build;

public class RestUtils {

    /**
     * Format: app/version/Android/<OS release>/<device model>.
     */
    public static String getUserAgent() {
        return "SprachboxPro/2.3.15/Android/" + Build.VERSION.RELEASE + "/" + Build.MODEL;
    }

    /**
     * Replaces the given placeholder, in plain and in URL-encoded form, by the given value.
     *
     * @param url         the url with placeholders
     * @param placeholder the name of the placeholder without the curly braces
     * @param value       the value of the placeholder
     * @return the url with the placeholder replaced
     */
    public static String replacePlaceholder(String url, String placeholder, String value) {
        // Replaces every occurrence in both forms. The value is inserted literally, without
        // URL-encoding.
        return url.replace('{' + placeholder + '}', value).replace("%7B" + placeholder + "%7D", value);
    }
}
