// Engine (libGDX) stand-in: a 4x4 matrix, column-major.
package com.badlogic.gdx.math;

public final class Matrix4 {
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	public Matrix4 a(float[] values) {
		System.arraycopy(values, 0, val, 0, 16);
		return this;
	}

	public Matrix4 a(float width, float height) {
		return a(new float[] {2 / width, 0, 0, 0, 0, 2 / height, 0, 0, 0, 0, -1, 0, -1, -1, 0, 1});
	}
}
