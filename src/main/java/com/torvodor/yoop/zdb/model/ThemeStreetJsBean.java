/*
 * Deprecated bean for values from a theme street page: vendor id and name, ad type, promotion
 * sheet id and promotion type code, with plain getters and setters.
 */
package com.torvodor.yoop.zdb.model;

@Deprecated
public class ThemeStreetJsBean {
	private int venderid;
	private int advtype;
	private String vendername;
	private int promsheetid;
	// -(1--特价;2--满减; 3--满赠; 4--固定套餐; 5--自由组合; 6--返利;7--换购)'
	private int promtype;

	public int getVenderid() {
		return venderid;
	}

	public void setVenderid(int venderid) {
		this.venderid = venderid;
	}

	public int getAdvtype() {
		return advtype;
	}

	public void setAdvtype(int advtype) {
		this.advtype = advtype;
	}

	public String getVendername() {
		return vendername;
	}

	public void setVendername(String vendername) {
		this.vendername = vendername;
	}

	/**
	 * The sheet id is an int here, whereas AdJsBean holds it as a long.
	 */
	public int getPromsheetid() {
		return promsheetid;
	}

	public void setPromsheetid(int promsheetid) {
		this.promsheetid = promsheetid;
	}

	public int getPromtype() {
		return promtype;
	}

	public void setPromtype(int promtype) {
		this.promtype = promtype;
	}
}
