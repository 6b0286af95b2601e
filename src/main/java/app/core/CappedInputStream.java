/*
 * Wraps another input stream and lets only a fixed budget of bytes through, counting it down on
 * every read and skip. Each read goes straight to the wrapped stream, with its length cut to what
 * is left. Once nothing is left, read returns -1 without touching the wrapped stream. mark saves
 * the budget beside the wrapped stream's mark, and reset restores both, so re-read bytes are not
 * charged twice.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CappedInputStream extends FilterInputStream {
    /**
     * Holds the budget saved by mark; it is -1 until mark is first called, and reset throws while
     * it is still -1.
     */
    public long markPosition;
    public long remaining;

    public CappedInputStream(InputStream stream) {
        super(stream);
        this.markPosition = -1L;
        // Reads stop after 1048577 bytes, one byte past 1048576 (1 MiB).
        this.remaining = 1048577L;
    }

    @Override
    public final int available() throws IOException {
        // Never reports more than the budget allows; the int cast loses nothing because the
        // minimum is at most the wrapped stream's int result.
        return (int)Math.min(this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        // Records the remaining budget so that reset restores it along with the stream position.
        this.markPosition = this.remaining;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0L) {
            return -1;
        } else {
            int read = this.in.read();
            if (read != -1) {
                --this.remaining;
            }

            return read;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        int read;
        if (left == 0L) {
            read = -1;
        } else {
            // Requests are capped at the remaining budget. Once the budget is 0, the stream
            // reports end of input with -1.
            length = (int)Math.min(length, left);
            // Example: with 10 bytes left, a request for 4096 asks the wrapped stream for only 10.
            read = this.in.read(buffer, offset, length);
            if (read != -1) {
                this.remaining -= read;
            }
        }
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        // markSupported is checked before the saved budget, so a stream that cannot mark fails
        // here even after mark was called.
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markPosition != -1L) {
            this.in.reset();
            this.remaining = this.markPosition;
        } else {
            throw new IOException("Mark not set");
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        // A skip never goes past the budget, and only the count actually skipped is subtracted.
        long skipped = this.in.skip(Math.min(count, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }
}
