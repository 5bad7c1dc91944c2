// Stand-in for the host platform's metadata runtime: a primitive that wraps a Integer.
package com.valmeto.imf.icore.primitives;

public interface IInteger {
}
