// Stand-in for the host platform's SDK connect-info model: makes its objects.
package com.valmeto.metadata.infasdk.connectinfo;

public class ConnectinfoIFactory {

	public static final ConnectinfoIFactory I_INSTANCE = new ConnectinfoIFactory();

	public SDKGenericObject createSDKGenericObject() {
		return new SDKGenericObject();
	}
}
