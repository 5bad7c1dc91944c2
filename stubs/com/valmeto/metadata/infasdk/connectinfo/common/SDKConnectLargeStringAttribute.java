// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a String.
package com.valmeto.metadata.infasdk.connectinfo.common;

public class SDKConnectLargeStringAttribute extends SDKConnectBaseAttribute {

	private final String attrValue;

	public SDKConnectLargeStringAttribute(String name, String attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public String getAttrValue() {
		return attrValue;
	}
}
