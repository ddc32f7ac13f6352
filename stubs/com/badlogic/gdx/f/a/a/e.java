// Engine (libGDX) stand-in: the move-to action, which eases its actor to a point.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.math.d;

public final class e extends b {
	float startX, startY, endX, endY, duration, time;
	d interpolation;

	@Override
	public boolean a(float delta) {
		if (time == 0) {
			startX = actor.e();
			startY = actor.f();
		}
		time += delta;
		float t = duration <= 0 ? 1 : Math.min(time / duration, 1);
		if (interpolation != null) t = interpolation.a(t);
		actor.a(startX + (endX - startX) * t, startY + (endY - startY) * t);
		return time >= duration;
	}
}
