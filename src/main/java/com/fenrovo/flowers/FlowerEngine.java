package com.fenrovo.flowers;

import android.os.SystemClock;

import com.fenrovo.opengl.GLEngine;
import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.PlaneList;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * A meadow: the helper's background on the horizon, rows of grass below it, swaying flowers and
 * fluttering butterflies, laid out by the registered settings.
 */
public class FlowerEngine extends GLEngine {

	private static final int FLOWERS_PER_IMAGE = 3;
	/** The flower size at which the flowers show at their images' size. */
	private static final float NORMAL_FLOWER_SIZE = 35;

	public FlowerSettings s;
	public FlowerHelper helper;
	public final PlaneList drawables = new PlaneList();
	public int grassRowCount = 3;
	/** The highest horizon, as a part of the screen's height. */
	public float maxHorizonLevel = 0.6f;
	public float flowerSlideSpeed = 0.01f;
	public float horizon;

	private final Random random = new Random();
	private Plane background;
	private Image[] grassImages;
	private int loadedGrassIndex;

	public void registerSettings(FlowerSettings settings) {
		s = settings;
	}

	public void registerHelper(FlowerHelper helper) {
		this.helper = helper;
	}

	@Override
	public void init(GL10 gl) {
		if (initialized) {
			return;
		}
		super.init(gl);
		loadImages(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		// The horizon follows the screen's height.
		s.changed = true;
	}

	@Override
	public void draw(GL10 gl) {
		checkChangedSettings(gl);

		long time = SystemClock.uptimeMillis();
		for (Flower f : drawables.getPlanes(Flower.class)) {
			f.x += slide(f.toX - f.x);
			f.depth += slide(f.toDepth - f.depth);
			f.y = f.depth * horizon;
			if (f.sway != null) {
				f.angle = f.sway.swayAngle(time, f.phase, s.swayLevel);
			}
		}
		for (Butterfly b : drawables.getPlanes(Butterfly.class)) {
			b.x += b.speed;
			if (Math.abs(b.x) > 0.5f) {
				b.speed = -Math.signum(b.x) * Math.abs(b.speed);
			}
			b.y = b.level * top + 0.05f * (float) Math.sin(time * 0.002 + b.phase);
			// the wings beat
			b.setSize(b.origWidth * (0.3f + 0.7f * (float) Math.abs(Math.sin(time * 0.01 + b.phase))), b.origHeight);
		}

		super.draw(gl);
		drawables.draw(gl);
	}

	private float slide(float distance) {
		return Math.max(-flowerSlideSpeed, Math.min(flowerSlideSpeed, distance));
	}

	/*===========================================================================================
	 * settings
	 *===========================================================================================*/

	public void checkChangedSettings(GL10 gl) {
		if (!s.changed) {
			return;
		}
		s.changed = false;
		s.load();
		if (s.grassIndex != loadedGrassIndex) {
			loadImages(gl);
		}
		setGroundAngle();
		setFlowerSize();
	}

	public void setGroundAngle() {
		horizon = top * Math.min((float) Math.sin(Math.toRadians(s.groundAngle)), maxHorizonLevel);
		background.y = horizon;
		background.setSize(background.origWidth, Math.max(background.origHeight, top - horizon));
	}

	/** Lays the grass out in s.grassRowCount rows below the horizon, far rows first, keeping its size. */
	public void plantGrass() {
		List<Grass> planted = drawables.getPlanes(Grass.class);
		float widthScale = 1;
		float heightScale = 1;
		if (!planted.isEmpty()) {
			widthScale = planted.get(0).width / planted.get(0).origWidth;
			heightScale = planted.get(0).height / planted.get(0).origHeight;
		}
		drawables.removePlanes(Grass.class);

		int rows = s.grassRowCount;
		for (int row = 0; row < rows; row++) {
			for (int i = 0; ; i++) {
				Grass g = new Grass(grassImages[(row + i) % grassImages.length]);
				g.setSize(g.origWidth * widthScale, g.origHeight * heightScale);
				g.x = -0.5f + g.width * (i + (row % 2) * 0.5f);
				g.y = horizon * (rows - 1 - row) / rows;
				drawables.add(g);
				if (g.x + g.width / 2 >= 0.5f) {
					break;
				}
			}
		}
	}

	public void setFlowerSize() {
		float scale = s.flowerSize / NORMAL_FLOWER_SIZE;
		for (Flower f : drawables.getPlanes(Flower.class)) {
			f.setSize(f.origWidth * scale, f.origHeight * scale);
		}
	}

	/*===========================================================================================
	 * flowers
	 *===========================================================================================*/

	/** Gives the flowers new places to slide to, the farthest first as they are drawn in that order. */
	public void rearrangeFlowers() {
		List<Flower> flowers = drawables.getPlanes(Flower.class);
		float[] depths = new float[flowers.size()];
		for (int i = 0; i < depths.length; i++) {
			depths[i] = random.nextFloat() * 0.8f;
		}
		Arrays.sort(depths);
		for (int i = 0; i < depths.length; i++) {
			flowers.get(i).toX = random.nextFloat() - 0.5f;
			flowers.get(i).toDepth = depths[depths.length - 1 - i];
		}
	}

	@Override
	public void doubleTap(float x, float y) {
		rearrangeFlowers();
	}

	/** Loads the helper's images for the settings' grass index and makes the scene's planes of them. */
	private void loadImages(GL10 gl) {
		loadedGrassIndex = s.grassIndex;
		int[] textures = drawables.getPlanes(Plane.class).stream().mapToInt(p -> p.image.textureId).distinct().toArray();
		gl.glDeleteTextures(textures.length, textures, 0);
		drawables.removePlanes(Plane.class);

		background = new Plane(load(gl, helper.getBackgroundImage(0))[0]);
		drawables.add(background);
		grassImages = load(gl, helper.getGrassImages(loadedGrassIndex));
		plantGrass();
		for (Image image : load(gl, helper.getFlowerImages(loadedGrassIndex))) {
			for (int i = 0; i < FLOWERS_PER_IMAGE; i++) {
				drawables.add(new Flower(image, random.nextDouble() * 2 * Math.PI));
			}
		}
		rearrangeFlowers();
		for (Flower f : drawables.getPlanes(Flower.class)) {
			f.x = f.toX;
			f.depth = f.toDepth;
		}
		for (Image image : load(gl, helper.getButterflyImages(loadedGrassIndex))) {
			Butterfly b = new Butterfly(image, random.nextDouble() * 2 * Math.PI);
			b.x = random.nextFloat() - 0.5f;
			b.speed = (random.nextBoolean() ? 1 : -1) * (0.002f + random.nextFloat() * 0.004f);
			b.level = 0.1f + random.nextFloat() * 0.5f;
			drawables.add(b);
		}
	}

	private Image[] load(GL10 gl, Image... images) {
		for (Image image : images) {
			image.load(gl, context);
		}
		return images;
	}

	/** A flower that slides to (toX, toDepth); its depth is its height as a part of the horizon's. */
	public static class Flower extends Plane {
		public final FlowerImage sway;
		public final double phase;
		public float depth;
		public float toX;
		public float toDepth;

		Flower(Image image, double phase) {
			super(image);
			sway = image instanceof FlowerImage ? (FlowerImage) image : null;
			this.phase = phase;
		}
	}

	/** A butterfly that flies across at its level, a part of the screen's height. */
	public static class Butterfly extends Plane {
		public final double phase;
		public float speed;
		public float level;

		Butterfly(Image image, double phase) {
			super(image);
			this.phase = phase;
		}
	}
}
