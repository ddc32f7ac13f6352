// Engine (libGDX) stand-in: a viewport, which keeps its world and screen size.
package com.badlogic.gdx.f.a;

public final class f {
	public float worldWidth, worldHeight;
	public int screenWidth, screenHeight;

	public void a(float width, float height) {
		worldWidth = width;
		worldHeight = height;
	}

	/**
	 * Only stores the size, where libGDX's update also applies the viewport to its camera.
	 */
	public void a(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
}
