/*
 * Stored by name in the flags column, so renaming a constant breaks reading rows already stored.
 */
package com.fsck.k9.mail;

/**
 * Flags of a message. The X_ ones are the app's own and never reach the server.
 */
public enum Flag {
    DELETED, SEEN, FLAGGED, X_DOWNLOADED_FULL, X_DOWNLOADED_PARTIAL
}
