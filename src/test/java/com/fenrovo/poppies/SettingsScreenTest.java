/*
 * Opens the settings screen through Robolectric with saved preferences and checks that the
 * controls show them, that a change is saved, and that the two buttons start the expected intents.
 */
package com.fenrovo.poppies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.fenrovo.flowers.FlowerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	private FinalActivity activity;

	@Before
	public void open() {
		// commit writes synchronously before the activity is built, so its settings load 40, 50
		// and 1.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("groundAngle", 40).putInt("flowerSize", 50).putInt("grassIndex", 1).commit();
		// setup() runs create, start and resume, so onCreate has built the controls.
		activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
	}

	@Test
	public void showsSavedValuesAndSavesChanges() {
		SeekBar flowerSize = activity.findViewById(R.id.flowerSize);
		Spinner grass = activity.findViewById(R.id.grass);
		assertEquals(40, ((SeekBar) activity.findViewById(R.id.groundAngle)).getProgress());
		assertEquals(50, flowerSize.getProgress());
		// Grass index 1 selects the second of the helper's two grass names.
		assertEquals("Grass #2", grass.getSelectedItem());
		assertEquals(2, grass.getCount());
		assertTrue(((FlowerActivity) activity).engine instanceof FinalEngine);

		// The listener saves on changes from code too; a fresh FinalSettings reads the stored
		// value back.
		flowerSize.setProgress(25);
		assertEquals(25, new FinalSettings(activity).flowerSize);
	}

	@Test
	public void setWallpaperAsksTheChooserForFinalService() {
		activity.findViewById(R.id.setWallpaper).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The component must be the app's package with FinalService's class name, as serviceName
		// gives it.
		assertEquals(new ComponentName(activity, FinalService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void fullVersionOpensItsPage() {
		activity.findViewById(R.id.fullVersion).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.fullVersionURL, intent.getDataString());
	}
}
