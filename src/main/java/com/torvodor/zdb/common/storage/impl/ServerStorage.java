/*
 * Keeps one ServerInfo per server type, each under a one-letter key, and persists it through the
 * inherited dbUtils whenever a setter runs. Every setter goes through saveOrUpdateServer, which
 * writes to the database before the setter assigns its field, so a failed write leaves the old
 * value in place. getServer maps the letters back to fields, and the static predicates test a
 * ServerInfo's type the same way, ignoring case. setSwitcherServer is the one setter that also
 * resets other servers.
 */
package com.torvodor.zdb.common.storage.impl;

import com.torvodor.zdb.common.exception.HobbyException;
import com.torvodor.zdb.common.storage.IServerStorage;
import com.torvodor.zdb.common.storage.entity.ServerInfo;

/**
 * 本地服务器管理接口.
 * 
 */
public class ServerStorage extends BaseStorage implements IServerStorage {
	/**
	 * In this class only the file server default is read, by setSwitcherServer when the switcher
	 * server changes.
	 */
	protected static String defaultSwitcherServerUrl = "http://ma1.server.example:80/";
	protected static String defaultFileServerUrl = "http://fc1.server.example:80/";
	protected static String defaultUpdateServerUrl = "http://v3.server.example:8081/";
	protected static String defaultPayServerUrl = "http://wx1.server.example:11080/";
	protected static String defaultMgServerUrl = "http://ma1.server.example/";
	protected static String defaultLoginCenterServerUrl = "http://ma1.server.example/";

	/**
	 * Filled only after a setter succeeds; all start null, so getServer returns null for a type
	 * not yet set in this instance.
	 */
	protected ServerInfo switcherServer = null;
	protected ServerInfo fileServer = null;
	protected ServerInfo updateServer = null;
	protected ServerInfo payServer = null;
	protected ServerInfo currentAppServer = null;
	protected ServerInfo currentAdServer = null;
	protected ServerInfo registerServer = null;
	protected ServerInfo tempAppServer = null;
	protected ServerInfo mgServer = null;
	protected ServerInfo loginCenterServer = null;
	protected int tableVersion = 1;

	/**
	 * Builds a fresh ServerInfo with a new modification time and saves or updates it; a null
	 * serverId leaves the id unset. A database error is printed and rethrown as HobbyException
	 * with the error message, and nothing is returned, so the calling setter's field is not
	 * reassigned.
	 */
	protected ServerInfo saveOrUpdateServer(String serverType, String serverId,
			String serverUrl) throws HobbyException {
		ServerInfo server = new ServerInfo();
		server.setServerType(serverType);
		if (serverId != null) {
			server.setServerId(serverId);
		}
		server.setServerUrl(serverUrl);
		server.createModifyTime();

	
			try {
				dbUtils.saveOrUpdate(server.process());
			} catch (Exception e) {
				e.printStackTrace();
				throw new HobbyException("", e.getMessage(), "");
			}
	
		return server;
	}

	protected void deleteServer(String serverType, String serverId)
			throws HobbyException {
		// Only the id is put on the record passed to delete.
		ServerInfo server = new ServerInfo();
		if (serverId != null) {
			server.setServerId(serverId);
		}
		try {
			dbUtils.delete(server.process());
		} catch (Exception e) {
			e.printStackTrace();
			throw new HobbyException("", e.getMessage(), "");
		}
	}

	/**
	 * The field is cleared after deletion, so getServer("A") returns null until a new app server
	 * is set; if the delete throws, the field is kept.
	 */
	protected void deleteCurrentAppServer() throws HobbyException {
		if (currentAppServer != null) {
			deleteServer(currentAppServer.getServerType(),
					currentAppServer.getServerId());

			currentAppServer = null;
		}
	}

	protected ServerInfo getSwitcherServer() {
		return this.switcherServer;
	}

	public void setSwitcherServer(String serverUrl) throws HobbyException {
		// A change is detected only when a switcher server was already set and the new URL differs
		// ignoring case; the first call counts as no change.
		boolean isChanged = false;
		if (this.switcherServer != null) {
			if (serverUrl.equalsIgnoreCase(this.switcherServer.getServerUrl())) {
				isChanged = false;
			} else {
				isChanged = true;
			}
		}

		// Saved before the reset below, so if this save throws neither the app server nor the file
		// server is touched.
		this.switcherServer = saveOrUpdateServer("S", null, serverUrl);

		if (isChanged) {
			// On a real change the current app server is deleted and the file server goes back to
			// its default.
			deleteCurrentAppServer();
			setFileServer(defaultFileServerUrl);
		}
	}

	protected ServerInfo getFileServer() {
		return this.fileServer;
	}

	public void setFileServer(String serverUrl) throws HobbyException {
		this.fileServer = saveOrUpdateServer("F", null, serverUrl);
	}

	protected ServerInfo getUpdateServer() {
		return updateServer;
	}

