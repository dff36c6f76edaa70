/*
 * Stream error base that keeps a reference to the stream that failed.
 */
package com.galdatix.als2;

abstract class StreamError extends ThrowableObject {
	Stream stream = null;

	public StreamError init(Stream stream) {
		this.stream = stream;
		return this;
	}

	public StreamError init() {
		return this;
	}
}
