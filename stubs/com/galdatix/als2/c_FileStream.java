// Stand-in for brl.filestream's FileStream: a file of the save folder ("monkey://internal/name") read and written as a Stream.
package com.galdatix.als2;

import java.io.IOException;
import java.io.RandomAccessFile;

class c_FileStream extends Stream {
	private RandomAccessFile m_file;

	/** mode "r" read, "w" write anew, "u" update; null when the file can't be opened. */
	public static c_FileStream m_Open(String path, String mode) {
		String prefix = "monkey://internal/";
		if (!path.startsWith(prefix) || "rwu".indexOf(mode) < 0 || mode.length() != 1) return null;
		try {
			java.io.File f = BBGame.Game().saveFile(path.substring(prefix.length()));
			if (mode.equals("r") && !f.isFile()) return null;
			c_FileStream s = new c_FileStream();
			s.m_file = new RandomAccessFile(f, mode.equals("r") ? "r" : "rw");
			if (mode.equals("w")) s.m_file.setLength(0);
			return s;
		} catch (IOException e) {
			return null;
		}
	}
	@Override
	public void p_Close() {
		try {
			m_file.close();
		} catch (IOException e) {
			bb_std_lang.error("FileStream close failed: " + e.getMessage());
		}
	}
	@Override
	public int read(DataBuffer buffer, int offset, int count) {
		try {
			return Math.max(m_file.read(buffer.bytes, offset, count), 0);
		} catch (IOException e) {
			return 0;
		}
	}
	@Override
	public int write(DataBuffer buffer, int offset, int count) {
		try {
			m_file.write(buffer.bytes, offset, count);
			return count;
		} catch (IOException e) {
			return 0;
		}
	}
}
