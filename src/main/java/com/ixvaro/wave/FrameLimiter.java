/*
 * setActive recomputes frameDelay from the whole set after each change, so one effect lowering its
 * reason keeps 33 ms while another reason is still raised.
 */
package com.ixvaro.wave;

import java.util.EnumSet;

/**
 * Keeps which reasons are raised. While any is, frames come every 33 ms; with none, every 100 ms.
 */
public final class FrameLimiter {
	static final EnumSet<FpsReason> raised = EnumSet.noneOf(FpsReason.class);
	public static long frameDelay = 100;

	public static void setActive(FpsReason reason, boolean active) {
		if (active) raised.add(reason);
		else raised.remove(reason);
		frameDelay = raised.isEmpty() ? 100 : 33;
	}
}
