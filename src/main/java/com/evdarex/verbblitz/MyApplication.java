package com.evdarex.verbblitz;

import android.app.Application;

import java.util.ArrayList;

/**
 * Loads every verb of res/xml/verbs.xml when the app starts and keeps them for its screens.
 */
public class MyApplication extends Application {
	
	private ArrayList<Verb> verbs;
	
	@Override
	public void onCreate() {
		super.onCreate();
		ParseVerbs parseVerbs = new ParseVerbs(getResources().getXml(R.xml.verbs));
		parseVerbs.parse();
		verbs = parseVerbs.verbs;
		// Without this the verbs keep Verb's own defaults, which differ from the settings' defaults.
		Preferences.updateVerbs(this, this);
	}
	
	public ArrayList<Verb> getVerbs() {
		return verbs;
	}
}
