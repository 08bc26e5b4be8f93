/*
 * Compacts an account's local message store and reports the store size before and after to
 * listeners. The constructor captures the controller, the account and a listener. run() reads the
 * size, compacts, reads the size again, then passes both numbers to each listener the controller's
 * getListeners returns for the captured listener. A storage-unavailable failure is rethrown as
 * UnavailableAccountException, while any other exception is only logged. The constructor and run()
 * first check the static $change hook and, when it is set, hand the call to that replacement.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;

public class MessagingController$36 implements Runnable {
    /**
     * Static, so one assignment redirects the constructor and run() of every instance to the
     * replacement; volatile so a newly set hook is seen by other threads.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Controller whose getListeners supplies the listeners notified after compaction.
     */
    public final MessagingController this$0;
    public final Account val$account;
    /**
     * Passed to getListeners, which decides how it combines with the controller's registered
     * listeners.
     */
    public final MessagingListener val$ml;

    public MessagingController$36(MessagingController messagingController, Account account, MessagingListener messagingListener) {
        // Read once into a local so both hook checks below act on the same value even if $change
        // changes meanwhile.
        IncrementalChange incrementalChange = $change;
        this.this$0 = messagingController;
        this.val$account = account;
        this.val$ml = messagingListener;
        if (incrementalChange != null) {
            // The arguments go into an array the hook may rewrite; entries 1 to 3 are read back
            // into the locals afterwards.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            args[3] = messagingListener;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;", args);
            messagingController = (MessagingController) args[1];
            account = (Account) args[2];
            messagingListener = (MessagingListener) args[3];
        }
        if (incrementalChange != null) {
            // Lets the replacement run its own constructor body on this instance with the possibly
            // rewritten arguments.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$36;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)V", new Object[]{this, messagingController, account, messagingListener});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // Returning here keeps the original body from running a second time after the
            // replacement has handled the call.
            return;
        }
        try {
            LocalStore localStore = this.val$account.getLocalStore();
            // Taken before compact() so listeners can see the change; a store of 5000000 bytes
            // shrinking to 3000000 yields accountSizeChanged(account, 5000000, 3000000).
            long oldSize = localStore.getSize();
            localStore.compact();
            long newSize = localStore.getSize();
            // An exception from one listener lands in the generic catch below, so listeners after
            // it in the loop are not notified.
            for (MessagingListener listener : this.this$0.getListeners(this.val$ml)) {
                listener.accountSizeChanged(this.val$account, oldSize, newSize);
            }
        } catch (UnavailableStorageException e) {
            Log.i("k9", "Failed to compact account because storage is not available - trying again later.");
            // Logged at info level and turned into UnavailableAccountException so whoever runs
            // this task sees the failure instead of it being swallowed.
            throw new UnavailableAccountException(e);
        } catch (Exception e) {
            // Any other failure, including one thrown by a listener, is logged with the account
            // description and not rethrown.
            Log.e("k9", "Failed to compact account " + this.val$account.getDescription(), e);
        }
    }

    // Constructor selected by a hot-swapped init$args through its signature hash.
    MessagingController$36(Object[] args, InstantReloadException e) {
        // args[0] holds a signature string; its hash picks how the fields are filled, and an
        // unknown hash throws InstantReloadException naming this class.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            // This case leaves all three captured fields null.
            case -1968665286:
                this.this$0 = null;
                this.val$account = null;
                this.val$ml = null;
                break;
            case 1840033959:
                this.this$0 = (MessagingController) args[1];
                this.val$account = (Account) args[2];
                this.val$ml = (MessagingListener) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/controller/MessagingController$36"));
        }
    }

    // Lets hot-swapped code reach the superclass methods by signature hash.
    public static Object access$super(MessagingController$36 instance, String methodName, Object... args) {
        try {
            Object result;
            // Each known hash calls the matching private super$ wrapper; arguments arrive as
            // Objects and are unboxed through Number, void calls yield null, and int or boolean
            // results are boxed.
            switch (methodName.hashCode()) {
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/controller/MessagingController$36"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable from a wrapper, checked or not, leaves through rethrow$ as the same
            // object, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow$(...), and the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These private wrappers make the superclass methods callable by name from the static
     * access$super, since super calls are only allowed from inside an instance method.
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
