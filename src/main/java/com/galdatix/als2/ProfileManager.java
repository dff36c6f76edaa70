package com.galdatix.als2;

/**
 * Empty class with no fields or methods.
 */
class ProfileManager
{
	
}
