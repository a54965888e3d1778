/*
 * Opens the launcher screen, checks the default ticks, then unticks the past setting on the screen
 * and expects every loaded verb to drop its past sentences at once.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	
	@Test
	public void untickingASettingOnTheScreenReachesEveryVerb() throws Exception {
		Activity activity = Start.openLauncher();
		// The fragment sits in android.R.id.content, so it is looked up by that id.
		PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
		String[] keys = { Preferences.PREF_COLOUR_CODE_PERSONS, Preferences.PREF_INCLUDE_NEGATIVE,
				Preferences.PREF_INCLUDE_PAST, Preferences.PREF_INCLUDE_CONDITIONAL };
		// The colour setting starts off and the three include settings start on.
		boolean[] ticked = { false, true, true, true };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(ticked[i], ((CheckBoxPreference) fragment.findPreference(keys[i])).isChecked());
		}
		// SharedPreferences holds its listeners weakly: a collection must not lose the screen's.
		System.gc();
		((CheckBoxPreference) fragment.findPreference(Preferences.PREF_INCLUDE_PAST)).setChecked(false);
		for (Verb verb : ((MyApplication) activity.getApplication()).getVerbs()) {
			assertFalse(verb.includePast);
			ArrayList<String> sentences = verb.createAllPossibleSentences(false);
			// Without the past blocks, four blocks of six pronouns make 24 sentences.
			assertEquals(24, sentences.size());
			assertFalse(sentences.contains("minä " + verb.getPastTense(false)[0]));
		}
	}
}
