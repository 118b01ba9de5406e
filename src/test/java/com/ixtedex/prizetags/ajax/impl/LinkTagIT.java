/*
 * Fetches the index page from a server on localhost port 8080, checks that the loader function is
 * defined once, and lists each link's URL and title in page order.
 */
package com.ixtedex.prizetags.ajax.impl;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LinkTagIT {
	@Test
	public void indexPageShowsBothTreesAsAjaxLinks() throws Exception {
		InputStream in = new URL("http://localhost:8080/").openStream();
		// The \A delimiter makes Scanner return the whole stream as one token.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		// Splitting on the definition gives two parts only when it appears exactly once.
		assertEquals(2, page.split("function com_ixtedex_prizetags_ajaxLoadPage\\(").length);
		// The back-reference \2 requires each link's text to equal its title.
		Matcher links = Pattern.compile(
				"com_ixtedex_prizetags_ajaxLoadPage\\('([^']*)', 'content'\\);\" title=\"([^\"]*)\">\\2</a>")
				.matcher(page);
		StringBuilder found = new StringBuilder();
		while (links.find()) {
			found.append(links.group(1)).append(' ').append(links.group(2)).append('\n');
		}
		assertEquals("index.jsp?nodeid=1 Main menu\n"
				+ "index.jsp?nodeid=2 Account balance\n"
				+ "index.jsp?nodeid=3 Customer service\n"
				+ "index.jsp?nodeid=4 Speak to an agent\n"
				+ "# Head office\n# Sales\n# Support\n# Hotline team\n", found.toString());
	}
}
