package com.evdarex.verbblitz;

import java.util.ArrayList;

/**
 * English sentences for the practice sentences and the simple past for the glosses. Every list
 * holds one sentence per pronoun, in pronoun order, so sentence r matches Finnish sentence r.
 */
public class English {
	
	public static ArrayList<String> createEnglishPresentTense(String infinitive, String[] pronounsEnglish) {
		String[] parts = splitAtMark(infinitive);
		if (parts[0].equalsIgnoreCase("be")) {
			return sentences(pronounsEnglish, "am" + parts[1], "are" + parts[1], "is" + parts[1]);
		}
		String thirdPerson = parts[0] + "s";
		if (parts[0].equalsIgnoreCase("have")) {
			thirdPerson = "has";
		}
		else if (parts[0].matches(".*[^aeiou]y")) {
			thirdPerson = parts[0].substring(0, parts[0].length() - 1) + "ies";
		}
		else if (parts[0].matches(".*(s|sh|ch|x|z|o)")) {
			thirdPerson = parts[0] + "es";
		}
		return sentences(pronounsEnglish, parts[0] + parts[1], parts[0] + parts[1], thirdPerson + parts[1]);
	}
	
	public static ArrayList<String> createEnglishPresentNegative(String infinitive, String[] pronounsEnglish) {
		if (infinitive.equalsIgnoreCase("be")) {
			return sentences(pronounsEnglish, "am not", "are not", "is not");
		}
		return sentences(pronounsEnglish, "do not " + infinitive, "do not " + infinitive, "does not " + infinitive);
	}
	
	/**
	 * Given the simple past, so "was" stands for "be".
	 */
	public static ArrayList<String> createEnglishPastTense(String simplePast, String[] pronounsEnglish) {
		if (simplePast.equalsIgnoreCase("was")) {
			return sentences(pronounsEnglish, "was", "were", "was");
		}
		return sentences(pronounsEnglish, simplePast, simplePast, simplePast);
	}
	
	public static ArrayList<String> createEnglishPastNegative(String infinitive, String[] pronounsEnglish) {
		if (infinitive.equalsIgnoreCase("be")) {
			return sentences(pronounsEnglish, "was not", "were not", "was not");
		}
		String form = "did not " + infinitive;
		return sentences(pronounsEnglish, form, form, form);
	}
	
	public static ArrayList<String> createEnglishConditional(String infinitive, String[] pronounsEnglish) {
		String form = "would " + infinitive;
		return sentences(pronounsEnglish, form, form, form);
	}
	
	public static ArrayList<String> createEnglishNegativeConditional(String infinitive, String[] pronounsEnglish) {
		String form = "would not " + infinitive;
		return sentences(pronounsEnglish, form, form, form);
	}
	
	/**
	 * The regular -ed past: talked, lived, tried.
	 */
	public static String createRegularSimplePast(String infinitive) {
		String[] parts = splitAtMark(infinitive);
		if (parts[0].matches(".*[^aeiou]y")) {
			return parts[0].substring(0, parts[0].length() - 1) + "ied" + parts[1];
		}
		if (parts[0].endsWith("e")) {
			return parts[0] + "d" + parts[1];
		}
		return parts[0] + "ed" + parts[1];
	}
	
	/**
	 * Splits an infinitive at its "|" mark into the verb that is inflected and the rest, which
	 * follows it unchanged. The mark itself never shows.
	 */
	private static String[] splitAtMark(String infinitive) {
		int mark = infinitive.indexOf("|");
		if (mark < 0) {
			return new String[] { infinitive, "" };
		}
		return new String[] { infinitive.substring(0, mark), infinitive.substring(mark + 1) };
	}
	
	/**
	 * One sentence per pronoun: the first person singular takes first, the third person singular
	 * takes third, every other person takes other.
	 */
	private static ArrayList<String> sentences(String[] pronounsEnglish, String first, String other, String third) {
		ArrayList<String> ret = new ArrayList<String>();
		for (int r = 0; r < pronounsEnglish.length; r++) {
			String form = other;
			if (r == 0) form = first;
			if (r == 2) form = third;
			ret.add(pronounsEnglish[r] + " " + form);
		}
		return ret;
	}
}
