// Engine (libGDX) stand-in: a sound. There is no speaker, so it counts its plays.
package com.badlogic.gdx.b;

public final class c {
	public int plays;

	/**
	 * This stub only counts; libGDX's Sound.play plays the sound and returns an id.
	 */
	public void a() { plays++; }
}
