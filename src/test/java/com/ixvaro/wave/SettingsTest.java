/*
 * Checks settings end to end: edits on the real settings screen land in the renderer's
 * preferences, raise settingsChanged and take effect once the engine is hidden and shown again.
 * Stored values of the wrong type fall back to their defaults.
 */
package com.ixvaro.wave;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.SeekBarPreference;

import com.alivewallpaperappinfo.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void aChangeOnTheScreenReachesTheRunningWallpaperOnResume() throws Exception {
		WallpaperEngine engine = Wallpaper.start();
		WallpaperRenderer r = LwpService.instance;
		ActivitySetting screen = Robolectric.setupActivity(ActivitySetting.class);
		assertEquals(19, screen.getPreferenceScreen().getPreferenceCount());
		((ListPreference) screen.findPreference("settings_color_select_key")).setValue("2");
		((CheckBoxPreference) screen.findPreference("settings_auto_color_key")).setChecked(false);
		((SeekBarPreference) screen.findPreference("settings_Brightness_key")).setProgress(15);
		SharedPreferences stored = r.prefs;
		assertEquals("2", stored.getString("settings_color_select_key", null));
		assertFalse(stored.getBoolean("settings_auto_color_key", true));
		assertEquals(15, stored.getInt("settings_Brightness_key", 0));
		assertTrue(ActivitySetting.settingsChanged);
		// Hiding and showing resumes the engine, which resizes the renderer; that applies the
		// change and clears the flag.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		assertFalse(ActivitySetting.settingsChanged);
		assertEquals(2, r.colorSelect);
		// Colour select 2 with auto off puts the colour statement into the shader, and brightness
		// 15 adds u_light.
		assertTrue(r.shader.fragment.contains("u_mat4 * texFragBase"));
		assertTrue(r.shader.fragment.contains("u_light"));
	}

	@Test
	public void aValueOfTheWrongTypeFallsBackToItsDefault() throws Exception {
		Wallpaper.start();
		WallpaperRenderer r = LwpService.instance;
		// These are strings stored where numbers are read: brightness falls back to 10 and ripple
		// size to 55.
		r.prefs.edit().putString("settings_Brightness_key", "20").putString("settings_ripple_size_key", "abc").commit();
		Wallpaper.reload(r);
		assertEquals(10, r.brightness);
		assertEquals(55, r.rippleSize);
	}
}
