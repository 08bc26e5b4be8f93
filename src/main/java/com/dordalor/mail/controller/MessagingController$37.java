/*
 * Empties an account's local message store, resets its visible limits, and reports the new size
 * and zeroed counts to listeners. run() records the size, clears the store, resets the visible
 * limits to the account's display count, records the size again, then gives each listener returned
 * by the controller's getListeners both a size change and a status change. A storage-unavailable
 * failure is rethrown as UnavailableAccountException, while other exceptions are only logged. The
 * constructor and run() first check the static $change hook and, when set, pass the call to the
 * replacement instead.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;

public class MessagingController$37 implements Runnable {
    /**
     * One static hook for all instances; when non-null the constructor and run() forward to it,
     * and volatile makes a new value visible across threads.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Source of the listener list consulted once the store has been cleared.
     */
    public final MessagingController this$0;
    public final Account val$account;
    /**
     * Handed to getListeners, which determines the set of listeners notified.
     */
    public final MessagingListener val$ml;

    public MessagingController$37(MessagingController messagingController, Account account, MessagingListener messagingListener) {
        // Copied once to a local so both checks below agree even if $change is reassigned
        // concurrently.
        IncrementalChange incrementalChange = $change;
        this.this$0 = messagingController;
        this.val$account = account;
        this.val$ml = messagingListener;
        if (incrementalChange != null) {
            // The hook receives the arguments in an array it may rewrite; entries 1 to 3 are
            // copied back into the locals after the call.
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
            // Runs the replacement's constructor body on this instance with the possibly rewritten
            // arguments.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$37;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)V", new Object[]{this, messagingController, account, messagingListener});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // Stops here so the original body is not also run after the replacement handled the
            // call.
            return;
        }
        try {
            LocalStore localStore = this.val$account.getLocalStore();
            // Captured before clear() so listeners receive both sizes.
            long oldSize = localStore.getSize();
            localStore.clear();
            // Runs after clear() and before the second size reading, so newSize reflects the store
            // after both steps.
            localStore.resetVisibleLimits(this.val$account.getDisplayCount());
            long newSize = localStore.getSize();
            // Unread and flagged counts are set to zero without querying the store, and size
            // reuses newSize; a store reading 0 after clearing gives accountStats.size 0.
            AccountStats accountStats = new AccountStats();
            accountStats.size = newSize;
            accountStats.unreadMessageCount = 0;
            accountStats.flaggedMessageCount = 0;
            // Each listener gets accountSizeChanged before accountStatusChanged; a listener that
            // throws ends the loop through the generic catch, so later listeners miss both calls.
            for (MessagingListener messagingListener : this.this$0.getListeners(this.val$ml)) {
                messagingListener.accountSizeChanged(this.val$account, oldSize, newSize);
                messagingListener.accountStatusChanged(this.val$account, accountStats);
            }
        } catch (UnavailableStorageException e) {
            Log.i("k9", "Failed to clear account because storage is not available - trying again later.");
            // Becomes UnavailableAccountException so the code running this task sees the storage
            // failure rather than losing it.
            throw new UnavailableAccountException(e);
        } catch (Exception e) {
            // Other failures, listener exceptions included, are logged with the account
            // description and not rethrown.
            Log.e("k9", "Failed to clear account " + this.val$account.getDescription(), e);
        }
    }

    // Constructor selected by a hot-swapped init$args through its signature hash.
    MessagingController$37(Object[] args, InstantReloadException e) {
        // The signature in args[0] is matched by hash to choose how the fields are set; an
        // unmatched hash throws InstantReloadException naming this class.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            // Leaves every captured field null.
            case -1968665286:
                this.this$0 = null;
                this.val$account = null;
                this.val$ml = null;
                break;
            case 2021767208:
                this.this$0 = (MessagingController) args[1];
                this.val$account = (Account) args[2];
                this.val$ml = (MessagingListener) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/controller/MessagingController$37"));
        }
    }

    // Lets hot-swapped code reach the superclass methods by signature hash.
    public static Object access$super(MessagingController$37 instance, String methodName, Object... args) {
        try {
            Object result;
            // Dispatches on the method name's hash to the matching private super$ wrapper,
            // unboxing arguments through Number, returning null for void calls and boxing int and
            // boolean results.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/controller/MessagingController$37"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows the caught throwable itself, so checked exceptions such as
            // InterruptedException pass through unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast means the original throwable is thrown; the RuntimeException return type
     * exists only so callers can write throw rethrow$(...), since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private wrappers that let the static access$super reach the superclass methods, which a
     * super call can only do from an instance method.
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
