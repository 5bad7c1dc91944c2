// Stand-in for the host platform's SDK connect-info model: a value class holding a String.
package com.valmeto.metadata.infasdk.connectinfo.relational;

import com.valmeto.imf.icore.IClass;

@IClass.ValueClass
public class StringValue {

	private final String value;

	public StringValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
