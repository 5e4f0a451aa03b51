package com.fenrovo.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base of a GL scene, rendered by a GLSurfaceView. The scene is 1 wide, x from -0.5 to 0.5, and top
 * high, y from 0 at the bottom of the screen.
 */
public class GLEngine implements GLSurfaceView.Renderer {

	public Context context;
	public boolean initialized;
	public float top = 1;

	public void start(Context context) {
		this.context = context;
	}

	public void init(GL10 gl) {
		initialized = true;
		gl.glClearColor(0.25f, 0.45f, 0.15f, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void draw(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void doubleTap(float x, float y) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		top = (float) height / width;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-0.5f, 0.5f, 0, top, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		draw(gl);
	}
}
