/*
 * Runs the app under Robolectric and prints the ticks and titles of the settings, followed by each
 * loaded verb's infinitive. openLauncher resolves the launcher activity from the manifest and is
 * also used by other tests.
 */
package com.evdarex.verbblitz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, and prints what the screen shows:
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	/**
	 * Opens the manifest's launcher activity as a device would.
	 */
	public static Activity openLauncher() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the manifest's launch intent, and its component names the
		// activity class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through its lifecycle until it is visible, so its fragment is
		// attached.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}
	
	@Test
	public void start() throws Exception {
		Activity activity = openLauncher();
		PreferenceScreen screen = ((PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			// Each entry on the screen is cast to a checkbox, so any other kind of preference
			// would throw here.
			CheckBoxPreference setting = (CheckBoxPreference) screen.getPreference(i);
			System.out.println("[" + (setting.isChecked() ? "x" : " ") + "] " + setting.getTitle());
		}
		for (Verb verb : ((MyApplication) activity.getApplication()).getVerbs()) {
			System.out.println(verb.getInfinitive());
		}
	}
}
