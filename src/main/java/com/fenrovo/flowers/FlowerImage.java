package com.fenrovo.flowers;

import android.graphics.Bitmap;

import com.fenrovo.opengl.Image;

/**
 * The image of a flower and how it sways: two reaches, the second at three times the speed.
 */
public class FlowerImage extends Image {

	public final double reach;
	public final double fastReach;
	public final double speed;

	public FlowerImage(int resourceId, float width, float height, Bitmap.Config config,
			double reach, double fastReach, double speed) {
		super(resourceId, width, height, config);
		this.reach = reach;
		this.fastReach = fastReach;
		this.speed = speed;
	}

	/** The angle in degrees at the given time in milliseconds; swayLevel is a percentage of the reaches. */
	public float swayAngle(long time, double phase, int swayLevel) {
		double slow = reach * Math.sin(time * speed + phase);
		double fast = fastReach * Math.sin(time * speed * 3 + phase);
		return (float) ((slow + fast) * swayLevel / 100);
	}
}
