/*
 * Mutable tree node holding id, parent id, name, type and url strings, with a list of children
 * that only grows.
 */
package com.ixtedex.prizetags.tree.impl;

import com.ixtedex.prizetags.tree.itf.ITreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeNode implements ITreeNode {
	private String id = null;
	private String parentId = null;
	private String name = null;
	private String type = null;
	private String url = null;
	/**
	 * Starts empty and is never replaced, so getChildren returns this live raw list, and a caller
	 * that changes it changes the node.
	 */
	private List children = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List getChildren() {
		return children;
	}

	/**
	 * Nothing checks for duplicates or cycles, so the same child added twice appears twice and the
	 * list keeps call order.
	 */
	public void addChild(ITreeNode child) {
		children.add(child);
	}
}
