/*
 * Shows the preferences built from R.xml.settings and listens to the shared preferences they
 * write; a change to any key, whatever its new value, sets the static settingsChanged flag, and
 * nothing in this class ever clears it.
 */
package com.alivewallpaperappinfo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixvaro.wave.R;

/**
 * The settings screen. Any change sets settingsChanged, and the renderer's next resize reloads.
 */
public class ActivitySetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static boolean settingsChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		settingsChanged = true;
	}
}
