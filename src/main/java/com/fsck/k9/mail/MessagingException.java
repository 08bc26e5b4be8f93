package com.fsck.k9.mail;

/**
 * A failure of the mail library: the server, the local store or the message data.
 */
public class MessagingException extends Exception {
    private static final long serialVersionUID = 2206398127545434651L;

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
