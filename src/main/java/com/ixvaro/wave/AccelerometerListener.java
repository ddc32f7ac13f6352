/*
 * Feeds accelerometer readings to the renderer: each accelerometer event stores its first two
 * values in WallpaperRenderer's static tiltX and tiltY, then calls onTiltChanged on the renderer
 * given at construction.
 */
package com.ixvaro.wave;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener implements SensorEventListener {

	final WallpaperRenderer owner;
	
	AccelerometerListener(WallpaperRenderer wallpaperRenderer) {
        owner = wallpaperRenderer;
    }

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Only x and y are copied; tiltZ is not written here.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			WallpaperRenderer.tiltX = event.values[0];
			WallpaperRenderer.tiltY = event.values[1];
			owner.onTiltChanged();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
