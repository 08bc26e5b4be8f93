package com.dordalor.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.search.LocalSearch;
import com.fsck.k9.mail.Flag;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PendingCommandsTest extends ControllerTestCase {
    private boolean serverFlag(int number, jakarta.mail.Flags.Flag flag) throws Exception {
        return serverFolder("INBOX").getMessage(number).isSet(flag);
    }

    private LocalMessage synchronizedMessage(String subject) throws Exception {
        synchronize("INBOX");
        return inboxMessage(subject);
    }

    private LocalMessage inboxMessage(String subject) throws Exception {
        for (LocalMessage message : local("INBOX").getMessages()) {
            if (subject.equals(message.getSubject())) {
                return message;
            }
        }
        throw new AssertionError(subject + " is not in the local INBOX");
    }

    @Test
    public void setFlagChangesTheMessageLocallyAndThenOnTheServer() throws Exception {
        deliver("INBOX", "Important", null);
        LocalMessage message = synchronizedMessage("Important");
        CountDownLatch release = blockWorker();
        controller.setFlag(account, List.of(message.getId()), Flag.FLAGGED, true);
        release.countDown();
        drain();
        assertTrue(local("INBOX").getMessage(message.getUid()).isSet(Flag.FLAGGED));
        assertTrue(serverFlag(1, jakarta.mail.Flags.Flag.FLAGGED));
        assertTrue(account.getLocalStore().getPendingCommands().isEmpty());
    }

    @Test
    public void setFlagForThreadsFlagsEveryMessageOfTheThread() throws Exception {
        String root = deliver("INBOX", "Question", null);
        deliver("INBOX", "Answer", root);
        deliver("INBOX", "Other", null);
        LocalMessage question = synchronizedMessage("Question");
        controller.setFlagForThreads(account, List.of(question.getThreadRoot()), Flag.SEEN, true);
        drain();
        assertTrue(serverFlag(1, jakarta.mail.Flags.Flag.SEEN));
        assertTrue(serverFlag(2, jakarta.mail.Flags.Flag.SEEN));
        assertFalse(serverFlag(3, jakarta.mail.Flags.Flag.SEEN));
        assertEquals(1, local("INBOX").getUnreadMessageCount());
    }

    @Test
    public void expungeRemovesTheDeletedMessagesOnTheServer() throws Exception {
        deliver("INBOX", "Keep", null);
        deliver("INBOX", "Drop", null);
        jakarta.mail.Folder inbox = serverFolder("INBOX");
        inbox.getMessage(2).setFlag(jakarta.mail.Flags.Flag.DELETED, true);
        inbox.close(false);
        controller.expunge(account, "INBOX");
        drain();
        assertEquals(1, serverFolder("INBOX").getMessageCount());
    }

    @Test
    public void copiesStandInTheDestinationLocallyAndOnTheServer() throws Exception {
        serverFolder("Work").close(false);
        String root = deliver("INBOX", "Plan", null);
        deliver("INBOX", "Re: Plan", root);
        deliver("INBOX", "Lunch", null);
        LocalMessage plan = synchronizedMessage("Plan");
        LocalMessage lunch = inboxMessage("Lunch");
        controller.copyMessages(account, "INBOX", List.of(lunch), "Work", null);
        controller.copyMessagesInThread(account, "INBOX", List.of(plan), "Work");
        drain();
        assertEquals(List.of("Lunch", "Plan", "Re: Plan"), subjects(local("Work").getMessages()));
        assertEquals(List.of("Lunch", "Plan", "Re: Plan"), serverSubjects("Work"));
        assertEquals(3, local("INBOX").getMessages().size());
        for (LocalMessage copy : local("Work").getMessages()) {
            assertFalse(copy.getUid().startsWith(LocalStore.LOCAL_UID_PREFIX));
        }
    }

    @Test
    public void deletedMessagesAreHiddenAtOnceThenMoveToTheTrash() throws Exception {
        serverFolder("Trash").close(false);
        deliver("INBOX", "Spam", null);
        deliver("INBOX", "Ham", null);
        LocalMessage spam = synchronizedMessage("Spam");
        LocalSearch search = new LocalSearch();
        search.addAccount(account);
        search.addAllowedFolder("INBOX");
        CountDownLatch release = blockWorker();
        controller.deleteMessages(List.of(spam), recorder);
        recorder.events.clear();
        controller.searchLocalMessagesSynchronous(search, recorder);
        assertEquals(List.of("found Ham"), recorder.events);
        release.countDown();
        drain();
        assertEquals(List.of("Ham"), subjects(local("INBOX").getMessages()));
        assertEquals(List.of("Spam"), subjects(local("Trash").getMessages()));
        assertEquals(List.of("Ham"), serverSubjects("INBOX"));
        assertEquals(List.of("Spam"), serverSubjects("Trash"));

        LocalMessage inTrash = local("Trash").getMessages().get(0);
        controller.deleteMessages(List.of(inTrash), null);
        drain();
        assertTrue(local("Trash").getMessage(inTrash.getUid()).isSet(Flag.DELETED));
        assertEquals(List.of(), serverSubjects("Trash"));
    }

    @Test
    public void deleteThreadsDeletesEveryMessageOfTheThreads() throws Exception {
        String root = deliver("INBOX", "Thread", null);
        deliver("INBOX", "Re: Thread", root);
        deliver("INBOX", "Alone", null);
        LocalMessage thread = synchronizedMessage("Thread");
        controller.deleteThreads(List.of(thread));
        drain();
        assertEquals(List.of("Alone"), subjects(local("INBOX").getMessages()));
        assertEquals(List.of("Re: Thread", "Thread"), subjects(local("Trash").getMessages()));
        assertEquals(List.of("Alone"), serverSubjects("INBOX"));
    }

    @Test
    public void emptyTrashMarksTheLocalTrashDeletedAndEmptiesTheServers() throws Exception {
        deliver("Trash", "Old news", null);
        synchronize("Trash");
        controller.emptyTrash(account, recorder);
        drain();
        assertTrue(recorder.events.contains("emptyTrashCompleted"));
        assertTrue(local("Trash").getMessages().get(0).isSet(Flag.DELETED));
        assertEquals(List.of(), serverSubjects("Trash"));
    }

    @Test
    public void aTrashThatExistsOnlyLocallyIsClearedWithNoCommandForTheServer() throws Exception {
        storeLocally("Trash", "1", "Local only", "bob@localhost");
        controller.emptyTrash(account, recorder);
        drain();
        assertEquals(List.of("emptyTrashCompleted"), recorder.events);
        assertTrue(local("Trash").getMessages().isEmpty());
        assertTrue(account.getLocalStore().getPendingCommands().isEmpty());
    }

    @Test
    public void aCommandTheServerRefusesStaysAndTheRunGoesOnWithTheNext() throws Exception {
        deliver("INBOX", "Flag me", null);
        LocalMessage message = synchronizedMessage("Flag me");
        LocalMessage ghost = storeLocally("Ghost", "7", "Nowhere on the server", "bob@localhost");
        controller.setFlag(account, List.of(ghost.getId(), message.getId()), Flag.FLAGGED, true);
        drain();
        List<LocalStore.PendingCommand> left = account.getLocalStore().getPendingCommands();
        assertEquals(1, left.size());
        assertEquals("Ghost", left.get(0).arguments[0]);
        assertTrue(serverFlag(1, jakarta.mail.Flags.Flag.FLAGGED));
        assertFalse(local(account.getErrorFolderName()).getMessages().isEmpty());
    }

    @Test
    public void aStorageOutageKeepsThePendingCommands() throws Exception {
        MessagingController.retryDelayMillis = 60000;
        deliver("INBOX", "Seen later", null);
        LocalMessage message = synchronizedMessage("Seen later");
        LocalStore.PendingCommand command = new LocalStore.PendingCommand();
        command.command = "com.dordalor.mail.MessagingController.setFlagBulk";
        command.arguments = new String[] { "INBOX", "true", "SEEN", message.getUid() };
        account.getLocalStore().addPendingCommand(command);
        File storage = account.getStorageDirectory();
        File notADirectory = new File(storage, "file");
        notADirectory.createNewFile();
        account.setStorageDirectory(notADirectory);
        controller.processPendingCommands(account);
        drain();
        account.setStorageDirectory(storage);
        assertEquals(1, account.getLocalStore().getPendingCommands().size());
        assertFalse(serverFlag(1, jakarta.mail.Flags.Flag.SEEN));
    }
}
