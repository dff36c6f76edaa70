/*
 * Declares a class with no fields or methods.
 */
package com.galdatix.als2;

class bb_MAngelFont {
}
