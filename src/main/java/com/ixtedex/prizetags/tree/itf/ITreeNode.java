/*
 * Contract for a tree node whose parentId holds another node's id and whose children are reached
 * through a raw list.
 */
package com.ixtedex.prizetags.tree.itf;

import java.util.List;

/**
 * A node of a tree built from database rows. Children are kept in the order they are added.
 */
public interface ITreeNode {
	public String getId();

	public void setId(String id);

	public String getParentId();

	public void setParentId(String parentId);

	public String getName();

	public void setName(String name);

	public String getType();

	public void setType(String type);

	public String getUrl();

	public void setUrl(String url);

	/**
	 * The list is raw, so callers cast each element to ITreeNode.
	 */
	public List getChildren();

	public void addChild(ITreeNode child);
}
