// Engine (libGDX) stand-in: the actor base, with a position, a size and actions.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.f.a.a.b;
import java.util.ArrayList;

public class c {
	float x, y, width, height;
	final ArrayList<b> actions = new ArrayList<>();

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float e() { return x; }
	public float f() { return y; }
	public float g() { return width; }
	public float h() { return height; }

	public void a(b action) {
		action.actor = this;
		actions.add(action);
	}

	public void b() { actions.clear(); }
	public void c() { b(); }

	public void d(float delta) {
		for (b action : new ArrayList<>(actions)) {
			// A finished action keeps its actor, where libGDX's actor sets it to null on removal.
			if (action.a(delta)) actions.remove(action);
		}
	}
}
