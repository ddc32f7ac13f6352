// Engine (libGDX) stand-in: the application listener.
package com.badlogic.gdx;

/**
 * Declares three callbacks, where libGDX's application listener declares six.
 */
public interface c_2 {
	void a();
	void a(int width, int height);
	void b();
}
