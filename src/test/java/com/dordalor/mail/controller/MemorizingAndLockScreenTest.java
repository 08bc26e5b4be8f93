package com.dordalor.mail.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;

import com.dordalor.mail.K9;

import org.junit.After;
import org.junit.Test;

import java.util.List;

public class MemorizingAndLockScreenTest extends ControllerTestCase {
    @After
    public void restoreVisibility() {
        K9.setLockScreenNotificationVisibility(K9.LockScreenNotificationVisibility.MESSAGE_COUNT);
    }

    @Test
    public void aListenerAddedAfterAFailedSynchronizeHearsTheFailure() throws Exception {
        account.setStoreUri("imap://user:wrong@127.0.0.1:" + greenMail.getImap().getPort());
        controller.synchronizeMailbox(account, "INBOX", null, null);
        drain();
        controller.addListener(recorder);
        assertEquals(1, recorder.events.size());
        assertEquals("syncFailed INBOX " + local("INBOX").getStatus(), recorder.events.get(0));
    }

    private Notification newMailNotification(K9.LockScreenNotificationVisibility visibility) throws Exception {
        K9.setLockScreenNotificationVisibility(visibility);
        deliver("INBOX", "Secret plans", null);
        synchronize("INBOX");
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    @Test
    public void nothingShowsNothingOnTheLockScreen() throws Exception {
        Notification notification = newMailNotification(K9.LockScreenNotificationVisibility.NOTHING);
        assertEquals(Notification.VISIBILITY_SECRET, notification.visibility);
        assertNull(notification.publicVersion);
    }

    @Test
    public void sendersShowOnlyTheSendersOnTheLockScreen() throws Exception {
        Notification notification = newMailNotification(K9.LockScreenNotificationVisibility.SENDERS);
        assertEquals(Notification.VISIBILITY_PRIVATE, notification.visibility);
        assertEquals("alice@localhost", notification.publicVersion.extras.getString(Notification.EXTRA_TITLE));
    }
}
