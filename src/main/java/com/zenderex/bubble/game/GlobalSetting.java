/*
 * Holds billing product IDs, preference names and a process-wide flag that says whether ads are
 * shown.
 */
package com.zenderex.bubble.game;

public class GlobalSetting {
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	/**
	 * Starts true; both billing listeners set it to false once an ad-removal purchase is
	 * confirmed.
	 */
	static private boolean needAds = true;
	public final static String SKU_LEVEL = "mbubbleskiplevel";
	public final static String SKU_ADS_DISABLE = "mbubbleremoveads";
	public static final String GLOG_PREF = "GLOG_PREF";
	public static final String PREF_ADS = "PREF_ADS";
	public static final String PAYLOAD = "";
	public static final int MAX_ADS=2;
	public static boolean isNeedAds() {
		return needAds;
	}
	public static void setNeedAds(boolean needAds) {
		GlobalSetting.needAds = needAds;
	}

}
