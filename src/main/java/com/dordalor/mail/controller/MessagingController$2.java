/*
 * Lists one account's folders on a worker thread by handing the stored account, refresh flag and
 * listener to the controller's listFoldersSynchronous. The constructor keeps the four values in
 * final fields. When the static $change field holds an IncrementalChange, that object runs
 * construction and run in place of the code here. checkReloadArgs, the array constructor and
 * access$super with its super$ wrappers serve that replacement path.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;

public class MessagingController$2 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;
    /**
     * Passed on unchanged as the second argument of listFoldersSynchronous.
     */
    public final boolean val$refreshRemote;
    public final MessagingListener val$listener;

    public MessagingController$2(MessagingController messagingController, Account account, boolean refreshRemote, MessagingListener messagingListener) {
        IncrementalChange change = $change;
        this$0 = messagingController;
        val$account = account;
        val$refreshRemote = refreshRemote;
        val$listener = messagingListener;
        // Instant Run hook: a reloaded class version may take over construction
        if (change != null) {
            Object[] args = new Object[5];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            // The primitive flag is boxed so it fits the Object array; slot 0 holds the array
            // itself.
            args[3] = new Boolean(refreshRemote);
            args[4] = messagingListener;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;ZLcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;", args);
            // Read back after init$args, so if that dispatch replaced slot 3, init$body receives
            // the new value.
            boolean newRefreshRemote = (Boolean) args[3];
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$2;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;ZLcom/dordalor/mail/controller/MessagingListener;)V",
                    new Object[]{this, args[1], args[2], new Boolean(newRefreshRemote), args[4]});
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // All the work, including whatever the listener is told, happens inside
            // listFoldersSynchronous on the thread that calls run.
            this.this$0.listFoldersSynchronous(this.val$account, this.val$refreshRemote, this.val$listener);
        }
    }

    /**
     * Returns args when the String selector in slot 0 matches one of the two listed hash codes;
     * any other selector throws InstantReloadException naming it and this class.
     */
    private static Object[] checkReloadArgs(Object[] args) throws InstantReloadException {
        String selector = (String) args[0];
        switch (selector.hashCode()) {
            case -1968665286:
            case 2074937212:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$2"));
        }
    }

    MessagingController$2(Object[] args, InstantReloadException unused) throws InstantReloadException {
        // Slot 3 must hold a Boolean; a null there throws NullPointerException on unboxing, before
        // the main constructor runs.
        this((MessagingController) checkReloadArgs(args)[1], (Account) args[2], ((Boolean) args[3]).booleanValue(),
                (MessagingListener) args[4]);
    }

    /**
     * Maps a selector's hash code to one of Object's methods on the instance; int and boolean
     * results are boxed, void methods yield null, and unknown selectors throw
     * InstantReloadException.
     */
    public static Object access$super(MessagingController$2 instance, String selector, Object... args) {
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
                            selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow$ unchanged and unwrapped.
            throw rethrow$(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as is, while the
     * RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    /**
     * Needs this object's monitor to be held; a negative timeout or nanos outside 0 to 999999 is
     * rejected by Object.wait with IllegalArgumentException.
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
     * Always throws CloneNotSupportedException, because this class does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
