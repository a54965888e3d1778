/*
 * Builds a list of Verb objects from an XML resource by walking pull-parser events once, from the
 * parser's current event to the end of the document. Start tags open a verb or a tense block, text
 * events hold the latest character data, and end tags copy that text into the verb being built.
 * Person forms are gathered six to a tense in a scratch array that is handed to the verb when the
 * tpp tag closes. The caller constructs with a parser, calls parse, then reads the public verbs
 * list.
 */
package com.evdarex.verbblitz;

import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

// Reads the verbs.xml file and populates the ArrayList verbs with the verbs from the file
// TODO: Doesn't take no for an answer so no sanity checking at the moment!
public class ParseVerbs {
	
    /**
     * Picks which setter receives the six person forms. NONE is only the starting value: nothing
     * resets it, so the last tense tag seen stays active across later verbs.
     */
    private enum Tense {
    	PRESENT_AFFIRMATIVE, PRESENT_NEGATIVE, PAST_AFFIRMATIVE, PAST_NEGATIVE, CONDITIONAL_AFFIRMATIVE, CONDITIONAL_NEGATIVE, NONE
    }
  
    /**
     * Starts empty; verbs are appended in the order their verb tags close.
     */
    public ArrayList<Verb> verbs;
    /**
     * May be null, in which case parse does nothing and verbs stays empty.
     */
    private XmlResourceParser xrp;
    
    public ParseVerbs(XmlResourceParser x) {
        xrp = x;
        verbs = new ArrayList<Verb>();
    }

