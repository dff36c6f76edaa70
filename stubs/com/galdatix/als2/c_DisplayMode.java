// Stand-in for mojo.app's DisplayMode: the host offers one fixed 1024x768 mode, so the list bbInit makes stays empty.
package com.galdatix.als2;

/**
 * Has no width or height here, unlike mojo's DisplayMode.
 */
class c_DisplayMode {
}
