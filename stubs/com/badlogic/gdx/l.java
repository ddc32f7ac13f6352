// Engine (libGDX) stand-in: a file of the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class l {
	final AssetManager assets;
	public final String path;

	public l(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream a() throws IOException { return assets.open(path); }
}
