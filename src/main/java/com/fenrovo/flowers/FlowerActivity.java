/*
 * Builds the settings screen around a settings object and an engine made by reflection: the engine
 * renders the preview, and each seek bar or spinner change writes into the settings and saves all
 * three stored fields, which reach a running wallpaper through the shared preferences.
 */
package com.fenrovo.flowers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.fenrovo.poppies.R;

import java.util.function.IntConsumer;

/**
 * The settings screen: a live preview of engineClass, the controls of settingsClass, each change
 * saved at once, and buttons that set the wallpaper serviceName and open fullVersionURL.
 * Subclasses set the four fields before onCreate.
 */
public class FlowerActivity extends Activity {

	public String serviceName;
	public Class<? extends FlowerEngine> engineClass;
	public Class<? extends FlowerSettings> settingsClass;
	public String fullVersionURL;
	public FlowerEngine engine;
	public FlowerSettings settings;

	private GLSurfaceView preview;
	private SeekBar groundAngle;
	private SeekBar flowerSize;
	private Spinner grass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// settingsClass needs a public constructor taking a Context and engineClass a
			// no-argument one; any reflection failure ends onCreate with an IllegalStateException.
			settings = settingsClass.getConstructor(Context.class).newInstance(this);
			engine = engineClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// start() comes before setRenderer, which starts the GL thread that uses the engine's
		// context.
		engine.start(this);

		setContentView(R.layout.settings);
		preview = findViewById(R.id.preview);
		preview.setRenderer(engine);
		initControls();
	}

	public void initControls() {
		groundAngle = findViewById(R.id.groundAngle);
		flowerSize = findViewById(R.id.flowerSize);
		grass = findViewById(R.id.grass);
		// Spinner positions become grassIndex, so these names must follow the order of the
		// helper's grass indexes; engine.helper must be set by now.
		grass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
				engine.helper.getGrassStrings()));

		saveOnChange(groundAngle, progress -> settings.groundAngle = progress);
		saveOnChange(flowerSize, progress -> settings.flowerSize = progress);
		grass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				settings.grassIndex = position;
				settings.save();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		findViewById(R.id.setWallpaper).setOnClickListener(v -> {
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// serviceName must be the service's fully qualified class name, as ComponentName takes
			// a package and a class name.
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(getPackageName(), serviceName));
			startActivity(intent);
		});
		findViewById(R.id.fullVersion).setOnClickListener(
				v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL))));
	}

	/** Shows the saved settings in the controls. */
	public void setValues() {
		groundAngle.setProgress(settings.groundAngle);
		flowerSize.setProgress(settings.flowerSize);
		grass.setSelection(settings.grassIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GLSurfaceView must follow the activity's pause and resume to stop and restart its
		// render thread.
		preview.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		preview.onPause();
	}

	private void saveOnChange(SeekBar seekBar, IntConsumer setting) {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is ignored, so changes from code save too: flowerSize.setProgress(25)
				// sets settings.flowerSize to 25 and writes all three keys.
				setting.accept(progress);
				settings.save();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
}
