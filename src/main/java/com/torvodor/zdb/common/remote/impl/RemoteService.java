/*
 * Base for remote service clients that builds service URLs from server addresses held in an
 * IServerStorage, looking each up by a one-letter type key: "U", "F", "S" or "P". setServerStorage
 * must be called before any URL method, and a server of the requested type must be stored;
 * otherwise the lookup yields null and the call throws NullPointerException.
 */
package com.torvodor.zdb.common.remote.impl;

import com.torvodor.zdb.common.remote.IRemoteService;
import com.torvodor.zdb.common.storage.IServerStorage;
import com.torvodor.zdb.common.storage.entity.ServerInfo;

public abstract class RemoteService implements IRemoteService {

	protected IServerStorage iServerStorage = null;

	@Override
	public void setServerStorage(IServerStorage iServerStorage) {
		this.iServerStorage = iServerStorage;
	}
	
	public ServerInfo getServer(String serverType) {
		// Returns whatever the storage gives for the key, which may be null for a type it does not
		// hold.
		return iServerStorage.getServer(serverType);
	}

	public String getUpdateServiceUrl() {
		// 更新服务的根URL
		return (iServerStorage.getServer("U").getServerUrl() + "/");
	}

	public String getFileUploadServiceUrl() {
		// 上传文件服务的根URL
		return (iServerStorage.getServer("F").getServerUrl() + "/");
	}

	public String getPublicFileBrowseServiceUrl(String fileAbsolutPath) {	
		// 查看公共文件的根URL
		return (iServerStorage.getServer("F").getServerUrl() + fileAbsolutPath);
	}

	public String getQuerySiteByEidServiceUrl() {
		// 网址信息查询服务：根据企业id获取网址信息
		return (iServerStorage.getServer("S").getServerUrl() + "/");
	}

	public String getQueryChildAddressServiceUrl() {
		// 地址库查询服务：获取子级地址信息
		return (iServerStorage.getServer("S").getServerUrl() + "/zdb_switcher/getAreaList.html");
	}

	public String getQuerySiteByMobilenoServiceUrl() {
		// 网址信息查询服务：根据手机号码来获取网址信息
		return (iServerStorage.getServer("S").getServerUrl() + "/");
	}

	public String getQuerySiteByAreaidServiceUrl() {
		// 网址信息查询服务：根据地址区域id获取网址信息
		return (iServerStorage.getServer("S").getServerUrl() + "/zdb_switcher/getAccessInfoByAreaid.html");
	}

	public String getPayService() {
		// 获取支付服务器
		return (iServerStorage.getServer("P").getServerUrl() + "/zpay/");
	}
}
