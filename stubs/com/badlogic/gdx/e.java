// Engine (libGDX) stand-in: audio, which opens a sound's file and gives a sound.
package com.badlogic.gdx;

import com.badlogic.gdx.b.c;

public final class e {
	public c a(l file) {
		// Opens and closes the file without reading it, where libGDX loads the sound.
		try { file.a().close(); } catch (java.io.IOException x) { throw new RuntimeException(x); }
		return new c();
	}
}
