package com.dordalor.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dordalor.mail.mailstore.LocalMessage;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RemoteJobsTest extends ControllerTestCase {
    @Test
    public void listFoldersMirrorsTheServersFolders() throws Exception {
        serverFolder("Work").close(false);
        local("Old").open(Folder.OPEN_MODE_RW);
        local("-NONE-").open(Folder.OPEN_MODE_RW);
        local("Trash").open(Folder.OPEN_MODE_RW);
        controller.listFolders(account, true, recorder);
        drain();
        assertEquals(List.of("listFolders [INBOX, Trash, Work]", "listFoldersFinished"), recorder.events);

        recorder.events.clear();
        controller.listFolders(account, false, recorder);
        drain();
        assertEquals(List.of("listFolders [INBOX, Trash, Work]", "listFoldersFinished"), recorder.events);
    }

    @Test
    public void synchronizeDownloadsNewMessagesFollowsFlagsAndRemovesWhatTheServerDropped() throws Exception {
        deliver("INBOX", "First", null);
        deliver("INBOX", "Second", null);
        synchronize("INBOX");
        assertEquals(List.of("new First", "new Second", "syncFinished INBOX 2 2"), recorder.events);
        List<LocalMessage> messages = local("INBOX").getMessages();
        assertEquals(List.of("First", "Second"), subjects(messages));
        assertTrue(messages.get(0).isSet(Flag.X_DOWNLOADED_FULL));
        assertEquals("Text of Second", withBody(messages.get(0)).getText().trim());
        assertEquals(1, notifications().size());

        jakarta.mail.Folder inbox = serverFolder("INBOX");
        inbox.getMessage(1).setFlag(jakarta.mail.Flags.Flag.SEEN, true);
        inbox.getMessage(2).setFlag(jakarta.mail.Flags.Flag.DELETED, true);
        inbox.close(true);
        recorder.events.clear();
        synchronize("INBOX");
        String secondUid = messages.get(0).getUid();
        assertEquals(List.of("removed " + secondUid, "syncFinished INBOX 1 0"), recorder.events);
        assertTrue(local("INBOX").getMessages().get(0).isSet(Flag.SEEN));
    }

    @Test
    public void aFolderKeepsOnlyItsNewestMessagesUpToTheVisibleLimit() throws Exception {
        account.setDisplayCount(2);
        deliver("INBOX", "Oldest", null);
        deliver("INBOX", "Middle", null);
        synchronize("INBOX");
        deliver("INBOX", "Newest", null);
        synchronize("INBOX");
        assertEquals(List.of("Middle", "Newest"), subjects(local("INBOX").getMessages()));
        assertTrue(recorder.events.get(recorder.events.size() - 2).startsWith("removed "));
    }

    @Test
    public void aWrongPasswordFailsTheSynchronizeAndIsRecorded() throws Exception {
        account.setStoreUri("imap://user:wrong@127.0.0.1:" + greenMail.getImap().getPort());
        synchronize("INBOX");
        assertEquals(1, recorder.events.size());
        String failure = recorder.events.get(0);
        assertTrue(failure, failure.startsWith("syncFailed INBOX ") && failure.length() > "syncFailed INBOX ".length());
        assertEquals(failure.substring("syncFailed INBOX ".length()), local("INBOX").getStatus());
        assertEquals(1, local(account.getErrorFolderName()).getMessages().size());
    }

    @Test
    public void pushedMessagesAreStoredAndAFlagOnlyPushChangesOnlyFlags() throws Exception {
        deliver("INBOX", "Pushed", null);
        Folder remoteFolder = account.getRemoteStore().getFolder("INBOX");
        controller.addListener(recorder);
        controller.messagesArrived(account, remoteFolder, new ArrayList<>(remoteFolder.getMessages()), false);
        assertEquals(List.of("new Pushed", "folderStatus INBOX 1"), recorder.events);
        assertEquals(1, notifications().size());

        jakarta.mail.Folder inbox = serverFolder("INBOX");
        inbox.getMessage(1).setFlag(jakarta.mail.Flags.Flag.SEEN, true);
        inbox.close(false);
        deliver("INBOX", "Not yet", null);
        recorder.events.clear();
        List<Message> onServer = new ArrayList<>(remoteFolder.getMessages());
        controller.messagesArrived(account, remoteFolder, onServer, true);
        assertEquals(List.of("folderStatus INBOX 0"), recorder.events);
        assertEquals(List.of("Pushed"), subjects(local("INBOX").getMessages()));
        assertNotNull(local("INBOX").getMessage(onServer.get(0).getUid()));
        assertTrue(notifications().isEmpty());
        remoteFolder.close();
    }
}
