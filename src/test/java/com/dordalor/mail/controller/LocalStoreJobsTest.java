package com.dordalor.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordalor.mail.AccountStats;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.UnavailableStorageException;
import com.dordalor.mail.search.LocalSearch;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class LocalStoreJobsTest extends ControllerTestCase {
    @Test
    public void compactReportsTheSizesBeforeAndAfter() throws Exception {
        for (int i = 0; i < 50; i++) {
            Message message = new Message("uid" + i, null);
            message.setText("x".repeat(4000));
            local("INBOX").appendMessages(List.of(message));
        }
        controller.compact(account, recorder);
        drain();
        assertEquals(List.of("size"), recorder.events);
        long[] sizes = (long[]) recorder.objects.get(0);
        assertTrue(sizes[0] > 200000);
        assertTrue(sizes[1] <= sizes[0]);
        assertEquals(account.getLocalStore().getSize(), sizes[1]);
    }

    @Test
    public void clearRemovesEveryMessageButKeepsTheFoldersAndResetsTheirLimits() throws Exception {
        storeLocally("INBOX", "1", "Hello", "bob@localhost");
        storeLocally("Work", "2", "Plan", "bob@localhost", Flag.FLAGGED);
        account.setDisplayCount(7);
        controller.clear(account, recorder);
        drain();
        assertEquals(List.of("size", "status 0 0"), recorder.events);
        assertEquals(List.of("INBOX", "Work"), List.of(account.getLocalStore().getPersonalNamespaces(false).stream()
                .map(folder -> folder.getName()).toArray()));
        assertTrue(local("INBOX").getMessages().isEmpty());
        assertEquals(7, local("Work").getVisibleLimit());
    }

    @Test
    public void recreateMakesTheDatabaseAnew() throws Exception {
        storeLocally("INBOX", "1", "Hello", "bob@localhost");
        controller.recreate(account, recorder);
        drain();
        assertEquals(List.of("size", "status 0 0"), recorder.events);
        assertTrue(account.getLocalStore().getPersonalNamespaces(false).isEmpty());
    }

    @Test
    public void accountStatsCountUnreadAndFlaggedMessages() throws Exception {
        storeLocally("INBOX", "1", "Unread", "bob@localhost");
        storeLocally("INBOX", "2", "Read and flagged", "bob@localhost", Flag.SEEN, Flag.FLAGGED);
        storeLocally("INBOX", "3", "Deleted", "bob@localhost", Flag.DELETED);
        controller.getAccountStats(context, account, recorder);
        drain();
        assertEquals(List.of("status 1 1"), recorder.events);
        assertEquals(account.getLocalStore().getSize(), ((AccountStats) recorder.objects.get(0)).size);
    }

    @Test
    public void searchFindsTextInSubjectOrSenderOfTheNamedFolders() throws Exception {
        storeLocally("INBOX", "1", "Lunch on Friday", "bob@localhost");
        storeLocally("INBOX", "2", "Report", "carol@lunchclub.example");
        storeLocally("INBOX", "3", "Unrelated", "dave@localhost");
        storeLocally("Work", "4", "Lunch at work", "bob@localhost");
        LocalSearch search = new LocalSearch();
        search.addAccount(account);
        search.addAllowedFolder("INBOX");
        search.setText("lunch");
        controller.searchLocalMessages(search, recorder);
        drain();
        assertEquals(List.of("found Lunch on Friday", "found Report"), recorder.events.stream().sorted().toList());

        search.setText("nothing like this");
        recorder.events.clear();
        controller.searchLocalMessagesSynchronous(search, recorder);
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void storageOutOfReachFailsTheStoreAndTheJobRunsWhenItIsBack() throws Exception {
        MessagingController.retryDelayMillis = 200;
        File storage = account.getStorageDirectory();
        File notADirectory = new File(storage, "file");
        storage.mkdirs();
        notADirectory.createNewFile();
        account.setStorageDirectory(notADirectory);
        assertFalse(account.isAvailable(context));
        try {
            account.getLocalStore();
            throw new AssertionError("the store was opened");
        } catch (UnavailableStorageException expected) {
        }
        controller.compact(account, recorder);
        drain();
        assertTrue(recorder.events.isEmpty());
        account.setStorageDirectory(storage);
        Thread.sleep(500);
        drain();
        assertEquals(List.of("size"), recorder.events);
    }

    @Test
    public void addErrorMessageRecordsTheErrorInTheErrorFolder() throws Exception {
        controller.addErrorMessage(account, null, new IllegalStateException("disk on fire"));
        controller.addErrorMessage(account, "Sending failed", new RuntimeException("refused"));
        List<LocalMessage> errors = local(account.getErrorFolderName()).getMessages();
        assertEquals(List.of("Sending failed", "disk on fire"), subjects(errors));
        LocalMessage error = withBody(local(account.getErrorFolderName()).getMessage(errors.get(0).getUid()));
        assertTrue(error.getText().contains("at com.dordalor.mail.controller.LocalStoreJobsTest"));
    }
}
