/*
 * Keeps a list of objects made from one shared texture. populate appends, so a second call adds
 * count more instead of replacing them, and SceneState places and moves whatever the list holds.
 */
package com.ixvaro.wave;

import com.badlogic.gdx.f.a.b.b;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.n;

import java.util.ArrayList;

/**
 * The floating particles, image actors in the group that they are added to.
 */
public final class ParticleLayer {
	final n texture;
	final e group;
	final ArrayList<b> particles = new ArrayList<>();

	ParticleLayer(n texture, e group) {
		this.texture = texture;
		this.group = group;
	}

	void populate(int count, float size) {
		for (int i = 0; i < count; i++) {
			b particle = new b(texture);
			particle.c(size, size);
			group.a(particle);
			particles.add(particle);
		}
	}
}
