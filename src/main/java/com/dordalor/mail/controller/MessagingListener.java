/*
 * Receives the progress and results of mail operations as callbacks, one group per operation:
 * folder listing, mailbox sync, loading a message for view, attachment loads, account status and
 * size, emptying the trash, folder status, local message listing, sending pending messages, and
 * processing pending commands. Every method has an empty body, so a subclass overrides only the
 * callbacks it needs and silently ignores the rest.
 */
package com.dordalor.mail.controller;

import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.mailstore.LocalMessage;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.Part;

import java.util.List;

/**
 * Hears what the controller's commands do. Every callback does nothing until a caller overrides it.
 */
public class MessagingListener {
    public void listFolders(Account account, List<? extends Folder> folders) {
    }

    public void listFoldersFinished(Account account) {
    }

    public void listFoldersFailed(Account account, String message) {
    }

    public void synchronizeMailboxStarted(Account account, String folder) {
    }

    public void synchronizeMailboxNewMessage(Account account, String folder, Message message) {
    }

    public void synchronizeMailboxRemovedMessage(Account account, String folder, Message message) {
    }

    public void synchronizeMailboxFinished(Account account, String folder, int totalMessagesInMailbox,
            int numNewMessages) {
    }

    public void synchronizeMailboxFailed(Account account, String folder, String message) {
    }

    /**
     * The loadMessageForView callbacks all carry the folder name and uid along with the message,
     * so a listener can match each callback to the message it is showing. The failure callback
     * passes the Throwable in place of the message.
     */
    public void loadMessageForViewHeadersAvailable(Account account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewBodyAvailable(Account account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewFinished(Account account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewFailed(Account account, String folder, String uid, Throwable t) {
    }

    public void loadAttachmentFinished(Account account, Message message, Part part) {
    }

    public void loadAttachmentFailed(Account account, Message message, Part part, String reason) {
    }

    public void accountStatusChanged(Account account, AccountStats stats) {
    }

    /**
     * Both sizes are passed, the old one first, so a listener can work out the change without
     * keeping its own copy of the size.
     */
    public void accountSizeChanged(Account account, long oldSize, long newSize) {
    }

    public void emptyTrashCompleted(Account account) {
    }

    /**
     * unreadMessageCount is whatever the caller passes in. LocalFolder.getUnreadMessageCount
     * counts the messages that have neither SEEN nor DELETED.
     */
    public void folderStatusChanged(Account account, String folder, int unreadMessageCount) {
    }

    public void listLocalMessagesAddMessages(Account account, String folder, List<LocalMessage> messages) {
    }

    public void sendPendingMessagesStarted(Account account) {
    }

    public void sendPendingMessagesCompleted(Account account) {
    }

    public void sendPendingMessagesFailed(Account account) {
    }

    public void pendingCommandsProcessing(Account account) {
    }

    public void pendingCommandsFinished(Account account) {
    }
}
