// Stand-in for the host platform's connect-info model: a ODBC native connection, whose
// metadata is read through a JDBC connection.
package com.valmeto.metadata.relational.connectinfo;

import com.valmeto.metadata.common.connectinfo.ConnectInfo;
import com.valmeto.metadata.common.jdbc.connectinfo.JDBCConnectInfo;

public class ODBCNativeConnectInfo extends ConnectInfo {

	public JDBCConnectInfo metadataConnectivity;
}
