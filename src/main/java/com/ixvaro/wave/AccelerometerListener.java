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
		// Type 1 is Sensor.TYPE_ACCELEROMETER. Only x and y are copied; tiltZ is not written here.
		if (event.sensor.getType() == 1) {
			WallpaperRenderer.tiltX = event.values[0];
			WallpaperRenderer.tiltY = event.values[1];
			owner.onTiltChanged();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
