// Engine (libGDX) stand-in: the live-wallpaper engine. It creates the listener once the
// surface size is known, resizes it on each surface change and resume, renders a frame at a time on
// the main looper while visible, and hands touches to the input processor.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import com.badlogic.gdx.g;

public class p extends WallpaperService.Engine {
	final s service;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = this::frame;
	int width, height;
	boolean visible;
	long lastFrame;

	public p(s service) {
		service.super();
		this.service = service;
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		setTouchEventsEnabled(true);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.width = width;
		this.height = height;
		resize();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible == this.visible) return;
		if (visible) a();
		else b();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (g.d.processor != null) g.d.processor.a(event);
	}

	@Override
	public void onDestroy() {
		if (visible) b();
		super.onDestroy();
	}

	public void a() {
		visible = true;
		if (service.created) resize();
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	public void b() {
		visible = false;
		handler.removeCallbacks(frame);
	}

	/** Gives this surface's size to the listener, creating it first if no engine has yet. */
	void resize() {
		g.b.width = width;
		g.b.height = height;
		if (!service.created) {
			service.created = true;
			// The listener is created on the main looper at the first resize; libGDX creates it on
			// its GL thread.
			service.listener.a();
		}
		service.listener.a(width, height);
	}

	void frame() {
		long now = SystemClock.uptimeMillis();
		g.b.delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		service.listener.b();
		// Frames repost every 16 ms on the main looper here, where libGDX renders on its GL
		// thread.
		handler.postDelayed(frame, 16);
	}
}
