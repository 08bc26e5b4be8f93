package com.dordalor.mail;

import android.content.Context;

import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Store;
import com.fsck.k9.mail.store.ImapStore;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

/**
 * A mail account: its servers, given as URIs by the caller, its folder names, and where its local
 * store lives.
 */
public class Account {
    private static final String INBOX = "INBOX";
    private static final String DRAFTS = "Drafts";
    private static final String SENT = "Sent";
    private static final String TRASH = "Trash";
    private static final String OUTBOX = "Outbox";
    private static final String ERRORS = "Errors";

    private final String uuid = UUID.randomUUID().toString();
    private String description;
    private String storeUri;
    private String transportUri;
    private int displayCount = 25;
    private File storageDirectory;
    private boolean ringNotified;
    private Store remoteStore;
    private LocalStore localStore;

    public Account(Context context) {
        storageDirectory = context.getDatabasePath(uuid).getParentFile();
    }

    public String getUuid() {
        return uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStoreUri() {
        return storeUri;
    }

    public synchronized void setStoreUri(String storeUri) {
        this.storeUri = storeUri;
        remoteStore = null;
    }

    public String getTransportUri() {
        return transportUri;
    }

    public void setTransportUri(String transportUri) {
        this.transportUri = transportUri;
    }

    /** The visible limit that new folders get. */
    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public File getStorageDirectory() {
        return storageDirectory;
    }

    public synchronized void setStorageDirectory(File storageDirectory) {
        this.storageDirectory = storageDirectory;
        if (localStore != null) {
            localStore.close();
            localStore = null;
        }
    }

    public String getInboxFolderName() {
        return INBOX;
    }

    public String getSentFolderName() {
        return SENT;
    }

    public String getTrashFolderName() {
        return TRASH;
    }

    public String getOutboxFolderName() {
        return OUTBOX;
    }

    public String getErrorFolderName() {
        return ERRORS;
    }

    public boolean isSpecialFolder(String folderName) {
        return Arrays.asList(INBOX, DRAFTS, SENT, TRASH, OUTBOX, ERRORS).contains(folderName);
    }

    public boolean isRingNotified() {
        return ringNotified;
    }

    public void setRingNotified(boolean ringNotified) {
        this.ringNotified = ringNotified;
    }

    /** Whether the folder that holds the local store can be reached. */
    public boolean isAvailable(Context context) {
        return (storageDirectory.isDirectory() || storageDirectory.mkdirs()) && storageDirectory.canWrite();
    }

    public synchronized Store getRemoteStore() throws MessagingException {
        if (remoteStore == null) {
            remoteStore = new ImapStore(storeUri);
        }
        return remoteStore;
    }

    public synchronized LocalStore getLocalStore() throws MessagingException {
        if (!isAvailable(null)) {
            throw new UnavailableStorageException("Storage of account " + description + " is not available");
        }
        if (localStore == null) {
            localStore = new LocalStore(this);
        }
        return localStore;
    }

    public AccountStats getStats(Context context) throws MessagingException {
        return getLocalStore().getStats();
    }
}
