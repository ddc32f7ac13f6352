/*
 * Each test starts a fresh 1080x1920 home wallpaper with default settings. It then drives the
 * wallpaper with touches, sensor events, preference edits followed by Wallpaper.reload, and direct
 * calls to the renderer's b().
 */
package com.ixvaro.wave;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.badlogic.gdx.f.a.b.b;
import com.badlogic.gdx.g;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	WallpaperEngine engine;
	WallpaperRenderer r;

	@Before
	public void start() throws Exception {
		engine = Wallpaper.start();
		r = LwpService.instance;
	}

	void touch(int action, float x, long time) {
		Wallpaper.touch(engine, action, x, 960, time);
	}

	/**
	 * The largest absolute height on the grid; 0 means the water is flat.
	 */
	static float water() {
		float max = 0;
		for (float h : Ripple.height) max = Math.max(max, Math.abs(h));
		return max;
	}

	void tilt(float x, float y) {
		// The shadow sends to every registered listener, so this reaches the renderer only while
		// its listener is registered; z is 0.
		shadowOf(Wallpaper.sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(r.accelerometer, new float[] {x, y, 0}).build());
	}

	@Test
	public void framesArePacedShorterWhileAReasonIsRaised() {
		// The defaults raise a reason, so the delay starts at 33; with auto colour and particles
		// off it falls to 100.
		assertEquals(33, FrameLimiter.frameDelay);
		r.prefs.edit().putBoolean("settings_auto_color_key", false).putBoolean("settings_particle_key", false).commit();
		Wallpaper.reload(r);
		assertEquals(100, FrameLimiter.frameDelay);
		// The untimed b() gives a starting frame, so the timed b() shows a wait close to the 100
		// ms delay.
		r.b();
		long before = System.currentTimeMillis();
		r.b();
		assertTrue(System.currentTimeMillis() - before >= 95);
		touch(ACTION_DOWN, 540, 0);
		assertEquals(33, FrameLimiter.frameDelay);
	}

	@Test
	public void aDropFallsAfterSixSecondsOfFrames() {
		// At 3.5 s per frame the water is still flat after two frames (7 s) and holds a drop after
		// the third.
		g.b.delta = 3.5f;
		r.b();
		r.b();
		assertEquals(0, water(), 0);
		r.b();
		assertTrue(water() > 0);
	}

	@Test
	public void aTouchRipplesPlaysTheSoundAndPushesOnlyNearParticles() {
		r.prefs.edit().putString("settings_ripple_sound_select", "2").commit();
		Wallpaper.reload(r);
		b near = r.particleSystem.particles.get(0);
		b far = r.particleSystem.particles.get(1);
		// The near particle sits 10 px from the test point and the far one 300 px, on either side
		// of the repel radius of 216 px, a fifth of 1080.
		float x = 540 - r.parallaxActor.e();
		float y = 960 - r.parallaxActor.f();
		near.a(x + 10, y);
		far.a(x + 300, y);
		touch(ACTION_DOWN, 540, 0);
		// A 55-cell grid maps 540,960 px to column round(27.5) = 28 and row round(48.9) = 49.
		assertEquals(Ripple.DROP, Ripple.height[Math.round(960 * 55 / 1080f) * Ripple.columns + Math.round(540 * 55 / 1080f)], 0);
		assertEquals(1, r.drop2Sound.plays);
		assertEquals(0, r.drop1Sound.plays + r.panSound.plays);
		r.stage.a(1);
		// After one stage step the near particle's centre sits exactly on the radius, and the far
		// one has not moved.
		assertEquals(1080 * 0.2f, Math.hypot(near.e() + near.g() / 2 - x, near.f() + near.h() / 2 - y), 0.01);
		assertEquals(x + 300, far.e(), 0);
	}

	@Test
	public void aDragRipplesPastASmallMoveAndShowsTheEffectOnlyWhenOn() {
		touch(ACTION_DOWN, 540, 0);
		// A 20 px move leaves lastTouchX at the down point while a 60 px move ripples, so the
		// threshold lies between the two.
		touch(ACTION_MOVE, 560, 10);
		assertEquals(540, r.lastTouchX, 0);
		touch(ACTION_MOVE, 600, 20);
		assertEquals(600, r.lastTouchX, 0);
		assertEquals(0, r.activeParticles.b);
		r.prefs.edit().putBoolean("settings_effect_key", true).commit();
		Wallpaper.reload(r);
		// The loop runs twice to show that the effect starts again after it has ended and cleared
		// its reason within 600 ms.
		for (int i = 0; i < 2; i++) {
			touch(ACTION_MOVE, 600, 30);
			assertEquals(1, r.activeParticles.b);
			assertTrue(FrameLimiter.raised.contains(FpsReason.particle));
			Wallpaper.idle(600);
			assertEquals(0, r.activeParticles.b);
			assertFalse(FrameLimiter.raised.contains(FpsReason.particle));
		}
	}

	@Test
	public void aFlingScrollsOneStepAndNeverPastTheEdge() {
		// A 2160 px background centred on 1080 px starts at -540; one step is 135 px.
		assertEquals(-540, r.bgActor.e(), 0);
		for (int i = 0; i < 6; i++) {
			touch(ACTION_DOWN, 200, 0);
			touch(ACTION_UP, 800, 100);
			if (i == 0) {
				// Two flings before the stage runs move only one step, to -405, because the first
				// has not ended.
				touch(ACTION_DOWN, 200, 0);
				touch(ACTION_UP, 800, 100);
				r.stage.a(1);
				assertEquals(-405, r.bgActor.e(), 0);
			}
			r.stage.a(1);
		}
		// Four steps of 135 reach position 0 at x 0; the remaining flings stop at the edge.
		assertEquals(0, r.bgActor.e(), 0);
	}

	@Test
	public void tiltPastOneShiftsTheLayersAndRaisesTheParallaxReasonEvenAfterADrag() {
		r.prefs.edit().putBoolean("settings_parallax_key", true).putBoolean("settings_effect_key", true).commit();
		Wallpaper.reload(r);
		touch(ACTION_MOVE, 600, 0);
		// The drag comes before the tilt, so the check covers parallax after a drag.
		tilt(5, 0);
		assertTrue(FrameLimiter.raised.contains(FpsReason.parallax));
		r.b();
		assertTrue(r.offsetX > 0);
		assertTrue(r.parallaxActor.e() < r.bgActor.e());
		// Readings of 0.5 on both axes are not past one, so the parallax reason is lowered.
		tilt(0.5f, 0.5f);
		assertFalse(FrameLimiter.raised.contains(FpsReason.parallax));
	}

	@Test
	public void hidingUnregistersTheAccelerometerUnlessInputIsRecent() {
		r.prefs.edit().putBoolean("settings_parallax_key", true).commit();
		Wallpaper.reload(r);
		// Zero makes the last input old, so hiding unregisters the sensor; after a fresh touch,
		// hiding keeps it registered.
		WallpaperRenderer.lastInputTime = 0;
		engine.onVisibilityChanged(false);
		assertFalse(shadowOf(Wallpaper.sensors()).hasListener(r.sensorListener));
		engine.onVisibilityChanged(true);
		assertTrue(shadowOf(Wallpaper.sensors()).hasListener(r.sensorListener));
		touch(ACTION_DOWN, 540, 0);
		engine.onVisibilityChanged(false);
		assertTrue(shadowOf(Wallpaper.sensors()).hasListener(r.sensorListener));
	}

	@Test
	public void onlyANewSizeRebuildsTheLayout() {
		float[] water = Ripple.height;
		// The same 1080x1920 size keeps the grid arrays; the new 1920x1080 size rebuilds them.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
		assertSame(water, Ripple.height);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
		assertNotSame(water, Ripple.height);
		// A background shaped 2160x1920 covers 1920x1080 at scale max(1920/2160, 1080/1920) =
		// 0.889, or 1920 x 1706.7. That gives x 0, y (1080 - 1706.7)/2 = -313.3 and no room to
		// scroll.
		assertEquals(0, r.bgActor.e(), 0.01);
		assertEquals((1080 - 1920 * 1920 / 2160f) / 2, r.bgActor.f(), 0.01);
		assertFalse(SceneState.scrollable);
	}

	@Test
	public void particlesDriftAndComeBackInAtTheFarSide() {
		assertEquals(50, r.particleSystem.particles.size());
		b drifting = r.particleSystem.particles.get(0);
		b leaving = r.particleSystem.particles.get(1);
		assertEquals(3, drifting.g(), 0);
		drifting.a(100, 100);
		leaving.a(100, r.backgroundTextures.scaledHeight - 1);
		// With delta 0.1 each particle moves 5: the drifting one goes from 100 to 105, and the one
		// just below scaledHeight passes it and re-enters at -3.
		g.b.delta = 0.1f;
		r.b();
		assertEquals(105, drifting.f(), 0.001);
		assertEquals(-3, leaving.f(), 0);
	}

	@Test
	public void colourAndBrightnessReachTheirUniforms() {
		float[] turning = (float[]) r.shader.uniforms.get("u_mat4");
		// A second of uptime turns the auto colour, so u_mat4 changes.
		SystemClock.sleep(1000);
		r.b();
		assertFalse(Arrays.equals(turning, (float[]) r.shader.uniforms.get("u_mat4")));
		assertEquals(-1, r.shader.c("u_light"));
		r.prefs.edit().putBoolean("settings_auto_color_key", false).putBoolean("settings_invert_color_key", true)
				.putString("settings_color_select_key", "3").putInt("settings_Brightness_key", 20).commit();
		Wallpaper.reload(r);
		r.b();
		// A blue tint of 0.6, 0.6, 1, inverted with no hue turn, gives -0.6, -0.6, -1 on the
		// diagonal and 1 in the last column; brightness 20 gives u_light 1.5.
		assertArrayEquals(new float[] {-.6f, 0, 0, 0, 0, -.6f, 0, 0, 0, 0, -1, 0, 1, 1, 1, 1}, (float[]) r.shader.uniforms.get("u_mat4"), 1e-6f);
		assertEquals(1.5f, r.shader.uniforms.get("u_light"));
	}
}
