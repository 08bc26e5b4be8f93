/*
 * Adds to Message the row id and thread root that LocalStore.getMessages reads from the messages
 * table. Both are fixed when the object is built.
 */
package com.dordalor.mail.mailstore;

import com.fsck.k9.mail.Message;

/**
 * A message of the local store, known by its row id there (0 while it is not stored).
 */
public class LocalMessage extends Message {
    private final long id;
    /**
     * getMessagesInThreads matches on this value to gather a thread.
     */
    private final long threadRoot;

    LocalMessage(long id, String uid, LocalFolder folder, long threadRoot) {
        super(uid, folder);
        this.id = id;
        this.threadRoot = threadRoot;
    }

    public long getId() {
        return id;
    }

    /** The id of the first stored message of this message's thread. */
    public long getThreadRoot() {
        return threadRoot;
    }
}
