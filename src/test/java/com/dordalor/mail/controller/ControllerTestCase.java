package com.dordalor.mail.controller;

import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.Part;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Folder;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A GreenMail server on loopback with one user, the app that the host made, its controller, and
 * an account that points at the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ControllerTestCase {
    protected GreenMail greenMail;
    protected Context context;
    protected MessagingController controller;
    protected Account account;
    protected Recorder recorder = new Recorder();
    private Store serverConnection;

    /** Writes down what the listeners hear, one line each. */
    public static class Recorder extends MessagingListener {
        public final List<String> events = Collections.synchronizedList(new ArrayList<>());
        public final List<Object> objects = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void listFolders(Account account, List<? extends com.fsck.k9.mail.Folder> folders) {
            List<String> names = new ArrayList<>();
            for (com.fsck.k9.mail.Folder folder : folders) {
                names.add(folder.getName());
            }
            events.add("listFolders " + names);
        }

        @Override
        public void listFoldersFinished(Account account) {
            events.add("listFoldersFinished");
        }

        @Override
        public void synchronizeMailboxNewMessage(Account account, String folder, Message message) {
            events.add("new " + message.getSubject());
        }

        @Override
        public void synchronizeMailboxRemovedMessage(Account account, String folder, Message message) {
            events.add("removed " + message.getUid());
        }

        @Override
        public void synchronizeMailboxFinished(Account account, String folder, int total, int newMessages) {
            events.add("syncFinished " + folder + " " + total + " " + newMessages);
        }

        @Override
        public void synchronizeMailboxFailed(Account account, String folder, String message) {
            events.add("syncFailed " + folder + " " + message);
        }

        @Override
        public void loadMessageForViewHeadersAvailable(Account account, String folder, String uid, Message message) {
            events.add("headers " + message.getSubject());
        }

        @Override
        public void loadMessageForViewBodyAvailable(Account account, String folder, String uid, Message message) {
            events.add("body " + message.getText().trim());
        }

        @Override
        public void loadMessageForViewFinished(Account account, String folder, String uid, Message message) {
            events.add("viewFinished");
        }

        @Override
        public void loadMessageForViewFailed(Account account, String folder, String uid, Throwable t) {
            events.add("viewFailed " + t.getMessage());
        }

        @Override
        public void loadAttachmentFinished(Account account, Message message, Part part) {
            events.add("attachmentFinished " + part.getSize());
        }

        @Override
        public void loadAttachmentFailed(Account account, Message message, Part part, String reason) {
            events.add("attachmentFailed");
        }

        @Override
        public void accountStatusChanged(Account account, AccountStats stats) {
            events.add("status " + stats.unreadMessageCount + " " + stats.flaggedMessageCount);
            objects.add(stats);
        }

        @Override
        public void accountSizeChanged(Account account, long oldSize, long newSize) {
            events.add("size");
            objects.add(new long[] { oldSize, newSize });
        }

        @Override
        public void emptyTrashCompleted(Account account) {
            events.add("emptyTrashCompleted");
        }

        @Override
        public void folderStatusChanged(Account account, String folder, int unread) {
            events.add("folderStatus " + folder + " " + unread);
        }

        @Override
        public void listLocalMessagesAddMessages(Account account, String folder, List<LocalMessage> messages) {
            for (LocalMessage message : messages) {
                events.add("found " + message.getSubject());
            }
        }

        @Override
        public void sendPendingMessagesCompleted(Account account) {
            events.add("sendCompleted");
        }

        @Override
        public void sendPendingMessagesFailed(Account account) {
            events.add("sendFailed");
        }
    }

    @Before
    public void startServerAndAccount() {
        greenMail = new GreenMail(ServerSetupTest.SMTP_IMAP);
        greenMail.start();
        greenMail.setUser("user@localhost", "user", "secret");
        context = RuntimeEnvironment.getApplication();
        controller = MessagingController.getInstance(context);
        account = new Account(context);
        account.setDescription("Test");
        account.setStoreUri("imap://user:secret@127.0.0.1:" + greenMail.getImap().getPort());
        account.setTransportUri("smtp://user:secret@127.0.0.1:" + greenMail.getSmtp().getPort());
    }

    @After
    public void stopServer() throws Exception {
        if (serverConnection != null) {
            serverConnection.close();
        }
        greenMail.stop();
    }

    /** Waits until the commands queued so far, and those they queue in turn, have run. */
    protected void drain() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            controller.putBackground("drain", null, latch::countDown);
            assertTrue(latch.await(60, TimeUnit.SECONDS));
        }
    }

    /** Holds the worker until the returned latch is counted down. */
    protected CountDownLatch blockWorker() {
        CountDownLatch release = new CountDownLatch(1);
        controller.put("block", null, () -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return release;
    }

    /** A folder of the server, open, as a mail client outside the app sees it. */
    protected Folder serverFolder(String name) throws Exception {
        if (serverConnection == null) {
            serverConnection = Session.getInstance(new Properties()).getStore("imap");
            serverConnection.connect("127.0.0.1", greenMail.getImap().getPort(), "user", "secret");
        }
        Folder folder = serverConnection.getFolder(name);
        if (!folder.exists()) {
            folder.create(Folder.HOLDS_MESSAGES);
        }
        folder.open(Folder.READ_WRITE);
        return folder;
    }

    protected MimeMessage mail(String subject, String from, String text, String inReplyTo, byte[] attachment)
            throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress(from));
        message.setRecipients(jakarta.mail.Message.RecipientType.TO, "user@localhost");
        message.setSubject(subject);
        message.setSentDate(new Date());
        if (inReplyTo != null) {
            message.setHeader("In-Reply-To", inReplyTo);
        }
        if (attachment == null) {
            message.setText(text);
        } else {
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(text);
            MimeBodyPart attachmentPart = new MimeBodyPart();
            attachmentPart.setDataHandler(new jakarta.activation.DataHandler(
                    new ByteArrayDataSource(attachment, "application/octet-stream")));
            attachmentPart.setFileName("data.bin");
            message.setContent(new MimeMultipart(textPart, attachmentPart));
        }
        message.saveChanges();
        return message;
    }

    /** Puts a message in a folder of the server; returns its Message-ID. */
    protected String deliver(String folder, String subject, String inReplyTo) throws Exception {
        MimeMessage message = mail(subject, "alice@localhost", "Text of " + subject, inReplyTo, null);
        Folder serverFolder = serverFolder(folder);
        serverFolder.appendMessages(new jakarta.mail.Message[] { message });
        serverFolder.close(false);
        return message.getMessageID();
    }

    protected LocalFolder local(String name) throws Exception {
        return account.getLocalStore().getFolder(name);
    }

    protected List<String> subjects(List<? extends Message> messages) {
        List<String> subjects = new ArrayList<>();
        for (Message message : messages) {
            subjects.add(message.getSubject());
        }
        Collections.sort(subjects);
        return subjects;
    }

    protected List<String> serverSubjects(String folder) throws Exception {
        Folder serverFolder = serverFolder(folder);
        List<String> subjects = new ArrayList<>();
        for (jakarta.mail.Message message : serverFolder.getMessages()) {
            if (!message.isSet(jakarta.mail.Flags.Flag.DELETED)) {
                subjects.add(message.getSubject());
            }
        }
        serverFolder.close(false);
        Collections.sort(subjects);
        return subjects;
    }

    /** Stores a message in a local folder as a download would. */
    protected LocalMessage storeLocally(String folder, String uid, String subject, String from, Flag... flags)
            throws Exception {
        Message message = new Message(uid, null);
        message.setSubject(subject);
        message.setFrom(from);
        message.setSentDate(new Date());
        message.setText("Text of " + subject);
        message.setFlag(Flag.X_DOWNLOADED_FULL, true);
        for (Flag flag : flags) {
            message.setFlag(flag, true);
        }
        local(folder).appendMessages(List.of(message));
        return local(folder).getMessage(uid);
    }

    protected LocalMessage withBody(LocalMessage message) throws Exception {
        FetchProfile fp = new FetchProfile();
        fp.add(FetchProfile.Item.BODY);
        message.getFolder().fetch(List.of(message), fp, null);
        return message;
    }

    protected List<Notification> notifications() {
        return Shadows.shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    protected void synchronize(String folder) throws InterruptedException {
        controller.synchronizeMailbox(account, folder, recorder, null);
        drain();
    }
}
