package com.dordalor.mail.example;

import android.content.Context;

import com.dordalor.mail.Account;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.controller.MessagingListener;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.Part;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's controller as a user would, under Robolectric (the Android host here), against a
 * GreenMail server on loopback, and prints what it does.
 */
@RunWith(RobolectricTestRunner.class)
public class MailExample {
    private CountDownLatch step;

    private final MessagingListener listener = new MessagingListener() {
        @Override
        public void listFolders(Account account, List<? extends Folder> folders) {
            for (Folder folder : folders) {
                System.out.println("  folder " + folder.getName());
            }
        }

        @Override
        public void listFoldersFinished(Account account) {
            step.countDown();
        }

        @Override
        public void synchronizeMailboxNewMessage(Account account, String folder, Message message) {
            System.out.println("  new message: " + message.getSubject());
        }

        @Override
        public void synchronizeMailboxFinished(Account account, String folder, int total, int newMessages) {
            step.countDown();
        }

        @Override
        public void loadMessageForViewFinished(Account account, String folder, String uid, Message message) {
            System.out.println("  body: " + message.getText().trim());
            step.countDown();
        }

        @Override
        public void loadAttachmentFinished(Account account, Message message, Part part) {
            System.out.println("  attachment " + part.getName() + ": " + part.getContent().length + " bytes");
            step.countDown();
        }

        @Override
        public void sendPendingMessagesCompleted(Account account) {
            step.countDown();
        }
    };

    private void await() throws InterruptedException {
        if (!step.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the controller did not finish");
        }
        step = new CountDownLatch(1);
    }

    private static MimeMessage mail(String subject, String text, byte[] attachment) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress("alice@localhost"));
        message.setRecipients(jakarta.mail.Message.RecipientType.TO, "user@localhost");
        message.setSubject(subject);
        if (attachment == null) {
            message.setText(text);
        } else {
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(text);
            MimeBodyPart file = new MimeBodyPart();
            file.setDataHandler(new jakarta.activation.DataHandler(new ByteArrayDataSource(attachment, "text/csv")));
            file.setFileName("figures.csv");
            message.setContent(new MimeMultipart(textPart, file));
        }
        return message;
    }

    @Test
    public void run() throws Exception {
        GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP_IMAP);
        greenMail.start();
        try {
            GreenMailUser user = greenMail.setUser("user@localhost", "user", "secret");
            user.deliver(mail("Welcome", "Hello and welcome.", null));
            user.deliver(mail("Figures", "The figures are attached.", "month,total\nMay,42\n".getBytes()));
            user.deliver(mail("Lunch", "Lunch at noon?", null));

            Context context = RuntimeEnvironment.getApplication();
            System.out.println("The host made the app: " + context.getClass().getName());
            MessagingController controller = MessagingController.getInstance(context);
            Account account = new Account(context);
            account.setDescription("Example");
            account.setStoreUri("imap://user:secret@127.0.0.1:" + greenMail.getImap().getPort());
            account.setTransportUri("smtp://user:secret@127.0.0.1:" + greenMail.getSmtp().getPort());
            step = new CountDownLatch(1);

            System.out.println("Folders:");
            controller.listFolders(account, true, listener);
            await();
            System.out.println("Synchronizing INBOX:");
            controller.synchronizeMailbox(account, "INBOX", listener, null);
            await();

            LocalFolder inbox = account.getLocalStore().getFolder("INBOX");
            LocalMessage figures = null;
            for (LocalMessage message : inbox.getMessages()) {
                if (message.getSubject().equals("Figures")) {
                    figures = message;
                }
            }
            System.out.println("Viewing \"Figures\":");
            controller.loadMessageForView(account, "INBOX", figures.getUid(), listener);
            await();
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.BODY);
            inbox.fetch(List.of(figures), fp, null);
            System.out.println("Loading its attachment:");
            controller.loadAttachment(account, figures, figures.getParts().get(0), listener);
            await();

            Message reply = new Message("local:reply", null);
            reply.setFrom("user@localhost");
            reply.setTo("alice@localhost");
            reply.setSubject("Re: Lunch");
            reply.setText("Yes, see you at noon.");
            account.getLocalStore().getFolder(account.getOutboxFolderName()).appendMessages(List.of(reply));
            System.out.println("Sending the outbox:");
            controller.sendPendingMessages(account, listener);
            await();
            greenMail.waitForIncomingEmail(5000, 1);
            for (MimeMessage received : greenMail.getReceivedMessagesForDomain("alice@localhost")) {
                System.out.println("  the server received \"" + received.getSubject() + "\" for "
                        + received.getHeader("To", ", "));
            }
        } finally {
            greenMail.stop();
        }
    }
}
