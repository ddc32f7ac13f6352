// Engine (libGDX) stand-in: the gesture detector, turning touches into gestures.
package com.badlogic.gdx.d;

import android.view.MotionEvent;

public final class a {
	final b listener;
	float downX, downY;
	long downTime;

	public a(b listener) { this.listener = listener; }

	public boolean a(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				downTime = event.getEventTime();
				return listener.a(x, y);
			case MotionEvent.ACTION_MOVE:
				return listener.b(x, y);
			case MotionEvent.ACTION_UP:
				float seconds = Math.max(event.getEventTime() - downTime, 1) / 1000f;
				float velocityX = (x - downX) / seconds;
				// Reports only horizontal flings over 500 per second; libGDX's detector reports
				// any quick fling, plus taps, long presses, pans and zooms.
				if (Math.abs(velocityX) > 500 && Math.abs(x - downX) > Math.abs(y - downY)) return listener.a(velocityX);
		}
		return false;
	}
}
