// Stand-in for the host platform's metadata runtime: a primitive that wraps a Double.
package com.valmeto.imf.icore.primitives;

public interface IDouble {
}