	public void setUpdateServer(String serverUrl) throws HobbyException {
		this.updateServer = saveOrUpdateServer("U", null, serverUrl);
	}
	
	protected ServerInfo getPayServer() {
		return payServer;
	}

	public void setPayServer(String serverUrl) throws HobbyException {
		this.payServer = saveOrUpdateServer("P", null, serverUrl);
	}

	protected ServerInfo getCurrentAppServer() {
		return this.currentAppServer;
	}

	public void setCurrentAppServer(String eid, String serverUrl)
			throws HobbyException {
		// Stored under type "A" with the given eid as its server id.
		this.currentAppServer = saveOrUpdateServer("A", eid, serverUrl);
	}

	protected ServerInfo getCurrentAdServer() {
		return this.currentAdServer;
	}

	public void setCurrentAdServer(String eid, String adServerUrl)
			throws HobbyException {
		// Stored under type "D" with the given eid as its server id.
		this.currentAdServer = saveOrUpdateServer("D", eid, adServerUrl);
	}

	
	protected ServerInfo getTempAppServer() {
		return this.tempAppServer;
	}

	public void setTempAppServer(String tempServerUrl) throws HobbyException {
		this.tempAppServer = saveOrUpdateServer("T", null, tempServerUrl);
	}

	protected ServerInfo getMgServer() {
		return this.mgServer;
	}

	public void setMGServer(String mgServerUrl) throws HobbyException {
		this.mgServer = saveOrUpdateServer("G", null, mgServerUrl);
	}

	protected ServerInfo getLoginCenterServer() {
		return this.loginCenterServer;
	}

	public void setLoginCenterServer(String loginCenterServerUrl) throws HobbyException {
		this.loginCenterServer = saveOrUpdateServer("L", null, loginCenterServerUrl);
	}

	/**
	 * Matches the key ignoring case, so "s" and "S" both give the switcher server; "M", "R" and
	 * any other key return null.
	 */
	@Override
	public ServerInfo getServer(String serverType) {

		if ("S".equalsIgnoreCase(serverType)) {
			return getSwitcherServer();
		} else if ("F".equalsIgnoreCase(serverType)) {
			return getFileServer();
		} else if ("A".equalsIgnoreCase(serverType)) {
			return getCurrentAppServer();
		} else if ("P".equalsIgnoreCase(serverType)) {
			return getPayServer();
		} else if ("U".equalsIgnoreCase(serverType)) {
			return getUpdateServer();
		} else if ("D".equalsIgnoreCase(serverType)) {
			return getCurrentAdServer();
		} else if ("T".equalsIgnoreCase(serverType)) {
			return getTempAppServer();
		} else if ("G".equalsIgnoreCase(serverType)) {
			return getMgServer();
		} else if ("L".equalsIgnoreCase(serverType)) {
			return getLoginCenterServer();
		} else {
			return null;
		}
	}

	/**
	 * These predicates call getServerType on the argument directly, so passing null throws
	 * NullPointerException.
	 */
	public static boolean isSwitcherServer(ServerInfo server) {
		if ("S".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}

	public static boolean isFileServer(ServerInfo server) {
		if ("F".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}

	public static boolean isMicromallServer(ServerInfo server) {
		if ("M".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}

	public static boolean isRegisterServer(ServerInfo server) {
		if ("R".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}

	public static boolean isAppServer(ServerInfo server) {
		if ("A".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}

	/**
	 * A default app server is type "A" with server id exactly "0".
	 */
	public static boolean isDefaultAppServer(ServerInfo server) {
		if ("A".equalsIgnoreCase(server.getServerType())
				&& "0".equals(server.getServerId())) {
			return true;
		}
		return false;
	}

	public static boolean isPayServer(ServerInfo server) {
		if ("P".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}
	
	public static boolean isUpdateServer(ServerInfo server) {
		if ("U".equalsIgnoreCase(server.getServerType())) {
			return true;
		}
		return false;
	}
	
	public static boolean isAdServer(ServerInfo adServer) {
		if ("D".equalsIgnoreCase(adServer.getServerType())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same rule for ad servers: type "D" and server id exactly "0".
	 */
	public static boolean isDefaultAdServer(ServerInfo adServer) {
		if ("D".equalsIgnoreCase(adServer.getServerType()) && "0".equals(adServer.getServerId())) {
			return true;
		}
		return false;
	}
	
	public static boolean isTempServer(ServerInfo tempServer) {
		if ("T".equalsIgnoreCase(tempServer.getServerType())) {
			return true;
		}
		return false;
	}
	
	public static boolean isMGServer(ServerInfo mgServer) {
		if ("G".equalsIgnoreCase(mgServer.getServerType())) {
			return true;
		}
		return false;
	}
	public static boolean isLoginCenterServer(ServerInfo loginCenterServer) {
		if ("L".equalsIgnoreCase(loginCenterServer.getServerType())) {
			return true;
		}
		return false;
	}
}
