package com.fenrovo.opengl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * The planes of a scene in drawing order: each class of plane is a layer, drawn in the order in which
 * its first plane was added, so planes removed and added again keep their place.
 */
public class PlaneList {

	private final Map<Class<?>, List<Plane>> layers = new LinkedHashMap<>();

	public void add(Plane plane) {
		layers.computeIfAbsent(plane.getClass(), c -> new ArrayList<>()).add(plane);
	}

	/** A new list of the planes of the given class, in drawing order. */
	public <T extends Plane> List<T> getPlanes(Class<T> type) {
		List<T> planes = new ArrayList<>();
		for (List<Plane> layer : layers.values()) {
			for (Plane plane : layer) {
				if (type.isInstance(plane)) {
					planes.add(type.cast(plane));
				}
			}
		}
		return planes;
	}

	public void removePlanes(Class<? extends Plane> type) {
		for (List<Plane> layer : layers.values()) {
			layer.removeIf(type::isInstance);
		}
	}

	public void draw(GL10 gl) {
		for (List<Plane> layer : layers.values()) {
			for (Plane plane : layer) {
				plane.draw(gl);
			}
		}
	}
}
