// Stand-in for the host platform's SDK connect-info model: a connect info whose adapter-defined
// properties are held by its model extension.
package com.valmeto.metadata.infasdk.connectinfo.sdkadapter;

import com.valmeto.metadata.common.connectinfo.ConnectInfo;

public class SDKConnectInfo extends ConnectInfo {

	public Object sdkConnectInfoModelExtension;

	public Object getSdkConnectInfoModelExtension() {
		return sdkConnectInfoModelExtension;
	}
}
