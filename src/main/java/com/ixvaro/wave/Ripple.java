/*
 * setup sizes the static grid, its index buffer and the base texture coordinates for a screen;
 * drop raises one vertex, and update runs one wave step and writes the bent coordinates into mesh.
 * All state is static and shared, so setup must run before drop or update, and a new setup
 * discards the current waves. colorMatrix does not use the grid and refills the one shared color
 * matrix.
 */
package com.ixvaro.wave;

import android.os.SystemClock;

import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.aa;

/**
 * The water: a grid of vertices over the screen whose heights spread as waves and bend the
 * background's texture coordinates, and the colour matrix.
 */
public final class Ripple {
	static final float DROP = 1;
	/**
	 * Each step scales a new height by 0.97, so without new drops the waves die out.
	 */
	static final float DAMPING = 0.97f;
	/**
	 * A height difference of 1 between neighbours moves a texture coordinate by 0.005.
	 */
	static final float BEND = 0.005f;
	/** Tints by colour choice: none, red, green, blue, gold. */
	static final float[][] TINTS = {{1, 1, 1}, {1, .6f, .6f}, {.6f, 1, .6f}, {.6f, .6f, 1}, {1, .85f, .5f}};

	static final h mesh = new h();
	static final Matrix4 color = new Matrix4();
	/** Vertices across and down; a cell is baseSize / size px. */
	static int columns;
	static int rows;
	static float[] height;
	static float[] previous;
	static float[] baseU;
	static float[] baseV;
	/** x, y in clip space, then u, v, for each vertex. */
	static float[] vertices;

	static void setup(int screenWidth, int screenHeight, int textureWidth, int textureHeight, boolean enabled, int size) {
		// The +1 is for the closing vertex of each row or column. For example, when disabled,
		// 1080x1920 gives one 1080 px cell, 2 columns and ceil(1.78) + 1 = 3 rows.
		float cell = Math.min(screenWidth, screenHeight) / (float) (enabled ? size : 1);
		columns = (int) Math.ceil(screenWidth / cell) + 1;
		rows = (int) Math.ceil(screenHeight / cell) + 1;
		int count = columns * rows;
		height = new float[count];
		previous = new float[count];
		baseU = new float[count];
		baseV = new float[count];
		vertices = new float[count * 4];
		// The screen shows the centred part of the background, which covers it.
		float shownU = screenWidth / BackgroundTextures.computeBaseWidth(textureWidth, textureHeight);
		float shownV = screenHeight / BackgroundTextures.computeBaseHeight(textureWidth, textureHeight);
		for (int i = 0; i < count; i++) {
			// ceil can put the last vertex past the edge, so min pulls it back onto the edge.
			float x = Math.min(i % columns * cell, screenWidth) / screenWidth;
			float y = Math.min(i / columns * cell, screenHeight) / screenHeight;
			vertices[i * 4] = x * 2 - 1;
			vertices[i * 4 + 1] = 1 - y * 2;
			// For example, a base width of 2160 on a 1080 px screen gives shownU 0.5, so u runs
			// from 0.25 to 0.75.
			baseU[i] = 0.5f + (x - 0.5f) * shownU;
			baseV[i] = 0.5f + (y - 0.5f) * shownV;
		}
		// Indices are shorts, so the grid must stay below 32768 vertices.
		short[] indices = new short[(columns - 1) * (rows - 1) * 6];
		int n = 0;
		for (int r = 0; r < rows - 1; r++) {
			for (int c = 0; c < columns - 1; c++) {
				short i = (short) (r * columns + c);
				short below = (short) (i + columns);
				short[] quad = {i, (short) (i + 1), below, below, (short) (i + 1), (short) (below + 1)};
				System.arraycopy(quad, 0, indices, n, 6);
				n += 6;
			}
		}
		mesh.a(indices);
		// The heights are all still zero, so this only copies u and v from the base and uploads
		// the first vertices.
		update(false, 0, 0);
	}

	/** Raises the water at the grid point (column, row); a point off the grid raises nothing. */
	static void drop(aa point) {
		int c = Math.round(point.x);
		int r = Math.round(point.y);
		if (c >= 0 && c < columns && r >= 0 && r < rows) height[r * columns + c] = DROP;
	}

	/**
	 * Steps the wave when enabled (the border stays still), then bends each texture coordinate by
	 * the water's slope and shifts all by the offsets.
	 */
	static void update(boolean enabled, float offsetX, float offsetY) {
		if (enabled) {
			for (int r = 1; r < rows - 1; r++) {
				for (int c = 1; c < columns - 1; c++) {
					int i = r * columns + c;
					// The new height is half the sum of the four neighbours, minus the value from
					// two steps back, times DAMPING. It is written over that old value. A lone
					// drop of 1 gives each neighbour (0.5 - 0) x 0.97 = 0.485 on the next step.
					previous[i] = ((height[i - 1] + height[i + 1] + height[i - columns] + height[i + columns]) / 2 - previous[i]) * DAMPING;
				}
			}
			float[] next = previous;
			previous = height;
			height = next;
		}
		for (int i = 0; i < height.length; i++) {
			int c = i % columns;
			int r = i / columns;
			// Border slopes stay 0 because i + 1 or i - 1 would read from the next or previous
			// row.
			float slopeU = c > 0 && c < columns - 1 ? height[i + 1] - height[i - 1] : 0;
			float slopeV = r > 0 && r < rows - 1 ? height[i + columns] - height[i - columns] : 0;
			vertices[i * 4 + 2] = baseU[i] + slopeU * BEND - offsetX;
			vertices[i * 4 + 3] = baseV[i] + slopeV * BEND + offsetY;
		}
		mesh.a(vertices);
	}

	/**
	 * The colour matrix for u_mat4: auto colour turns the hue with time, then the chosen tint,
	 * then invert flips the colours.
	 */
	static Matrix4 colorMatrix(int select, boolean invert, boolean auto) {
		// With auto the angle grows 0.0003 rad per ms of uptime, a full turn about every 21 s.
		double angle = auto ? SystemClock.uptimeMillis() * 0.0003 : 0;
		float cos = (float) Math.cos(angle);
		float sin = (float) (Math.sin(angle) / Math.sqrt(3));
		float rest = (1 - cos) / 3;
		float[] m = new float[16];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				// This is a rotation about the grey axis (1,1,1)/sqrt(3): cos on the diagonal, (1
				// - cos)/3 in every entry and ±sin/sqrt(3) off the diagonal. Each row sums to 1,
				// so greys keep their value.
				float hue = (row == col ? cos : 0) + rest + (col == (row + 1) % 3 ? -sin : col == (row + 2) % 3 ? sin : 0);
				m[col * 4 + row] = (invert ? -1 : 1) * TINTS[select][row] * hue;
			}
			// Invert negates the tinted part and adds 1, so each channel becomes 1 minus its
			// tinted value. select must be 0 to 4; for example, 3 with invert and no auto gives
			// -0.6, -0.6, -1 on the diagonal and 1, 1, 1 in the last column.
			m[12 + row] = invert ? 1 : 0;
		}
		m[15] = 1;
		return color.a(m);
	}
}
