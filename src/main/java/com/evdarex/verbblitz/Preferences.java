/*
 * Shows the settings screen and keeps the in-memory verbs in step with four boolean settings.
 * onCreate places PreferencesFragment as the screen content and registers a listener that calls
 * updateVerbs on any preference change. updateVerbs is static, so other code can apply the stored
 * settings with only a context and the application.
 */
package com.evdarex.verbblitz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

public class Preferences extends PreferenceActivity {
	
	/**
	 * Keys shared with the settings screen; updateVerbs reads each one with its own default.
	 */
	public static String PREF_COLOUR_CODE_PERSONS = "pref_colour_code_persons";
	public static String PREF_INCLUDE_NEGATIVE = "pref_include_negative";
	public static String PREF_INCLUDE_PAST = "pref_include_past";
	public static String PREF_INCLUDE_CONDITIONAL = "pref_include_conditional";
	
	public Context myContext;
	public MyApplication myApplication;
	public SharedPreferences prefs;
	public SharedPreferences.OnSharedPreferenceChangeListener listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	
	    // The fragment replaces the activity's root content view, so it fills the whole screen.
	    getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferencesFragment()).commit();
	    
	    prefs =  PreferenceManager.getDefaultSharedPreferences(this);
		myContext = this;
		myApplication = (MyApplication) getApplication();
		
		// A change to any key rewrites all four flags on every verb. SharedPreferences holds its
		// listeners only weakly, so the field keeps this one as long as the screen.
		listener =
                new SharedPreferences.OnSharedPreferenceChangeListener()
                        {
                            @Override
                            public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
                            {
                            	Log.d("Preferences", "updated preference " + key);
                            	updateVerbs(myContext, myApplication);
                            }
                        };
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}
	
    /**
     * Reads the four values once, then writes them onto every verb from application.getVerbs();
     * when nothing is stored, colour coding is off and negative, past and conditional forms are
     * included.
     */
    public static void updateVerbs(Context context, MyApplication application) {
    	SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
    	Boolean colourCodePersons = prefs.getBoolean(PREF_COLOUR_CODE_PERSONS, false);
    	Boolean includeNegative = prefs.getBoolean(PREF_INCLUDE_NEGATIVE, true);
    	Boolean includePast = prefs.getBoolean(PREF_INCLUDE_PAST, true);
    	Boolean includeConditional = prefs.getBoolean(PREF_INCLUDE_CONDITIONAL, true);
    	Log.d("Preferences", "updating verbs");
    	// An empty list leaves nothing to change, and verbs added to the application after this
    	// call do not get these values from it.
    	for (Verb verb : application.getVerbs()) {
    		verb.colourCodePersons = colourCodePersons;
    		verb.includeNegative = includeNegative;
    		verb.includePast = includePast;
    		verb.includeConditional = includeConditional;
    	}
    }
}
