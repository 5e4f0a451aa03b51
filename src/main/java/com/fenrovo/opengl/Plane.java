/*
 * Draws one Image as a quad of width by height scene units, keeping the image's own size in
 * origWidth and origHeight so callers can scale from it.
 */
package com.fenrovo.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of an Image. (x, y) is the middle of its bottom edge, which it turns around by angle
 * degrees.
 */
public class Plane {

	/**
	 * A unit quad with its bottom edge centred on the origin, so translating puts that point at
	 * (x, y) and rotation turns around it.
	 */
	private static final FloatBuffer VERTICES = buffer(-0.5f, 0, 0.5f, 0, -0.5f, 1, 0.5f, 1);
	/**
	 * Bitmap rows start at the top, so the bottom corners take v = 1 and the image stands upright.
	 */
	private static final FloatBuffer TEXTURE = buffer(0, 1, 1, 1, 0, 0, 1, 0);

	public final Image image;
	public final float origWidth;
	public final float origHeight;
	public float width;
	public float height;
	public float x;
	public float y;
	public float angle;

	public Plane(Image image) {
		this.image = image;
		origWidth = width = image.width;
		origHeight = height = image.height;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(width, height, 1);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, image.textureId);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, VERTICES);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	private static FloatBuffer buffer(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
