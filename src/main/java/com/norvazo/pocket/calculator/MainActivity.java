/*
 * Runs a pocket calculator screen. Digit keys build an entry string shown with apostrophe
 * grouping. Operator keys combine the shown number with a stored left operand and pending sign
 * through Calculate. Memory keys keep a running total in a string register. Every listener shares
 * the fields value, lastValue, lastSign and isOperatorPressed. onCreate must finish before any key
 * is pressed, because it loads the sound, preferences, fonts and views the listeners use. A popup
 * menu toggles the sound and vibration preferences and offers share and rate links.
 */
package com.norvazo.pocket.calculator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import util.AdLoader;
import util.Calculate;

public class MainActivity extends AppCompatActivity {
	/**
	 * All eleven keys share one listener, which reads the button label to decide what to append.
	 */
	int[] numericButtons = { R.id.one, R.id.two, R.id.three, R.id.four,
			R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero,
			R.id.dot };

	/**
	 * The equal key is in this list, so "=" goes through the same listener as the arithmetic
	 * operators.
	 */
	int[] operatorButtons = { R.id.mode2_minus, R.id.mode2_plus,
			R.id.mode2_division, R.id.mode2_multiply, R.id.mod, R.id.equal };
	/**
	 * Digits of the current entry, grouped with apostrophes after each key press; empty means
	 * nothing has been typed since the last operator or clear.
	 */
	String value = "";
	TextView screenText, sign;
	/**
	 * Only ever incremented, so after the first toast any later back press leaves the activity.
	 */
	int backPressCount = 0;
	/**
	 * lastValue is the left operand and lastSign the pending operator text, which is "=" once
	 * equals has been pressed.
	 */
	private String lastValue = "", lastSign = "";
	/**
	 * Set by every operator except "=" and cleared by the next digit, which then starts a fresh
	 * entry.
	 */
	private boolean isOperatorPressed;
	/**
	 * Memory register kept as text; "0" means empty.
	 */
	String mrc = "0";
	TextView tv_mrc;
	Typeface tf1, tf2;
	/**
	 * Stays true for one second after an MRC press, so a quick second press can be detected.
	 */
	private boolean isMrcPressedTwice;
	PopupWindow popupWindow;
	ImageView iv_menu, soler;
	Switch sound, vibrate;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Vibrator vb;
	AdView adView;
	LinearLayout like, share;
	TableRow r_sound, r_vibrate;
	TextView tv_sound, tv_vibrate, tv_like, tv_share;
	PopupWindow pw;
	SoundPool soundPool;
	int soundid;
	/**
	 * Becomes true only when the click sample finishes loading; key presses before that are
	 * silent.
	 */
	boolean loaded;
	/**
	 * Launch counter read from and written back to preferences under "AppOpened".
	 */
	int openCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_mode2);
		adView = findViewById(R.id.adView);
		final AdRequest request = new AdRequest.Builder()
				.addTestDevice("521107ABF0804862140261694566FD06")
				.addTestDevice("CC526CFA2F2E9522DE83A0CB92F6A397").build();
		adView.loadAd(request);
		// SoundPool.Builder exists only from Lollipop on; older devices use the constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			createSoundPoolWithBuilder();
		} else {
			createSoundPoolWithConstructor();
		}
		// The listener is registered before load() is called, so the completion callback for this
		// sample is not missed.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				loaded = true;
			}
		});
		soundid = soundPool.load(this, R.raw.sound4, 1);
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		screenText = findViewById(R.id.screenText);
		sign = findViewById(R.id.sign);
		tv_mrc = findViewById(R.id.tv_mrc);
		tf1 = Typeface.createFromAsset(getAssets(), "fonts/roboto.regular.ttf");
		tf2 = Typeface.createFromAsset(getAssets(),
				"fonts/OPTICalculator.otf");
		screenText.setTypeface(tf2);
		// tf1 must already be set here, because setNumericOnClickListener applies it to the digit
		// buttons.
		setNumericOnClickListener();
		setOperatorOnClickListener();
		showAds();
	}

	/**
	 * Increments the persisted launch count once per creation and hands the new count to AdLoader;
	 * commit writes synchronously, so the count is stored before the loader runs.
	 */
	private void showAds() {
		pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		editor = pref.edit();
		openCount = pref.getInt("AppOpened", 0);
		openCount++;
		editor.putInt("AppOpened", openCount);
		editor.commit();
		AdLoader.LoadAdvt(getApplicationContext(), openCount);
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createSoundPoolWithBuilder() {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundPool = new SoundPool.Builder()
				.setAudioAttributes(attributes)
				.setMaxStreams(6)
				.build();
	}
	protected void createSoundPoolWithConstructor() {
		// Same pool built with the constructor: 1000 streams, music stream and quality 0.
		soundPool = new SoundPool(1000, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	protected void onDestroy() {
		// Releases the pool's native resources; soundPool may be null if creation never reached
		// it.
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();
	}

	/**
	 * Sound defaults to on and vibration to off when unset, and popupDisplay uses the same
	 * defaults for its switches.
	 */
	public void setSoundVibrate() {
		if (pref.getBoolean("mode2_sound", true) && loaded) {
			soundPool.play(soundid, 1, 1, 0, 0, 1);
		}
		if (pref.getBoolean("mode2_vibrate", false)) {
			vb.vibrate(100);
		}
	}

	/**
	 * Deletes depth-first and stops at the first child that fails, leaving the rest in place and
	 * returning false; null or a path that is neither file nor directory also returns false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	@Override
	protected void onStop() {
		// Dismisses the options popup so it does not stay attached to an activity that is no
		// longer visible.
		if (pw != null) {
			pw.dismiss();
		}
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// The first press only shows a toast; the second finishes the activity and then tries to
		// empty the cache directory, and any exception there is swallowed.
		if (backPressCount == 0) {
			Toast.makeText(getApplicationContext(), "press again to exit",
					Toast.LENGTH_SHORT).show();
			backPressCount++;
		} else if (backPressCount != 0) {
			super.onBackPressed();
			try {
				if (deleteDir(getApplicationContext().getCacheDir())) {
					Log.e("cache", "cache cleared");
				} else {
					Log.e("Cache", "Failed to clear");
				}
			} catch (Exception e) {
			}
		}
	}

	public void setNumericOnClickListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSoundVibrate();
				Log.e("lastvalue", lastValue + " <-- ");

				// The first digit after an operator saves the current entry as the left operand,
				// but only if none is stored yet. It then clears the screen and sign for the new
				// entry.
				if (isOperatorPressed) {
					isOperatorPressed = false;
					if (lastValue.isEmpty()) {
						lastValue = value;
					}
					value = "";
					screenText.setText("");
					sign.setText("");
				}

				Button b = (Button) v;
				// On an empty entry, "0" or "00" shows 0 without storing anything, and "." becomes
				// "0.".
				if (value.isEmpty()) {
					if (b.getText().equals("00") || b.getText().equals("0")) {
						screenText.setText("0");
						return;
					} else if (b.getText().equals(".")) {
						screenText.setText("0.");
						value += "0.";
						return;
					}
				}
				// Separators are stripped before the 12-character cap is checked; the cap counts
				// the dot and minus sign. Keys past the cap are dropped, but the reformat below
				// still runs.
				value = value.replaceAll("'", "");
				if (value.length() < 12) {
					if (b.getText().toString().equals(".")
							&& value.contains(".")) {
						return;
					}
					value += b.getText().toString();
				}

				// The fraction is split off and later appended unchanged, so trailing zeros such
				// as in "2.50" survive formatting.
				String str = "";
				if (value.contains(".")) {
					str = value.substring(value.indexOf('.'));
					value = value.substring(0, value.indexOf('.'));
				}
				// A root such as ".5", or "-.5" after +/-, has no integer digits, so "0" stands in.
				if (value.isEmpty() || value.equals("-")) {
					value += "0";
				}

				// Group the integer part and show apostrophes as separators in any locale
				value = new DecimalFormat("#,##,##,##,##,###",
						new DecimalFormatSymbols(Locale.US)).format(
						Double.parseDouble(value)).replaceAll(",", "'");
				// DecimalFormat groups by the last interval of the pattern, three digits. So
				// "1234567.8" splits into "1234567" and ".8", formats to "1,234,567", becomes
				// "1'234'567" and then "1'234'567.8".
				if (!str.isEmpty()) {
					value += str;
				}

				screenText.setText(value);
				Log.e("lastvalue", lastValue + " <-- ");
			}
		};
		for (int id : numericButtons) {

			((Button) findViewById(id)).setTypeface(tf1);

			findViewById(id).setOnClickListener(listener);
		}
	}

	private void setOperatorOnClickListener() {

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any operator also hides the memory indicator.
				setSoundVibrate();
				tv_mrc.setText("");

				Log.e("Operator", "Last value : " + lastValue + " sign : "
						+ lastSign);

				// After "=", the displayed result becomes the left operand, which lets a
				// calculation be chained.
				if (lastSign.equals("=")) {
					lastValue = screenText.getText().toString()
							.replaceAll("'", "");
				}

				// A calculation runs only when both operands and a pending non-"=" operator exist
				// and a digit was typed since that operator, so the first operator just records
				// the sign and a second one in a row only replaces it.
				if (!isOperatorPressed
						&& !screenText.getText().toString().isEmpty()
						&& !lastValue.isEmpty() && !lastSign.isEmpty()
						&& !lastSign.equals("=")) {
					// The % key passes the pending sign as the fourth argument; every other key
					// passes the pending sign as the operator and null. Trace for 2 + 3 =: "+"
					// only records the sign, "3" moves "2" into lastValue, and "=" calls
					// getAnswer('+', "3", "2", null).
					if (v.getId() == R.id.mod) {
						value = Calculate.getAnswer('%', screenText.getText()
								.toString(), lastValue, lastSign);
					} else {
						value = Calculate.getAnswer(lastSign.charAt(0),
								screenText.getText().toString(), lastValue,
								null);
					}
					screenText.setText(value);
					// The result becomes the new left operand, and the entry is cleared so the
					// next digit starts fresh.
					lastValue = value;
					value = "";
				}

				Log.e("Operator", "Last value : " + lastValue + " sign : "
						+ lastSign);

				// Division and mod get fixed symbols whatever their labels are, because only the
				// first character of this text reaches Calculate as the operator.
				String str = ((Button) findViewById(v.getId())).getText()
						.toString();
				if (v.getId() == R.id.mode2_division) {
					str = "/";
				} else if (v.getId() == R.id.mod) {
					str = "%";
				}
				sign.setText(str);

				// "=" leaves isOperatorPressed false, so digits typed after a result are not moved
				// into lastValue. The next operator replaces lastValue with the screen text
				// instead, through the "=" branch above.
				if (v.getId() != R.id.equal) {
					isOperatorPressed = true;
				}

				lastSign = str;
				Log.e("Operator", "Last value : " + lastValue + " sign : "
						+ lastSign);
			}

		};
		for (int id : operatorButtons) {
			findViewById(id).setOnClickListener(listener);
		}

		findViewById(R.id.soler).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new popup is built on every click, and the switch listeners are attached only
				// after popupDisplay has set the saved states. Setting those states therefore
				// writes no preference and plays no sound.
				pw = popupDisplay();
				pw.showAsDropDown(v);
				sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {
						// Turning sound on plays the sample at once as a preview; this play is not
						// gated on loaded.
						if (isChecked) {
							editor.putBoolean("mode2_sound", isChecked);

							soundPool.play(soundid, 1, 1, 1, 0, 1);
							editor.commit();
							Log.e("Sound Checked","Value="+pref.getBoolean("mode2_sound",true));
						} else {
							editor.putBoolean("mode2_sound", false);
							editor.commit();
						}
					}
				});
				vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							editor.putBoolean("mode2_vibrate", isChecked);
							vb.vibrate(100);
							editor.commit();
						} else {
							editor.putBoolean("mode2_vibrate", false);
							editor.commit();
						}
					}
				});

			}
		});

		// Clears the entry, operands and indicators; the memory register and isOperatorPressed are
		// left as they are.
		findViewById(R.id.ce).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSoundVibrate();
				screenText.setText("0");
				value = "";
				sign.setText("");
				tv_mrc.setText("");
				lastValue = "";
				lastSign = "";
			}
		});

		findViewById(R.id.plusorminus).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSoundVibrate();
						if (screenText.getText().toString().isEmpty()
								|| screenText.getText().toString()
										.contains("NaN")) {
							return;
						}
						// After "=", the sign label is cleared so the negated result does not look
						// like a pending equals.
						if (lastSign.equals("=")) {
							sign.setText("");
						}
						// Both forms are parsed as double, as integer text may pass the long range.
						// Zero is left unsigned. The sign is toggled on the text itself, so the
						// grouping is preserved.
						if (screenText.getText().toString().contains(".")
								&& !screenText.getText().toString()
										.contains("NaN")) {
							double value = Double.parseDouble(screenText
									.getText().toString().trim()
									.replaceAll("'", ""));
							if (value == 0) {
							} else {
								if (value > 0) {
									screenText.setText("-"
											+ screenText.getText().toString());
								} else {
									screenText.setText(screenText
											.getText()
											.toString()
											.substring(
													1,
													screenText.getText()
															.toString()
															.length()));
								}

							}
						} else {
							double value = Double.parseDouble(screenText.getText()
									.toString().trim().replaceAll("'", ""));

							if (value == 0) {

							} else {
								if (value > 0) {

									screenText.setText("-"
											+ screenText.getText().toString());
								} else {

									screenText.setText(screenText
											.getText()
											.toString()
											.substring(
													1,
													screenText.getText()
															.toString()
															.length()));
								}
							}
						}
						// The entry takes the signed screen text, apostrophes included, and the
						// numeric listener strips them before the next digit. For example "1'234"
						// becomes "-1'234".
						value = screenText.getText().toString();

					}
				});
		findViewById(R.id.squareroot).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSoundVibrate();
						if (screenText.getText().toString().isEmpty()
								|| screenText.getText().toString()
										.contains("NaN")) {
							return;
						}
						// A zero screen is ignored.
						if (Double.parseDouble(screenText.getText().toString()
								.replaceAll("'", "")) != 0) {
							double n1 = Math
									.sqrt(Double.parseDouble(screenText
											.getText().toString().trim()
											.replaceAll("'", "")));
							// The pattern ".##" keeps at most two decimals, has no required
							// integer digit and adds no grouping, so 2 gives "1.41" and 16 gives
							// "4".
							DecimalFormat deci = new DecimalFormat(".##",
									new DecimalFormatSymbols(Locale.US));
							value = deci.format(n1);

							screenText.setText(value);
							sign.setText("\u221A");
							// A NaN result stays on screen but is not kept as the entry, so later
							// digits start a new number.
							if (value.contains("NaN")) {
								value = "";
							}

						} else {
							return;

						}

					}
				});
		findViewById(R.id.mrc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setSoundVibrate();
				tv_mrc.setText("MRC");
				// The stored memory is shown first; a second press within one second then zeroes
				// the register, while the old value is still displayed.
				screenText.setText(mrc);
				sign.setText("");
				// A second press within one second clears the memory
				if (isMrcPressedTwice) {
					mrc = "0";
				}

				isMrcPressedTwice = true;
				// The Handler is created on the UI thread, so the flag is reset on that same
				// thread one second later.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isMrcPressedTwice = false;
					}
				}, 1000);
			}
		});

		findViewById(R.id.mminus).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSoundVibrate();
						if (screenText.getText().toString().isEmpty()
								|| screenText.getText().toString()
										.contains("NaN")) {
							return;
						}
						tv_mrc.setText("M-");
						// Calculate.subAns combines the screen value with the register; the screen
						// itself is not updated here.
						mrc = Calculate.subAns(screenText.getText().toString(),
								mrc);
						// The entry is set to the new memory text, so the next digit press
						// continues from it.
						value = mrc;
						sign.setText("");
					}
				});

		findViewById(R.id.mplus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSoundVibrate();
				if (screenText.getText().toString().isEmpty()
						|| screenText.getText().toString().contains("NaN")) {
					return;
				}
				tv_mrc.setText("M+");
				// Same flow as M-, using Calculate.addAns.
				mrc = Calculate.addAns(screenText.getText().toString(), mrc);
				value = mrc;
				sign.setText("");
			}
		});

		findViewById(R.id.iv_menu).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same popup setup as the solar icon: build the popup, show it, then
						// attach the switch listeners.
						pw = popupDisplay();
						pw.showAsDropDown(v);
						sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									editor.putBoolean("mode2_sound", isChecked);

									soundPool.play(soundid, 1, 1, 1, 0, 1);
									editor.commit();
									Log.e("Sound Checked","Value="+pref.getBoolean("mode2_sound",true));
								} else {
									editor.putBoolean("mode2_sound", false);
									editor.commit();
								}
							}
						});
						vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									editor.putBoolean("mode2_vibrate", isChecked);

									vb.vibrate(100);
									editor.commit();
								} else {
									editor.putBoolean("mode2_vibrate", false);
									editor.commit();
								}
							}
						});

					}
				});

	}

	/**
	 * Builds a new popup on every call. It rebinds the sound, vibrate, label and row fields to the
	 * new view, so listeners attached by the callers refer to the latest popup. It also refreshes
	 * pref, editor and vb.
	 */
	public PopupWindow popupDisplay() {

		popupWindow = new PopupWindow(this);

		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = layoutInflater.inflate(R.layout.options_mode2, null);

		sound = view.findViewById(R.id.sound);
		vb = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		vibrate = view.findViewById(R.id.vibrate);
		r_sound = view.findViewById(R.id.r_sound);
		r_vibrate = view.findViewById(R.id.r_vibrate);
		tv_sound = view.findViewById(R.id.tv_sound);
		tv_vibrate = view.findViewById(R.id.tv_vibrate);
		tv_like = view.findViewById(R.id.tv_like);
		tv_share = view.findViewById(R.id.tv_share);
		Typeface tfm = Typeface
				.createFromAsset(getAssets(), "fonts/roboto.regular.ttf");
		tv_sound.setTypeface(tfm);
		tv_vibrate.setTypeface(tfm);
		tv_like.setTypeface(tfm);
		tv_share.setTypeface(tfm);
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = pref.edit();
		// The switch states come from the saved preferences, using the same defaults as
		// setSoundVibrate.
		sound.setChecked(pref.getBoolean("mode2_sound", true));
		vibrate.setChecked(pref.getBoolean("mode2_vibrate", false));

		share = view.findViewById(R.id.shareapp);
		like = view.findViewById(R.id.likeus);

		// Tapping anywhere on a row toggles its switch, which fires the change listener the caller
		// attached.
		r_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sound.isChecked()) {
					sound.setChecked(false);
				} else {
					sound.setChecked(true);
				}
			}
		});
		r_vibrate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (vibrate.isChecked()) {
					vibrate.setChecked(false);
				} else {
					vibrate.setChecked(true);
				}
			}
		});

		// Sends a plain-text share with the share string and this package's store page link,
		// offered through a chooser.
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Pocket Calculator");
				sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share) + "\n"
						+ "https://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});

		// Opens this package's store page in whatever app handles the view intent.
		like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}
		});
		popupWindow.setFocusable(true);
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(view);
		return popupWindow;
	}


}
