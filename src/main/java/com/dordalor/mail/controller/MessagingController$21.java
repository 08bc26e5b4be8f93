/*
 * Reports one account's statistics to one listener from a worker thread. run asks the account for
 * its AccountStats using the stored Context and passes them, with the account, to
 * accountStatusChanged. A MessagingException is logged with the account description, and in that
 * case the listener is not called. As in the other Runnables here, a non-null static $change hands
 * construction and run to an IncrementalChange, with checkReloadArgs, the array constructor and
 * access$super serving that path.
 */
package com.dordalor.mail.controller;

import android.content.Context;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;

public class MessagingController$21 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;
    /**
     * Used only as the argument to getStats.
     */
    public final Context val$context;
    /**
     * Called directly rather than through the controller's getListeners, so only this one listener
     * learns of the stats.
     */
    public final MessagingListener val$listener;

    public MessagingController$21(MessagingController messagingController, Account account, Context context, MessagingListener messagingListener) {
        IncrementalChange change = $change;
        this$0 = messagingController;
        val$account = account;
        val$context = context;
        val$listener = messagingListener;
        // Instant Run hook: a reloaded class version may take over construction
        if (change != null) {
            // Slot 0 is the array itself and slots 1 to 4 hold the constructor arguments, which
            // init$body reads back after init$args.
            Object[] args = new Object[5];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            args[3] = context;
            args[4] = messagingListener;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Landroid/content/Context;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$21;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Landroid/content/Context;Lcom/dordalor/mail/controller/MessagingListener;)V",
                    new Object[]{this, args[1], args[2], args[3], args[4]});
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        try {
            // If getStats throws, accountStatusChanged is skipped for this run.
            AccountStats stats = this.val$account.getStats(this.val$context);
            this.val$listener.accountStatusChanged(this.val$account, stats);
        } catch (MessagingException e) {
            // Logged at error level whatever K9.DEBUG says, and the exception is not rethrown, so
            // run returns normally.
            Log.e("k9", "Count not get unread count for account " + this.val$account.getDescription(), e);
        }
    }

    /**
     * Returns args when the String selector in slot 0 has one of the two listed hash codes;
     * anything else throws InstantReloadException naming the selector and this class.
     */
    private static Object[] checkReloadArgs(Object[] args) throws InstantReloadException {
        String selector = (String) args[0];
        switch (selector.hashCode()) {
            case -1968665286:
            case -1731313779:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$21"));
        }
    }

    MessagingController$21(Object[] args, InstantReloadException unused) throws InstantReloadException {
        // The slots are cast in order 1 to 4; a value of the wrong type there throws
        // ClassCastException before the main constructor runs.
        this((MessagingController) checkReloadArgs(args)[1], (Account) args[2], (Context) args[3], (MessagingListener) args[4]);
    }

    /**
     * Runs the Object method that matches the selector's hash code on the instance, boxing int and
     * boolean results and returning null for void methods; unmatched selectors throw
     * InstantReloadException.
     */
    public static Object access$super(MessagingController$21 instance, String selector, Object... args) {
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
                            selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$21"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Rethrows the same throwable through an unchecked, erased cast, so checked exceptions leave
     * access$super undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Without this object's monitor held, Object.notify throws IllegalMonitorStateException, which
     * access$super passes on unchanged.
     */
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

    /**
     * Returns Object's identity-based hash code, which access$super boxes into an Integer.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Object.clone throws CloneNotSupportedException for this class, since it implements Runnable
     * but not Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
