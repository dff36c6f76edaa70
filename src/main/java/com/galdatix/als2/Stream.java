/*
 * Abstract byte stream over DataBuffer: subclasses supply read, write and close, and the final
 * helpers loop over them. readAll and writeAll repeat the call until the count is met and throw a
 * stream error on any call that returns zero or less. Strings are read by decoding a filled buffer
 * and written by encoding into one.
 */
package com.galdatix.als2;

abstract class Stream {
	public final Stream init() {
		return this;
	}

	public final void readError() {
		throw new StreamReadError().init(this);
	}

	/**
	 * Fills exactly count bytes; partial reads advance offset, and a non-positive read throws
	 * StreamReadError.
	 */
	public final void readAll(DataBuffer buffer, int offset, int count) {
		int n;
		while (count > 0) {
			n = read(buffer, offset, count);
			if (n <= 0)
				readError();
			offset += n;
			count -= n;
		}
	}

	// Reads until the end of the stream in 4096 byte chunks and joins them
	public final DataBuffer readAll() {
		int off, off2, len, n;
		DataBuffer buf, tbuf, data;
		Stack5 bufs;
		Enumerator2 enumerator;

		// Full 4096-byte chunks are stacked while the last partial chunk stays in buf, and len
		// tracks the total read.
		bufs = new Stack5().init();
		buf = new DataBuffer().init(4096);

		off = 0;
		len = 0;
		for (;;) {
			n = read(buf, off, 4096 - off);
			if (n <= 0)
				break;

			len += n;
			off += n;
			if (off == 4096) {
				off = 0;
				bufs.push(buf);
				buf = new DataBuffer().init(4096);
			}
		}

		// Reading 10000 bytes leaves two stacked chunks copied at offsets 0 and 4096, then 1808
		// tail bytes copied from buf at 8192.
		data = new DataBuffer().init(len);
		off2 = 0;
		enumerator = bufs.objectEnumerator();
		while (enumerator.hasNext()) {
			tbuf = enumerator.nextObject();
			tbuf.copyBytes(0, data, off2, 4096);
			tbuf.discard();
			off2 += 4096;
		}

		buf.copyBytes(0, data, off2, len - off2);
		buf.discard();

		return data;
	}

	public final String readString(int count, String encoding) {
		DataBuffer buf = new DataBuffer().init(count);
		readAll(buf, 0, count);
		return buf.peekString(0, encoding);
	}

	public final String p_ReadString2(String encoding) {
		return readAll().peekString(0, encoding);
	}

	public final void writeError() {
		throw new StreamWriteError().init(this);
	}

	public final void writeAll(DataBuffer buffer, int offset, int count) {
		int n;
		while (count > 0) {
			n = write(buffer, offset, count);
			if (n <= 0)
				writeError();
			offset += n;
			count -= n;
		}
	}

	public final void p_WriteString(String value, String encoding) {
		// Buffer is sized at three bytes per UTF-16 char, and only the encoded length returned by
		// pokeString is written.
		DataBuffer buf = new DataBuffer().init(value.length() * 3);
		int len = buf.pokeString(0, value, "utf8");
		writeAll(buf, 0, len);
	}

	public abstract void p_Close();

	public abstract int read(DataBuffer buffer, int offset, int count);

	public abstract int write(DataBuffer buffer, int offset, int count);
}
