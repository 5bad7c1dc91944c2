// Stand-in for the host platform's connect-info model: a connection's properties. The description
// is kept in the annotations, under the key "description".
package com.valmeto.metadata.common.connectinfo;

import java.util.Map;

public class ConnectInfo {

	public String connectionType;
	public Map<String, String> annotations;

	public String getConnectionType() {
		return connectionType;
	}
}
