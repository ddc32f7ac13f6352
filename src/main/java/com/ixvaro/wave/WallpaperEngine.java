/*
 * Wallpaper engine that records the service instance in slot 1 of the service's instance array for
 * previews and slot 0 otherwise once its surface exists. It forwards its a and b callbacks to the
 * shared holder's listener as resume and pause, skipping them while no listener is set.
 */
package com.ixvaro.wave;

import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.p;

final class WallpaperEngine extends p
{
	final LwpService service;

	WallpaperEngine(LwpService service)
	{
		super(service);
		this.service = service;
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder holder)
	{
		super.onSurfaceCreated(holder);
		if (isPreview()) LwpService.instances[1] = LwpService.instance;
		else LwpService.instances[0] = LwpService.instance;
	}

	@Override
	public final void onCreate(SurfaceHolder holder)
	{
		super.onCreate(holder);
	}

	@Override
	public final void a()
	{
		super.a();
		EngineHolder holder = LwpService.engineHolder;
		if (holder.listener != null) holder.listener.resume();
	}

	@Override
	public final void b()
	{
		// Pause runs before the superclass handles b. In a, resume runs only after the superclass
		// has finished.
		EngineHolder holder = LwpService.engineHolder;
		if (holder.listener != null) holder.listener.pause();
		super.b();
	}
}
