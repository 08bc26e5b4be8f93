package com.dordalor.mail.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordalor.mail.mailstore.LocalMessage;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.Part;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

public class ViewSendTest extends ControllerTestCase {
    @Test
    public void viewingAStoredMessageReadsItLocallyAndMarksItReadHereAndOnTheServer() throws Exception {
        deliver("INBOX", "Hello", null);
        synchronize("INBOX");
        LocalMessage message = local("INBOX").getMessages().get(0);
        recorder.events.clear();
        controller.loadMessageForView(account, "INBOX", message.getUid(), recorder);
        drain();
        assertEquals(List.of("headers Hello", "body Text of Hello", "viewFinished"), recorder.events);
        assertTrue(local("INBOX").getMessage(message.getUid()).isSet(Flag.SEEN));
        assertTrue(serverFolder("INBOX").getMessage(1).isSet(jakarta.mail.Flags.Flag.SEEN));
    }

    @Test
    public void aMessageHeldWithoutItsBodyIsFetchedFromTheServer() throws Exception {
        deliver("INBOX", "Only the envelope", null);
        String uid = account.getRemoteStore().getFolder("INBOX").getMessages().get(0).getUid();
        Message envelope = new Message(uid, null);
        envelope.setSubject("Only the envelope");
        local("INBOX").appendMessages(List.of(envelope));
        controller.loadMessageForView(account, "INBOX", uid, recorder);
        drain();
        assertEquals(List.of("headers Only the envelope", "body Text of Only the envelope", "viewFinished"),
                recorder.events);
        assertTrue(local("INBOX").getMessage(uid).isSet(Flag.X_DOWNLOADED_FULL));
    }

    @Test
    public void loadMessageForViewRemoteDownloadsAMessageNotHeldYet() throws Exception {
        deliver("INBOX", "Remote", null);
        String uid = account.getRemoteStore().getFolder("INBOX").getMessages().get(0).getUid();
        controller.loadMessageForViewRemote(account, "INBOX", uid, recorder);
        drain();
        assertEquals(List.of("headers Remote", "body Text of Remote", "viewFinished"), recorder.events);
        assertEquals(List.of("Remote"), subjects(local("INBOX").getMessages()));
    }

    @Test
    public void aUidThatNoFolderHoldsFailsTheView() throws Exception {
        controller.loadMessageForView(account, "INBOX", "999", recorder);
        controller.loadMessageForViewRemote(account, "INBOX", "999", recorder);
        drain();
        assertEquals(2, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("viewFailed Message not found"));
        assertTrue(recorder.events.get(1).startsWith("viewFailed Message not found"));
    }

    @Test
    public void loadAttachmentStoresThePartsContentWithTheLocalMessage() throws Exception {
        byte[] content = "attachment bytes".getBytes();
        MimeMessage mail = mail("With attachment", "alice@localhost", "See attached", null, content);
        jakarta.mail.Folder inbox = serverFolder("INBOX");
        inbox.appendMessages(new jakarta.mail.Message[] { mail });
        inbox.close(false);
        synchronize("INBOX");
        LocalMessage message = withBody(local("INBOX").getMessages().get(0));
        Part part = message.getParts().get(0);
        assertEquals("data.bin", part.getName());
        assertNull(part.getContent());
        recorder.events.clear();
        controller.loadAttachment(account, message, part, recorder);
        drain();
        assertEquals(List.of("attachmentFinished " + content.length), recorder.events);
        assertArrayEquals(content, withBody(local("INBOX").getMessage(message.getUid())).getParts().get(0).getContent());
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void aServerCertificateThatIsNotTrustedFailsTheAttachmentAndIsNotified() throws Exception {
        ServerSetup imaps = ServerSetupTest.IMAPS.dynamicPort();
        imaps.setServerStartupTimeout(30000);
        GreenMail secureServer = new GreenMail(imaps);
        secureServer.start();
        try {
            LocalMessage message = storeLocally("INBOX", "1", "Secure", "alice@localhost");
            account.setStoreUri("imap+ssl://user:secret@127.0.0.1:" + secureServer.getImaps().getPort());
            Part part = new Part(0, "data.bin", "application/octet-stream", 3, null);
            controller.loadAttachment(account, message, part, recorder);
            drain();
            assertEquals(List.of("attachmentFailed"), recorder.events);
            assertEquals(1, notifications().size());
            assertTrue(notifications().get(0).extras.getString("android.title").startsWith("Certificate error"));
        } finally {
            secureServer.stop();
        }
    }

    private void putInOutbox(String subject) throws Exception {
        Message message = new Message("local:" + subject, null);
        message.setFrom("user@localhost");
        message.setTo("bob@localhost");
        message.setSubject(subject);
        message.setText("Body of " + subject);
        local(account.getOutboxFolderName()).appendMessages(List.of(message));
    }

    @Test
    public void sendPendingMessagesSendsTheOutboxAndMovesItToSent() throws Exception {
        putInOutbox("Outgoing");
        assertTrue(controller.messagesPendingSend(account));
        controller.sendPendingMessages(account, recorder);
        drain();
        assertEquals(List.of("sendCompleted"), recorder.events);
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        assertEquals("Outgoing", greenMail.getReceivedMessages()[0].getSubject());
        assertFalse(controller.messagesPendingSend(account));
        assertEquals(List.of("Outgoing"), subjects(local(account.getSentFolderName()).getMessages()));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aSendThatTheServerRefusesLeavesTheMessageInTheOutbox() throws Exception {
        putInOutbox("Refused");
        account.setTransportUri("smtp://user:wrong@127.0.0.1:" + greenMail.getSmtp().getPort());
        controller.sendPendingMessages(account, recorder);
        drain();
        assertEquals(List.of("sendFailed"), recorder.events);
        assertTrue(controller.messagesPendingSend(account));
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
