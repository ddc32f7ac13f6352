// Engine (libGDX) stand-in: an asset manager that loads queued textures; d() frees them all.
package com.badlogic.gdx.a;

import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.l;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class e {
	final LinkedHashMap<String, l> queued = new LinkedHashMap<>();
	final HashMap<String, n> loaded = new HashMap<>();

	public void a(String path, l file) {
		if (!loaded.containsKey(path)) queued.put(path, file);
	}

	public boolean a() {
		if (!queued.isEmpty()) {
			String path = queued.keySet().iterator().next();
			loaded.put(path, new n(queued.remove(path)));
		}
		return queued.isEmpty();
	}

	/**
	 * A path not yet loaded gives null in this stub, unlike libGDX's AssetManager.get, which
	 * throws.
	 */
	public <T> T a(String path) { return (T) loaded.get(path); }
	public void b() { while (!a()) {} }
	public boolean c(String path) { return loaded.containsKey(path); }

	public void d() {
		queued.clear();
		loaded.clear();
	}
}
