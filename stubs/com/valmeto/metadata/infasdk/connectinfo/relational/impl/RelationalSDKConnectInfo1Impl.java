// Stand-in for the host platform's SDK connect-info model: the connect info of relational adapter 1.
package com.valmeto.metadata.infasdk.connectinfo.relational.impl;

import com.valmeto.metadata.infasdk.connectinfo.sdkadapter.SDKConnectInfo;

public class RelationalSDKConnectInfo1Impl extends SDKConnectInfo {
}
