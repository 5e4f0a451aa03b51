/*
 * Runs a GLEngine as a live wallpaper: onCreate calls init() so a subclass can name engineClass,
 * then each wallpaper Engine builds its own GLEngine by reflection and renders it through a
 * GLSurfaceView drawing on the wallpaper's surface, pausing while hidden and passing double taps
 * on.
 */
package com.fenrovo.glwallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fenrovo.opengl.GLEngine;

/**
 * A live wallpaper that renders engineClass with OpenGL ES on the wallpaper's surface.
 * Subclasses name engineClass in init().
 */
public class GLLWPService extends WallpaperService {

	public Class<? extends GLEngine> engineClass;

	public void init() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	@Override
	public Engine onCreateEngine() {
		return new GLWallpaperEngine();
	}

	public class GLWallpaperEngine extends Engine {

		public GLEngine engine;
		private WallpaperGLSurfaceView view;
		private GestureDetector gestures;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			try {
				engine = engineClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			engine.start(GLLWPService.this);
			view = new WallpaperGLSurfaceView(GLLWPService.this);
			// Asks to keep the GL context, and so its textures, while the wallpaper is hidden.
			view.setPreserveEGLContextOnPause(true);
			view.setRenderer(engine);
			gestures = new GestureDetector(GLLWPService.this, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					engine.doubleTap(e.getX(), e.getY());
					return true;
				}
			});
			// Without this onTouchEvent gets nothing and double taps never reach the engine.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				view.onResume();
			} else {
				view.onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			gestures.onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			view.onDestroy();
		}

		/** A GLSurfaceView that draws on the wallpaper's surface. */
		private class WallpaperGLSurfaceView extends GLSurfaceView {

			WallpaperGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				// The view is never in a window, so GLSurfaceView must take the wallpaper's holder
				// from here.
				return getSurfaceHolder();
			}

			void onDestroy() {
				// Never attached, the view never detaches itself; this call ends its GL thread.
				onDetachedFromWindow();
			}
		}
	}
}
