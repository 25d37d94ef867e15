package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which is not served here: crash reporting that reports
 * nothing.
 */
public class Crashlytics {
}
