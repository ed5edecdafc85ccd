/*
 * Reuses the helpers of WatchTV_extraTest, so the activity is built, resumed and read the same way
 * as in the assertions there. Nothing is asserted here; the results only go to standard output and
 * a PNG file.
 */
package com.melriro.russkoeHD;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts WatchTV_extra under Robolectric as the channel list would, with the int extra "name" taken
 * from -Dchannel=N (none given: no "name" key), prints what the screen holds and saves a
 * screenshot under target/. Run it with mvn test -Dtest=StartWatchTV -Dchannel=N; the plain test
 * command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWatchTV {
	@Test
	public void start() throws Exception {
		// An unset property reads as empty and gives a null channel; a value that is not an
		// integer makes Integer.valueOf throw.
		String channel = System.getProperty("channel", "");
		WatchTV_extra activity = WatchTV_extraTest.start(channel.isEmpty() ? null : Integer.valueOf(channel)).get();
		// Runs the tasks queued on the main looper, so work posted during start-up is done before
		// the screen is read.
		shadowOf(Looper.getMainLooper()).idle();

		ProgressDialog loading = WatchTV_extraTest.loadingDialog();
		Gallery gallery = activity.findViewById(R.id.gallery);
		System.out.println("stream address: " + WatchTV_extraTest.playing(activity));
		System.out.println("loading dialog: " + shadowOf(loading).getTitle() + " / "
				+ shadowOf(loading).getMessage() + (loading.isShowing() ? " (showing)" : ""));
		System.out.println("gallery: " + gallery.getAdapter().getCount() + " channels");

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// With -Dchannel=5 this is target/watchtv-5.png, and without it
		// target/watchtv-default.png; the path is relative to the working directory, and the
		// target folder must already exist.
		File file = new File("target/watchtv-" + (channel.isEmpty() ? "default" : channel) + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}
}
