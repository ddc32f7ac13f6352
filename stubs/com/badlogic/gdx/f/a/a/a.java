// Engine (libGDX) stand-in: the actions factory.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.math.d;

public final class a {
	public static e a(float x, float y, float duration, d interpolation) {
		e move = new e();
		move.endX = x;
		move.endY = y;
		move.duration = duration;
		move.interpolation = interpolation;
		return move;
	}

	public static <T extends b> T a(Class<T> type) {
		try {
			// Makes a new instance each call, where libGDX takes one from a pool.
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException(x);
		}
	}

	public static b a(b first, b second) {
		return new b() {
			boolean firstDone;

			@Override
			public boolean a(float delta) {
				first.actor = second.actor = actor;
				if (!firstDone) firstDone = first.a(delta);
				// The second action acts in the same frame the first finishes, where libGDX's
				// sequence starts it on the next call.
				return firstDone && second.a(delta);
			}
		};
	}
}
