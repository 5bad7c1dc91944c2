// Stand-in for the host platform's SDK connect-info model: a named property value.
package com.valmeto.metadata.infasdk.connectinfo;

public class SDKGenericObject {

	private String name;
	private Object genericObj;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getGenericObj() {
		return genericObj;
	}

	public void setGenericObj(Object genericObj) {
		this.genericObj = genericObj;
	}
}
