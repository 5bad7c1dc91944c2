// Stand-in for the host platform's metadata runtime: the type of a property.
package com.valmeto.imf.icore;

public interface IType {

	boolean isEnum();

	boolean isClass();

	String getName();
}
