/*
 * After mark, caps reads and skips at the mark's read limit; reset removes the cap. A limit of
 * Integer.MIN_VALUE means there is no cap. clampToLimit shrinks each request to what remains, or
 * returns -1 once the limit reaches 0. consumeLimit then subtracts the bytes the wrapped stream
 * actually delivered.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
        public int limit = Integer.MIN_VALUE;

        public LimitedInputStream(SourceInputStream inputStream) {
            super(inputStream);
        }

        @Override
        public final int available() throws IOException {
            // For example, a limit of 10 with 50 bytes available reports 10.
            return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
        }

        @Override
        public final synchronized void mark(int readLimit) {
            super.mark(readLimit);
            limit = readLimit;
        }

        @Override
        public final int read() throws IOException {
            // A spent limit of 0 ends the stream here without calling the wrapped stream.
            if (clampToLimit(1) == -1) return -1;
            int b = super.read();
            consumeLimit(1);
            return b;
        }

        @Override
        public final int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
            int rawLimit = (int) clampToLimit(byteCount);
            if (rawLimit == -1) return -1;
            int read = super.read(buffer, byteOffset, rawLimit);
            // Subtracts the count actually read rather than the count asked for; a -1 result
            // leaves the limit unchanged.
            consumeLimit(read);
            return read;
        }

        @Override
        public final synchronized void reset() throws IOException {
            super.reset();
            limit = Integer.MIN_VALUE;
        }

        @Override
        public final long skip(long byteCount) throws IOException {
            long rawLimit = clampToLimit(byteCount);
            // Once the limit is spent, nothing is skipped and the result is 0, not -1.
            if (rawLimit == -1) return 0;
            long skip = super.skip(rawLimit);
            consumeLimit(skip);
            return skip;
        }

        public final long clampToLimit(long byteCount) {
            if (limit == 0) return -1;
            if (limit == Integer.MIN_VALUE || byteCount <= limit) return byteCount;
            return limit;
        }

        public final void consumeLimit(long bytes) {
            if (limit == Integer.MIN_VALUE || bytes == -1) return;
            limit -= (int) bytes;
        }
    }
