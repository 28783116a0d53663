/*
 * Builds up to two initials from a name. Words split on single spaces are sorted longest first,
 * with ties in alphabetical order, and the first letters of the two longest words are taken. If
 * the longest word appears later in the name than the second one, the two letters are swapped back
 * into the order they have in the name.
 */
package de.meldalio.tpd.sbp.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Utility class for initials
 */
public class InitialUtils {

    /**
     * Returns null for null or empty input; a single word such as "Anna" gives "A" with no
     * reordering.
     */
    public static String getInitials(String name) {
        if (!TextUtils.isEmpty(name)) {
            String[] words = name.split(" ");
            ArrayList<String> nameList = new ArrayList<>(Arrays.asList(words));
            Collections.sort(nameList, new NameComparator());

            StringBuilder initials = new StringBuilder();
            int iPos = -1;
            int fiPos = 0;
            for (int i = 0, n = 0; n < nameList.size(); n++) {
                String part = nameList.get(n);
                // Only the first two sorted words contribute, and empty words from repeated spaces
                // add no letter.
                if (i < 2 && !part.isEmpty()) {
                    initials.append(part.charAt(0));
                }
                if (n == 0) {
                    // lastIndexOf finds where the word last occurs in the whole name, and that
                    // position decides the final order.
                    fiPos = name.lastIndexOf(part);
                }
                if (n == 1) {
                    iPos = name.lastIndexOf(part);
                }
                i++;
            }
            // Example: "Anna Bergmann" sorts to Bergmann, Anna and gives "BA"; Bergmann sits at 5
            // and Anna at 0, so the result is "AB".
            if (iPos != -1 && fiPos > iPos) initials.reverse();

            return initials.toString();
        }
        return null;
    }

    /**
     * Longer strings come first, and equal lengths fall back to String order, so "Bergmann" comes
     * before "Anna" and "Anna" before "Beth".
     */
    private static class NameComparator implements Comparator<String> {

        @Override
        public int compare(String s1, String s2) {
            return compareByLengthThenName(s1, s2);
        }

        public int compareByLengthThenName(String s1, String s2) {
            if (s1.length() > s2.length()){
                return -1;
            } else if (s1.length() < s2.length()){
                return 1;
            } else {
                return s1.compareTo(s2);
            }
        }
    }
}
