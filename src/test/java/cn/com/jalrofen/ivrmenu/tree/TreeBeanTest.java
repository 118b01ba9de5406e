/*
 * Checks TreeBean against the ivr_menu table. makeTree with root id 1 must give a main menu with
 * two children, the second holding a transfer node whose id, parent id and index.jsp URL are all
 * checked. A second test pins the error behaviour: an unknown root id ends in
 * NullPointerException, null or empty SQL gives an empty branch list, and a missing table throws
 * SQLException.
 */
package cn.com.jalrofen.ivrmenu.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixtedex.prizetags.tree.itf.ITreeNode;

import java.sql.SQLException;
import java.util.List;

import org.junit.Test;

public class TreeBeanTest {
	/**
	 * The order by gives a fixed row order, which the child-index assertions depend on.
	 */
	private static final String SQL = "select * from ivr_menu order by nodeid";

	@Test
	public void makeTreeBuildsTheIvrMenu() throws Exception {
		ITreeNode root = new TreeBean().makeTree("1", SQL);
		assertEquals("Main menu", root.getName());
		assertEquals("menu", root.getType());
		assertEquals("index.jsp?nodeid=1", root.getUrl());
		List children = root.getChildren();
		assertEquals(2, children.size());
		ITreeNode balance = (ITreeNode) children.get(0);
		ITreeNode service = (ITreeNode) children.get(1);
		assertEquals("Account balance", balance.getName());
		assertTrue(balance.getChildren().isEmpty());
		assertEquals("Customer service", service.getName());
		ITreeNode agent = (ITreeNode) service.getChildren().get(0);
		// Ids are strings, and node 4 names node 3 as its parent.
		assertEquals("4", agent.getId());
		assertEquals("3", agent.getParentId());
		assertEquals("Speak to an agent", agent.getName());
		assertEquals("transfer", agent.getType());
		assertEquals("index.jsp?nodeid=4", agent.getUrl());
	}

	@Test
	public void errorPaths() throws Exception {
		TreeBean bean = new TreeBean();
		try {
			// No row has id 99, so makeTree fails with NullPointerException rather than returning
			// null.
			bean.makeTree("99", SQL);
			fail("no row has the root id");
		} catch (NullPointerException expected) {
		}
		assertTrue(bean.getBranchList(null).isEmpty());
		assertTrue(bean.getBranchList("").isEmpty());
		try {
			bean.getBranchList("select * from no_such_table");
			fail("the table is missing");
		} catch (SQLException expected) {
		}
	}
}
