/*
 * Holds one mutable reference to the listener that receives pause and resume calls.
 */
package com.ixvaro.wave;

public final class EngineHolder {
	public PauseResumeListener listener;
}
