/*
 * Constants for the app-dig feature: a preference key, a period in milliseconds, an auto-close
 * delay and a package name.
 */
package com.zenderex.bubble.api.appdig;

public interface DiggConstant {

    public static final String IS_AUTO_CLOSE_KEY = "isAutoClose";
    public static final long DIGG_PERIOD_TIME = 432000000;// 5 days
    public static final int ATUO_CLOSE_TIME = 8000;
    public static final String DIGG_APP_PKGNAME = "com.appcup.bubble";

}
