package app.core;

import java.nio.ByteBuffer;

/**
 * View over entry number index of the table's vector; each read goes through getLookup.
 */
public final class GlyphRecord {

	/**
	 * One Lookup per thread, shared by every record. A value from getLookup is valid only until
	 * the next getLookup on that thread.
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
		Buffer2 _lookup = getLookup();
		int _off = _lookup.fieldOffset(16);
		if (_off != 0) {
			int _start = _off + _lookup.position;
			ByteBuffer _bufa = (ByteBuffer)_lookup.buffer;
			// The field holds a relative offset to a vector: a length int, then elements. Example:
			// field at 100 holding 20 gives length at 120 and element i at 124 + 4*i.
			_start += _bufa.getInt(_start) + 4;
			return _bufa.getInt(_start + index * 4);
		} else {
			// An absent field reads as an empty vector.
			return 0;
		}
	}

	/**
	 * Returns the number of the codepoints linked to the glyph.
	 */
	public final int getCodepointCount() {
		Buffer2 _lookup = getLookup();
		int _off = _lookup.fieldOffset(16);
		if (_off != 0) {
			int _start = _off + _lookup.position;
			ByteBuffer _bufa = (ByteBuffer)_lookup.buffer;
			_start += _bufa.getInt(_start);
			return _bufa.getInt(_start);
		} else {
			return 0;
		}
	}

	/**
	 * Points this thread's cached lookup at the entry for {@link #index} and returns it.
	 */
	public final Lookup getLookup() {
		Lookup _cached = (Lookup)cursorCache.get();
		if (_cached == null) {
			_cached = new Lookup();
			cursorCache.set(_cached);
		}
		Buffer2 _lookup = (PlainViewHolder)table.first;
		int _off = _lookup.fieldOffset(6);
		// If field 6 is absent, the cached lookup comes back unchanged, still pointing wherever it
		// was last set.
		if (_off != 0) {
			int _start = _off + _lookup.position;
			ByteBuffer _bufa = (ByteBuffer)_lookup.buffer;
			_start += _bufa.getInt(_start) + 4;
			int offset = index * 4 + _start;
			// Each slot stores an offset relative to itself. For example, slot at 208 holding 40
			// puts the entry at 248.
			int _position = offset + _bufa.getInt(offset);
			_cached.buffer = _bufa;
			if (_bufa != null) {
				_cached.position = _position;
				// The vtable sits at the entry position minus the int stored there; its size is
				// the first short.
				_cached.vtableStart = _position - _bufa.getInt(_position);
				_cached.vtableSize = _bufa.getShort(_cached.vtableStart);
			} else {
				_cached.position = 0;
				_cached.vtableStart = 0;
				_cached.vtableSize = 0;
			}
		}
		return _cached;
	}

	@Override
	public final String toString() {
		StringBuilder _sb = new StringBuilder();
		_sb.append(super.toString());
		_sb.append(", id:");
		Buffer2 _lookup = getLookup();
		int _off = _lookup.fieldOffset(4);
		// Prints 0 when the id field is absent.
		_sb.append(Integer.toHexString(_off != 0 ? ((ByteBuffer)_lookup.buffer).getInt(_off + _lookup.position) : 0));
		_sb.append(", codepoints:");
		int _length = getCodepointCount();
		for (int i = 0; i < _length; i++) {
			_sb.append(Integer.toHexString(getCodepoint(i)));
			_sb.append(" ");
		}
		return _sb.toString();
	}

}
