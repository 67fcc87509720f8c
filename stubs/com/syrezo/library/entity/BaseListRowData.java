/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: one row of the list
 * that SyrezoActivity shows.
 */
package com.syrezo.library.entity;

public class BaseListRowData {

	private int rowNameId;
	private boolean spaceRequired;

	/** String resource id of the row's text. */
	public int getRowNameId() {
		return rowNameId;
	}

	public void setRowNameId(int rowNameId) {
		this.rowNameId = rowNameId;
	}

	public void setSpaceRequired(boolean spaceRequired) {
		this.spaceRequired = spaceRequired;
	}
}
