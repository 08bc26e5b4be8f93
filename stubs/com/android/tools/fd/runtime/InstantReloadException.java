// Stand-in for the Instant Run runtime, which no registry serves: thrown when a patched class asks
// for a method or constructor that the class does not know. Unchecked, as its callers declare none.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
