package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's request, which is not served here: it carries nothing, as no ad
 * service is asked.
 */
public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
