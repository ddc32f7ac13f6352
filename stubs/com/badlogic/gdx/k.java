// Engine (libGDX) stand-in: GL calls, which do nothing here (there is no GPU).
package com.badlogic.gdx;

public final class k {
	public void glViewport(int x, int y, int width, int height) {}
	public void glClearColor(float r, float g, float b, float a) {}
	public void glClear(int mask) {}
}
