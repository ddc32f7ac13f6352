// Engine (libGDX) stand-in: a mesh. It holds its vertices and indices, and counts renders.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.m;

public final class h {
	public float[] vertices;
	public short[] indices;
	public int renders;

	/**
	 * Keeps the caller's array, where libGDX copies the values into its buffer.
	 */
	public void a(float[] vertices) { this.vertices = vertices; }
	public void a(short[] indices) { this.indices = indices; }
	public void a(m shader, int primitive) { renders++; }
}
