// Engine (libGDX) stand-in: a 3-vector.
package com.badlogic.gdx.math;

public final class aa {
	public float x, y, z;

	public aa a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
