/*
 * Collects written bytes in memory as a chain of byte arrays. When the current array is full it is
 * appended to the list and replaced by a new one, so growth never copies bytes already stored.
 * close and flush do nothing.
 */
package app.core;

import java.io.OutputStream;
import java.util.LinkedList;

public final class ExpandingByteArrayOutputStream extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Total length of the arrays already moved into buffers. Each retired array is full, so the
     * bytes written so far are count plus index.
     */
    public int count;
    public int index;
    public final LinkedList buffers = new LinkedList();
    public byte[] buffer = new byte[500];

    public final void expandBuffer() {
        this.count += this.buffer.length;
        // The next size is half the bytes stored so far, kept between 1000 and 262144. The first
        // growth gives 1000 (count 500), and the third gives 1250 (count 2500).
        int newLength = Math.max(this.count >> 1, 1000);
        if (newLength > 262144)
            newLength = 262144;
        this.buffers.add(this.buffer);
        this.buffer = new byte[newLength];
        this.index = 0;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(int i) {
        if (this.index >= this.buffer.length)
            this.expandBuffer();
        this.buffer[this.index++] = (byte) i;
    }

    @Override
    public final void write(byte[] bs) {
        this.write(bs, 0, bs.length);
    }

    @Override
    public final void write(byte[] bs, int offset, int length) {
        int remainingBuffer;
        int remaining = length;
        do {
            // Copies as much as fits into the current array and expands only while bytes remain,
            // so a zero length returns without allocating.
            remainingBuffer = Math.min(this.buffer.length - this.index, remaining);
            if (remainingBuffer > 0) {
                System.arraycopy(bs, offset, this.buffer, this.index, remainingBuffer);
                offset += remainingBuffer;
                this.index += remainingBuffer;
                remaining -= remainingBuffer;
            }
            if (remaining <= 0)
                return;
            this.expandBuffer();
        } while (true);
    }
}
