/*
 * Starts the service with a home and a preview engine, lets two seconds of frames run and prints
 * the scene. It then sends a press, drag and release to the home engine and prints where the
 * background and the last drop ended up. It asserts nothing, so it fails only if something throws.
 */
package com.ixvaro.wave;

import static android.view.MotionEvent.*;

import com.badlogic.gdx.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: mvn test -Dtest=RunWallpaper runs the wallpaper as home and preview and prints what it did. */
@RunWith(RobolectricTestRunner.class)
public class RunWallpaper {
	@Test
	public void run() throws Exception {
		LwpService service = Wallpaper.service();
		WallpaperEngine home = Wallpaper.attach(service, false);
		Wallpaper.attach(service, true);
		WallpaperRenderer r = LwpService.instance;
		Wallpaper.idle(2000);
		print("running: " + g.b.a() + "x" + g.b.b() + ", " + r.textureFolder + ", frame delay " + FrameLimiter.frameDelay + " ms, frames " + Ripple.mesh.renders);
		print("slots: home " + (LwpService.instances[0] == r) + ", preview " + (LwpService.instances[1] == r));
		print("background " + r.bgActor.g() + "x" + r.bgActor.h() + " at x " + r.bgActor.e() + ", scroll steps " + r.scrollSteps);
		Wallpaper.touch(home, ACTION_DOWN, 300, 960, 0);
		Wallpaper.touch(home, ACTION_MOVE, 500, 900, 50);
		Wallpaper.touch(home, ACTION_UP, 800, 900, 100);
		// The extra second of looper time lets the fling's motion play out before the position is
		// printed.
		Wallpaper.idle(1000);
		print("after touch, drag and fling: background at x " + r.bgActor.e() + ", last drop at " + r.lastTouchX + "," + r.lastTouchY);
	}

	static void print(String line) {
		System.out.println("[wallpaper] " + line);
	}
}
