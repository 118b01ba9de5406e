<%@ page import="java.util.*,com.ixtedex.prizetags.tree.itf.ITreeNode" %>
<%@ taglib uri="/WEB-INF/ajax.tld" prefix="ajax" %>
<jsp:useBean id="menu" class="cn.com.jalrofen.ivrmenu.tree.TreeBean" />
<jsp:useBean id="orgs" class="cn.com.jalrofen.ivrmenu.tree.OrgTreeBean" />
<%!
	void walk(ITreeNode node, List nodes) {
		nodes.add(node);
		for (Iterator i = node.getChildren().iterator(); i.hasNext();) {
			walk((ITreeNode) i.next(), nodes);
		}
	}
%>
<html>
<body>
<%
	List nodes = new ArrayList();
	walk(menu.makeTree("1", "select * from ivr_menu order by nodeid"), nodes);
	walk(orgs.makeTree("1", "select * from org order by org_id"), nodes);
	for (Iterator i = nodes.iterator(); i.hasNext();) {
		ITreeNode node = (ITreeNode) i.next();
%>
<ajax:link targetElement="content"><a href="<%= node.getUrl() %>" title="<%= node.getName() %>"><%= node.getName() %></a></ajax:link><br>
<%
	}
%>
<div id="content"></div>
</body>
</html>
