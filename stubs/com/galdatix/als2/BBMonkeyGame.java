// Stand-in for the game's native glue (Chartboost ads, Flurry analytics, device id and language): ads are at once
// cached, and a shown rewarded video reports closed and watched; Flurry events are printed.
package com.galdatix.als2;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

class BBMonkeyGame {
	static boolean m_interstitialCached, m_moreAppsCached, m_videoCached, m_videoClosed, m_videoWatched;

	public static void ChartboostInit(String appId, String signature) {
		bb_std_lang.print("Chartboost: init");
	}
	public static void ChartboostCacheInterstitial() {
		m_interstitialCached = true;
	}
	public static void ChartboostCacheMoreApps() {
		m_moreAppsCached = true;
	}
	public static void ChartboostCacheRewardedVideo() {
		m_videoCached = true;
	}
	public static boolean ChartboostShowInterstitial() {
		bb_std_lang.print("Chartboost: interstitial " + (m_interstitialCached ? "shown" : "not cached"));
		return m_interstitialCached;
	}
	public static boolean ChartboostShowMoreApps() {
		bb_std_lang.print("Chartboost: more apps " + (m_moreAppsCached ? "shown" : "not cached"));
		return m_moreAppsCached;
	}
	/** Plays a cached video through at once; false when none is cached. */
	public static boolean ChartboostShowRewardedVideo() {
		bb_std_lang.print("Chartboost: rewarded video " + (m_videoCached ? "shown" : "not cached"));
		m_videoClosed = m_videoWatched = m_videoCached;
		boolean shown = m_videoCached;
		m_videoCached = false;
		return shown;
	}
	public static boolean ChartboostRewardedVideoCached() {
		return m_videoCached;
	}
	public static boolean ChartboostRewardedVideoClosed() {
		return m_videoClosed;
	}
	public static boolean ChartboostRewardedVideoWatched() {
		return m_videoWatched;
	}
	public static void FlurryLogEvent(String event) {
		bb_std_lang.print("Flurry: " + event);
	}
	public static void FlurryLogEventWithParam(String event, String key, String value) {
		bb_std_lang.print("Flurry: " + event + " " + key + "=" + value);
	}
	/** A stable id for this user on this machine (16 hex digits). */
	public static String GetAndroidId() {
		String who = System.getProperty("user.name") + "@" + System.getProperty("user.home") + "/" + System.getProperty("os.name");
		return UUID.nameUUIDFromBytes(who.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
	}
	/** The JVM's language: -Duser.language=de gives "de". */
	public static String GetDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
