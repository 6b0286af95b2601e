/*
 * Reads one glyph entry out of a table of offset-based binary records, using one Lookup cursor per
 * thread that is reused across calls. getLookup positions that cursor on entry index in the
 * table's vector. The codepoint accessors then follow the cursor's field offset to a vector of
 * 4-byte ints.
 */
package app.core;

import java.nio.ByteBuffer;

public final class GlyphRecord {

	/**
	 * Each getLookup call repositions this thread's Lookup, so a Lookup already returned is
	 * overwritten by the next call on the same thread, including the calls made by getCodepoint.
	 */
	public static final ThreadLocal cursorCache = new ThreadLocal();

	public final Table table;

	public final int index;

	public volatile int refCount = 0;

	public GlyphRecord(Table table, int index) {
		this.table = table;
		this.index = index;
	}

	/**
	 * Returns the codepoint linked to the glyph at the given index.
	 */
	public final int getCodepoint(int index) {
		Buffer2 lookup = getLookup();
		int fieldOffset = lookup.fieldOffset(16);
		if (fieldOffset != 0) {
			int start = fieldOffset + lookup.position;
			ByteBuffer buffer = (ByteBuffer)lookup.buffer;
			// A vector is reached by a 4-byte relative offset that points at a length int followed
			// by the elements, and +4 skips that length. For example, a field at 100 holding 20
			// puts the length at 120 and element 2 at 132.
			start += buffer.getInt(start) + 4;
			return buffer.getInt(start + index * 4);
		} else {
			// A field offset of 0 means the field is absent, which is read as 0.
			return 0;
		}
	}

	/**
	 * Returns the number of the codepoints linked to the glyph.
	 */
	public final int getCodepointCount() {
		Buffer2 lookup = getLookup();
		int fieldOffset = lookup.fieldOffset(16);
		if (fieldOffset != 0) {
			int start = fieldOffset + lookup.position;
			ByteBuffer buffer = (ByteBuffer)lookup.buffer;
			start += buffer.getInt(start);
			return buffer.getInt(start);
		} else {
			return 0;
		}
	}

	/**
	 * Points this thread's cached lookup at the entry for {@link #index} and returns it.
	 */
	public final Lookup getLookup() {
		Lookup cached = (Lookup)cursorCache.get();
		if (cached == null) {
			cached = new Lookup();
			cursorCache.set(cached);
		}
		Buffer2 lookup = (PlainViewHolder)table.first;
		int fieldOffset = lookup.fieldOffset(6);
		// When the vector field is absent, the cached cursor is returned as it was, still set to
		// its previous position.
		if (fieldOffset != 0) {
			int start = fieldOffset + lookup.position;
			ByteBuffer buffer = (ByteBuffer)lookup.buffer;
			start += buffer.getInt(start) + 4;
			int offset = index * 4 + start;
			// Each entry's position is stored relative to its slot. The vtable starts at that
			// position minus the signed int stored there, and the short at the vtable start gives
			// its size.
			int position = offset + buffer.getInt(offset);
			cached.buffer = buffer;
			if (buffer != null) {
				cached.position = position;
				cached.vtableStart = position - buffer.getInt(position);
				cached.vtableSize = buffer.getShort(cached.vtableStart);
			} else {
				cached.position = 0;
				cached.vtableStart = 0;
				cached.vtableSize = 0;
			}
		}
		return cached;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(", id:");
		Buffer2 lookup = getLookup();
		int fieldOffset = lookup.fieldOffset(4);
		// Field 4 is printed in hex as the id, or 0 when it is absent.
		sb.append(Integer.toHexString(fieldOffset != 0 ? ((ByteBuffer)lookup.buffer).getInt(fieldOffset + lookup.position) : 0));
		sb.append(", codepoints:");
		int length = getCodepointCount();
		for (int i = 0; i < length; i++) {
			sb.append(Integer.toHexString(getCodepoint(i)));
			sb.append(" ");
		}
		return sb.toString();
	}

}
