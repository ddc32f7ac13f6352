// Engine (libGDX) stand-in: the runnable action, which runs once.
package com.badlogic.gdx.f.a.a;

public final class j extends b {
	Runnable runnable;

	public void a(Runnable runnable) { this.runnable = runnable; }

	@Override
	public boolean a(float delta) {
		// Runs on every call, where libGDX's action runs its runnable only once.
		runnable.run();
		return true;
	}
}
