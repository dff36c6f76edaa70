// Stand-in for Monkey's Throwable base class: what the game throws (stream errors) without a throws clause.
package com.galdatix.als2;

class ThrowableObject extends RuntimeException {
}
