// Stand-in for the host platform's SDK adapter: an error, as a bundle key and the values for it.
package com.valmeto.sdk.adapter.connection;

public class SDKErrorInfo {

	private final String key;
	private final Object[] values;

	public SDKErrorInfo(String key, Object[] values) {
		this.key = key;
		this.values = values;
	}

	public String getKey() {
		return key;
	}

	public Object[] getValues() {
		return values;
	}
}
