// Stand-in for the host platform's SDK connect-info model: an extended attribute holding a secret
// String, given encrypted by the runtime's encryption provider (the default one when none is set).
package com.valmeto.metadata.infasdk.connectinfo.common;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IEncryptionProviderImpl;
import com.valmeto.imf.icore.primitives.IString;

public class SDKConnectEncryptedStringAttribute extends SDKConnectBaseAttribute {

	private final String attrValue;

	public SDKConnectEncryptedStringAttribute(String name, String attrValue) {
		super(name);
		this.attrValue = attrValue;
	}

	public String getAttrValue(boolean encrypted) {
		if (!encrypted) {
			return attrValue;
		}
		IMFRuntime.IEncryptionProvider provider = IMFRuntime.getInstance().getEncryptionProvider();
		return (provider != null ? provider : new IEncryptionProviderImpl()).encrypt(attrValue, IString.Properties.VALUE, null);
	}
}
