// Stand-in for the host platform's metadata utilities: tells a primitive property.
package com.valmeto.imf.semanticframework.metadata.utils;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.IType;

public final class IClassUtils {

	private IClassUtils() {
	}

	public static boolean isPrimitive(IProperty property) {
		IType type = property.getType();
		return !type.isEnum() && !type.isClass();
	}
}
