package com.dordalor.mail;

import android.app.Application;

import com.dordalor.mail.controller.MessagingController;

/**
 * The app. The host creates it, and it starts the controller.
 */
public class K9 extends Application {
    public static boolean DEBUG = false;

    /**
     * How much of a new-mail notification shows on the lock screen.
     */
    public enum LockScreenNotificationVisibility {
        EVERYTHING,
        SENDERS,
        MESSAGE_COUNT,
        APP_NAME,
        NOTHING
    }

    private static LockScreenNotificationVisibility sLockScreenNotificationVisibility =
            LockScreenNotificationVisibility.MESSAGE_COUNT;

    public static LockScreenNotificationVisibility getLockScreenNotificationVisibility() {
        return sLockScreenNotificationVisibility;
    }

    public static void setLockScreenNotificationVisibility(LockScreenNotificationVisibility visibility) {
        sLockScreenNotificationVisibility = visibility;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessagingController.getInstance(this);
    }
}
