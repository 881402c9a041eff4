/*
 * Static slots for one pool of each kind; nothing here creates the pools, so each field stays null
 * until something assigns it.
 */
package com.solbelor.newslash.pool;

/**
 * Shared pool instances.
 */
public final class Pools {
	public static KhepriPool khepriPool;
	public static KhepriPairPool khepriPairPool;
	public static BigBubblePool bigBubblePool;
	public static HugeBubblePool hugeBubblePool;
	public static PolygonSpritePool polygonSpritePool;
	public static PolygonPool polygonPool;
}
