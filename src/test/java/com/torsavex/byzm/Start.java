/*
 * One-off test that launches whatever activity the launch intent names and prints its title and
 * laid-out country rows. It then draws the window and saves it as a PNG to target/start.png.
 */
package com.torsavex.byzm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app's launcher activity under Robolectric, prints its screen and saves it as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torsavex.byzm");
		// The class is resolved by name from the intent, so this follows the manifest instead of
		// naming CitysActivity.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println(activity.getTitle());
		GridView grid = (GridView) activity.findViewById(R.id.gvCitys);
		// Walks the laid-out children, not the adapter, so only rows the grid actually created are
		// printed. The cast assumes each child is a TextView.
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(((TextView) grid.getChildAt(i)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on zero width or height, so this relies on setup having measured and
		// laid out the window under native graphics.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and the target folder must
		// already exist. Quality 100 is ignored for PNG.
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
