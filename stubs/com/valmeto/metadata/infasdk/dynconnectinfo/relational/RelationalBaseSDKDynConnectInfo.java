// Stand-in for the host platform's SDK connect-info model: a dynamic relational connect info whose
// adapter-defined properties are held by its model extension.
package com.valmeto.metadata.infasdk.dynconnectinfo.relational;

import com.valmeto.metadata.common.connectinfo.ConnectInfo;

public class RelationalBaseSDKDynConnectInfo extends ConnectInfo {

	public Object modelExtension;

	public Object getModelExtension() {
		return modelExtension;
	}
}
