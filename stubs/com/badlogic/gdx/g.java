// Engine (libGDX) stand-in: its statics, set by the live-wallpaper backend.
package com.badlogic.gdx;

public final class g {
	/**
	 * Made at class load, where libGDX's backend assigns these.
	 */
	public static final h b = new h();
	public static final e c = new e();
	public static final i d = new i();
	public static j e;
	public static final k g = new k();
}
