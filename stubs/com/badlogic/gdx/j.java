// Engine (libGDX) stand-in: files of the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

public final class j {
	final AssetManager assets;

	public j(AssetManager assets) { this.assets = assets; }

	public l b(String path) { return new l(assets, path); }
}
