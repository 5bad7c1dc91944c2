// Stand-in for the host platform's metadata runtime: makes the primitives, each wrapping a Java value.
package com.valmeto.imf.icore.primitives.impl;

import com.valmeto.imf.icore.primitives.IBoolean;
import com.valmeto.imf.icore.primitives.IDouble;
import com.valmeto.imf.icore.primitives.IInteger;
import com.valmeto.imf.icore.primitives.ILong;
import com.valmeto.imf.icore.primitives.IString;

public class PrimitivesIFactoryImpl {

	public static final PrimitivesIFactoryImpl I_INSTANCE = new PrimitivesIFactoryImpl();

	/** The Java value that a primitive wraps. */
	public static class Primitive {
		private final Object value;

		Primitive(Object value) {
			this.value = value;
		}

		public Object getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	private static final class StringImpl extends Primitive implements IString {
		StringImpl(String value) { super(value); }
	}

	private static final class BooleanImpl extends Primitive implements IBoolean {
		BooleanImpl(boolean value) { super(value); }
	}

	private static final class IntegerImpl extends Primitive implements IInteger {
		IntegerImpl(int value) { super(value); }
	}

	private static final class LongImpl extends Primitive implements ILong {
		LongImpl(long value) { super(value); }
	}

	private static final class DoubleImpl extends Primitive implements IDouble {
		DoubleImpl(double value) { super(value); }
	}

	public IString createIString(String value) {
		return new StringImpl(value);
	}

	public IBoolean createIBoolean(boolean value) {
		return new BooleanImpl(value);
	}

	public IInteger createIInteger(int value) {
		return new IntegerImpl(value);
	}

	public ILong createILong(long value) {
		return new LongImpl(value);
	}

	public IDouble createIDouble(double value) {
		return new DoubleImpl(value);
	}
}
