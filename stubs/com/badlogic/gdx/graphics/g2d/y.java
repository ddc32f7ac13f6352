// Engine (libGDX) stand-in: a sprite batch. Drawing does nothing here.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public final class y {
	public final Matrix4 g_3 = new Matrix4();

	public void a() {}
	public void b() {}
}
