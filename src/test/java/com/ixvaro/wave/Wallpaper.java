/*
 * Helpers the tests share. service() adds an accelerometer to Robolectric's sensor manager and
 * creates LwpService; attach() binds to it and attaches an engine through the wallpaper service
 * interface; idle, touch and reload drive the wallpaper afterwards. The main looper's clock
 * advances only in idle, so frames, fling motion and timed effects need idle calls between steps.
 */
package com.ixvaro.wave;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alivewallpaperappinfo.ActivitySetting;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** Runs the wallpaper service and attaches its engines the way the system does. */
final class Wallpaper {
	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** A service on a device with an accelerometer. */
	static LwpService service() {
		// The accelerometer is added first, so it is already in the sensor manager when
		// setupService runs onCreate.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.setupService(LwpService.class);
	}

	/** Attaches an engine (1080x1920 px) and shows it. */
	static WallpaperEngine attach(LwpService service, boolean preview) throws Exception {
		IWallpaperService binder = IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		IWallpaperEngine[] attached = new IWallpaperEngine[1];
		// Only attachEngine matters: it captures the engine to read back, and the other callbacks
		// do nothing.
		binder.attach(new IWallpaperConnection.Stub() {
			@Override public void attachEngine(IWallpaperEngine engine, int displayId) { attached[0] = engine; }
			@Override public void engineShown(IWallpaperEngine engine) {}
			@Override public ParcelFileDescriptor setWallpaper(String name) { return null; }
			@Override public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {}
			@Override public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {}
		}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 1920, new Rect(), Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// idle(0) runs whatever the attach call posted to the main looper, so attached[0] is set
		// before it is read.
		idle(0);
		// mEngine is a private field of the framework's engine wrapper and is read by reflection.
		WallpaperEngine engine = ReflectionHelpers.getField(attached[0], "mEngine");
		// Becoming visible resizes the renderer and starts the 16 ms frame posts.
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** A running home-screen wallpaper after a few frames; its renderer is LwpService.instance. */
	static WallpaperEngine start() throws Exception {
		WallpaperEngine engine = attach(service(), false);
		// 200 ms at 16 ms per post is about 12 frames.
		idle(200);
		return engine;
	}

	static void idle(long millis) {
		// Advances the main looper's clock and runs everything that falls due, including frames
		// that repost themselves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void touch(WallpaperEngine engine, int action, float x, float y, long time) {
		// All events share down time 0, so the events of one gesture differ only in their event
		// time.
		engine.onTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	/** Applies changed settings as the engine does on its next resume. */
	static void reload(WallpaperRenderer renderer) {
		// The flag must be set first, so that a(w, h) with the unchanged size reloads instead of
		// keeping the layout.
		ActivitySetting.settingsChanged = true;
		renderer.a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
	}
}
