// Engine (libGDX) stand-in: the stage, which acts its actors. Drawing does nothing here.
package com.badlogic.gdx.f.a;

import java.util.ArrayList;

public final class h {
	public final ArrayList<c> actors = new ArrayList<>();
	final f viewport = new f();

	public void a(c actor) { actors.add(actor); }
	public void b() { actors.clear(); }
	public void d() { b(); }
	public f e() { return viewport; }

	public void a(float delta) {
		for (c actor : actors) actor.d(delta);
	}

	public void a() {}
}
