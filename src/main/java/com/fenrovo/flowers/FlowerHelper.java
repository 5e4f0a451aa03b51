/*
 * Abstract supplier of a meadow's images and grass names, asked for by grass index except the
 * background; FlowerEngine loads the images into textures and FlowerActivity lists the names.
 */
package com.fenrovo.flowers;

import android.content.Context;

import com.fenrovo.opengl.Image;

/**
 * Gives the images of a flower meadow.
 */
public abstract class FlowerHelper {

	protected final Context context;

	public FlowerHelper(Context context) {
		this.context = context;
	}

	public abstract Image[] getFlowerImages(int grassIndex);

	public abstract Image getBackgroundImage(int backgroundIndex);

	public abstract String[] getGrassStrings();

	public abstract Image[] getGrassImages(int grassIndex);

	public abstract Image[] getButterflyImages(int grassIndex);
}
