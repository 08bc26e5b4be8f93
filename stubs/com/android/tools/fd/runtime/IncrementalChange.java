// Stand-in for the Instant Run runtime, which no registry serves: the hook that a patched class
// installs in a class's $change field. Nothing installs one here, so every $change stays null.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String method, Object... args);
}
