/*
 * Parses an XML change list of two releases with the SAX parser and checks its product, its
 * releases and the first release's changes. It then prints the list as short HTML for version 4.6.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.util.Version;

import org.junit.Test;

public class ChangeListParserTest {
	private static final String XML = "<changelist product='Tool' changelog='log'>"
			+ "<release version='4.7' date='2008-02-01'><module name='Core'><changes type='fixed'>"
			+ "<change>Saving &lt;big&gt; projects</change><change>Printing</change></changes></module></release>"
			+ "<release version='4.6' date='2008-01-01'><module name='Core'><changes type='new'>"
			+ "<change>Old feature</change></changes></module></release></changelist>";

	@Test
	public void parsesTheChangeListAndPrintsTheNewerReleasesAsHtml() throws Exception {
		ChangeList list = new ChangeListParser$SAXChangeListParser().parseChangeList(XML);
		assertEquals("Tool", list.getProduct());
		assertEquals(2, list.getReleases().size());
		// Releases keep document order, so index 0 is 4.7. The first changes group of its only
		// module is the fixed list with two items.
		Changes changes = (Changes) ((Module) ((Release) list.getReleases().get(0)).getModules().get(0)).getChanges().get(0);
		assertEquals("fixed", changes.getType());
		assertEquals(2, changes.getItems().size());

		// Given version 4.6, the printer shows only newer releases: 4.7 appears and the 4.6 entry
		// does not.
		String html = new ChangeListPrinter$ShortHTML(new Version(4, 6)).print(list);
		assertTrue(html, html.contains("Tool 4.7"));
		// The XML entities parse to a literal <big>, and the printer escapes it again, so it shows
		// as text instead of becoming a tag.
		assertTrue(html, html.contains("<li>Saving &lt;big&gt; projects</li>"));
		assertFalse(html, html.contains("Old feature"));
	}
}
