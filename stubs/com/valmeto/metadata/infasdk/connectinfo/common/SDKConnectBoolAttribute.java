// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a boolean.
package com.valmeto.metadata.infasdk.connectinfo.common;

public class SDKConnectBoolAttribute extends SDKConnectBaseAttribute {

	private final boolean attrValue;

	public SDKConnectBoolAttribute(String name, boolean attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public boolean isAttrValue() {
		return attrValue;
	}
}
