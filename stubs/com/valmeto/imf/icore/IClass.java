// Stand-in for the host platform's metadata runtime: a class and its properties.
package com.valmeto.imf.icore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public interface IClass extends IType {

	/** Marks a Java class as a value class. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface ValueClass {
	}

	List<IProperty> getAllProperties();

	/** The property of that name, or null when the class has none. */
	IProperty getProperty(String name);

	boolean isValueClass();

	Object create();
}
