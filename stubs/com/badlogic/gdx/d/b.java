// Engine (libGDX) stand-in: the gesture listener.
package com.badlogic.gdx.d;

public interface b {
	boolean a(float x, float y);
	boolean b(float x, float y);
	/**
	 * Takes one speed, where libGDX's fling also gets the vertical speed and button.
	 */
	boolean a(float velocityX);
}
