/*
 * Robolectric tests that drive the app from its launch intent through the country grid, the cars
 * grid and the car detail screen. They check titles, grid contents, icon pixels and the exit
 * dialog on back. Helpers start the launcher activity, simulate a grid tap and return the intent
 * it would start, and read each row's text from the adapter. Each next screen is built by hand
 * from that captured intent, because the shadow only records started activities.
 */
package com.torsavex.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.head.Out;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three screens as the app joins them: launched from the launcher, then tapped through. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

	/**
	 * Builds CitysActivity with the package's launch intent, so it receives the same action and
	 * extras as a real launch. setup runs it through create, start and resume.
	 */
	private ActivityController<CitysActivity> main() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torsavex.byzm");
		return Robolectric.buildActivity(CitysActivity.class, intent).setup();
	}

	/**
	 * performItemClick passes a null view and an id equal to the position to the grid's click
	 * listener. The started intent is only recorded, not launched, and is null if the listener
	 * started nothing.
	 */
	private static Intent tap(Activity activity, int gridId, int position) {
		((GridView) activity.findViewById(gridId)).performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Reads text from views the adapter makes on demand rather than from the grid's children, so
	 * rows outside the laid-out area are counted too.
	 */
	private static List<String> shown(Activity activity, int gridId) {
		GridView grid = (GridView) activity.findViewById(gridId);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			TextView text = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text);
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/**
	 * Samples only the top-left pixel, which assumes a BitmapDrawable that is one known colour at
	 * that corner.
	 */
	private static int color(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void startShowsEveryCountryInFileOrder() {
		CitysActivity activity = main().get();
		assertEquals("识车达人", activity.getTitle());
		// The launch screen must start the service Out and put exactly one view into adview_ayout.
		// Its countries must appear in citys.xml order.
		assertEquals(Out.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(1, activity.<ViewGroup>findViewById(R.id.adview_ayout).getChildCount());
		assertEquals(Arrays.asList("德国", "日本", "美国"), shown(activity, R.id.gvCitys));
	}

	@Test
	public void countryShowsOnlyItsCarsInJsonOrder() {
		// Position 1 is 日本, whose id "2" must arrive as the cid extra.
		Intent intent = tap(main().get(), R.id.gvCitys, 1);
		assertEquals(CarsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("cid"));
		CarsActivity cars = Robolectric.buildActivity(CarsActivity.class, intent).setup().get();
		assertEquals("识车达人_日本", cars.getTitle());
		assertEquals(Arrays.asList("丰田", "本田"), shown(cars, R.id.gvCars));
		GridView grid = (GridView) cars.findViewById(R.id.gvCars);
		ImageView icon = (ImageView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.icon);
		// Row 1 is 本田; the corner pixel shows which asset image was decoded for it.
		assertEquals(Color.rgb(0xF9, 0xA8, 0x25), color(icon));

		// Reusing the same intent with an unmatched cid must yield an empty grid rather than a
		// failure.
		intent.putExtra("cid", "9");
		assertTrue(shown(Robolectric.buildActivity(CarsActivity.class, intent).setup().get(), R.id.gvCars).isEmpty());
	}

	@Test
	public void carShowsWhereItsBadgeComesFrom() {
		// Chains two taps: 日本 in the country grid, then row 1, 本田, in the cars grid, whose intent
		// opens the detail screen.
		Activity cars = Robolectric.buildActivity(CarsActivity.class, tap(main().get(), R.id.gvCitys, 1)).setup().get();
		Activity car = Robolectric.buildActivity(CarContextActivity.class, tap(cars, R.id.gvCars, 1)).setup().get();
		assertEquals("本田详细介绍", car.getTitle());
		assertEquals(Color.rgb(0xF9, 0xA8, 0x25), color((ImageView) car.findViewById(R.id.carImg)));
		assertEquals("本田标志的由来:", ((TextView) car.findViewById(R.id.title)).getText().toString());
		// The remark must keep its leading spaces and its line break exactly as stored.
		assertEquals("        本田汽车的标志是方框中的字母H,取自创始人本田宗一郎姓氏的首字母。\n"
				+ "        本田的摩托车用的是另一个带翅膀的标志,两个标志一直分开使用。",
				((TextView) car.findViewById(R.id.remark)).getText().toString());
	}

	@Test
	public void backAsksAndConfirmFinishesWithOk() {
		CitysActivity activity = main().get();
		// A true return means back was consumed and a dialog opened instead of the screen closing
		// at once.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("是否真的退出?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the button click posted before finish state and
		// result code are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void cancelKeepsTheAppAndHeldBackOpensNothing() {
		CitysActivity activity = main().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// A repeated back event (repeat count 1) is still consumed but opens no new dialog, so the
		// latest dialog is unchanged. Keys other than back return false.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1)));
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void comingBackPutsTheTitleBack() {
		ActivityController<CitysActivity> main = main();
		// Position 2 is 美国. The titles are blanked, and a stop/restart cycle must restore them, so
		// each screen is expected to set its title again on restart, not only on create.
		Intent intent = tap(main.get(), R.id.gvCitys, 2);
		main.get().setTitle("");
		assertEquals("识车达人", main.pause().stop().restart().get().getTitle());
		ActivityController<CarsActivity> cars = Robolectric.buildActivity(CarsActivity.class, intent).setup();
		cars.get().setTitle("");
		assertEquals("识车达人_美国", cars.pause().stop().restart().get().getTitle());
	}
}
