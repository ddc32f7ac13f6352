// Engine (libGDX) stand-in: an image actor. Drawing does nothing here.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.n;

public class b extends com.badlogic.gdx.f.a.c {
	public n texture;

	public b() {}

	/**
	 * The size stays zero, where libGDX's image sizes itself to the texture.
	 */
	public b(n texture) { this.texture = texture; }
}
