// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a long.
package com.valmeto.metadata.infasdk.connectinfo.common;

public class SDKConnectLongAttribute extends SDKConnectBaseAttribute {

	private final long attrValue;

	public SDKConnectLongAttribute(String name, long attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public long getAttrValue() {
		return attrValue;
	}
}
