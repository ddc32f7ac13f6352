/*
 * Hands the context's AssetManager and the path to its superclass and keeps the given int
 * unchanged.
 */
package com.ixvaro.wave;

import android.content.Context;

/**
 * A file of the app's assets, read through the context. No caller shows what the int means; it is kept.
 */
public final class AssetFile extends com.badlogic.gdx.l {
	final int code;

	public AssetFile(String path, Context context, int code) {
		super(context.getAssets(), path);
		this.code = code;
	}
}
