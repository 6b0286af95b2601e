package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {

	/**
	 * Holds at most one 16 KiB read buffer for reuse. getAndSet(null) hands it to a single caller,
	 * so two concurrent reads never share it, and the one that finds it empty allocates its own.
	 */
	public static final AtomicReference spareBuffer = new AtomicReference();

	/**
	 * Maps a file to a read-only, fully loaded {@link MappedByteBuffer}.
	 *
	 * @param file the file to map.
	 * @return a buffer holding the file's contents.
	 * @throws java.io.IOException if {@code file} is empty or too large to map into memory.
	 */
	public static MappedByteBuffer mapFile(File file) throws IOException {
		RandomAccessFile raf = null;
		FileChannel chan = null;
		try {
			long count = file.length();
			// FileChannel.map rejects sizes above Integer.MAX_VALUE. Checking first turns that
			// into an IOException, and an empty file is refused as well.
			if (count > (long)Integer.MAX_VALUE)
				throw new IOException("File too large to map into memory");
			else if (count == 0L)
				throw new IOException("File unsuitable for memory mapping");
			raf = new RandomAccessFile(file, "r");
			chan = raf.getChannel();
			// load() pages the whole file in. The mapping stays readable after the channel and
			// file are closed below.
			return chan.map(FileChannel.MapMode.READ_ONLY, 0L, count).load();
		} finally {
			// Squelch errors on close.
			if (chan != null) {
				try {
					chan.close();
				} catch (IOException ignore) {}
			}
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException ignore) {}
			}
		}
	}

	/**
	 * Reads the provided input stream into a direct {@link java.nio.ByteBuffer} from the
	 * beginning to the end.
	 *
	 * <p>This method does not close the given input stream.
	 *
	 * @param inputStream the stream to read.
	 * @return a buffer that holds the given stream's data.
	 */
	public static ByteBuffer readToBuffer(InputStream inputStream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1 << 14);
		byte[] buffer = (byte[])spareBuffer.getAndSet(null);
		if (buffer == null)
			buffer = new byte[1 << 14];
		for (int count; (count = inputStream.read(buffer)) >= 0; ) {
			baos.write(buffer, 0, count);
		}
		// The buffer goes back only after a read finishes without error. If read throws, it is
		// dropped and the next call allocates a new one.
		spareBuffer.set(buffer);
		// put leaves the position at the end, so it is rewound for the caller. An empty stream
		// gives a zero-capacity buffer.
		return rewind(ByteBuffer.allocateDirect(baos.size()).put(baos.toByteArray()));
	}

	/**
	 * Rewinds the given buffer to its beginning.
	 *
	 * @param buffer the buffer to rewind.
	 */
	public static ByteBuffer rewind(ByteBuffer buffer) {
		// The cast binds to Buffer.position(int), which exists on every Java version, not the
		// ByteBuffer override added in Java 9.
		return (ByteBuffer)((Buffer)buffer).position(0);
	}

	/**
	 * Writes data from the given buffer into the provided file, starting at its beginning.
	 *
	 * @param buffer the buffer to read from.
	 * @param file the file to write.
	 * @throws java.io.IOException if the file cannot be written.
	 */
	public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
		// Writes from index 0 to the limit, whatever the current position. If the file is longer
		// than the buffer, the bytes past the buffer's length are kept.
		rewind(buffer);
		RandomAccessFile raf = null;
		FileChannel chan = null;
		try {
			raf = new RandomAccessFile(file, "rw");
			chan = raf.getChannel();
			chan.write(buffer);
			// Flushes content to storage but not metadata.
			chan.force(false);
			// Closing here lets close errors reach the caller; the repeat closes in finally then
			// do nothing.
			chan.close();
			raf.close();
		} finally {
			// Squelch errors on close.
			if (chan != null) {
				try {
					chan.close();
				} catch (IOException ignore) {}
			}
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException ignore) {}
			}
		}
	}

}
