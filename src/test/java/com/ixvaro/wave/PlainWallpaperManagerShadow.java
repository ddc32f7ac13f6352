package com.ixvaro.wave;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's WallpaperManager shadow, which can't load at sdk 35. */
@Implements(WallpaperManager.class)
public class PlainWallpaperManagerShadow {}
