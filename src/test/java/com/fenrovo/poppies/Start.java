package com.fenrovo.poppies;

import android.widget.SeekBar;
import android.widget.Spinner;

import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would: the launcher opens FinalActivity, then the wallpaper host binds
 * FinalService and its GL thread draws a few frames on the GPU stand-in (stubs/). Prints what came back.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
		System.out.println("Settings screen: ground angle "
				+ ((SeekBar) activity.findViewById(R.id.groundAngle)).getProgress()
				+ ", flower size " + ((SeekBar) activity.findViewById(R.id.flowerSize)).getProgress()
				+ ", grass " + ((Spinner) activity.findViewById(R.id.grass)).getSelectedItem());

		FinalService service = Robolectric.setupService(FinalService.class);
		GLLWPService.GLWallpaperEngine wallpaper = (GLLWPService.GLWallpaperEngine) service.onCreateEngine();
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
		FlowerEngine engine = (FlowerEngine) wallpaper.engine;
		RecordingGL gpu = new RecordingGL();
		engine.onSurfaceCreated(gpu.gl, null);
		engine.onSurfaceChanged(gpu.gl, 1080, 1920);
		for (int frame = 0; frame < 3; frame++) {
			engine.onDrawFrame(gpu.gl);
		}
		System.out.println("Wallpaper: " + gpu.count("glGenTextures") + " textures loaded, "
				+ gpu.count("glDrawArrays") + " quads drawn in 3 frames, horizon at " + engine.horizon);
		for (Plane p : engine.drawables.getPlanes(Plane.class)) {
			System.out.printf("  %-10s %-40s at (%.2f, %.2f) size %.2f x %.2f%n", p.getClass().getSimpleName(),
					activity.getResources().getResourceEntryName(p.image.resourceId), p.x, p.y, p.width, p.height);
		}
	}
}
