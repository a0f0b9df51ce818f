/*
 * Holds the SiteinfoService that storage subclasses use for database access; it must be set
 * through setDbUtils before any storage call.
 */
package com.torvodor.zdb.common.storage.impl;

import com.torvodor.yoop.zdb.sqlite.siteinfo.SiteinfoService;

public class BaseStorage {

	protected SiteinfoService dbUtils = null;
	protected boolean initialized = false;

	public SiteinfoService getDbUtils() {
		return dbUtils;
	}

	public void setDbUtils(SiteinfoService dbUtils) {
		this.dbUtils = dbUtils;
	}
}
