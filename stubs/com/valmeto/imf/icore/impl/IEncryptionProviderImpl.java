// Stand-in for the host platform's default encryption provider: AES from javax.crypto, under one key
// made at start, so the same input always gives the same output during a run.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class IEncryptionProviderImpl implements IMFRuntime.IEncryptionProvider {

	private static final SecretKey KEY = newKey();

	private static SecretKey newKey() {
		try {
			return KeyGenerator.getInstance("AES").generateKey();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public String encrypt(String value, IProperty property, Object context) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, KEY);
			return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
