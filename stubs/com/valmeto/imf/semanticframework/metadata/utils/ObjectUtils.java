// Stand-in for the host platform's metadata utilities: an object's class and property values.
package com.valmeto.imf.semanticframework.metadata.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;

public final class ObjectUtils {

	private ObjectUtils() {
	}

	public static IClass getMetaClass(Object object) {
		return IMFRuntime.getInstance().getIClass(object);
	}

	public static Object getPropertyValue(Object object, IProperty property) {
		return ((IMFRuntime.FieldProperty) property).getValue(object);
	}
}
