/*
 * Loads one message from the account's local store for viewing and reports progress to listeners.
 * run opens the named folder read-write and looks up the uid. If either downloaded flag is set,
 * listeners get headers, then, after a local fetch of envelope and body, the body and a finished
 * call. Otherwise the work goes to loadMessageForViewRemoteSynchronous. Both paths can end in
 * access$1300, any Exception is reported to listeners and to addErrorMessage, and the folder is
 * closed in finally.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.LocalStore;

import java.util.Collections;
import java.util.Iterator;

public class MessagingController$18 implements Runnable {
    public final MessagingController  this$0;

    /**
     * While null, run does the local or remote load itself; when set, both the constructor and run
     * dispatch to it instead. Volatile makes a new value visible across threads.
     */
    public static transient volatile IncrementalChange $change;
    public final Account               val$account;
    public final String                val$folder;
    public final MessagingListener     val$listener;
    public final String                val$uid;

    /**
     * Fields are assigned before the hook is consulted, so changes the hook makes to the array
     * reach only the init$body call, not the fields.
     */
    public MessagingController$18(MessagingController outer, Account account, String folder, String uid, MessagingListener listener) {
        IncrementalChange change = $change;
        this.this$0 = outer;
        this.val$account = account;
        this.val$folder = folder;
        this.val$uid = uid;
        this.val$listener = listener;
        if (change != null) {
            // Slot 0 is the array itself; slots 1 to 5 hold outer, account, folder, uid and
            // listener.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = outer;
            args[2] = account;
            args[3] = folder;
            args[4] = uid;
            args[5] = listener;
            // The redirected constructor picked by init$args cannot be chained from Java source
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;",
                    args);
            outer = (MessagingController)args[1];
            account = (Account)args[2];
            folder = (String)args[3];
            uid = (String)args[4];
            listener = (MessagingListener)args[5];
        }

        if(change!=null){change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$18;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;)V",new Object[]{this,outer,account,folder,uid,listener});
        }
        }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Declared outside the try so finally can reach it. It stays null if getLocalStore or
            // getFolder throws, and closeFolder then receives null.
            LocalFolder localFolder = null;
            try {
                LocalStore localStore = this.val$account.getLocalStore();
                localFolder = localStore.getFolder(this.val$folder);
                // The folder stays open until the explicit close in the downloaded branch or the
                // closeFolder call in finally.
                localFolder.open(Folder.OPEN_MODE_RW);
                LocalMessage message = localFolder.getMessage(this.val$uid);
                // A message whose id is 0 is treated as missing. The exception is caught below, so
                // the caller sees it only through loadMessageForViewFailed and addErrorMessage.
                if (message == null || message.getId() == 0L) {
                    throw new IllegalArgumentException("Message not found: folder=" + this.val$folder + ", uid=" + this.val$uid);
                }

                // With neither flag set, the message goes to the remote synchronous load instead,
                // which receives true as its last argument.
                if (message.isSet(Flag.X_DOWNLOADED_FULL) || message.isSet(Flag.X_DOWNLOADED_PARTIAL)) {
                    // getListeners is called again before each round because an exhausted iterator
                    // cannot be restarted.
                    Iterator listeners = this.this$0.getListeners(this.val$listener).iterator();

                    while(listeners.hasNext()) {
                        ((MessagingListener)listeners.next()).loadMessageForViewHeadersAvailable(this.val$account, this.val$folder, this.val$uid, message);
                    }

                    // Asks for envelope and body of just this message; no fetch listener is
                    // passed, so progress is reported only by the callbacks that follow.
                    FetchProfile fetchProfile = new FetchProfile();
                    fetchProfile.add(FetchProfile.Item.ENVELOPE);
                    fetchProfile.add(FetchProfile.Item.BODY);
                    localFolder.fetch(Collections.singletonList(message), fetchProfile, null);
                    // The folder is closed before the body and finished callbacks run, and
                    // closeFolder closes it again in finally.
                    localFolder.close();
                    listeners = this.this$0.getListeners(this.val$listener).iterator();

                    while(listeners.hasNext()) {
                        ((MessagingListener)listeners.next()).loadMessageForViewBodyAvailable(this.val$account, this.val$folder, this.val$uid, message);
                    }

                    listeners = this.this$0.getListeners(this.val$listener).iterator();

                    while(listeners.hasNext()) {
                        ((MessagingListener)listeners.next()).loadMessageForViewFinished(this.val$account, this.val$folder, this.val$uid, message);
                    }

                    // Reached only if the fetch and all three callback rounds complete without
                    // throwing.
                    MessagingController.access$1300(this.this$0, this.val$account, message);
                } else if (this.this$0.loadMessageForViewRemoteSynchronous(this.val$account, this.val$folder, this.val$uid, this.val$listener, false, true)) {
                    MessagingController.access$1300(this.this$0, this.val$account, message);
                }
            } catch (Exception e) {
                Iterator listeners = this.this$0.getListeners(this.val$listener).iterator();

                while(listeners.hasNext()) {
                    ((MessagingListener)listeners.next()).loadMessageForViewFailed(this.val$account, this.val$folder, this.val$uid, e);
                }

                // The error is recorded with null as the second argument, after every listener has
                // been told.
                this.this$0.addErrorMessage(this.val$account, null, e);
            } finally {
                // Closes the folder on every path; closing it twice is harmless.
                this.this$0.closeFolder(localFolder);
            }

        }
    }

    /**
     * Recreates an instance from an array with the layout packed above. checkConstructor runs
     * before any cast, so an unaccepted name throws first.
     */
    MessagingController$18(Object[] args, InstantReloadException e) {
        this((MessagingController) checkConstructor(args)[1], (Account) args[2], (String) args[3], (String) args[4],
                (MessagingListener) args[5]);
    }

    // Rejects constructor targets unknown to this class
    private static Object[] checkConstructor(Object[] args) {
        // Comparison is by hash code only, so any string with one of the two listed hashes passes.
        // All others throw InstantReloadException, unchecked, via rethrow$.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
            case 169396311:
                return args;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$18")));
        }
    }

    /**
     * Runs an Object method on the instance, chosen by the hash of name. Void calls return null,
     * int and boolean results are boxed, and any failure is rethrown unchanged.
     */
    public static Object access$super(MessagingController$18 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Timeout arguments are read through Number; a non-Number raises
                    // ClassCastException, which is rethrown like any other failure.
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
                    // An unmatched hash ends here, and the catch below rethrows the exception as
                    // is.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$18"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument unchanged. The unchecked cast to T avoids a throws clause, and the
     * return type exists only so callers can write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper invokes Object's own method through super, which the static access$super
     * cannot do itself.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Object.finalize does nothing, so this call returns without effect.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    /**
     * Throws IllegalMonitorStateException unless the calling thread holds this instance's monitor.
     */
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
     * This class is not Cloneable, so Object.clone always throws CloneNotSupportedException here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
