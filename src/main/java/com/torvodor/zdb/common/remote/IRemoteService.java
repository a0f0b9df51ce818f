/*
 * Contract for a component that is first handed a server store and then answers with the URL of
 * each service. One method derives a site URL from an app server string.
 */
package com.torvodor.zdb.common.remote;

import com.torvodor.zdb.common.storage.IServerStorage;

/**
 * Builds the service URLs of the app's servers from an {@link IServerStorage}.
 */
public interface IRemoteService {
	void setServerStorage(IServerStorage iServerStorage);

	String getSiteServiceUrl();

	String getMGServiceUrl();

	String getLoginCenterServiceUrl();

	String getSiteServiceUrlByAppServer(String appServerInfo);

	String getWscServiceUrl();

	String geRegServiceUrl();
}
