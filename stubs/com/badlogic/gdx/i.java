// Engine (libGDX) stand-in: input, where the touches go.
package com.badlogic.gdx;

public final class i {
	public com.badlogic.gdx.d.a processor;

	public void a(com.badlogic.gdx.d.a processor) { this.processor = processor; }
}
