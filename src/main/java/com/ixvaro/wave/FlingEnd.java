/*
 * Keeps the renderer only to read its powerSaving flag when the fling is over.
 */
package com.ixvaro.wave;

/**
 * Runs when a fling ends: it reopens scrolling and lowers the scroll reason only under power
 * saving.
 */
final class FlingEnd implements Runnable {
    FlingEnd(WallpaperRenderer owner) {
        this.owner = owner;
    }

    final WallpaperRenderer owner;

    @Override
    public final void run() {
        SceneState.scrollReady = true;
        // Without power saving the scroll reason stays raised, so FrameLimiter keeps the 33 ms
        // delay.
        if (owner.powerSaving) FrameLimiter.setActive(FpsReason.scroll, false);
    }
}
