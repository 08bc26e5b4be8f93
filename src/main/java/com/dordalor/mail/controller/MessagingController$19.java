/*
 * Downloads one attachment part of a locally stored message from the server on a worker thread and
 * saves it into local storage. The constructor keeps the controller, message, account, part and
 * listener in final fields. run opens the remote folder with the same name as the message's local
 * folder, fetches the part by the message UID, writes it into the local folder and reports success
 * or failure to the controller's listeners. A non-null IncrementalChange in the static $change
 * field takes over construction and run, and access$super with the super$ wrappers lets it call
 * Object's own methods on an instance.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.Store;
import com.dordalor.mail.Account;
import com.dordalor.mail.K9;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;

public class MessagingController$19 implements Runnable {
    /**
     * Static and volatile, so one assignment redirects every instance of this class and is seen by
     * all threads; while it is null the code below runs as written.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final LocalMessage val$message;
    public final Account val$account;
    /**
     * The same Part object goes to fetchPart, then to addPartToMessage, then to every listener
     * callback.
     */
    public final Part val$part;
    public final MessagingListener val$listener;

    public MessagingController$19(MessagingController messagingController, LocalMessage localMessage, Account account,
                                  Part part, MessagingListener messagingListener) {
        // Read once into a local, so the check below works on one snapshot of the volatile field
        // even if another thread changes it.
        IncrementalChange change = $change;
        this$0 = messagingController;
        val$message = localMessage;
        val$account = account;
        val$part = part;
        val$listener = messagingListener;
        // Instant Run hook: a reloaded class version may take over construction
        if (change != null) {
            // Slot 0 holds the array itself and slots 1 to 5 hold the constructor arguments;
            // init$body later receives its arguments from this array, after init$args has had it.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = messagingController;
            args[2] = localMessage;
            args[3] = account;
            args[4] = part;
            args[5] = messagingListener;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/mailstore/LocalMessage;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Part;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$19;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/mailstore/LocalMessage;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Part;Lcom/dordalor/mail/controller/MessagingListener;)V",
                    new Object[]{this, args[1], args[2], args[3], args[4], args[5]});
        }
    }

    @Override
    public void run() {
        // Declared before the try so the finally block can reach it; it stays null if the failure
        // comes before getFolder returns.
        Folder remoteFolder = null;
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Also null until the local store lookup succeeds, so either folder handed to closeFolder
        // may still be null.
        LocalFolder localFolder = null;
        try {
            // One name is used for both stores, so the remote folder must carry the same name as
            // the message's local folder.
            String folderName = this.val$message.getFolder().getName();
            localFolder = this.val$account.getLocalStore().getFolder(folderName);
            Store remoteStore = this.val$account.getRemoteStore();
            remoteFolder = remoteStore.getFolder(folderName);
            // Opened in read-write mode before getMessage and fetchPart, which both work on this
            // opened folder.
            remoteFolder.open(Folder.OPEN_MODE_RW);
            // The remote copy is looked up by the local message's UID, which ties the two copies
            // together.
            Message remoteMessage = remoteFolder.getMessage(this.val$message.getUid());
            remoteFolder.fetchPart(remoteMessage, this.val$part, null);
            // Reached only if fetchPart returned normally; a failed fetch jumps to the catch block
            // and never calls addPartToMessage.
            localFolder.addPartToMessage(this.val$message, this.val$part);
            // Success is reported only after both the fetch and the local write have returned
            // without throwing.
            for (MessagingListener l : this.this$0.getListeners(this.val$listener)) {
                l.loadAttachmentFinished(this.val$account, this.val$message, this.val$part);
            }
        } catch (MessagingException me) {
            if (K9.DEBUG) {
                Log.v("k9", "Exception loading attachment", me);
            }
            // Each listener receives the exception's message text as the reason, which is null if
            // the exception carries none.
            for (MessagingListener l : this.this$0.getListeners(this.val$listener)) {
                l.loadAttachmentFailed(this.val$account, this.val$message, this.val$part, me.getMessage());
            }
            // After the listeners, the failure goes to notifyUserIfCertificateProblem with the
            // value from MessagingController.access$700, then to addErrorMessage with a null
            // second argument.
            this.this$0.notifyUserIfCertificateProblem(MessagingController.access$700(this.this$0), me, this.val$account, true);
            this.this$0.addErrorMessage(this.val$account, null, me);
        } finally {
            // The local folder is closed before the remote one, on success and on failure alike.
            this.this$0.closeFolder(localFolder);
            this.this$0.closeFolder(remoteFolder);
        }
    }

    /**
     * Returns args unchanged when the String selector in slot 0 has one of the two listed hash
     * codes; otherwise it throws InstantReloadException naming the selector, its hash code and
     * this class.
     */
    private static Object[] checkReloadArgs(Object[] args) throws InstantReloadException {
        String selector = (String) args[0];
        switch (selector.hashCode()) {
            case -1968665286:
            case -535643579:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$19"));
        }
    }

    /**
     * The exception parameter only gives this constructor a distinct signature. checkReloadArgs
     * runs while the arguments for this(...) are evaluated, so a bad selector throws before any
     * field is set.
     */
    MessagingController$19(Object[] args, InstantReloadException unused) throws InstantReloadException {
        this((MessagingController) checkReloadArgs(args)[1], (LocalMessage) args[2], (Account) args[3], (Part) args[4],
                (MessagingListener) args[5]);
    }

    /**
     * Calls the Object method picked by the selector's hash code on the given instance, boxes int
     * and boolean results, and returns null for void methods; an unknown selector throws
     * InstantReloadException.
     */
    public static Object access$super(MessagingController$19 instance, String selector, Object... args) {
        try {
            Object result;
            switch (selector.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$19"));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow$ never returns; the throw keyword only lets this statement end the method
            // under Java's flow rules.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws its argument unchanged. The cast to T is unchecked and erased at run time, and T is
     * inferred as RuntimeException at the call, so checked exceptions such as InterruptedException
     * pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    /**
     * Object.wait throws IllegalArgumentException for a negative timeout or for nanos outside 0 to
     * 999999, and every wait and notify wrapper needs the caller to hold this object's monitor.
     */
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

    /**
     * Object.clone throws CloneNotSupportedException here, since the class implements Runnable but
     * not Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
