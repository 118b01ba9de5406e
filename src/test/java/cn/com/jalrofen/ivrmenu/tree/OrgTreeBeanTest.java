/*
 * Builds the organisation tree from the org table with root id 1 and checks names, types and URLs
 * across three levels; every node checked has "#" as its URL.
 */
package cn.com.jalrofen.ivrmenu.tree;

import static org.junit.Assert.assertEquals;

import com.ixtedex.prizetags.tree.itf.ITreeNode;

import org.junit.Test;

public class OrgTreeBeanTest {
	@Test
	public void makeTreeBuildsTheOrganisation() throws Exception {
		ITreeNode root = new OrgTreeBean().makeTree("1",
				"select * from org order by org_id");
		assertEquals("Head office", root.getName());
		assertEquals("company", root.getType());
		assertEquals("#", root.getUrl());
		assertEquals(2, root.getChildren().size());
		// Support is the root's second child, and Hotline team is the first child of Support.
		ITreeNode support = (ITreeNode) root.getChildren().get(1);
		assertEquals("Support", support.getName());
		ITreeNode hotline = (ITreeNode) support.getChildren().get(0);
		assertEquals("Hotline team", hotline.getName());
		assertEquals("team", hotline.getType());
		assertEquals("#", hotline.getUrl());
	}
}
