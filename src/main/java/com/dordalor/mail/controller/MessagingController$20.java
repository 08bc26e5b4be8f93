/*
 * Sends an account's queued outgoing messages on a worker thread when the account is available and
 * has any. run first checks availability with the value from MessagingController.access$700 and
 * throws UnavailableAccountException if the check fails. Otherwise, when messagesPendingSend
 * reports queued mail, it shows indeterminate progress, sends synchronously and cancels the
 * progress notice afterwards, even if sending throws. The static $change field lets an
 * IncrementalChange replace construction and run, served by checkReloadArgs, the array constructor
 * and access$super.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;

public class MessagingController$20 implements Runnable {
    /**
     * A single volatile static shared by all instances; while it is null, the constructor and run
     * execute the code shown here.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;

    public MessagingController$20(MessagingController messagingController, Account account) {
        IncrementalChange change = $change;
        this$0 = messagingController;
        val$account = account;
        // Instant Run hook: a reloaded class version may take over construction
        if (change != null) {
            // Slot 0 refers to the array itself and slots 1 and 2 hold the arguments; init$body
            // takes them from this array after init$args has run.
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", args);
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$20;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)V",
                    new Object[]{this, args[1], args[2]});
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else if (!this.val$account.isAvailable(MessagingController.access$700(this.this$0))) {
            throw new UnavailableAccountException();
        } else if (this.this$0.messagesPendingSend(this.val$account)) {
            // Progress is announced before the send starts, so it covers the whole synchronous
            // send.
            this.this$0.notifyAccountWithDefaultIndeterminateProgress(this.val$account);
            try {
                this.this$0.sendPendingMessagesSynchronous(this.val$account);
            } finally {
                // In finally, so the progress notice is cancelled even when
                // sendPendingMessagesSynchronous throws.
                this.this$0.notifyAccountCancel(this.val$account);
            }
        }
    }

    /**
     * Accepts args only if the String in slot 0 hashes to one of the two listed values; otherwise
     * it throws InstantReloadException with the selector, its hash code and this class name.
     */
    private static Object[] checkReloadArgs(Object[] args) throws InstantReloadException {
        String selector = (String) args[0];
        switch (selector.hashCode()) {
            case -1968665286:
            case 1266436026:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$20"));
        }
    }

    MessagingController$20(Object[] args, InstantReloadException unused) throws InstantReloadException {
        // checkReloadArgs is evaluated first, so a rejected selector aborts before the main
        // constructor stores anything.
        this((MessagingController) checkReloadArgs(args)[1], (Account) args[2]);
    }

    /**
     * Dispatches on the selector's hash code to the matching Object method of the instance, boxing
     * primitive results and returning null for void ones; unmatched selectors throw
     * InstantReloadException.
     */
    public static Object access$super(MessagingController$20 instance, String selector, Object... args) {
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
                            selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$20"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Never returns normally: the erased cast rethrows the same throwable, letting checked
     * exceptions escape access$super without being declared.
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

    /**
     * Object.finalize does nothing itself; this wrapper only makes it callable through
     * access$super.
     */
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

    /**
     * Blocks until notify or notifyAll on this instance, or an interrupt, which reaches the caller
     * as InterruptedException through rethrow$.
     */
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
     * Object.clone throws CloneNotSupportedException here, because the class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
