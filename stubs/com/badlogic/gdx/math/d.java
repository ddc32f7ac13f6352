// Engine (libGDX) stand-in: an interpolation, here one smooth easing curve.
package com.badlogic.gdx.math;

public final class d {
	public static final d q = new d();

	public float a(float t) { return t * t * (3 - 2 * t); }
}
