/*
 * Builds a menu tree from one query. makeTree stores the flat node list from getBranchList in the
 * branchList field, chooses the root by id, then addAllChild hangs every descendant below it.
 * Because addAllChild depends on that field, it must not be called before makeTree.
 */
package cn.com.jalrofen.ivrmenu.tree;

import cn.com.jalrofen.ivrmenu.db.DBManager;

import com.ixtedex.prizetags.tree.impl.TreeNode;
import com.ixtedex.prizetags.tree.itf.ITreeNode;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TreeBean {
	private static Logger loger = Logger.getLogger(TreeBean.class);
	private List branchList = null;

	public TreeBean() {
	}

	/*
	 * 递归调用，查找所有的孩子节点
	 */
	public void addAllChild(ITreeNode aBranch) {
		// Each pass covers the full list, so children may appear in any row order; a child's own
		// subtree is built before it is added. For rows (1,none), (2,1), (3,1), node 1 gets
		// children 2 and 3.
		for (int i = 0; i < branchList.size(); i++) {
			if (aBranch.getId().equals(((ITreeNode) branchList.get(i))
					.getParentId())) {
				addAllChild((ITreeNode) branchList.get(i));
				aBranch.addChild((ITreeNode) branchList.get(i));
			}
		}
	}
	/*
	 * 生成树
	 */
	public ITreeNode makeTree(String rootId, String SQL) throws Exception {
		ITreeNode rootBranch = null;
		try {
			// Overwrites the list from any earlier makeTree call.
			branchList = getBranchList(SQL);
		} catch (Exception ex) {
			loger.error(ex);
			throw ex;
		}
		try {
			// The first node whose id equals rootId becomes the root. If none matches,
			// addAllChild fails on the null root, and that error is logged and rethrown.
			for (int i = 0; i < branchList.size(); i++) {
				if (rootId.equals(((ITreeNode) branchList.get(i)).getId())) {
					rootBranch = (ITreeNode) branchList.get(i);
					break;
				}
			}
			System.out.println("make tree start...");
			addAllChild(rootBranch);
			System.out.println("make tree finished...");
		} catch (Exception ex) {
			ex.printStackTrace();
			loger.error(ex);
			throw ex;
		}
		return rootBranch;
	}

	/*
	 * 读取数据库，生成List结构的树节点
	 */
	public List getBranchList(String sql) throws Exception {
		ResultSet rs = null;
		DBManager dbm = null;
		ITreeNode aBranch = null;
		List branchList = new ArrayList();
		try {
			// With no SQL, no connection is opened and the list stays empty.
			if (sql == null || sql.equals("")) {
				return branchList;
			}
			dbm = new DBManager();
			rs = dbm.select(sql);
			while (rs.next()) {
				aBranch = new TreeNode();
				aBranch.setId(rs.getString("nodeid"));
				aBranch.setParentId(rs.getString("parentnodeid"));
				aBranch.setName(rs.getString("nodecaption"));
				aBranch.setType(rs.getString("nodetype"));
				// Unlike the organisation tree, each node takes its link from the url column.
				aBranch.setUrl(rs.getString("url"));
				branchList.add(aBranch);
			}
			rs.close();

		} catch (SQLException ex) {
			loger.error(ex);
			throw ex;
		} finally {
			// Releases the connection whether or not the loop threw.
			if (dbm != null) {
				dbm.closeConnection();
			}
		}

		return branchList;
	}

}
