package com.fsck.k9.mail;

/**
 * Told of each message as a fetch finishes it.
 */
public interface MessageRetrievalListener {
    void messageFinished(Message message);
}
