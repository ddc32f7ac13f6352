/*
 * Each constant is a key in FrameLimiter.raised; one raised reason is enough for the 33 ms delay.
 */
package com.ixvaro.wave;

/**
 * The effects that each need smooth motion while they run.
 */
public enum FpsReason {
	scroll, parallax, autoBG, ripple, autoColor, light, particle
}
