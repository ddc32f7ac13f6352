// Engine (libGDX) stand-in: a particle effect, read from a file that gives its duration.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.l;
import java.io.InputStream;
import java.util.Properties;

public final class i {
	float duration;

	public void a(l effectFile, l imagesDir) {
		Properties effect = new Properties();
		try (InputStream in = effectFile.a()) {
			effect.load(in);
		} catch (java.io.IOException x) {
			throw new RuntimeException(x);
		}
		// The images folder is ignored, where libGDX loads each emitter's images from it.
		duration = Float.parseFloat(effect.getProperty("duration"));
	}
}
