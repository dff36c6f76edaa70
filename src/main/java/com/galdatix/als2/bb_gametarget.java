/*
 * Declares a package-private class with no fields or methods.
 */
package com.galdatix.als2;

class bb_gametarget {

}
