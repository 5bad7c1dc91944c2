// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a int.
package com.valmeto.metadata.infasdk.connectinfo.common;

public class SDKConnectIntAttribute extends SDKConnectBaseAttribute {

	private final int attrValue;

	public SDKConnectIntAttribute(String name, int attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public int getAttrValue() {
		return attrValue;
	}
}
