/*
 * Holds two static lookup tables, one for MessagingController.MemorizingState and one for
 * K9.LockScreenNotificationVisibility, each indexed by a constant's ordinal. The static
 * initializer fills them in a fixed order: MemorizingState maps STARTED, FINISHED and FAILED to 1,
 * 2 and 3, and the visibility table maps NOTHING through MESSAGE_COUNT to 1 through 5. Slots for
 * constants not listed stay 0. The class declares only a reload constructor taking an args array
 * and an exception, which accepts a single key.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.K9;

public class MessagingController$40 {
    /**
     * Declared for the same hook pattern as the other classes, but no code in this class reads it.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Sized from values().length when the class initializes, so it has one slot per
     * MemorizingState constant, even ones not listed below.
     */
    public static final int[] $SwitchMap$com$dordalor$mail$controller$MessagingController$MemorizingState = new int[MessagingController.MemorizingState.values().length];
    /**
     * Declared without an initializer and created in the static block at the start of its own
     * section, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility;

    static {
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only
            // that slot at 0 and the remaining assignments still run.
            $SwitchMap$com$dordalor$mail$controller$MessagingController$MemorizingState[MessagingController.MemorizingState.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if FINISHED has ordinal 1, slot 1 of this table becomes 2.
            $SwitchMap$com$dordalor$mail$controller$MessagingController$MemorizingState[MessagingController.MemorizingState.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$controller$MessagingController$MemorizingState[MessagingController.MemorizingState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values().length, so any visibility constant not listed below keeps the value
        // 0.
        $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility = new int[K9.LockScreenNotificationVisibility.values().length];
        try {
            $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.LockScreenNotificationVisibility.NOTHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.LockScreenNotificationVisibility.APP_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.LockScreenNotificationVisibility.SENDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // EVERYTHING gets 4, though MESSAGE_COUNT follows it with 5; the numbers follow the
            // order of these assignments, not the enum's declaration order.
            $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.LockScreenNotificationVisibility.EVERYTHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // MESSAGE_COUNT gets the highest number, 5, and is the last constant this block maps.
            $SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.LockScreenNotificationVisibility.MESSAGE_COUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

    MessagingController$40(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        // Only the key's hash is checked; the single accepted hash returns with nothing else done,
        // and any other throws with the key and its hash in the message.
        String key = (String) args[0];
        switch (key.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        key, Integer.valueOf(key.hashCode()), "com/dordalor/mail/controller/MessagingController$40"));
        }
    }

    /**
     * Calls the Object method whose name hashes to a listed case on self, boxing int and boolean
     * results and returning null for void ones; an unmatched name throws InstantReloadException.
     */
    public static Object access$super(MessagingController$40 self, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // Arguments are cast to Number, so any boxed numeric type is accepted.
                    self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    self.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    self.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = self.super$getClass();
                    break;
                case 244142972:
                    self.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = self.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$40"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation on this instance so the static access$super
     * can reach it through self.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
