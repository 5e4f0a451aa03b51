/*
 * Stand-in for the GPU, a device that is not here: a GL10 that draws nothing and records each call
 * made to it (name and arguments), so that the start and the tests can read what was drawn.
 * glGenTextures hands out the names 1, 2, 3, ...
 */
package com.fenrovo.opengl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL implements InvocationHandler {

	public final List<String> calls = new ArrayList<>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
	private int textures;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (int) args[0]; i++) {
				names[(int) args[2] + i] = ++textures;
			}
		}
		calls.add(method.getName() + Arrays.deepToString(args));
		return null;
	}

	/** How many calls were made to the named GL10 method. */
	public long count(String name) {
		return calls.stream().filter(call -> call.startsWith(name + "[")).count();
	}
}
