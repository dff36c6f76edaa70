/*
 * Error thrown by Stream when a read returns zero or fewer bytes.
 */
package com.galdatix.als2;

class StreamReadError extends StreamError {
	public final StreamReadError init(Stream stream) {
		super.init(stream);
		return this;
	}

	public final StreamReadError init() {
		super.init();
		return this;
	}
}
