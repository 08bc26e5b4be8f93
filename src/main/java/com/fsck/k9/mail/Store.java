package com.fsck.k9.mail;

import java.util.List;

/**
 * A set of folders: the account's local store, or its server.
 */
public abstract class Store {
    public abstract Folder getFolder(String name);

    public abstract List<? extends Folder> getPersonalNamespaces(boolean forceListAll) throws MessagingException;
}
