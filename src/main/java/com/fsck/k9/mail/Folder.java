/*
 * Defines what every folder, local or remote, must offer: a name, open and close, existence and
 * deletion, message lookup, fetching by profile or one part at a time, and flag changes.
 * LocalFolder implements it over SQLite and needs no open call before use. The abstract signatures
 * let other implementations throw MessagingException.
 */
package com.fsck.k9.mail;

import java.util.List;
import java.util.Set;

/**
 * A folder of a Store, local or on the server.
 */
public abstract class Folder {
    /** Open for reading and writing. */
    public static final int OPEN_MODE_RW = 0;

    public abstract String getName();

    public abstract void open(int mode) throws MessagingException;

    public abstract void close();

    public abstract boolean exists() throws MessagingException;

    public abstract void delete(boolean recurse) throws MessagingException;

    /** The message with this uid, or null when the folder holds none. */
    public abstract Message getMessage(String uid) throws MessagingException;

    /** Every message of the folder, with its uid and flags. */
    public abstract List<? extends Message> getMessages() throws MessagingException;

    /**
     * The profile decides how much is loaded into the given messages, in place. The listener hears
     * once per message, and LocalFolder also accepts null.
     */
    public abstract void fetch(List<? extends Message> messages, FetchProfile fp, MessageRetrievalListener listener)
            throws MessagingException;

    /** Loads the content of one attachment of the message into part. */
    public abstract void fetchPart(Message message, Part part, MessageRetrievalListener listener)
            throws MessagingException;

    /**
     * LocalFolder skips messages it does not hold and also sets the flags on the objects passed
     * in.
     */
    public abstract void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value)
            throws MessagingException;

    /** Sets or clears the flags on every message of the folder. */
    public abstract void setFlags(Set<Flag> flags, boolean value) throws MessagingException;
}
