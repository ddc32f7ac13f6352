// Engine (libGDX) stand-in: the live-wallpaper service base. It sets the engine's statics
// that come from the app; its engines drive the listener.
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.j;

public abstract class s extends WallpaperService {
	protected c_2 listener;
	boolean created;

	@Override
	public void onCreate() {
		super.onCreate();
		// Only the files and the density are set here, unlike libGDX's live-wallpaper service,
		// which builds a whole application.
		g.e = new j(getAssets());
		g.b.density = getResources().getDisplayMetrics().density;
	}
}
