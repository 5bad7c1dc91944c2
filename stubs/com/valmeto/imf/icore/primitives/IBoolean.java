// Stand-in for the host platform's metadata runtime: a primitive that wraps a Boolean.
package com.valmeto.imf.icore.primitives;

public interface IBoolean {
}
