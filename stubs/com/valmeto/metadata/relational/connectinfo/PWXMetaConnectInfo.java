// Stand-in for the host platform's connect-info model: a PowerExchange metadata connection.
package com.valmeto.metadata.relational.connectinfo;

import com.valmeto.metadata.common.connectinfo.ConnectInfo;

public class PWXMetaConnectInfo extends ConnectInfo {

	private final String compress;
	private final String dataStoreType;
	private final String dbName;
	private final String dbType;
	private final String extensions;
	private final String hostname;
	private final int port;

	public PWXMetaConnectInfo(String compress, String dataStoreType, String dbName, String dbType,
			String extensions, String hostname, int port) {
		this.compress = compress;
		this.dataStoreType = dataStoreType;
		this.dbName = dbName;
		this.dbType = dbType;
		this.extensions = extensions;
		this.hostname = hostname;
		this.port = port;
	}

	public String getCompress() {
		return compress;
	}

	public String getDataStoreType() {
		return dataStoreType;
	}

	public String getDbName() {
		return dbName;
	}

	public String getDbType() {
		return dbType;
	}

	public String getExtensions() {
		return extensions;
	}

	public String getHostname() {
		return hostname;
	}

	public int getPort() {
		return port;
	}
}
