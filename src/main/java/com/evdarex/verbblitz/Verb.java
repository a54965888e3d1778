/*
 * Holds one verb's conjugated forms, stored as arrays indexed by person in the order of pronouns
 * (present, past and conditional, each affirmative and negative), together with its English
 * glosses and learning state. The three tense getters pad each stored array to exactly six
 * entries, and both getHTMLTable and createAllPossibleSentences build only on those padded
 * results. setInfinitive derives the separable flags from a '|' in the infinitive. The English
 * simple past and past participle are derived from the English infinitive on first read and then
 * cached in their fields.
 */
package com.evdarex.verbblitz;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Functions for modelling verbs
 */
public class Verb {
	public static Locale locale = new Locale("fi","FI"); // this can be replaced with an appropriate Locale
	/**
	 * Shared by every instance; index 0 to 5 lines up with index 0 to 5 of each padded tense array
	 * and with the row classes person1 to person6.
	 */
	public static String[] pronouns = new String[] { "minä", "sinä", "hän", "me", "te", "he" };
	/**
	 * Per-instance English counterparts of pronouns, in the same order, passed to the English
	 * sentence builders.
	 */
	public String[] pronounsEnglish = new String[] { "I", "you (sing.)", "he/she/it", "we", "you (pl.)", "they" };
	/**
	 * Put into every person slot that has no stored form, so tables and sentences always have six
	 * entries.
	 */
	public String emptyMarker = "...";
	
	public String key;
	public String infinitive;
	public String fullInfinitive;
	public String[] presentTenseAffirmative;
	public String[] presentTenseNegative;
	public String[] pastTenseAffirmative;
	public String[] pastTenseNegative;
	public String[] conditionalAffirmative;
	public String[] conditionalNegative;
	/**
	 * Boxed Booleans: the flags here and below are unboxed by if or !, so setting one to null
	 * makes that statement throw a NullPointerException.
	 */
	public Boolean intransitive = false;
	public String englishInfinitive;
	public String englishInfinitiveExtra = "";
	public String englishPastParticiple;
	public String englishSimplePast;
	public String notes;
	
	public Boolean isSeparable = false;
	public String separablePrefix = "";
	
	public int position;
	
	public Boolean isLearnt = false;
	public int confidenceLevel = 0;
	public int fails = 0;
	
	/**
	 * These three flags select which blocks createAllPossibleSentences appends; includeNegative
	 * also gates the negative past and negative conditional blocks.
	 */
	public Boolean includeNegative = true;
	public Boolean includePast = true;
	public Boolean includeConditional = true;
	public Boolean colourCodePersons = true;
	
	public String transliterate(String s) {
		// Returns its argument unchanged.
		return s;
	}
	
	
	/**
	* Retrieve the present tense for this verb
	* 
	* @param negative
	*/
	public String[] getPresentTense(Boolean negative) {
		// The empty strings are placeholders only, because the loop below overwrites every slot
		// with either a stored form or emptyMarker.
		String ret[] = { "", "", "", "", "", "" };
		String[] vpp = null;
		// A null negative throws a NullPointerException here through unboxing.
		if (!negative) {
			vpp = getPresentTenseAffirmative(); 
		}
		else {
			vpp = getPresentTenseNegative();
		}
		
		for (int r = 0; r < ret.length; r++) {
			Boolean hasVerb = false;
			// Covers a null array, a short array and a null entry; for example, a stored array of
			// length 4 gives six entries whose last two are emptyMarker.
			if (vpp != null && vpp.length > r &&  vpp[r] != null) {
				hasVerb = true;
				ret[r] = vpp[r];
			}
			if (!hasVerb) {
				ret[r] = emptyMarker;
			}
		}
        return ret;
	}
	
	/**
	 * Retrieve the past tense for this verb
	 * 
	 * @param negative
	 */
	public String[] getPastTense(Boolean negative) {
		// Same six-slot padding as getPresentTense, applied to the past tense arrays.
		String ret[] = { "", "", "", "", "", "" };
		String[] vpp = null;
		if (!negative) {
			vpp = getPastTenseAffirmative();
		}
		else {
			vpp = getPastTenseNegative();
		}
		for (int r = 0; r < ret.length; r++) {
			Boolean hasVerb = false;
			if (vpp != null && vpp.length > r &&  vpp[r] != null) {
				hasVerb = true;
				ret[r] = vpp[r];
			}
			if (!hasVerb) {
				ret[r] = emptyMarker;
			}
		}
        return ret;
	}
	
