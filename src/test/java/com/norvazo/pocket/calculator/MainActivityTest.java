/*
 * Drives MainActivity through Robolectric by tapping views by id and checks what each tap sequence
 * leaves on screen, in the settings and in the started intents. The @Before method builds a fresh
 * activity for every test, and tap() clicks keys in order. A test that taps a menu row first taps
 * the view that shows it, because tap() looks rows up only while the popup is showing.
 */
package com.norvazo.pocket.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the keys, or the popup's rows while it is open. */
	void tap(int... ids) {
		for (int id : ids) {
			View view = activity.pw != null && activity.pw.isShowing()
					? activity.pw.getContentView().findViewById(id) : activity.findViewById(id);
			view.performClick();
		}
	}

	String screen() {
		return activity.screenText.getText().toString();
	}

	SharedPreferences pref() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Each test starts from a launch count of 1; calling open() again stands for a second launch
	 * and is expected to raise it to 2.
	 */
	@Test
	public void openingCountsLaunches() {
		assertEquals("0", screen());
		assertEquals(1, pref().getInt("AppOpened", 0));
		open();
		assertEquals(2, pref().getInt("AppOpened", 0));
	}

	@Test
	public void digitsGroupIgnoreSecondDotAndStopAtTwelve() {
		// The leading zero is dropped, the second dot is ignored and the digits are grouped with
		// apostrophes.
		tap(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
				R.id.dot, R.id.five, R.id.dot);
		assertEquals("1'234'567.5", screen());
		// Only 1, 2 and 3 are added: "1234567.5123" is already twelve characters without
		// separators, so the 4 is dropped.
		tap(R.id.one, R.id.two, R.id.three, R.id.four);
		assertEquals("1'234'567.5123", screen());
	}

	@Test
	@Config(qualifiers = "de")
	public void digitsAndRootKeepTheirFormInDotGroupingLocale() {
		tap(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five);
		assertEquals("12'345", screen());
		tap(R.id.ce, R.id.two, R.id.squareroot);
		assertEquals("1.41", screen());
	}

	@Test
	public void operatorsComputeAsTheyGo() {
		// Pressing a second operator computes the pending one at once: 12 + 3 shows 15 before 4 is
		// typed.
		tap(R.id.one, R.id.two, R.id.mode2_plus, R.id.three, R.id.mode2_plus);
		assertEquals("15", screen());
		tap(R.id.four, R.id.equal);
		assertEquals("19", screen());
		tap(R.id.eight, R.id.mode2_division, R.id.two, R.id.equal);
		assertEquals("4", screen());
		// The minus replaces the plus pressed just before it, so 5 - 1 gives 4 rather than adding
		// again.
		tap(R.id.two, R.id.mode2_plus, R.id.three, R.id.mode2_plus, R.id.mode2_minus);
		assertEquals("5", screen());
		tap(R.id.one, R.id.equal);
		assertEquals("4", screen());
	}

	@Test
	public void percentAfterOperatorTakesShareOfLeftOperand() {
		// 10 % after 200 + is 10 percent of 200, which is 20, so the result is 200 + 20 = 220.
		tap(R.id.two, R.id.zero, R.id.zero, R.id.mode2_plus, R.id.one, R.id.zero, R.id.mod);
		assertEquals("220", screen());
	}

	@Test
	public void clearEntryClearsDisplayAndOperands() {
		// The memory and the pending multiply are set up first so that CE can be seen to clear
		// both. The later 3 + 4 = 7 proves that no pending 5 × is left.
		tap(R.id.five, R.id.mplus, R.id.mode2_multiply, R.id.ce);
		assertEquals("0", screen());
		assertEquals("", activity.sign.getText().toString());
		assertEquals("", activity.tv_mrc.getText().toString());
		tap(R.id.three, R.id.mode2_plus, R.id.four, R.id.equal);
		assertEquals("7", screen());
	}

	@Test
	public void plusMinusTogglesAndLeavesNaN() {
		tap(R.id.one, R.id.two, R.id.three, R.id.four, R.id.plusorminus);
		assertEquals("-1'234", screen());
		tap(R.id.plusorminus);
		assertEquals("1'234", screen());
		// 1234 / 0 gives NaN, and ± leaves NaN as it is.
		tap(R.id.mode2_division, R.id.zero, R.id.equal, R.id.plusorminus);
		assertEquals("NaN", screen());
		int[] nines = new int[12];
		Arrays.fill(nines, R.id.nine);
		tap(nines);
		tap(R.id.mode2_multiply);
		tap(nines);
		tap(R.id.equal, R.id.plusorminus);
		// (10^12 - 1)^2 is 999999999998000000000001 exactly; the double result shows
		// ...998000000000000 in full digits before ± negates it.
		assertEquals("-999'999'999'998'000'000'000'000", screen());
	}

	@Test
	public void squareRootTwoDecimalsSkipsZeroAndNegativeIsNaN() {
		tap(R.id.squareroot);
		assertEquals("0", screen());
		assertEquals("", activity.sign.getText().toString());
		tap(R.id.two, R.id.squareroot);
		assertEquals("1.41", screen());
		assertEquals("\u221A", activity.sign.getText().toString());
		tap(R.id.ce, R.id.four, R.id.plusorminus, R.id.squareroot);
		assertEquals("NaN", screen());
		// √0.25 = 0.5, and the 3 typed next is appended to that result, giving 0.53.
		tap(R.id.ce, R.id.dot, R.id.two, R.id.five, R.id.squareroot, R.id.three);
		assertEquals("0.53", screen());
		tap(R.id.ce, R.id.dot, R.id.two, R.id.five, R.id.squareroot, R.id.plusorminus, R.id.three);
		assertEquals("-0.53", screen());
	}

	@Test
	public void memoryAddsSubtractsRecallsAndDoublePressClears() {
		// 5 M+ and then 3 M- leave 2 in memory, which MRC recalls.
		tap(R.id.five, R.id.mplus, R.id.ce, R.id.three, R.id.mminus, R.id.ce, R.id.mrc);
		assertEquals("2", screen());
		assertEquals("MRC", activity.tv_mrc.getText().toString());
		// The two-second pause keeps the earlier MRC press from counting as the first half of a
		// double press.
		shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		// The quick double press is expected to clear the memory but leave 2 on screen; the next
		// recall then shows 0.
		tap(R.id.mrc, R.id.mrc);
		assertEquals("2", screen());
		tap(R.id.mrc);
		assertEquals("0", screen());
	}

	@Test
	public void optionsStartFromSavedSettingsAndSaveToggles() {
		pref().edit().putBoolean("mode2_sound", false).putBoolean("mode2_vibrate", true).commit();
		// Marks the sound as loaded, so that a missing play comes from the saved setting and not
		// from loading.
		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.sound4, true);
		tap(R.id.one);
		assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.sound4));
		assertEquals(100, shadowOf(activity.vb).getMilliseconds());
		tap(R.id.soler);
		assertFalse(activity.sound.isChecked());
		assertTrue(activity.vibrate.isChecked());
		tap(R.id.r_sound, R.id.r_vibrate);
		assertTrue(pref().getBoolean("mode2_sound", false));
		assertFalse(pref().getBoolean("mode2_vibrate", true));
		activity.pw.dismiss();
		shadowOf(activity.soundPool).clearPlayed();
		tap(R.id.two);
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.sound4));
		tap(R.id.iv_menu);
		assertTrue(activity.sound.isChecked());
		assertFalse(activity.vibrate.isChecked());
	}

	@Test
	public void shareSendsTextWithStoreLink() {
		tap(R.id.iv_menu, R.id.shareapp);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share)
				+ "\nhttps://play.google.com/store/apps/details?id=com.norvazo.pocket.calculator",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStorePage() {
		tap(R.id.iv_menu, R.id.likeus);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.norvazo.pocket.calculator",
				view.getDataString());
	}

	@Test
	public void backTwiceExitsAndEmptiesCache() throws Exception {
		File cached = new File(activity.getCacheDir(), "old");
		assertTrue(cached.createNewFile());
		activity.onBackPressed();
		assertEquals("press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(0, activity.getCacheDir().list().length);
	}
}
