// Stand-in for the host platform's metadata runtime: a property of a class.
package com.valmeto.imf.icore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface IProperty {

	/** Marks a field as a sensitive property. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	@interface Sensitive {
	}

	String getName();

	IType getType();

	boolean isSensitive();
}
