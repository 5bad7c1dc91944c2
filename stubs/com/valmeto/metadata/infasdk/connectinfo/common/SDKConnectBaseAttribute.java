// Stand-in for the host platform's SDK connect-info model: a named extended attribute.
package com.valmeto.metadata.infasdk.connectinfo.common;

public abstract class SDKConnectBaseAttribute {

	private final String name;

	protected SDKConnectBaseAttribute(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
