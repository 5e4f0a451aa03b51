package com.fenrovo.flowers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The settings of the flower meadow, kept in the default SharedPreferences that the settings screen
 * and the wallpaper share. swayLevel and grassRowCount are set by the engine and not kept.
 */
public class FlowerSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

	public int groundAngle = 25;
	public int flowerSize = 35;
	public int grassIndex = 0;

	public int swayLevel = 10;
	public int grassRowCount = 3;

	/** Set when the preferences change, so that the engine applies them once. */
	public volatile boolean changed = true;

	private final SharedPreferences preferences;

	public FlowerSettings(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.registerOnSharedPreferenceChangeListener(this);
		load();
	}

	public void load() {
		groundAngle = preferences.getInt("groundAngle", groundAngle);
		flowerSize = preferences.getInt("flowerSize", flowerSize);
		grassIndex = preferences.getInt("grassIndex", grassIndex);
	}

	public void save() {
		preferences.edit()
				.putInt("groundAngle", groundAngle)
				.putInt("flowerSize", flowerSize)
				.putInt("grassIndex", grassIndex)
				.apply();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		changed = true;
	}
}
