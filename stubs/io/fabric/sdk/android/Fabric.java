package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which is not served here: starting kits records and sends nothing.
 */
public class Fabric {
	public static void with(Context context, Object... kits) {
	}
}
