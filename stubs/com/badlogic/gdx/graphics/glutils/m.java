// Engine (libGDX) stand-in: a shader program. Nothing is compiled; the uniforms set are kept.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class m {
	public static boolean a;
	public final String vertex, fragment;
	final List<String> names = new ArrayList<>();
	public final HashMap<String, Object> uniforms = new HashMap<>();

	public m(String vertex, String fragment) {
		this.vertex = vertex;
		this.fragment = fragment;
	}

	public int c(String name) {
		// Found by a text search of the sources, where libGDX asks GL for the location.
		if (!(vertex + fragment).contains(" " + name + ";")) return -1;
		if (!names.contains(name)) names.add(name);
		return names.indexOf(name);
	}

	public void d() {}
	public void f() {}
	public static void e() {}

	public void a(int location, Matrix4 matrix) { set(location, matrix.val.clone()); }
	public void a(int location, int value) { set(location, value); }
	public void a(int location, float value) { set(location, value); }

	void set(int location, Object value) {
		if (location >= 0) uniforms.put(names.get(location), value);
	}
}