    public void parse() {
        // a crude state variable to hold which tense for the switch statement
        Tense activeTense = Tense.NONE;
        // Holds fps, sps, tps, fpp, spp, tpp at indexes 0 to 5 for the current tense; a form
        // missing from a block stays null in its slot.
        String verbValuesTemp[] = new String[6];
        // The end-tag branch reads this, so an element's value is whatever text came last before
        // its end tag.
        String text = "";
        
        if (xrp != null) {
        	
            /* start parsing, exit when parser triggers end of document. */
            try {
                Log.d("ParseVerbs", "trying to parse from xrp");
                Verb verb = null;
                // Guards the end-tag branch, so tags that close before the first verb opens, or
                // between verbs, are ignored and verb is not used before one exists.
                boolean inVerb = false;
                // Zero-based count of verb start tags; the third verb in the file gets position 2.
                int position = 0;

                // Starts from whatever event the parser is already on, so a parser advanced
                // beforehand skips the earlier part of the document.
                int eventType = xrp.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // For text events getName returns null; name is only used in the two tag
                    // branches.
                    String name = xrp.getName();

                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (name.equalsIgnoreCase("verb")) {
                                verb = new Verb();
                                verb.position = position;
                                position++;
                                inVerb = true;
                            }
                            // Each tense tag switches the target setter and starts a new scratch
                            // array, so each setter call gets its own array and the previous
                            // tense's forms are not overwritten.
                            if(name.equalsIgnoreCase("present")) { activeTense = Tense.PRESENT_AFFIRMATIVE; verbValuesTemp = new String[6]; }
                            if(name.equalsIgnoreCase("present_negative")) { activeTense = Tense.PRESENT_NEGATIVE; verbValuesTemp = new String[6]; }
                            if(name.equalsIgnoreCase("past")) { activeTense = Tense.PAST_AFFIRMATIVE; verbValuesTemp = new String[6]; }
                            if(name.equalsIgnoreCase("past_negative")) { activeTense = Tense.PAST_NEGATIVE; verbValuesTemp = new String[6]; }
                            if(name.equalsIgnoreCase("conditional")) { activeTense = Tense.CONDITIONAL_AFFIRMATIVE; verbValuesTemp = new String[6]; }
                            if(name.equalsIgnoreCase("conditional_negative")) { activeTense = Tense.CONDITIONAL_NEGATIVE; verbValuesTemp = new String[6]; }
                            // every start tag clears the collected text
                            text = "";
                            // TODO if we add more simple verbs, must add more start tags here.
                            break;
                        
                        // If an element's text arrives in several events only the last is kept; an
                        // empty element produces no text event, and the reset at its start tag
                        // leaves it as an empty string.
                        case XmlPullParser.TEXT:
                        	text = xrp.getText();
                            break;

                        case XmlPullParser.END_TAG:
                        	if (inVerb) {
	                            name = name.toLowerCase();
	                            // Closing a verb adds it and clears inVerb; the object stays in
	                            // verb until the next verb tag replaces it.
	                            if (name.equalsIgnoreCase("verb")) {
		                            // push current verb to list and clear
	                            	Log.e("ParseVerbs", "key: " + verb.key);
									verbs.add(verb);
									inVerb = false;
	                            }
	                            // The infinitive doubles as the verb's key.
	                            if (name.equalsIgnoreCase("infinitive")) {
	                            	verb.setInfinitive(text);
	                            	verb.setKey(text);
	                            }
	                            if (name.equalsIgnoreCase("full_infinitive")) {
	                            	verb.setFullInfinitive(text);
	                            }
	                            if (name.equalsIgnoreCase("english_inf")) {
	                            	verb.setEnglishInfinitive(text);
	                            }
	                            if (name.equalsIgnoreCase("english_inf_extra")) {
	                            	verb.englishInfinitiveExtra = text;
	                            }
	                            if (name.equalsIgnoreCase("english_simple_past")) {
	                            	verb.setEnglishSimplePast(text);
	                            }
	                            if (name.equalsIgnoreCase("english_past_participle")) {
	                            	verb.setEnglishPastParticiple(text);
	                            }
		                        if (name.equalsIgnoreCase("notes")) {
		                        	verb.setNotes(text);
		                        }
		                        // Only the text true, in any case, sets the flag; any other value
		                        // leaves the verb as it was.
		                        if (name.equalsIgnoreCase("intransitive")) {
		                        	if(text.equalsIgnoreCase("true")) verb.setIntransitive(true);
		                        }
	                            // Person tags map to fixed slots; within a tense block tpp must
	                            // close after the other five, because only tpp's end tag passes
	                            // the array on.
	                            if (name.equalsIgnoreCase("fps")) verbValuesTemp[0] = text;
	                            if (name.equalsIgnoreCase("sps")) verbValuesTemp[1] = text;
	                            if (name.equalsIgnoreCase("tps")) verbValuesTemp[2] = text;
	                            if (name.equalsIgnoreCase("fpp")) verbValuesTemp[3] = text;
	                            if (name.equalsIgnoreCase("spp")) verbValuesTemp[4] = text;
	                            if (name.equalsIgnoreCase("tpp")) verbValuesTemp[5] = text;

	                            // Example: inside a past block, fps through spp fill slots 0 to 4,
	                            // tpp fills slot 5, and this switch hands all six to
	                            // setPastTenseAffirmative.
	                            if (name.equalsIgnoreCase("tpp")) {
	                            	switch (activeTense) {
		                            	case PRESENT_AFFIRMATIVE:
		                            		verb.setPresentTenseAffirmative(verbValuesTemp);
		                            		break;
		                            	case PRESENT_NEGATIVE:
		                            		verb.setPresentTenseNegative(verbValuesTemp);
		                            		break;
		                            	case PAST_AFFIRMATIVE:
		                            		verb.setPastTenseAffirmative(verbValuesTemp);
		                            		break;
		                            	case PAST_NEGATIVE:
		                            		verb.setPastTenseNegative(verbValuesTemp);
		                            		break;
		                            	case CONDITIONAL_AFFIRMATIVE:
		                            		verb.setConditionalAffirmative(verbValuesTemp);
		                            		break;
		                            	case CONDITIONAL_NEGATIVE:
		                            		verb.setConditionalNegative(verbValuesTemp);
		                            		break;
		                            		
		                            		// it's not an error, just ignore
	                            		default: break; 
	                            	}
	                            }
                        	}
                            break;
                    }
                    // next throws on malformed XML, which the catch below handles.
                    eventType = xrp.next();
                }
                Log.d("ParseVerbs", "parser finished with " + verbs.size() + " verbs");
            } catch (Exception e) {
                // Any exception ends the walk here; verbs added before it stay in the list and
                // parse returns normally.
                Log.e("ParseVerbs", "Error parsing verbs.");
                e.printStackTrace();
            }
        }
    }

}
