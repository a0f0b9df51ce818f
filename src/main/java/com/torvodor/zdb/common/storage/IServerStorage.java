/*
 * Single lookup: pass a server type letter and get back the stored ServerInfo for it.
 */
package com.torvodor.zdb.common.storage;

import com.torvodor.zdb.common.storage.entity.ServerInfo;

/**
 * Local store of server addresses, looked up by a one-letter server type ("S", "A", "G" ...).
 */
public interface IServerStorage {
	ServerInfo getServer(String serverType);
}
