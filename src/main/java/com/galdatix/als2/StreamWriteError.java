/*
 * Error thrown by Stream when a write returns zero or fewer bytes.
 */
package com.galdatix.als2;

class StreamWriteError extends StreamError {
	public final StreamWriteError init(Stream stream) {
		super.init(stream);
		return this;
	}

	public final StreamWriteError init() {
		super.init();
		return this;
	}
}
