// Engine (libGDX) stand-in: a pooled particle effect, which runs for its effect's duration.
package com.badlogic.gdx.graphics.g2d;

public final class k {
	final j pool;
	public float x, y, time;

	k(j pool) { this.pool = pool; }

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Only advances time, where libGDX also updates and draws the particles.
	 */
	public void a(y batch, float delta) { time += delta; }
	public boolean b() { return time >= pool.effect.duration; }
	public void d() { pool.free.add(this); }
}
