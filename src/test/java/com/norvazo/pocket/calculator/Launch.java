package com.norvazo.pocket.calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric hosts MainActivity as Android would. Taps the views whose id names the
 * property tap lists, prints the display and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String name : System.getProperty("tap", "").split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
			View view = activity.findViewById(id);
			if (view == null && activity.pw != null && activity.pw.isShowing()) {
				view = activity.pw.getContentView().findViewById(id);
			}
			view.performClick();
			shadowOf(getMainLooper()).idle();
		}
		System.out.println("display: [" + activity.tv_mrc.getText() + "] [" + activity.sign.getText()
				+ "] [" + activity.screenText.getText() + "]");
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (activity.pw != null && activity.pw.isShowing()) {
			// The popup has a window of its own: it is drawn over its anchor's place.
			int[] place = new int[2];
			activity.findViewById(R.id.iv_menu).getLocationInWindow(place);
			canvas.translate(place[0], place[1] + activity.findViewById(R.id.iv_menu).getHeight());
			activity.pw.getContentView().getRootView().draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
