/*
 * Static holders for each resource group, all null until assigned.
 */
package com.galdatix.als2;

class bb_MGlobalResources{
	static c_RGlobal g_rGlobal;
	static c_RSolitaire g_rSolitaire;
	static c_RKingdom g_rKingdom;
	static c_RShop g_rShop;
	static c_RMap g_rMap;
	static c_RCommerce g_rCommerce;

}
