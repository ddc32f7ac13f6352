// Engine (libGDX) stand-in: a texture. It reads the image's size; binding does nothing.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;
import com.badlogic.gdx.l;
import java.io.InputStream;

public final class n {
	final int width, height;
	public o filter;

	public n(l file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = file.a()) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (java.io.IOException x) {
			throw new RuntimeException(x);
		}
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	/**
	 * Keeps only the magnification filter, where libGDX sets both on the bound texture.
	 */
	public void a(o min, o mag) { filter = mag; }
	public int j() { return width; }
	public int k() { return height; }
	public void a(int unit) {}
}
