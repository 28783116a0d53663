/*
 * Parses and produces the header that precedes WAV sample data. The value constructor keeps
 * headerSize at 58. The stream constructor walks the file chunk by chunk, fills the same fields
 * from the fmt and data chunks, and counts the bytes it consumes into headerSize. write emits the
 * fixed 58-byte layout from the fields, and setNumBytes can change the data length before that.
 * Every multi-byte value goes through the little-endian helpers at the bottom.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * RIFF/WAVE header. Written headers are 58 bytes: RIFF (12), fmt with an 18-byte body (26), fact
 * (12) and the data chunk header (8). Read headers may have any chunk layout; reading stops at the
 * start of the sample data.
 */
public class WaveHeader {

    private static final short FORMAT_PCM = 1;
    private static final short FORMAT_ALAW = 6;
    private static final int WRITTEN_HEADER_SIZE = 58;

    private WavAudioFormat.Encoding encoding;
    private int numChannels;
    private int sampleRate;
    private int bitsPerSample;
    private int numBytes;
    /**
     * Bytes before the sample data: 58 by default, or the count consumed by the stream
     * constructor.
     */
    private int headerSize = WRITTEN_HEADER_SIZE;

    public WaveHeader(WavAudioFormat.Encoding encoding, int numChannels, int sampleRate, int bitsPerSample, int numBytes) {
        this.encoding = encoding;
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.numBytes = numBytes;
    }

    /**
     * Reads the header from the stream and leaves it positioned at the first data byte.
     */
    public WaveHeader(InputStream in) throws IOException {
        int read = 0;
        // Ids are read as little-endian ints, so each constant holds the four id bytes in reverse
        // order.
        if (readId(in) != 0x46464952 /* RIFF */) {
            throw new IOException("Not a RIFF file");
        }
        // The RIFF size field is discarded; the chunk walk, not this value, decides where the data
        // starts.
        readInt(in);
        if (readId(in) != 0x45564157 /* WAVE */) {
            throw new IOException("Not a WAVE file");
        }
        // 12 bytes: the RIFF id, its size field and the WAVE id.
        read += 12;
        // Runs until a data chunk appears; a stream without one ends in the EOFException from
        // readByte.
        while (true) {
            int id = readId(in);
            int size = readInt(in);
            read += 8;
            if (id == 0x20746d66 /* fmt  */) {
                int format = readShort(in);
                // Any format code other than 6 is treated as PCM_SIGNED.
                encoding = format == FORMAT_ALAW ? WavAudioFormat.Encoding.ALAW : WavAudioFormat.Encoding.PCM_SIGNED;
                numChannels = readShort(in);
                sampleRate = readInt(in);
                readInt(in); // byte rate
                readShort(in); // block align
                bitsPerSample = readShort(in);
                // The 16 bytes just read are subtracted; the rest of the fmt body (2 bytes for an
                // 18-byte body) and any pad byte are skipped.
                skip(in, size - 16 + (size & 1));
                // RIFF chunks are padded to an even length, so a chunk of size 17 takes 18 bytes.
                read += size + (size & 1);
            } else if (id == 0x61746164 /* data */) {
                // Stops right after the data chunk header, so the stream sits at the first sample;
                // reading a written header gives 12 + 26 + 12 + 8 = 58.
                numBytes = size;
                break;
            } else {
                skip(in, size + (size & 1));
                read += size + (size & 1);
            }
        }
        headerSize = read;
    }

    public void write(OutputStream out) throws IOException {
        // Bytes per sample frame: 1 channel at 16 bits gives 2, so at 8000 Hz the byte rate below
        // is 16000.
        int blockAlign = numChannels * bitsPerSample / 8;
        writeId(out, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: 50 + numBytes, e.g. 16050 for
        // 16000 data bytes.
        writeInt(out, WRITTEN_HEADER_SIZE - 8 + numBytes);
        writeId(out, "WAVE");
        writeId(out, "fmt ");
        // The 18-byte fmt body is the 16 standard bytes plus the zero extension size written last.
        writeInt(out, 18);
        writeShort(out, encoding == WavAudioFormat.Encoding.ALAW ? FORMAT_ALAW : FORMAT_PCM);
        writeShort(out, numChannels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * blockAlign);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeShort(out, 0);
        writeId(out, "fact");
        writeInt(out, 4);
        // The fact chunk carries numBytes as its 4-byte value.
        writeInt(out, numBytes);
        writeId(out, "data");
        writeInt(out, numBytes);
    }

    /**
     * Writes a little-endian 32-bit value.
     */
    public static void writeInt(OutputStream out, int value) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so the shifts emit the bytes lowest first.
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }

    private static void writeId(OutputStream out, String id) throws IOException {
        out.write(id.getBytes("US-ASCII"));
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException("Truncated WAVE header");
        }
        return b;
    }

    private static int readInt(InputStream in) throws IOException {
        // Bytes come lowest first; shifts bind tighter than |, so each byte lands in its own
        // position.
        return readByte(in) | readByte(in) << 8 | readByte(in) << 16 | readByte(in) << 24;
    }

    private static int readId(InputStream in) throws IOException {
        return readInt(in);
    }

    private static int readShort(InputStream in) throws IOException {
        // There is no sign extension, so the result lies between 0 and 65535.
        return readByte(in) | readByte(in) << 8;
    }

    private static void skip(InputStream in, int count) throws IOException {
        // Reads byte by byte, so a short stream fails with EOFException rather than skipping fewer
        // bytes; a count of zero or less skips nothing.
        for (int i = 0; i < count; i++) {
            readByte(in);
        }
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Changes the sizes that write puts in the RIFF, fact and data fields; headerSize stays the
     * same.
     */
    public void setNumBytes(int numBytes) {
        this.numBytes = numBytes;
    }
}
