/*
 * Checks, under Robolectric, what the app holds once it starts and how the verb parser treats odd
 * input. The first test reads the verbs that the application loaded at startup and compares each
 * one with a table of expected forms in file order. The second feeds the parser hand-written XML
 * through a proxy parser, and then a null parser.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	
	@Test
	public void startLoadsEveryVerbInFileOrderWithTheSettingsApplied() {
		// Robolectric creates the application before the test runs, so these are the verbs loaded
		// in MyApplication.onCreate.
		ArrayList<Verb> verbs = ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs();
		// Each row holds the key and infinitive, the English infinitive, and then the six forms,
		// joined by commas, for present, present negative, past, past negative, conditional and
		// conditional negative.
		String[][] expected = {
			{ "olla", "be", "olen,olet,on,olemme,olette,ovat", "en ole,et ole,ei ole,emme ole,ette ole,eivät ole",
				"olin,olit,oli,olimme,olitte,olivat", "en ollut,et ollut,ei ollut,emme olleet,ette olleet,eivät olleet",
				"olisin,olisit,olisi,olisimme,olisitte,olisivat", "en olisi,et olisi,ei olisi,emme olisi,ette olisi,eivät olisi" },
			{ "puhua", "speak", "puhun,puhut,puhuu,puhumme,puhutte,puhuvat", "en puhu,et puhu,ei puhu,emme puhu,ette puhu,eivät puhu",
				"puhuin,puhuit,puhui,puhuimme,puhuitte,puhuivat", "en puhunut,et puhunut,ei puhunut,emme puhuneet,ette puhuneet,eivät puhuneet",
				"puhuisin,puhuisit,puhuisi,puhuisimme,puhuisitte,puhuisivat", "en puhuisi,et puhuisi,ei puhuisi,emme puhuisi,ette puhuisi,eivät puhuisi" },
			{ "syödä", "eat", "syön,syöt,syö,syömme,syötte,syövät", "en syö,et syö,ei syö,emme syö,ette syö,eivät syö",
				"söin,söit,söi,söimme,söitte,söivät", "en syönyt,et syönyt,ei syönyt,emme syöneet,ette syöneet,eivät syöneet",
				"söisin,söisit,söisi,söisimme,söisitte,söisivät", "en söisi,et söisi,ei söisi,emme söisi,ette söisi,eivät söisi" },
			{ "asua", "live", "asun,asut,asuu,asumme,asutte,asuvat", "en asu,et asu,ei asu,emme asu,ette asu,eivät asu",
				"asuin,asuit,asui,asuimme,asuitte,asuivat", "en asunut,et asunut,ei asunut,emme asuneet,ette asuneet,eivät asuneet",
				"asuisin,asuisit,asuisi,asuisimme,asuisitte,asuisivat", "en asuisi,et asuisi,ei asuisi,emme asuisi,ette asuisi,eivät asuisi" } };
		// Comparing the counts makes an extra or missing verb fail, not only a wrong one.
		assertEquals(expected.length, verbs.size());
		for (int v = 0; v < expected.length; v++) {
			Verb verb = verbs.get(v);
			// The position must equal the list index, so a verb read out of file order fails here.
			assertEquals(v, verb.position);
			assertEquals(expected[v][0], verb.getKey());
			// None of these infinitives carries the mark, so the key and the infinitive match.
			assertEquals(expected[v][0], verb.getInfinitive());
			assertEquals(expected[v][1], verb.getEnglishInfinitive());
			assertEquals(expected[v][2], String.join(",", verb.getPresentTense(false)));
			assertEquals(expected[v][3], String.join(",", verb.getPresentTense(true)));
			assertEquals(expected[v][4], String.join(",", verb.getPastTense(false)));
			assertEquals(expected[v][5], String.join(",", verb.getPastTense(true)));
			assertEquals(expected[v][6], String.join(",", verb.getConditionalMood(false)));
			assertEquals(expected[v][7], String.join(",", verb.getConditionalMood(true)));
			// Verb's own default colours the persons; the setting, never saved, does not.
			assertFalse(verb.colourCodePersons);
			assertTrue(verb.includeNegative && verb.includePast && verb.includeConditional);
		}
	}
	
	@Test
	public void parserRulesForMissingFormsIntransitiveAndTheMark() throws Exception {
		// The first verb has a prefix mark, "TRUE" for intransitive, a present with only fps and
		// tpp, and a past with fps but no tpp; the second verb says "yes".
		ParseVerbs parseVerbs = new ParseVerbs(parser("<verbs><verb><infinitive>ali|arvioida</infinitive>"
				+ "<intransitive>TRUE</intransitive><present><fps>a</fps><tpp>f</tpp></present>"
				+ "<past><fps>b</fps></past></verb><verb><infinitive>c</infinitive><intransitive>yes</intransitive></verb></verbs>"));
		parseVerbs.parse();
		Verb first = parseVerbs.verbs.get(0);
		// Missing forms read "..."; a tense without tpp is never set.
		assertEquals("a,...,...,...,...,f", String.join(",", first.getPresentTense(false)));
		// Although the past has fps, the missing tpp leaves every past form at "...".
		assertEquals("...,...,...,...,...,...", String.join(",", first.getPastTense(false)));
		assertEquals("...,...,...,...,...,...", String.join(",", first.getConditionalMood(true)));
		assertTrue(first.intransitive);
		// "TRUE" counts as intransitive but "yes" does not.
		assertFalse(parseVerbs.verbs.get(1).intransitive);
		// The mark stays in the key and marks the prefix, and never shows in the infinitive.
		assertEquals("ali|arvioida", first.getKey());
		assertTrue(first.isSeparable);
		assertEquals("ali", first.separablePrefix);
		assertEquals("aliarvioida", first.getInfinitive());
		
		// A null parser must leave the list empty instead of throwing.
		ParseVerbs none = new ParseVerbs(null);
		none.parse();
		assertTrue(none.verbs.isEmpty());
	}
	
	/**
	 * ParseVerbs reads an XmlResourceParser; this one reads the given text.
	 */
	private static XmlResourceParser parser(String xml) throws Exception {
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(new StringReader(xml));
		// The dynamic proxy passes each interface call, with the same arguments, to the pull
		// parser by reflection.
		return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
				new Class<?>[] { XmlResourceParser.class }, (proxy, method, args) -> method.invoke(pullParser, args));
	}
}
