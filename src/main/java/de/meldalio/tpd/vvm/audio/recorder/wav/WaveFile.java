/*
 * Reads and writes a WAV file by extending RandomAccessFile and keeping a parsed or freshly built
 * header alongside. One constructor parses an existing file's header. The other truncates the file
 * and writes a header with zero data size, so later writes append audio after it. Any write marks
 * the header stale, and close() patches the size fields before closing. Methods that do not
 * declare IOException rethrow it unchecked.
 */
package de.meldalio.tpd.vvm.audio.recorder.wav;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * A class that handles the wave file and can stream both input and output.
 */
public class WaveFile extends RandomAccessFile {

    private WaveHeader header;
    /**
     * Starts true, so a file that is opened and never written is closed without touching its
     * header.
     */
    private boolean headerFinalized = true;
    /**
     * The adapter calls this object's own write methods, so any byte written through it, the
     * initial header included, clears headerFinalized.
     */
    private RandomAccessFileOutputStream outputStream;

    public WaveFile(File file) throws IOException {
        super(file, "rw");
        outputStream = new RandomAccessFileOutputStream(this);

        // The pointer is at 0 after opening, so the header is parsed from the start of the file.
        readHeader();
    }

    public WaveFile(File file, WavAudioFormat audioFormat) throws FileNotFoundException {
        super(file, "rw");

        try {
            setLength(0); // Truncate the file in case it already exists.
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        writeHeader(audioFormat);
    }

    private void writeHeader(WavAudioFormat audioFormat) {
        header = new WaveHeader(
                audioFormat.getEncoding(),
                audioFormat.getChannels(),
                audioFormat.getSampleRate(),
                audioFormat.getSampleSizeInBits(),
                0);
        outputStream = new RandomAccessFileOutputStream(this);

        // Write initial header.
        try {
            // Afterwards the pointer sits just past the header, where audio writes continue.
            seek(0);
            header.write(outputStream);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

    }

    private void readHeader() throws IOException {
        // Read header from file.
        InputStream is = new RandomAccessFileInputStream(this);
        header = new WaveHeader(is);
        // InputStream.close does nothing unless overridden, and the adapter does not override it,
        // so the file stays open.
        is.close();
    }

    private static class RandomAccessFileOutputStream extends OutputStream {

        private RandomAccessFile randomAccessFile;

        RandomAccessFileOutputStream(RandomAccessFile randomAccessFile) {
            this.randomAccessFile = randomAccessFile;
        }

        @Override
        public void write(int i) throws IOException {
            randomAccessFile.write(i);
        }

        @Override
        public void write(byte[] b) throws IOException {
            randomAccessFile.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            randomAccessFile.write(b, off, len);
        }
    }

    private static class RandomAccessFileInputStream extends InputStream {

        private RandomAccessFile randomAccessFile;

        RandomAccessFileInputStream(RandomAccessFile randomAccessFile) {
            this.randomAccessFile = randomAccessFile;
        }

        @Override
        public int read() throws IOException {
            return randomAccessFile.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            return randomAccessFile.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return randomAccessFile.read(b, off, len);
        }
    }

    public InputStream openInputStream() throws IOException {
        // Both streams share this file's single pointer. Seeking here puts them at the first audio
        // byte, and any other read, write or seek on the file moves them too.
        seek(header.getHeaderSize());

        return new RandomAccessFileInputStream(this);
    }

    public OutputStream openOutputStream() throws IOException {
        seek(header.getHeaderSize());

        return outputStream;
    }

    public int getChannels() {
        return header.getNumChannels();
    }

    @Override
    public void close() {
        try {
            if (!headerFinalized) {
                // Update file size fields.
                long fileLength = length();

                // Sizes should fit into an integer value.
                if (fileLength >= Integer.MAX_VALUE) {
                    throw new IOException(this.getClass().getName() + ".close()\n\t" +
                            "Data size [" + fileLength + "] is too big for WAV file.");
                }

                // Update chunk size in main header.
                seek(4L); // Skip 'RIFF' string.
                WaveHeader.writeInt(outputStream, (int) fileLength - 8);

                // Update data size fields.
                seek(46);
                // For a 16058-byte file, offset 4 gets 16050, and offsets 46 and 54 each get
                // 16000.
                int dataSize = (int) fileLength - 58;
                WaveHeader.writeInt(outputStream, dataSize);
                seek(54);
                WaveHeader.writeInt(outputStream, dataSize);

                if (header != null) {
                    header.setNumBytes((int) (fileLength - header.getHeaderSize()));
                }

                // Set last, because the writeInt calls above went through write() and cleared the
                // flag again.
                headerFinalized = true;
            }

            super.close();
            outputStream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public int getSampleRate() {
        return header.getSampleRate();
    }

    @Override
    public void write(int i) throws IOException {
        // Each write override clears the flag before writing, so close() patches the sizes even if
        // that write then fails.
        headerFinalized = false;
        super.write(i);
    }

    @Override
    public void write(byte[] b) throws IOException {
        headerFinalized = false;
        super.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        headerFinalized = false;
        try {
            super.write(b, off, len);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates unchanged. Callers
        // write "throw sneakyThrow(e)" so the compiler treats that path as ending.
        throw (T) thrown;
    }

}
