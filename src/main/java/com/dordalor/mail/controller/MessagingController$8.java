/*
 * Holds a controller, account, folder name, listener and remote folder so that run() can later
 * pass all of them to a static accessor on MessagingController. The constructors and run() first
 * read the static $change hook and, when it is set, hand their arguments to it instead of doing
 * the work themselves. Construction consults the hook twice: once to choose a superclass
 * constructor, then once to run the body. access$super and the super$ helpers let the hook reach
 * Object's own methods by a hash of the method name, and rethrow$ lets any Throwable escape
 * unchecked.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;

public class MessagingController$8 implements Runnable {

    /**
     * Shared by every instance; each method reads it once into a local, so one call sees a single
     * value even if another thread changes it meanwhile.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;
    public final String val$folder;
    public final MessagingListener val$listener;
    public final Folder val$providedRemoteFolder;

    /**
     * Entry for a patch-supplied argument array; the InstantReloadException parameter only gives
     * this constructor a distinct signature and is never read.
     */
    MessagingController$8(Object[] args, InstantReloadException reloadMarker) {
        this(resolveReloadArgs(args));
    }

    // Arguments without a selector only run Object's constructor and leave the fields unset.
    private MessagingController$8(Object[] values) {
        this((MessagingController) values[1], (Account) values[2], (String) values[3],
                (MessagingListener) values[4], (Folder) values[5], values[0] != null);
    }

    /**
     * Normal construction passes dispatch as true, so the hook is consulted whenever $change is
     * set.
     */
    public MessagingController$8(MessagingController messagingController, Account account, String folder, MessagingListener messagingListener, Folder providedRemoteFolder) {
        this(messagingController, account, folder, messagingListener, providedRemoteFolder, true);
    }

    private MessagingController$8(MessagingController messagingController, Account account, String folder,
            MessagingListener messagingListener, Folder providedRemoteFolder, boolean dispatch) {
        // A false dispatch comes from the reload path when slot 0 is null, and skips the hook even
        // when $change is set.
        IncrementalChange change = dispatch ? $change : null;
        // Fields take the caller's arguments before any dispatch, so they keep those values even
        // if the hook rewrites the array.
        this$0 = messagingController;
        val$account = account;
        val$folder = folder;
        val$listener = messagingListener;
        val$providedRemoteFolder = providedRemoteFolder;
        MessagingController bodyController;
        Account bodyAccount;
        String bodyFolder;
        MessagingListener bodyListener;
        Folder bodyRemoteFolder;
        if (change != null) {
            Object[] args = new Object[6];
            // Slot 0 briefly holds the array itself; slots 1 to 5 are read back after the call, so
            // any values the hook writes there reach the body.
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            args[3] = folder;
            args[4] = messagingListener;
            args[5] = providedRemoteFolder;
            // The returned array must start with a selector String that resolveReloadArgs knows,
            // otherwise construction fails with InstantReloadException.
            Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;Lcom/fsck/k9/mail/Folder;)Ljava/lang/Object;", args);
            bodyController = (MessagingController) args[1];
            bodyAccount = (Account) args[2];
            bodyFolder = (String) args[3];
            bodyListener = (MessagingListener) args[4];
            bodyRemoteFolder = (Folder) args[5];
            // The patch selects the superclass constructor; only Object's exists here.
            resolveReloadArgs(superArgs);
        } else {
            // Without a hook the body values are just the arguments, and the init$body step below
            // is skipped.
            bodyRemoteFolder = providedRemoteFolder;
            bodyListener = messagingListener;
            bodyFolder = folder;
            bodyAccount = account;
            bodyController = messagingController;
        }
        if (change != null) {
            // Runs after the fields are set, using the values that may have been rewritten.
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$8;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;Lcom/fsck/k9/mail/Folder;)V", new Object[]{this, bodyController, bodyAccount, bodyFolder, bodyListener, bodyRemoteFolder});
        }
    }

    // Maps the constructor chosen by a patch to the arguments it runs with.
    private static Object[] resolveReloadArgs(Object[] args) {
        String selector = (String) args[0];
        // Matches on the selector's hash alone: one value yields an all-null array of length 6,
        // another passes args through unchanged, and any other throws, naming the selector, its
        // hash and this class.
        switch (selector.hashCode()) {
            case -1968665286:
                return new Object[6];
            case -1829451604:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$8"}));
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Passes the values captured at construction, not values rewritten by a hook.
            MessagingController.access$300(this$0, val$account, val$folder, val$listener, val$providedRemoteFolder);
        }
    }

    /**
     * Calls Object's implementations on instance by method-name hash. Numbers are unboxed through
     * Number, so any boxed numeric type works for wait; void methods give null, and int and
     * boolean results are boxed.
     */
    public static Object access$super(MessagingController$8 instance, String method, Object... args) {
        try {
            Object result;
            switch (method.hashCode()) {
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/mail/controller/MessagingController$8"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so thrown leaves with its own type; the RuntimeException return
     * type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, bypassing any override in this class.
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

    /**
     * This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