	/**
	 * Retrieve the conditional mood for this verb
	 * 
	 * @param negative
	 */
	public String[] getConditionalMood(Boolean negative) {
		// Same six-slot padding, applied to the conditional arrays.
		String ret[] = { "", "", "", "", "", "" };
		String[] cnd = null;
		if (!negative) {
			cnd = getConditionalAffirmative();
		}
		else {
			cnd = getConditionalNegative();
		}
		for (int r = 0; r < ret.length; r++) {
			Boolean hasVerb = false;
			if (cnd != null && cnd.length > r &&  cnd[r] != null) {
				hasVerb = true;
				ret[r] = cnd[r];
			}
			if (!hasVerb) {
				ret[r] = emptyMarker;
			}
		}
        return ret;
	}
	
	/**
	 * Generates an HTML table for the present tense, past tense and conditional
	 */
	public String getHTMLTable() {
		String verbTable = "";
		// Any exception while building, such as a null englishInfinitive making
		// getEnglishInfinitive throw, is caught below and the fixed error page is returned in
		// place of a partial table.
		try {
			String s = "";
			
			s += "<html>";
				
				// head
				s += "<head><title>Verb Table for " + key + "</title>"; 
				s += "<style>";
				s += "body { color: #000000; text-align: center; padding-bottom: 100px; }";
				s += "table { width: 100%; margin: 10dp auto; padding: 0; }";
				s += "h2 { font-style: italic; }";
				s += "h3 { width: 100%; border-bottom: 1px solid black; margin-bottom: 5px; }";
				s += "h4 { font-style: italic; }";
				s += "h4.gloss { color: #BBBBBB; margin-top: 0; }";
				s += "td { margin: 0; }";
				s += "th { background-color: #000000; color: #FFFFFF; text-align: left; margin: 0; padding: 3px; }";
				s += "td.pronoun { width: 15%; text-align: right; color: #999999; }";
				s += "td.verb { width: 43%; font-weight: bold; }";
				s += "a { text-decoration: none; color: inherit; }";
				s += "p.type { font-style: italic; }";
				
				// Persons 1 and 4, 2 and 5, and 3 and 6 share a colour, so each singular row
				// matches its plural row.
				if (colourCodePersons) {
					s += "tr.person1, tr.person4 { color: #990000 }"; // dark red
					s += "tr.person2, tr.person5 { color: #009900 }"; // dark green
					s += "tr.person3, tr.person6 { color: #000099 }"; // dark blue
					s += "tr.person1 td.pronoun, tr.person4 td.pronoun { color: #990000 }"; // dark red
					s += "tr.person2 td.pronoun, tr.person5 td.pronoun { color: #009900 }"; // dark green
					s += "tr.person3 td.pronoun, tr.person6 td.pronoun { color: #000099 }"; // dark blue
				}
				
				s += "</style>";
				s += "</head>";
				
				s += "<body>";
					
					// getInfinitive strips '|', and the same text is used for both the link and
					// the heading.
					s += "<h1><a href=\"http://www.play.com/" + getInfinitive() + "\">" + getInfinitive() + "</a></h1>";
					
					// English translation
					s += "<h2>to " + getEnglishInfinitive() + "</h2>";
					
					if (intransitive) {
						s += "<p class=\"type\">Intransitive</p>";
					}
					else {
						s += "<p class=\"type\">Transitive</p>";
					}
					
					if (notes != null && notes.length() > 0) {
						s += "<h4>Notes</h4>";
						s += "<p>" + notes + "</p>";
					}
					
					// present tense
					s += "<h3>Present Tense</h3>";
					// get the English glossing of the present tense
					String presentTenseEnglish = getEnglishInfinitive();
					// The bare infinitive serves as the present tense gloss, except that "be" (in
					// any case) is shown as "is".
					if (presentTenseEnglish.equalsIgnoreCase("be")) presentTenseEnglish = "is";
					s += "<h4 class=\"gloss\">" + presentTenseEnglish + "</h4>";
					// present tense
					String[] pt = getPresentTense(false);
					// present tense negative
					String[] ptNegative = getPresentTense(true);
					s += "<table>";
					s += "<tr><td>&nbsp;</td><th>Positive</th><th>Negative</th></tr>";
					// pt always has six entries from getPresentTense, so pronouns[a] stays in
					// range; each row's links join the pronoun, a space and the form.
					for (int a = 0; a < pt.length; a++) {
						String linkURL = "http://www.play.com/" + pronouns[a] + " " + pt[a];
						s += "<tr class=\"person" + (a+1) + "\">" + "<td class=\"pronoun\">" + pronouns[a] + "</td>" + "<td class=\"verb\"><a href=\"" + linkURL + "\">" + pt[a] + "</a></td>";
						linkURL = "http://www.play.com/" + pronouns[a] + " " + ptNegative[a];
						s += "<td class=\"verb\"><a href=\"" + linkURL + "\">" + ptNegative[a] + "</a></td></tr>";
					}
					s += "</table>";
						
					// past tense
					s += "<h3>Past Tense</h3>";
					s += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
					// past tense
					String[] ptv = getPastTense(false);
					// past tense negative
					String[] ptvNegative = getPastTense(true);
					s += "<table>";
					s += "<tr><td>&nbsp;</td><th>Positive</th><th>Negative</th></tr>";
					// Same row layout as the present tense table, built from the padded past tense
					// arrays.
					for (int a = 0; a < ptv.length; a++) {
						String linkURL = "http://www.play.com/" + pronouns[a] + " " + ptv[a];
						s += "<tr class=\"person" + (a+1) + "\">" + "<td class=\"pronoun\">" + pronouns[a] + "</td>" + "<td class=\"verb\"><a href=\"" + linkURL + "\">" + ptv[a] + "</a></td>";
						linkURL = "http://www.play.com/" + pronouns[a] + " " + ptvNegative[a];
						s += "<td class=\"verb\"><a href=\"" + linkURL + "\">" + ptvNegative[a] + "</a></td></tr>";
					}
					s += "</table>";
						
					// conditional mood
					s += "<h3>Conditional</h3>";
					s += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
					// conditional
					String[] cma = getConditionalMood(false);
					// conditional (negative)
					String[] cmaNegative = getConditionalMood(true);
					s += "<table>";
					s += "<tr><td>&nbsp;</td><th>Positive</th><th>Negative</th></tr>";
					// Same row layout again, for the conditional arrays.
					for (int a = 0; a < cma.length; a++) {
						String linkURL = "http://www.play.com/" + pronouns[a] + " " + cma[a];
						s += "<tr class=\"person" + (a+1) + "\">" + "<td class=\"pronoun\">" + pronouns[a] + "</td>" + "<td class=\"verb\"><a href=\"" + linkURL + "\">" + cma[a] + "</a></td>";
						linkURL = "http://www.play.com/" + pronouns[a] + " " + cmaNegative[a];
						s += "<td class=\"verb\"><a href=\"" + linkURL + "\">" + cmaNegative[a] + "</a></td></tr>";
					}
					s += "</table>";
				
				s += "</body>";
			
			s += "</html>";
			
			verbTable = s;
		}
		catch (Exception e) {
			e.printStackTrace();
			verbTable = "<html><head></head><body><p>Error parsing verb table. Please go back and try again.</p></body></html>";
		}
		return verbTable;
	}
	
	
	/**
	 * Create a list of all verb sentences to learn.
	 * 
	 * Includes all the tenses and, optionally, returns the sentences
	 * in English instead.
	 * 
	 * @param englishAllSentences
	 */
	public ArrayList<String> createAllPossibleSentences(Boolean englishAllSentences) {
		
		// Each Finnish list is filled alongside the English list for the same block, so entry i of
		// entireVerb and entry i of englishVerb are the same sentence as long as each English list
		// has six entries in pronoun order.
		ArrayList<String> pas = new ArrayList<String>();
		ArrayList<String> evs = new ArrayList<String>();
		ArrayList<String> nas = new ArrayList<String>();
		// All English blocks are built whether or not their include flag is set; the flags act
		// only when lists are merged below.
		ArrayList<String> evsn = English.createEnglishPresentNegative(getEnglishInfinitive(), pronounsEnglish);
		
		ArrayList<String> pps = new ArrayList<String>();
		ArrayList<String> ppes = new ArrayList<String>();
		ArrayList<String> npps = new ArrayList<String>();
		ArrayList<String> nppes = English.createEnglishPastNegative(getEnglishInfinitive(), pronounsEnglish);
		
		ArrayList<String> ppc = new ArrayList<String>();
		ArrayList<String> ppce = English.createEnglishConditional(getEnglishInfinitive(), pronounsEnglish);
		ArrayList<String> nppc = new ArrayList<String>();
		ArrayList<String> nppce = English.createEnglishNegativeConditional(getEnglishInfinitive(), pronounsEnglish);
		
		
		// present tense
		String[] vsv = getPresentTense(false);
		String[] vsvn = getPresentTense(true);
		// Reads the raw englishInfinitive, so any '|' is passed on, while the negative and
		// conditional builders above get the stripped form.
		ArrayList<String> evArr = English.createEnglishPresentTense(englishInfinitive, pronounsEnglish);
		// evArr must have at least six entries, because get(r) runs for r from 0 to 5.
		for (int r = 0; r < vsv.length; r++) {
			pas.add(pronouns[r] + " " + vsv[r]);
			nas.add(pronouns[r] + " " + vsvn[r]);
			evs.add(evArr.get(r));
		}
		
		// past tense
		String[] vsvpp = getPastTense(false);
		String[] vsvppn = getPastTense(true);
		// getEnglishSimplePast may create and cache the simple past as a side effect.
		ArrayList<String> epvArr = English.createEnglishPastTense(getEnglishSimplePast(), pronounsEnglish);
		for (int r = 0; r < vsvpp.length; r++) {
			pps.add(pronouns[r] + " " + vsvpp[r]);
			npps.add(pronouns[r] + " " + vsvppn[r]);
			ppes.add(epvArr.get(r));
		}
		
		// conditional
		String[] cpv = getConditionalMood(false);
		// conditional (negative)
		String[] cpvn = getConditionalMood(true);
		// Bounded by the past tense length, which is also always six.
		for (int r = 0; r < vsvpp.length; r++) {
			ppc.add(pronouns[r] + " " + cpv[r]);
			nppc.add(pronouns[r] + " " + cpvn[r]);
		}
		
		
		ArrayList<String> entireVerb = new ArrayList<String>();
		ArrayList<String> englishVerb = new ArrayList<String>();
		
		// Block order is present, past, conditional, then the negative present, past and
		// conditional; with every flag on that gives 36 sentences, and with only includePast on it
		// gives 12.
		entireVerb.addAll(pas);
		englishVerb.addAll(evs);
		
		if (includePast) {
			entireVerb.addAll(pps);
			englishVerb.addAll(ppes);
		}
		
		if (includeConditional) {
			entireVerb.addAll(ppc);
			englishVerb.addAll(ppce);
		}
		
		if (includeNegative) {
			entireVerb.addAll(nas);
			englishVerb.addAll(evsn);
			if (includePast) {
				entireVerb.addAll(npps);
				englishVerb.addAll(nppes);
			}
			if (includeConditional) {
				entireVerb.addAll(nppc);
				englishVerb.addAll(nppce);
			}
		}
		
		if (englishAllSentences) {
			return englishVerb;
		}
		return entireVerb;
	}
	
	
	
