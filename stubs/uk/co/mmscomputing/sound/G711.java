/*
 * Stand-in helper for uk.co.mmscomputing.sound (not served by a registry): the ITU-T G.711 A-law
 * and mu-law sample conversions used by CompressInputStream and DecompressInputStream.
 *
 * Both laws code a sample in 8 bits: a sign bit, a 3-bit segment (each segment covers twice the
 * range of the one below) and 4 bits for the step within the segment. A-law codes then have their
 * even bits inverted, mu-law codes all bits.
 */
package uk.co.mmscomputing.sound;

final class G711 {

    /** mu-law adds this to the magnitude so that every segment starts at a power of two. */
    private static final int ULAW_OFFSET = 132;
    /** The largest magnitude mu-law can code once the offset is added. */
    private static final int ULAW_MAX = 32767 - ULAW_OFFSET;

    private G711() {
    }

    static byte linearToALaw(short pcm) {
        int sign = pcm >= 0 ? 0x80 : 0;
        // A-law codes 12 bits of magnitude; the lowest step spans 16 of the 16-bit scale.
        int magnitude = (pcm >= 0 ? pcm : -pcm - 1) >> 4;
        int segment = magnitude < 16 ? 0 : highestBit(magnitude) - 3;
        int step = segment == 0 ? magnitude : (magnitude >> (segment - 1)) & 0x0F;
        return (byte) ((sign | segment << 4 | step) ^ 0x55);
    }

    static short aLawToLinear(byte alaw) {
        int code = (alaw ^ 0x55) & 0xFF;
        int segment = (code >> 4) & 0x07;
        int step = code & 0x0F;
        // The middle of the step's interval; segments above 0 carry the segment's leading bit.
        int magnitude = (segment == 0 ? step : 0x10 | step) << 4 | 8;
        if (segment > 1) {
            magnitude <<= segment - 1;
        }
        return (short) ((code & 0x80) != 0 ? magnitude : -magnitude);
    }

    static byte linearToULaw(short pcm) {
        int sign = pcm < 0 ? 0x80 : 0;
        int magnitude = Math.min(Math.abs((int) pcm), ULAW_MAX) + ULAW_OFFSET;
        int segment = highestBit(magnitude >> 7);
        int step = (magnitude >> (segment + 3)) & 0x0F;
        return (byte) ~(sign | segment << 4 | step);
    }

    static short uLawToLinear(byte ulaw) {
        int code = ~ulaw & 0xFF;
        int segment = (code >> 4) & 0x07;
        int step = code & 0x0F;
        int magnitude = ((step << 3 | ULAW_OFFSET) << segment) - ULAW_OFFSET;
        return (short) ((code & 0x80) != 0 ? -magnitude : magnitude);
    }

    /** Position of the highest set bit of a positive value. */
    private static int highestBit(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }
}
