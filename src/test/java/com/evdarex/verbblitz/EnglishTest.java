/*
 * Checks the English side of the practice sentences and the spelling rules of English. The first
 * test takes a loaded verb, pairs its Finnish and English sentences, toggles each include flag in
 * turn, and then checks the glosses. The other tests call English directly with the pronouns of a
 * fresh Verb.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EnglishTest {
	
	/**
	 * Taken from a new Verb, these follow Verb's list: I, you (sing.), he/she/it, we, you (pl.),
	 * they.
	 */
	private final String[] pronounsEnglish = new Verb().pronounsEnglish;
	
	@Test
	public void practiceSentencesOfALoadedVerbInFinnishAndEnglish() {
		ArrayList<Verb> verbs = ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs();
		Verb verb = verbs.get(1);
		// False asks for Finnish and true for English; with every flag on there are six blocks of
		// six pronouns, so 36 sentences.
		ArrayList<String> finnish = verb.createAllPossibleSentences(false);
		ArrayList<String> english = verb.createAllPossibleSentences(true);
		assertEquals(36, finnish.size());
		assertEquals(36, english.size());
		// The third person singular of each block: present, past, conditional, then their negatives.
		String[] expected = { "hän puhuu = he/she/it speaks", "hän puhui = he/she/it spoke",
				"hän puhuisi = he/she/it would speak", "hän ei puhu = he/she/it does not speak",
				"hän ei puhunut = he/she/it did not speak", "hän ei puhuisi = he/she/it would not speak" };
		// Index 6*b+2 is the third person singular of block b; for example, b=3 gives 20, the
		// present negative.
		for (int b = 0; b < expected.length; b++) {
			assertEquals(expected[b], finnish.get(6 * b + 2) + " = " + english.get(6 * b + 2));
		}
		// Turning off one flag drops its blocks while the other blocks keep their order.
		verb.includeNegative = false;
		assertEquals("[minä puhun, minä puhuin, minä puhuisin]", firstOfEachBlock(verb, false));
		assertEquals("[I speak, I spoke, I would speak]", firstOfEachBlock(verb, true));
		verb.includeNegative = true;
		verb.includePast = false;
		assertEquals("[minä puhun, minä puhuisin, minä en puhu, minä en puhuisi]", firstOfEachBlock(verb, false));
		assertEquals("[I speak, I would speak, I do not speak, I would not speak]", firstOfEachBlock(verb, true));
		verb.includePast = true;
		verb.includeConditional = false;
		assertEquals("[minä puhun, minä puhuin, minä en puhu, minä en puhunut]", firstOfEachBlock(verb, false));
		assertEquals("[I speak, I spoke, I do not speak, I did not speak]", firstOfEachBlock(verb, true));
		
		// Glosses: given by the data, else made from the English infinitive.
		assertEquals("spoke spoken", verb.getEnglishSimplePast() + " " + verb.getEnglishPastParticiple());
		// The fourth verb, live, expects lived for both glosses, the regular past adding only d
		// after a final e.
		assertEquals("lived lived", verbs.get(3).getEnglishSimplePast() + " " + verbs.get(3).getEnglishPastParticiple());
		Verb run = new Verb();
		run.setEnglishInfinitive("run");
		run.setEnglishSimplePast("ran");
		// When no participle is set, the simple past is expected in its place.
		assertEquals("ran", run.getEnglishPastParticiple());
	}
	
	private static String firstOfEachBlock(Verb verb, Boolean english) {
		ArrayList<String> sentences = verb.createAllPossibleSentences(english);
		ArrayList<String> firsts = new ArrayList<String>();
		// Each block holds one sentence per pronoun, so stepping by six picks the first person of
		// each block.
		for (int r = 0; r < sentences.size(); r += 6) {
			firsts.add(sentences.get(r));
		}
		return firsts.toString();
	}
	
	@Test
	public void thirdPersonSingularSpelling() {
		// The list covers -es after s, sh, ch, x, z and o, y after a consonant becoming ies (try
		// becomes tries), y after a vowel taking plain s (plays), and have becoming has.
		String[] infinitives = { "miss", "wash", "watch", "fix", "buzz", "go", "try", "play", "have" };
		String[] expected = { "misses", "washes", "watches", "fixes", "buzzes", "goes", "tries", "plays", "has" };
		for (int i = 0; i < infinitives.length; i++) {
			ArrayList<String> present = English.createEnglishPresentTense(infinitives[i], pronounsEnglish);
			// The first person keeps the bare infinitive.
			assertEquals("I " + infinitives[i], present.get(0));
			assertEquals("he/she/it " + expected[i], present.get(2));
		}
	}
	
	@Test
	public void beIsIrregular() {
		assertEquals("[I am, you (sing.) are, he/she/it is, we are, you (pl.) are, they are]",
				English.createEnglishPresentTense("be", pronounsEnglish).toString());
		assertEquals("[I am not, you (sing.) are not, he/she/it is not, we are not, you (pl.) are not, they are not]",
				English.createEnglishPresentNegative("be", pronounsEnglish).toString());
		// The past takes the simple past, so "was" and not "be" selects were for the plural and
		// for you.
		assertEquals("[I was, you (sing.) were, he/she/it was, we were, you (pl.) were, they were]",
				English.createEnglishPastTense("was", pronounsEnglish).toString());
		assertEquals("[I was not, you (sing.) were not, he/she/it was not, we were not, you (pl.) were not, they were not]",
				English.createEnglishPastNegative("be", pronounsEnglish).toString());
	}
	
	@Test
	public void regularPastAndTheMark() {
		// talk takes ed, live takes d, try becomes tried, and play keeps its y.
		assertEquals("talked lived tried played", English.createRegularSimplePast("talk") + " " + English.createRegularSimplePast("live")
				+ " " + English.createRegularSimplePast("try") + " " + English.createRegularSimplePast("play"));
		// Only the part before the mark is inflected, and the mark never shows.
		assertEquals("looked after", English.createRegularSimplePast("look| after"));
		// "look| after" splits into "look" and " after", so only look is inflected and the space
		// stays in the rest.
		assertEquals("he/she/it looks after", English.createEnglishPresentTense("look| after", pronounsEnglish).get(2));
		assertEquals("I look after", English.createEnglishPresentTense("look| after", pronounsEnglish).get(0));
	}
}
