/*
 * Defers a call that hands one message's account, folder name, uid and listener to the outer
 * controller's loadMessageForViewRemoteSynchronous, with false for both trailing flags. The
 * boolean that call returns is ignored. The constructor stores the outer controller and the four
 * values in final fields, and run reads them only when it executes. When the static $change hook
 * is set, construction and run go through it by descriptor strings, and the static and private
 * helpers let the hook rebuild an instance from an array or reach Object's own methods.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;

public class MessagingController$17 implements Runnable {
    public final MessagingController  this$0;

    /**
     * Null means plain behaviour for both the constructor and run. Being volatile, a value set on
     * one thread is visible to the next read on any thread.
     */
    public static transient volatile IncrementalChange $change;
    public final Account               val$account;
    public final String                val$folder;
    public final MessagingListener     val$listener;
    public final String                val$uid;

    /**
     * The fields are filled before the hook runs, so they keep the caller's values. Replacements
     * that init$args writes into the array only alter the locals handed to init$body.
     */
    public MessagingController$17(MessagingController outer, Account account, String folder, String uid, MessagingListener listener) {
        IncrementalChange change = $change;
        this.this$0 = outer;
        this.val$account = account;
        this.val$folder = folder;
        this.val$uid = uid;
        this.val$listener = listener;
        if (change != null) {
            // Slot 0 is the array itself; slots 1 to 5 carry outer, account, folder, uid and
            // listener in that order.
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
            // Each slot is read back so the init$body dispatch sees whatever the hook left in the
            // array.
            outer = (MessagingController)args[1];
            account = (Account)args[2];
            folder = (String)args[3];
            uid = (String)args[4];
            listener = (MessagingListener)args[5];
        }
        if(change!=null){change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$17;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;)V",new Object[]{this,outer,account,folder,uid,listener});
        }
        }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Both trailing arguments are false here, and the boolean result of the call is
            // discarded.
            this.this$0.loadMessageForViewRemoteSynchronous(this.val$account, this.val$folder, this.val$uid, this.val$listener, false, false);
        }
    }

    /**
     * Recreates an instance from an array with the slot layout used above. checkConstructor
     * validates slot 0 before any cast, so an unaccepted name fails first.
     */
    MessagingController$17(Object[] args, InstantReloadException e) {
        this((MessagingController) checkConstructor(args)[1], (Account) args[2], (String) args[3], (String) args[4],
                (MessagingListener) args[5]);
    }

    // Rejects constructor targets unknown to this class
    private static Object[] checkConstructor(Object[] args) {
        // Only the hash code is compared, so any string hashing to either listed value is
        // accepted. Any other name is thrown as InstantReloadException through rethrow$.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -2023117482:
            case -1968665286:
                return args;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$17")));
        }
    }

    /**
     * Calls one of Object's methods on the given instance, chosen by the hash of name. Void
     * methods return null and primitive results come back boxed.
     */
    public static Object access$super(MessagingController$17 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both wait arguments are read through Number, so an Integer timeout works as
                    // well as a Long.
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
                    // Names with unmatched hashes end here, and the catch below rethrows the
                    // exception unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$17"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave without a throws clause. The method always
     * throws, so its RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers reach Object's own methods through super on behalf of access$super.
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

    /**
     * Like the timed waits, this throws IllegalMonitorStateException if the caller does not hold
     * this instance's monitor.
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
     * Without Cloneable on this class, every call ends in CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
