/*
 * Bean for one stored server address, plus three helpers. process() derives the row key from type
 * and id. Two URL helpers convert between the stored form, with scheme and trailing slash, and the
 * short form shown for editing. The setters do not keep the key in step, so process() must run
 * after type and id are set and before the object is stored.
 */
package com.torvodor.zdb.common.storage.entity;

import com.torvodor.zdb.common.exception.HobbyException;

/**
 * One stored server address: its type letter, an optional id (the enterprise id for app and ad
 * servers), the URL and the time it was last written. The key identifies the row.
 */
public class ServerInfo {

	private String serverKey;
	private String serverType;
	private String serverId;
	private String serverUrl;
	private long modifyTime;

	public String getServerKey() {
		return serverKey;
	}

	public void setServerKey(String serverKey) {
		this.serverKey = serverKey;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void createModifyTime() {
		// Wall-clock milliseconds, the same unit that setModifyTime takes.
		this.modifyTime = System.currentTimeMillis();
	}

	/**
	 * Fills the key from type and id, e.g. type "A" and id "1001" give "A:1001", type "S" without
	 * id gives "S:", and returns this object for storing.
	 */
	public ServerInfo process() {
		this.serverKey = (serverType == null ? "" : serverType) + ":" + (serverId == null ? "" : serverId);
		return this;
	}

	/**
	 * The URL without its scheme and trailing slash, as shown in the settings fields:
	 * "http://ma1.server.example:80/" gives "ma1.server.example:80".
	 */
	public String getBriefServerUrl() {
		if (serverUrl == null) {
			return null;
		}
		String brief = serverUrl.replaceFirst("^(?i)https?://", "");
		while (brief.endsWith("/")) {
			brief = brief.substring(0, brief.length() - 1);
		}
		return brief;
	}

	/**
	 * Turns an address typed in the settings into a stored URL: "http://" is put before an address
	 * without scheme and a trailing slash is added. A blank address is refused.
	 */
	public static String validServerUrl(String serverUrl) throws HobbyException {
		// Null and whitespace-only input both become empty here and are refused, with empty code
		// and detail.
		String url = serverUrl == null ? "" : serverUrl.trim();
		if (url.length() == 0) {
			throw new HobbyException("", "服务器地址不能为空", "");
		}
		if (!url.matches("(?i)^https?://.*")) {
			url = "http://" + url;
		}
		if (!url.endsWith("/")) {
			url = url + "/";
		}
		return url;
	}
}
