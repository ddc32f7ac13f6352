// Engine (libGDX) stand-in: graphics, the surface's size and the time since the last frame.
package com.badlogic.gdx;

public final class h {
	public int width, height;
	public float delta, density = 1;

	public int a() { return width; }
	public int b() { return height; }
	/**
	 * Returns whatever was set, where libGDX measures it each frame.
	 */
	public float c() { return delta; }
	public float d() { return density; }
}
