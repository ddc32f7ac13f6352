/*
 * Static fields read and written by the renderer and the tests, plus the sums that use them.
 * setScreenSize must run before setScrollSteps and computeRepel, which read screenWidth and
 * baseSize. setScrollSteps starts scrollPosition in the middle, and computeFling moves it only to
 * a neighbour within 0 to steps.
 */
package com.ixvaro.wave;

import com.badlogic.gdx.f.a.b.b;

import java.util.Random;

/**
 * The scene's shared state: screen size, scroll steps and flings, touch repel and particle drift.
 */
public final class SceneState {
	/** Per path: 0 up, 1 down, 2 left, 3 right. */
	static final int[][] PATHS = {{0, 1}, {0, -1}, {-1, 0}, {1, 0}};
	static final Random random = new Random();

	static int screenWidth;
	static int screenHeight;
	/** The shorter side of the screen. */
	static int baseSize;
	static float touchX;

	static boolean scrollReady = true;
	static boolean scrollable;
	static float scrollStep;
	/** Steps from the left edge. */
	static int scrollPosition;
	static boolean flingActive;
	static float flingDistance;

	static boolean repelHit;
	static float repelX;
	static float repelY;

	static float particleSpeed;

	static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		baseSize = Math.min(width, height);
	}

	/** The layout centres the background, so the position starts at the middle step. */
	static void setScrollSteps(int steps, float baseWidth) {
		scrollable = baseWidth > screenWidth;
		scrollStep = (baseWidth - screenWidth) / steps;
		// For example, a base width of 2160 on a 1080 px screen with 8 steps gives scrollStep 135
		// and position 4.
		scrollPosition = steps / 2;
	}

	/** One step in the fling's direction, if that stays within the edges. */
	static void computeFling(float velocityX, int steps) {
		// A positive velocity moves one step toward position 0 with a positive distance; at an
		// edge nothing changes and flingActive is false.
		int next = velocityX > 0 ? scrollPosition - 1 : scrollPosition + 1;
		flingActive = next >= 0 && next <= steps;
		if (flingActive) {
			scrollPosition = next;
			flingDistance = velocityX > 0 ? scrollStep : -scrollStep;
		}
	}

	/** A centre within a fifth of baseSize of the touch is pushed out to that radius. */
	static void computeRepel(float touchX, float touchY, float centreX, float centreY) {
		float dx = centreX - touchX;
		float dy = centreY - touchY;
		float distance = (float) Math.hypot(dx, dy);
		float radius = baseSize * 0.2f;
		repelHit = distance < radius;
		if (repelHit) {
			// The floor keeps the division finite; a centre right on the touch has dx and dy of 0,
			// so it is placed at the touch point.
			distance = Math.max(distance, 0.001f);
			// For example, baseSize 1080 gives radius 216, and a centre 10 px right of the touch
			// is moved to 216 px right of it.
			repelX = touchX + dx / distance * radius;
			repelY = touchY + dy / distance * radius;
		}
	}

	static void setupParticles(ParticleLayer layer, int path, float width, float height, float speed) {
		particleSpeed = speed;
		for (b particle : layer.particles) {
			particle.a(random.nextFloat() * (width - particle.g()), random.nextFloat() * (height - particle.h()));
		}
	}

	/** Drifts the particles by speed x 10 px per second, each coming back in at the far side. */
	static void updateParticles(boolean enabled, ParticleLayer layer, float width, float height, float scale, int path) {
		if (!enabled) return;
		// For example, speed 5, scale 1 and c() returning 0.1 give a step of 5 along the path's
		// direction.
		float step = particleSpeed * 10 * scale * com.badlogic.gdx.g.b.c();
		for (b particle : layer.particles) {
			float x = particle.e() + PATHS[path][0] * step;
			float y = particle.f() + PATHS[path][1] * step;
			// Passing width or height re-enters at minus g() or h() on the other side, and passing
			// below those re-enters at width or height.
			if (x > width) x = -particle.g();
			else if (x < -particle.g()) x = width;
			if (y > height) y = -particle.h();
			else if (y < -particle.h()) y = height;
			particle.a(x, y);
		}
	}
}
