/*
 * Checks the HTML table page of a loaded verb by reducing the markup to visible text, and checks
 * that the colour rules appear only when colour coding is on. A Verb with no data is expected to
 * give the fixed error page instead of a table.
 */
package com.evdarex.verbblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VerbTableTest {
	
	/**
	 * Tags become spaces and runs of whitespace collapse, so "<td>minä</td><td>syön</td>" reads "
	 * minä syön ".
	 */
	private static String text(String page) {
		return page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
	}
	
	@Test
	public void tablePageOfALoadedVerb() {
		ArrayList<Verb> verbs = ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs();
		String page = verbs.get(2).getHTMLTable();
		// With limit -1, split keeps trailing empty pieces, so the pieces minus one count the
		// occurrences: exactly one head.
		assertEquals(1, page.split("<head>", -1).length - 1);
		assertEquals(1, page.split("</head>", -1).length - 1);
		assertTrue(page.indexOf("</head>") < page.indexOf("<body>"));
		assertTrue(text(page).contains(" syödä to eat Transitive Notes The object takes the partitive while the eating goes on."
				+ " Present Tense eat &nbsp; Positive Negative minä syön en syö sinä syöt et syö hän syö ei syö"
				+ " me syömme emme syö te syötte ette syö he syövät eivät syö"
				+ " Past Tense ate &nbsp; Positive Negative minä söin en syönyt sinä söit et syönyt hän söi ei syönyt"
				+ " me söimme emme syöneet te söitte ette syöneet he söivät eivät syöneet"
				+ " Conditional ate &nbsp; Positive Negative minä söisin en söisi sinä söisit et söisi hän söisi ei söisi"
				+ " me söisimme emme söisi te söisitte ette söisi he söisivät eivät söisi "));
		// For olla, the header reads Intransitive and the present heading shows "is".
		assertTrue(text(verbs.get(0).getHTMLTable()).contains(" olla to be Intransitive Present Tense is "));
	}
	
	@Test
	public void colourRulesOnlyWhenOnAndErrorPageWhenBuildingFails() {
		Verb verb = ((MyApplication) RuntimeEnvironment.getApplication()).getVerbs().get(1);
		// The rule appears only while colourCodePersons is true.
		assertFalse(verb.getHTMLTable().contains("tr.person1, tr.person4 { color: #990000 }"));
		verb.colourCodePersons = true;
		assertTrue(verb.getHTMLTable().contains("tr.person1, tr.person4 { color: #990000 }"));
		
		// A bare Verb yields the error page instead of throwing.
		assertEquals("<html><head></head><body><p>Error parsing verb table. Please go back and try again.</p></body></html>",
				new Verb().getHTMLTable());
	}
}
