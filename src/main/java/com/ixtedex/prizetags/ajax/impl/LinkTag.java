package com.ixtedex.prizetags.ajax.impl;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * The LinkTag makes a normal link AJAX-powered. If the link is changed later in
 * the html after the JSP... the link will not be passed through the tag, and is
 * thus not AJAX-powered. The syntax of using the LinkTag is: <ajax:link
 * targetElement="element_id"> <a href="link">link text</a> </ajax:link>
 * 
 */
public class LinkTag extends BodyTagSupport {

	protected String targetElement = null;

	public String getTargetElement() {
		return this.targetElement;
	}

	public void setTargetElement(String targetElement) {
		this.targetElement = targetElement;
	}

	public int doEndTag() throws JspException {
		String bodyString = getBodyContent().getString();

		// DOTALL lets the body span lines. The greedy first group means only the last anchor is
		// rewritten, and earlier ones pass through unchanged in group 1. Example: <a
		// href="x.jsp">Go</a> gives group 2 " ", group 4 "x.jsp", group 6 "Go", and the other
		// groups empty.
		Pattern pattern = Pattern.compile(
				"(.*)\\<a(.*)(href=[\"'])([^\"']*)[\"'](.*)\\>(.*)\\<\\/a\\>(.*)",
				Pattern.DOTALL);
		Matcher matcher = pattern.matcher(bodyString);
		// When the body does not match, it is written to the page unchanged.
		if (matcher.matches()) {
			writeAjaxManager();
			writeLink(matcher);
		} else {
			try {
				getPreviousOut().write(bodyString);
			} catch (IOException e) {
				throw new JspException(e);
			}
		}

		return EVAL_PAGE;
	}

	// Script defining the page-loading function; written at most once per
	// request, tracked by a request attribute.
	private static final String ajaxManager = "<script>\n"
			+ "function com_ixtedex_prizetags_ajaxLoadPage(){\n"
			+ "    var args = com_ixtedex_prizetags_ajaxLoadPage.arguments;\n"
			+ "    if (document.getElementById) {\n"
			+ "        var x = (window.ActiveXObject) ? new ActiveXObject(\"Microsoft.XMLHTTP\") : new XMLHttpRequest();\n"
			+ "    }\n"
			+ "    if (x) {\n"
			+ "        x.onreadystatechange = function()   {\n"
			+ "            if (x.readyState == 4 && x.status == 200) {\n"
			+ "                el = document.getElementById(args[1]);\n"
			+ "                el.innerHTML = x.responseText;\n"
			+ "            }\n"
			+ "            if (x.readyState == 4 && x.status != 200) {\n"
			+ "                alert(\"error getting xml data via AJAX\");\n"
			+ "            }\n" + "        }\n" + "    }\n"
			+ "    x.open(\"GET\", args[0], true);\n" + "    x.send(null);\n"
			+ "}\n" + "</script>";

	private void writeAjaxManager() throws JspException {
		if (pageContext.getRequest().getAttribute(
				"com.ixtedex.prizetags.ajax.Manager") == null) {
			pageContext.getRequest().setAttribute(
					"com.ixtedex.prizetags.ajax.Manager", "Manager Set");
			try {
				// The enclosing writer is used because this tag's body buffer is never flushed to
				// the page.
				getPreviousOut().write(ajaxManager);
			} catch (IOException e) {
				throw new JspException(e);
			}
		}
	}

	private void writeLink(Matcher matcher) throws JspException {
		try {
			JspWriter out = getPreviousOut();

			if (matcher.group(1) != null) {
				out.write(matcher.group(1));
			}

			out.write("<a");
			if (matcher.group(2) != null) {
				out.write(matcher.group(2));
			}
			// The URL and the target id go inside single-quoted script strings, so they must not
			// contain single quotes. Example output:
			// href="javascript:com_ixtedex_prizetags_ajaxLoadPage('x.jsp', 'el');".
			out.write("href=\"javascript:com_ixtedex_prizetags_ajaxLoadPage('");
			out.write(matcher.group(4));
			out.write("', '");
			out.write(getTargetElement());
			out.write("');\"");

			if (matcher.group(5) != null) {
				out.write(matcher.group(5));
			}

			out.write(">");
			out.write(matcher.group(6));
			out.write("</a>");

			if (matcher.group(7) != null) {
				out.write(matcher.group(7));
			}

		} catch (IOException e) {
			throw new JspException(e);
		}
	}
}
