/*
 * Keeps the most recent network lines in a fixed-size ring buffer so they can be dumped to the log
 * when something fails. Raw bytes go through appendByte, which builds the current line and stores
 * it on LF. Whole lines go straight in through addEntry. When the buffer is full, each new entry
 * overwrites the oldest. getEntries and dumpToLog read the entries back oldest first, and
 * dumpToLog then clears them.
 */
package com.android.email.mail.transport;

import android.util.Log;

import java.util.ArrayList;

public class DiscourseLogger {
    private final StringBuilder lineBuffer;
    private final int capacity;
    private String[] entries;
    /**
     * Index of the next slot to write; once the buffer has wrapped, it is also the oldest entry.
     */
    private int position;

    public DiscourseLogger(int capacity) {
        this.lineBuffer = new StringBuilder(100);

        this.capacity = capacity;
        allocateEntries();
    }

    private void storeEntry(String entry){
        this.entries[this.position] = entry;

        this.position += 1;
        // Wrap around so the oldest entry is overwritten. For example, with capacity 3, the fourth
        // entry lands in slot 0.
        if (this.position >= this.capacity){
            this.position = 0;
        }
    }

    private void allocateEntries() {
        this.entries = new String[this.capacity];
    }

    /**
     * Empty lines are never stored, so blank LF-terminated lines vanish.
     */
    private void flushLine() {
        if (this.lineBuffer.length() == 0){
            return;
        }

        storeEntry(lineBuffer.toString());
        this.lineBuffer.delete(0, Integer.MAX_VALUE);
    }

    public void appendByte(int number){
        // Printable ASCII is kept as is, LF ends the line, and CR is dropped. Other bytes are
        // shown in hex, keeping the last two digits; for example, 7 becomes \x07.
        if (32 <= number && number <= 126) {
            this.lineBuffer.append((char) number);
        } else if (number == 10) {
            flushLine();
        } else if (number != 13) {
            String hexNumber = Integer.toHexString(number);
            hexNumber = "00" + hexNumber;
            hexNumber = hexNumber.substring(hexNumber.length() - 2, hexNumber.length());
            this.lineBuffer.append("\\x" + hexNumber);
        }
    }

    public void addEntry(String text){
        storeEntry(text);
    }

    /**
     * Flushes any pending partial line first, then walks the ring from position. Null slots (never
     * filled) are skipped. For example, with capacity 3 and entries a, b, c, d, slot 0 holds d and
     * position is 1, so this returns b, c, d.
     */
    String[] getEntries() {
        flushLine();
        String[] entries;
        ArrayList<String> entriesList = new ArrayList<String>();

        int start = this.position;
        int current = this.position;

        do {
            String entry = this.entries[current];
            if (entry != null){
                entriesList.add(entry);
            }

            current += 1;
            current %= this.capacity;
        } while (current != start);

        entries = new String[entriesList.size()];
        entriesList.toArray(entries);
        return entries;
    }

    public void dumpToLog(){
        if (getEntries().length == 0){
            return;
        }

        Log.w("Email", "Last network activities:");
        for (String entry : getEntries()){
            Log.w("Email", entry);
        }
        // Replaces the array with a fresh one so the same lines are not dumped twice.
        allocateEntries();
    }

}
