/*
 * Runs one push-delivery pass for an account. It stores a list of pushed messages into the local
 * copy of a remote folder, records the push time and reports the folder's unread count to every
 * listener; on any exception it sets a failure status, reports the failure and logs an error
 * message. The constructor only captures its arguments into final fields, and run reads them
 * later, on whatever thread executes it. When run executes its own body, the finally block calls
 * access$100 and counts down the shared latch on both success and failure. A non-null static
 * $change hook replaces both the constructor logic and run.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;
import com.dordalor.mail.K9;
import com.dordalor.mail.mailstore.LocalFolder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MessagingController$39 implements Runnable {
    /**
     * The constructor and run check this hook first: while it is null both use their own bodies,
     * and otherwise the work is routed through it. It is static and volatile, so one assignment
     * affects every instance and every thread sees it.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The six fields below are fixed at construction; run only reads them.
     */
    public final MessagingController this$0;
    public final Account val$account;
    public final Folder val$remoteFolder;
    public final List val$messages;
    /**
     * Passed unchanged to access$2600 as its last argument.
     */
    public final boolean val$flagSyncOnly;
    /**
     * The finally block of run counts this down once, so a thread awaiting the latch resumes only
     * after that block.
     */
    public final CountDownLatch val$latch;

    public MessagingController$39(MessagingController messagingController, Account account, Folder remoteFolder, List messages, boolean flagSyncOnly, CountDownLatch latch) {
        // The hook is read once into a local, so the whole constructor acts on one value even if
        // $change changes meanwhile.
        IncrementalChange incrementalChange = $change;
        this.this$0 = messagingController;
        this.val$account = account;
        this.val$remoteFolder = remoteFolder;
        this.val$messages = messages;
        this.val$flagSyncOnly = flagSyncOnly;
        this.val$latch = latch;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 to 6 hold the arguments in constructor
            // order; the boolean is boxed because the array holds objects.
            Object[] args = new Object[7];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            args[3] = remoteFolder;
            args[4] = messages;
            args[5] = new Boolean(flagSyncOnly);
            args[6] = latch;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;ZLjava/util/concurrent/CountDownLatch;)Ljava/lang/Object;", args);
            // The values are read back after init$args, which may have replaced them in the array;
            // the final fields are already set, so new values reach only init$body.
            messagingController = (MessagingController) args[1];
            account = (Account) args[2];
            remoteFolder = (Folder) args[3];
            messages = (List) args[4];
            flagSyncOnly = (Boolean) args[5];
            latch = (CountDownLatch) args[6];
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$39;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;ZLjava/util/concurrent/CountDownLatch;)V",
                    new Object[]{this, messagingController, account, remoteFolder, messages, new Boolean(flagSyncOnly), latch});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // Returning here skips the try/finally, so on this path this body neither calls
            // access$100 nor counts down the latch.
            return;
        }
        LocalFolder localFolder = null;
        try {
            // The local folder is looked up by the remote folder's name and opened read-write
            // before access$2600 gets it.
            localFolder = this.val$account.getLocalStore().getFolder(this.val$remoteFolder.getName());
            localFolder.open(Folder.OPEN_MODE_RW);
            this.val$account.setRingNotified(false);
            // newCount is used only in the debug log below.
            int newCount = MessagingController.access$2600(this.this$0, this.val$account, this.val$remoteFolder, localFolder, this.val$messages, this.val$flagSyncOnly);
            // Read after access$2600 returns, so the count includes what that call stored.
            int unreadMessageCount = localFolder.getUnreadMessageCount();
            localFolder.setLastPush(System.currentTimeMillis());
            // Null replaces any earlier status, such as a "Push failed: ..." text set by the catch
            // block below.
            localFolder.setStatus(null);
            if (K9.DEBUG) {
                Log.i("k9", "messagesArrived newCount = " + newCount + ", unread count = " + unreadMessageCount);
            }
            // The notifyAccountCancel call happens only when the unread count is exactly zero.
            if (unreadMessageCount == 0) {
                this.this$0.notifyAccountCancel(MessagingController.access$700(this.this$0), this.val$account);
            }
            for (MessagingListener listener : this.this$0.getListeners()) {
                listener.folderStatusChanged(this.val$account, this.val$remoteFolder.getName(), unreadMessageCount);
            }
        } catch (Exception e) {
            String rootMessage = MessagingController.access$2700(this.this$0, e);
            String errorMessage = "Push failed: " + rootMessage;
            // If getFolder or open threw, localFolder is still null, so setStatus throws; the
            // inner catch logs that and the listeners are still told of the failure.
            try {
                localFolder.setStatus(errorMessage);
            } catch (Exception e2) {
                Log.e("k9", "Unable to set failed status on localFolder", e2);
            }
            for (MessagingListener listener : this.this$0.getListeners()) {
                listener.synchronizeMailboxFailed(this.val$account, this.val$remoteFolder.getName(), errorMessage);
            }
            this.this$0.addErrorMessage(this.val$account, null, e);
        } finally {
            // The finally block runs on success and failure alike, and access$100 receives
            // localFolder even when it is null.
            MessagingController.access$100(this.this$0, localFolder);
            this.val$latch.countDown();
        }
    }

    /**
     * Reload constructor. args[0] is the constructor key, followed by the main constructor's
     * arguments in the same order.
     */
    MessagingController$39(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        // checkInitTarget is evaluated as the first argument, so an unknown key throws before any
        // field is set; args[5] must be a Boolean, which is unboxed here.
        this((MessagingController) checkInitTarget(args)[1], (Account) args[2], (Folder) args[3], (List) args[4],
                ((Boolean) args[5]).booleanValue(), (CountDownLatch) args[6]);
    }

    // Validates the constructor key handed over by Instant Run before delegating.
    private static Object[] checkInitTarget(Object[] args) throws InstantReloadException {
        // Only the key's hash is compared; either accepted hash returns args unchanged, and any
        // other throws with the key and its hash in the message.
        String key = (String) args[0];
        switch (key.hashCode()) {
            case -1968665286:
            case 366079377:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        key, Integer.valueOf(key.hashCode()), "com/dordalor/mail/controller/MessagingController$39"));
        }
    }

    /**
     * Calls the Object method whose name hashes to a listed case on self, boxing int and boolean
     * results and returning null for void ones; an unmatched name throws InstantReloadException.
     */
    public static Object access$super(MessagingController$39 self, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // Arguments are cast to Number, so any boxed numeric type is accepted for the
                    // timeout and nanos.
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$39"));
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
     * Each super$ helper calls Object's implementation on this instance, giving the static
     * access$super a way to reach it through self.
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
