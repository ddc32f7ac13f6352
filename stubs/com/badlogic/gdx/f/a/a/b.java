// Engine (libGDX) stand-in: the action base.
package com.badlogic.gdx.f.a.a;

public abstract class b {
	public com.badlogic.gdx.f.a.c actor;

	/** Acts for delta seconds; true once done. */
	public abstract boolean a(float delta);
}
