// Stand-in for brl.databuffer's DataBuffer: a byte buffer with string encoding, used by the game's Stream.
package com.galdatix.als2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class DataBuffer {
	byte[] bytes;

	public final DataBuffer init(int size) {
		bytes = new byte[size];
		return this;
	}
	public final void copyBytes(int from, DataBuffer to, int toOffset, int count) {
		System.arraycopy(bytes, from, to.bytes, toOffset, count);
	}
	public final void discard() {
		bytes = new byte[0];
	}
	private static Charset charset(String encoding) {
		return encoding.equals("ascii") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8;
	}
	/** The bytes from offset to the end, decoded ("utf8" or "ascii"). */
	public final String peekString(int offset, String encoding) {
		return new String(bytes, offset, bytes.length - offset, charset(encoding));
	}
	/** Writes the encoded string at offset; returns the byte count. */
	public final int pokeString(int offset, String value, String encoding) {
		byte[] b = value.getBytes(charset(encoding));
		System.arraycopy(b, 0, bytes, offset, b.length);
		return b.length;
	}
}
