/*
 * Describes a picture resource with its size in scene units and the bitmap config to decode it
 * with; load() turns it into a GL texture and keeps the texture name, which Plane.draw binds.
 */
package com.fenrovo.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A picture from the resources and its size in scene units; it loads itself into a GL texture.
 */
public class Image {

	public final int resourceId;
	public final float width;
	public final float height;
	public final Bitmap.Config config;
	public int textureId;

	public Image(int resourceId, float width, float height, Bitmap.Config config) {
		this.resourceId = resourceId;
		this.width = width;
		this.height = height;
		this.config = config;
	}

	public void load(GL10 gl, Context context) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		// Linear minifying without mipmaps; the default minifying filter expects mipmaps, which
		// are never made here.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// texImage2D has copied the pixels into GL, so the bitmap can be freed.
		bitmap.recycle();
	}
}
