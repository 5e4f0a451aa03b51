package com.fenrovo.flowers;

import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Plane;

/**
 * A plane of grass, planted in rows by FlowerEngine.plantGrass().
 */
public class Grass extends Plane {

	public Grass(Image image) {
		super(image);
	}
}