	public String getKey() {
		return this.key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * Retrieve the English translation for the infinitive
	 * form of this verb
	 */
	public String getEnglishInfinitive() {
		// Removes every '|'; for example "a|b" becomes "ab", while the stored field keeps the bar.
		if (englishInfinitive.indexOf("|") >= 0)
			return englishInfinitive.replace("|", "");
		return englishInfinitive;
	}
	
	/**
	 * Set the English translation for the infinitive
	 * form of this verb
	 */
	public void setEnglishInfinitive(String englishInfinitive) {
        this.englishInfinitive = englishInfinitive;
	}
	
	/**
	 * Once having set the English infinitive, the simple past
	 * is automatically generated from this.
	 */
	public String getEnglishSimplePast() {
		if (englishSimplePast == null) {
			// Computed once from the raw englishInfinitive and cached, so a later
			// setEnglishInfinitive does not change it unless setEnglishSimplePast(null) is called
			// first.
			englishSimplePast = English.createRegularSimplePast(englishInfinitive);
		}
		return englishSimplePast;
	}
	
	/**
	 * Get the English Past Participle
	 */
	public String getEnglishPastParticiple() {
		if (englishPastParticiple == null) {
			// Reads the field rather than getEnglishSimplePast, so the simple past is not cached
			// as a side effect; the participle copies an already set simple past or else builds
			// the regular form itself.
			if (englishSimplePast != null) {
				englishPastParticiple = englishSimplePast;
			}
			else {
				englishPastParticiple = English.createRegularSimplePast(englishInfinitive);
			}
		}
		return englishPastParticiple;
	}
	
	public void setEnglishSimplePast(String simplePast) {
		englishSimplePast = simplePast;
	}
	
	/**
	 * Returns the infinitive with the separable-prefix marker removed
	 */
	public String getInfinitiveNoReflexivePronoun() {
		// Throws a NullPointerException if no infinitive has been set.
		return infinitive.replace("|", "");
	}

	public String getInfinitive() {
		// Appending "" turns a null infinitive into the text "null", so this never throws.
		return (infinitive + "").replace("|", "");
	}

	/**
	 * This automatically detects whether the verb is separable
	 * or not.
	 * 
	 * @param infinitive
	 */
	public void setInfinitive(String infinitive) {
		// A null argument is stored and then makes indexOf throw a NullPointerException.
		this.infinitive = infinitive;
		
		// check whether this is a separable verb
		int ns = infinitive.indexOf("|");
		// Only the first '|' counts: "ab|cd" gives separablePrefix "ab"; an infinitive with no bar
		// leaves isSeparable and separablePrefix as they were before.
		if (ns >= 0) {
			isSeparable = true;
			separablePrefix = infinitive.substring(0,ns);
		}
		
	}

	public String getNotes() {
		return notes;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	// user preferences
	
	public int getConfidenceLevel() {
		return confidenceLevel;
	}

	public void setConfidenceLevel(int confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

	public int getFails() {
		return fails;
	}

	public void setFails(int fails) {
		this.fails = fails;
	}

	/**
	 * If the user is sure they have learnt this verb, 
	 * switch the learnt flag ON
	 */
	public Boolean getIsLearnt() {
		return isLearnt;
	}
	
	/**
	 * If the user is sure they have learnt this verb, 
	 * switch the learnt flag ON
	 * 
	 * @param isLearnt
	 */
	public void setIsLearnt(Boolean isLearnt) {
		this.isLearnt = isLearnt;
	}

	public void setEnglishPastParticiple(String englishPastParticiple) {
		this.englishPastParticiple = englishPastParticiple;
	}
	
	public String[] getPresentTenseAffirmative() {
		return presentTenseAffirmative;
	}

	public void setPresentTenseAffirmative(String[] presentTense) {
		// Stores the given array reference; getPresentTense reads it on each call and pads it to
		// six.
		this.presentTenseAffirmative = presentTense;
	}

	public String[] getPresentTenseNegative() {
		return presentTenseNegative;
	}

	public void setPresentTenseNegative(String[] presentTenseNegative) {
		this.presentTenseNegative = presentTenseNegative;
	}
	
	public String[] getPastTenseAffirmative() {
		return pastTenseAffirmative;
	}
	
	public void setPastTenseAffirmative(String[] pastTense) {
		this.pastTenseAffirmative = pastTense;
	}

	public String[] getPastTenseNegative() {
		return pastTenseNegative;
	}

	public void setPastTenseNegative(String[] pastTenseNegative) {
		this.pastTenseNegative = pastTenseNegative;
	}
	public void setConditionalAffirmative(String[] conditionalAffirmative) {
		this.conditionalAffirmative = conditionalAffirmative;
	}

	public String[] getConditionalAffirmative() {
		return conditionalAffirmative;
	}

	public void setConditionalNegative(String[] conditionalNegative) {
		this.conditionalNegative = conditionalNegative;
	}
	
	public String[] getConditionalNegative() {
		return conditionalNegative;
	}

	public String getFullInfinitive() {
		return fullInfinitive;
	}

	public void setFullInfinitive(String fullInfinitive) {
		this.fullInfinitive = fullInfinitive;
	}

	public Boolean getIntransitive() {
		return intransitive;
	}

	public void setIntransitive(Boolean intransitive) {
		this.intransitive = intransitive;
	}

}
