// Stand-in for the host platform's metadata runtime: a primitive that wraps a String.
package com.valmeto.imf.icore.primitives;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.primitives.impl.PrimitivesIFactoryImpl;

public interface IString {

	final class Properties {
		public static final IProperty VALUE = IMFRuntime.getInstance()
				.getIClass(PrimitivesIFactoryImpl.Primitive.class).getProperty("value");

		private Properties() {
		}
	}
}
