package com.fsck.k9.mail.store;

import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.ServerSettings;
import com.fsck.k9.mail.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's IMAP server; Jakarta Mail speaks the protocol.
 */
public class ImapStore extends Store {
    private final ServerSettings settings;
    private jakarta.mail.Store connection;

    public ImapStore(String uri) throws MessagingException {
        settings = new ServerSettings(uri);
    }

    synchronized jakarta.mail.Store getConnection() throws MessagingException {
        try {
            if (connection == null || !connection.isConnected()) {
                connection = settings.createSession().getStore(settings.getProtocol());
                settings.connect(connection);
            }
            return connection;
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    @Override
    public Folder getFolder(String name) {
        return new ImapFolder(this, name);
    }

    @Override
    public List<? extends Folder> getPersonalNamespaces(boolean forceListAll) throws MessagingException {
        List<ImapFolder> folders = new ArrayList<>();
        try {
            for (jakarta.mail.Folder folder : getConnection().getDefaultFolder().list("*")) {
                if ((folder.getType() & jakarta.mail.Folder.HOLDS_MESSAGES) != 0) {
                    folders.add(new ImapFolder(this, folder.getFullName()));
                }
            }
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
        return folders;
    }
}
