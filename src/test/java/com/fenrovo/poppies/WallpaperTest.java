/*
 * Binds the wallpaper service in Robolectric, drives its engine with a RecordingGL that logs each
 * GL call, and checks the laid-out meadow, the double tap that moves the flowers, and saved
 * settings reaching the running engine.
 */
package com.fenrovo.poppies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.fenrovo.flowers.FlowerEngine.Butterfly;
import com.fenrovo.flowers.FlowerEngine.Flower;
import com.fenrovo.flowers.Grass;
import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.RecordingGL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private final RecordingGL gpu = new RecordingGL();
	private GLLWPService.GLWallpaperEngine wallpaper;
	private FinalEngine engine;

	@Before
	public void bindWallpaper() {
		FinalService service = Robolectric.setupService(FinalService.class);
		wallpaper = (GLLWPService.GLWallpaperEngine) service.onCreateEngine();
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
		engine = (FinalEngine) wallpaper.engine;
		engine.onSurfaceCreated(gpu.gl, null);
		// 1000 by 2000 makes top 2: the scene is 1 wide and 2 high.
		engine.onSurfaceChanged(gpu.gl, 1000, 2000);
		// changed starts true, so this first frame already applies the settings.
		engine.onDrawFrame(gpu.gl);
	}

	@Test
	public void drawsTheMeadow() {
		List<Plane> planes = engine.drawables.getPlanes(Plane.class);
		assertEquals(14, gpu.count("glGenTextures"));
		assertEquals(planes.size(), gpu.count("glDrawArrays"));
		assertTrue(planes.stream().allMatch(p -> p.image.textureId > 0));
		assertEquals(R.drawable.forest, planes.get(0).image.resourceId);
		assertEquals(5 * 2, engine.drawables.getPlanes(Grass.class).size());
		// Three flowers per flower image means six; with five butterfly images and the background,
		// the 14 textures leave two grass images.
		assertEquals(18, engine.drawables.getPlanes(Flower.class).size());
		assertEquals(5, engine.drawables.getPlanes(Butterfly.class).size());

		Flower poppy = engine.drawables.getPlanes(Flower.class).get(0);
		// Holds only if the engine's sway level is 15 and the clock has not moved since the frame.
		assertEquals(poppy.sway.swayAngle(SystemClock.uptimeMillis(), poppy.phase, 15), poppy.angle, 1e-4f);
	}

	@Test
	public void doubleTapSlidesThePoppiesToNewPlaces() {
		List<Flower> poppies = engine.drawables.getPlanes(Flower.class);
		float before = poppies.get(0).toX;
		long t = SystemClock.uptimeMillis();
		for (long time : new long[] {t, t + 50, t + 150, t + 200}) {
			// Down and up at t and t+50, then again at t+150 and t+200: GestureDetector reports a
			// double tap.
			int action = time == t || time == t + 150 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
			wallpaper.onTouchEvent(MotionEvent.obtain(time, time, action, 100, 100, 0));
		}
		assertNotEquals(before, poppies.get(0).toX);

		float x = poppies.get(0).x;
		engine.onDrawFrame(gpu.gl);
		// One frame moves x by at most 0.02, the slide speed this expects.
		assertEquals(Math.min(0.02f, Math.abs(poppies.get(0).toX - x)), Math.abs(poppies.get(0).x - x), 1e-5f);
		// x stays within -0.5 to 0.5 and depth within 0 to 0.8, so 60 steps of 0.02 reach every
		// target.
		for (int frame = 0; frame < 60; frame++) {
			engine.onDrawFrame(gpu.gl);
		}
		assertTrue(poppies.stream().allMatch(p -> p.x == p.toX && p.depth == p.toDepth));
	}

	@Test
	public void savedSettingsReachTheRunningEngine() {
		apply(35, 20, 1);
		assertEquals(7, rows());
		Grass grass = engine.drawables.getPlanes(Grass.class).get(0);
		assertEquals(R.drawable.grassplane, grass.image.resourceId);
		assertEquals(grass.origWidth * 1.9f, grass.width, 1e-5f);
		// sin 35 degrees is past FinalEngine's maxHorizonLevel of half the screen
		assertEquals(engine.top / 2, engine.horizon, 1e-5f);
	}

	@Test
	public void rowAndGrassSizeRules() {
		apply(10, 35, 0);
		assertEquals(1, rows());
		Grass grass = engine.drawables.getPlanes(Grass.class).get(0);
		assertEquals(grass.origWidth, grass.width, 1e-5f);

		apply(15, 60, 0);
		assertEquals(2, rows());
		grass = engine.drawables.getPlanes(Grass.class).get(0);
		assertEquals(grass.origWidth * 2.5f, grass.width, 1e-5f);
		assertEquals(grass.origHeight * 2.5f, grass.height, 1e-5f);
	}

	private void apply(int groundAngle, int flowerSize, int grassIndex) {
		// A second settings object's save changes the shared preferences, whose listener flags the
		// engine's settings; the next frame reloads them and lays the scene out again.
		FinalSettings settings = new FinalSettings(RuntimeEnvironment.getApplication());
		settings.groundAngle = groundAngle;
		settings.flowerSize = flowerSize;
		settings.grassIndex = grassIndex;
		settings.save();
		engine.onDrawFrame(gpu.gl);
	}

	private long rows() {
		// A row's grass shares y = horizon * (rows - 1 - row) / rows, so distinct y values count
		// the rows.
		return engine.drawables.getPlanes(Grass.class).stream().map(g -> g.y).distinct().count();
	}
}
