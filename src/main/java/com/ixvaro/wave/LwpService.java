/*
 * onCreate makes a WallpaperRenderer, keeps it in the static instance and puts it in the inherited
 * listener field; every engine that onCreateEngine returns is a new WallpaperEngine on this
 * service.
 */
package com.ixvaro.wave;

import com.badlogic.gdx.backends.android.s;

/**
 * The wallpaper service. It creates the one renderer that its engines share.
 */
public final class LwpService extends s {
	static EngineHolder engineHolder = new EngineHolder();
	static WallpaperRenderer instance;
	/** Slot 0 for the home-screen engine, slot 1 for the preview. */
	static WallpaperRenderer[] instances = new WallpaperRenderer[2];

	@Override
	public void onCreate() {
		super.onCreate();
		listener = instance = new WallpaperRenderer(this);
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
}
