// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a double.
package com.valmeto.metadata.infasdk.connectinfo.common;

public class SDKConnectDoubleAttribute extends SDKConnectBaseAttribute {

	private final double attrValue;

	public SDKConnectDoubleAttribute(String name, double attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public double getAttrValue() {
		return attrValue;
	}
}
