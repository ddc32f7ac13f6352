// Engine (libGDX) stand-in: a group actor, which holds child actors.
package com.badlogic.gdx.f.a;

import java.util.ArrayList;

public class e extends c {
	public final ArrayList<c> children = new ArrayList<>();

	/**
	 * Sets no parent or stage, unlike libGDX's group.
	 */
	public void a(c child) { children.add(child); }

	@Override
	public void c() {
		super.c();
		children.clear();
	}

	@Override
	public void d(float delta) {
		super.d(delta);
		for (c child : children) child.d(delta);
	}
}
