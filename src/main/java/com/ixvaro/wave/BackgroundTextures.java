/*
 * load fills fileNames and queues every slide on a fresh manager but sets only textures[0], so the
 * other slots stay null after it. The static helpers scale a texture so that it covers the size
 * given by com.badlogic.gdx.g.b.a() and b().
 */
package com.ixvaro.wave;

import android.content.Context;

import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.o;

/**
 * The background slides, named by their ids, and the sizes at which they cover the screen.
 */
public final class BackgroundTextures {
	final Context context;
	final int code;
	com.badlogic.gdx.a.e assets;
	n[] textures;
	String pathPrefix;
	String[] fileNames;
	String extension;
	boolean loaded;
	int textureWidth;
	int textureHeight;
	float baseWidth;
	float baseHeight;
	float scaledWidth;
	float scaledHeight;
	float marginX;
	float marginY;

	BackgroundTextures(Context context, int code) {
		this.context = context;
		this.code = code;
	}

	/**
	 * Queues every slide; the first is loaded at once, the others are fetched by the renderer.
	 */
	void load(String folder, int[] ids, String ext, boolean smooth, float scale) {
		pathPrefix = folder + "/";
		extension = ext;
		fileNames = new String[ids.length];
		textures = new n[ids.length];
		// The old manager gets d() before it is replaced, so each load queues into a new manager.
		if (assets != null) assets.d();
		assets = new com.badlogic.gdx.a.e();
		loaded = false;
		for (int i = 0; i < ids.length; i++) {
			// Names are the decimal ids, e.g. folder texture/a, id 3 and ext .png give the path
			// texture/a/3.png.
			fileNames[i] = String.valueOf(ids[i]);
			String path = pathPrefix + fileNames[i] + ext;
			assets.a(path, new AssetFile(path, context, code));
			if (i == 0) {
				assets.b();
				textures[0] = assets.a(path);
				o filter = smooth ? o.Linear : o.Nearest;
				textures[0].a(filter, filter);
			}
		}
	}

	/** The width at which a texture covers the screen, keeping its aspect. */
	static float computeBaseWidth(int textureWidth, int textureHeight) {
		return textureWidth * cover(textureWidth, textureHeight);
	}

	static float computeBaseHeight(int textureWidth, int textureHeight) {
		return textureHeight * cover(textureWidth, textureHeight);
	}

	/**
	 * The larger ratio wins so that neither side falls short: a 2160x1920 texture with a() 1080
	 * and b() 1920 gives max(0.5, 1) = 1, a base size of 2160x1920 and 540 px spare on each side.
	 */
	static float cover(float textureWidth, float textureHeight) {
		return Math.max(com.badlogic.gdx.g.b.a() / textureWidth, com.badlogic.gdx.g.b.b() / textureHeight);
	}
}
