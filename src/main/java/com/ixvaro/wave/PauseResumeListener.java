package com.ixvaro.wave;

/**
 * WallpaperEngine calls resume() after its own a() and pause() before its own b().
 */
public abstract interface PauseResumeListener
{
	void pause();
	void resume();
}
