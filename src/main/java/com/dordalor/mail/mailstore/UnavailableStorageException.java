/*
 * A MessagingException that carries only a message text, for when an account's storage cannot be
 * reached.
 */
package com.dordalor.mail.mailstore;

import com.fsck.k9.mail.MessagingException;

/**
 * The storage that holds an account's local store cannot be reached now.
 */
public class UnavailableStorageException extends MessagingException {
    private static final long serialVersionUID = 1348267375054620792L;

    public UnavailableStorageException(String message) {
        super(message);
    }
}
