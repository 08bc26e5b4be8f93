/*
 * Recreates an account's local message store, resets its visible limits, and tells listeners the
 * new size with unread and flagged counts of zero. run() records the size, calls recreate(),
 * resets the visible limits to the account's display count, records the size again, then calls
 * accountSizeChanged and accountStatusChanged on each listener from the controller's getListeners.
 * Storage being unavailable is rethrown as UnavailableAccountException, and any other exception is
 * logged and dropped. The constructor and run() first consult the static $change hook and defer to
 * the replacement when it is set.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;

public class MessagingController$38 implements Runnable {
    /**
     * Shared by all instances; a non-null value makes the constructor and run() forward their
     * calls, and volatile keeps a new value visible to other threads.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Controller asked for the listeners once the store has been recreated.
     */
    public final MessagingController this$0;
    public final Account val$account;
    /**
     * Given to getListeners, which decides which listeners are notified.
     */
    public final MessagingListener val$ml;

    public MessagingController$38(MessagingController messagingController, Account account, MessagingListener messagingListener) {
        // Kept in a local so the two checks below see one value even if the field changes
        // meanwhile.
        IncrementalChange incrementalChange = $change;
        this.this$0 = messagingController;
        this.val$account = account;
        this.val$ml = messagingListener;
        if (incrementalChange != null) {
            // Arguments are placed in an array the hook may rewrite; entries 1 to 3 are read back
            // into the locals after dispatch.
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
            // The replacement runs its constructor body on this instance with the possibly
            // rewritten arguments.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$38;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)V", new Object[]{this, messagingController, account, messagingListener});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // Returning prevents the original body from running after the replacement has handled
            // the call.
            return;
        }
        try {
            LocalStore localStore = this.val$account.getLocalStore();
            // Read before recreate() so listeners get the old and new sizes; 8000000 before and
            // 40000 after gives accountSizeChanged(account, 8000000, 40000).
            long oldSize = localStore.getSize();
            localStore.recreate();
            // Done after recreate() and before the second size read, so newSize covers the store
            // after both steps.
            localStore.resetVisibleLimits(this.val$account.getDisplayCount());
            long newSize = localStore.getSize();
            // Counts are fixed at zero rather than read from the store, and size repeats newSize.
            AccountStats accountStats = new AccountStats();
            accountStats.size = newSize;
            accountStats.unreadMessageCount = 0;
            accountStats.flaggedMessageCount = 0;
            // Size change is reported before status change for each listener; if one throws, the
            // generic catch ends the loop and the remaining listeners are not called.
            for (MessagingListener messagingListener : this.this$0.getListeners(this.val$ml)) {
                messagingListener.accountSizeChanged(this.val$account, oldSize, newSize);
                messagingListener.accountStatusChanged(this.val$account, accountStats);
            }
        } catch (UnavailableStorageException e) {
            Log.i("k9", "Failed to recreate an account because storage is not available - trying again later.");
            // Wrapped in UnavailableAccountException so the storage failure reaches the code
            // running this task.
            throw new UnavailableAccountException(e);
        } catch (Exception e) {
            // Any other exception, including one from a listener, is logged with the account
            // description and goes no further.
            Log.e("k9", "Failed to recreate account " + this.val$account.getDescription(), e);
        }
    }

    // Constructor selected by a hot-swapped init$args through its signature hash.
    MessagingController$38(Object[] args, InstantReloadException e) {
        // Hashes the signature in args[0] to choose how to fill the fields; a hash matching
        // neither case throws InstantReloadException naming this class.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -2091466839:
                // Copies the controller, account and listener from args entries 1 to 3.
                this.this$0 = (MessagingController) args[1];
                this.val$account = (Account) args[2];
                this.val$ml = (MessagingListener) args[3];
                break;
            case -1968665286:
                this.this$0 = null;
                this.val$account = null;
                this.val$ml = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/controller/MessagingController$38"));
        }
    }

    // Lets hot-swapped code reach the superclass methods by signature hash.
    public static Object access$super(MessagingController$38 instance, String methodName, Object... args) {
        try {
            Object result;
            // Selects the private super$ wrapper by the method name's hash, unboxing arguments
            // through Number, returning null for void calls and boxing int and boolean results.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/controller/MessagingController$38"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // The caught throwable passes through rethrow$ unchanged, so checked exceptions from
            // the wrappers are not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With T erased the cast does nothing, so the original throwable is thrown; returning
     * RuntimeException only allows the throw rethrow$(...) form, as the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private wrappers giving the static access$super a way to call the superclass methods, since
     * super can only be used from an instance method.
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
