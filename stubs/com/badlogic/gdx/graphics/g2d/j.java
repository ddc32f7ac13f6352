// Engine (libGDX) stand-in: a pool of particle effects.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public final class j {
	final i effect;
	final ArrayList<k> free = new ArrayList<>();

	public j(i effect) { this.effect = effect; }

	public k b() {
		k pooled = free.isEmpty() ? new k(this) : free.remove(free.size() - 1);
		// Only the time is reset, where libGDX resets the whole effect.
		pooled.time = 0;
		return pooled;
	}
}
