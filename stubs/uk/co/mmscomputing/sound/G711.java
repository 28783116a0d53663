/*
 * Stand-in helper for uk.co.mmscomputing.sound (not served by a registry): the ITU-T G.711 A-law
 * and mu-law sample conversions used by CompressInputStream and DecompressInputStream.
 */
package uk.co.mmscomputing.sound;

final class G711 {

    private static final int ULAW_BIAS = 0x84;
    private static final int ULAW_CLIP = 32635;

    private G711() {
    }

    static byte linearToALaw(short pcm) {
        int sample = pcm;
        int mask;
        if (sample >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            sample = -sample - 1;
        }
        if (sample > 0x7FFF) {
            sample = 0x7FFF;
        }
        int aval;
        if (sample < 256) {
            aval = sample >> 4;
        } else {
            int seg = segment(sample >> 8) + 1;
            aval = (seg << 4) | ((sample >> (seg + 3)) & 0x0F);
        }
        return (byte) (aval ^ mask);
    }

    static short aLawToLinear(byte alaw) {
        int a = (alaw ^ 0x55) & 0xFF;
        int t = (a & 0x0F) << 4;
        int seg = (a & 0x70) >> 4;
        switch (seg) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= seg - 1;
        }
        return (short) ((a & 0x80) != 0 ? t : -t);
    }

    static byte linearToULaw(short pcm) {
        int sample = pcm;
        int sign = (sample >> 8) & 0x80;
        if (sign != 0) {
            sample = -sample;
        }
        if (sample > ULAW_CLIP) {
            sample = ULAW_CLIP;
        }
        sample += ULAW_BIAS;
        int exponent = segment(sample >> 7);
        int mantissa = (sample >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }

    static short uLawToLinear(byte ulaw) {
        int u = ~ulaw & 0xFF;
        int t = ((u & 0x0F) << 3) + ULAW_BIAS;
        t <<= (u & 0x70) >> 4;
        return (short) ((u & 0x80) != 0 ? ULAW_BIAS - t : t - ULAW_BIAS);
    }

    /**
     * Position of the highest set bit of value (0..7), 0 for value 0 or 1.
     */
    private static int segment(int value) {
        int seg = 0;
        while (value > 1 && seg < 7) {
            value >>= 1;
            seg++;
        }
        return seg;
    }
}
