/*
 * Receives notice of removed messages for one account and folder, and passes each removal on to
 * every listener that the captured MessagingController returns, tagged with that account and
 * folder. The constructors and messageRemoved first read the static $change hook and defer to it
 * when it is set. When the hook is set, construction calls it once to choose a superclass
 * constructor and once to run the body. access$super, the super$ helpers and rethrow$ let the hook
 * reach Object's methods by name hash and throw any Throwable unchecked.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Message;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.MessageRemovalListener;

public class MessagingController$9 implements MessageRemovalListener {

    /**
     * Static and volatile, so one assignment affects every instance; each method copies it to a
     * local once so one call acts on one value.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;
    public final String val$folder;

    /**
     * Reload entry; the marker parameter only makes this signature distinct and is never read.
     */
    MessagingController$9(Object[] args, InstantReloadException reloadMarker) {
        this(resolveReloadArgs(args));
    }

    // Arguments without a selector only run Object's constructor and leave the fields unset.
    private MessagingController$9(Object[] values) {
        this((MessagingController) values[1], (Account) values[2], (String) values[3], values[0] != null);
    }

    /**
     * Public construction always asks for dispatch, so a set hook is always consulted.
     */
    public MessagingController$9(MessagingController messagingController, Account account, String folder) {
        this(messagingController, account, folder, true);
    }

    private MessagingController$9(MessagingController messagingController, Account account, String folder, boolean dispatch) {
        // dispatch is false only when slot 0 of a resolved array is null, which skips the hook
        // regardless of $change.
        IncrementalChange change = dispatch ? $change : null;
        // Assigned from the original arguments before any dispatch, so the fields keep them even
        // if the hook rewrites the array.
        this$0 = messagingController;
        val$account = account;
        val$folder = folder;
        MessagingController bodyController;
        Account bodyAccount;
        String bodyFolder;
        if (change != null) {
            Object[] args = new Object[4];
            // Slot 0 first refers to the array itself; slots 1 to 3 are read back afterwards, so
            // any replacement the hook writes is what the body sees.
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            args[3] = folder;
            // The hook's result must begin with a selector String known to resolveReloadArgs, or
            // construction throws InstantReloadException.
            Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;)Ljava/lang/Object;", args);
            bodyController = (MessagingController) args[1];
            bodyAccount = (Account) args[2];
            bodyFolder = (String) args[3];
            // The patch selects the superclass constructor; only Object's exists here.
            resolveReloadArgs(superArgs);
        } else {
            // No hook: body values equal the arguments and the second dispatch below is skipped.
            bodyFolder = folder;
            bodyAccount = account;
            bodyController = messagingController;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$9;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;)V", new Object[]{this, bodyController, bodyAccount, bodyFolder});
        }
    }

    // Maps the constructor chosen by a patch to the arguments it runs with.
    private static Object[] resolveReloadArgs(Object[] args) {
        String selector = (String) args[0];
        // Chooses by the selector's hash only: one value gives an all-null array of length 4,
        // another returns args unchanged, and any other throws with the selector, its hash and
        // this class name.
        switch (selector.hashCode()) {
            case -1968665286:
                return new Object[4];
            case 1330844279:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/controller/MessagingController$9"}));
        }
    }

    public void messageRemoved(Message message) {
        IncrementalChange change = $change;
        // With a hook set, the call goes to it and returns, so no listener is notified here.
        if (change != null) {
            change._access$dispatch("messageRemoved.(Lcom/fsck/k9/mail/Message;)V", new Object[]{this, message});
            return;
        }
        // Each listener gets the same message with the captured account and folder; an empty
        // listener collection means nothing happens.
        for (MessagingListener listener : this$0.getListeners()) {
            listener.synchronizeMailboxRemovedMessage(val$account, val$folder, message);
        }
    }

    /**
     * Lets the hook invoke Object's methods on instance, picked by the hash of the method name;
     * wait arguments are unboxed via Number, void calls return null, and primitive results are
     * boxed.
     */
    public static Object access$super(MessagingController$9 instance, String method, Object... args) {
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
                            method, Integer.valueOf(method.hashCode()), "com/dordalor/mail/controller/MessagingController$9"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the Throwable keeps its own type; the RuntimeException return
     * type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers reach Object's implementations directly, skipping any override here.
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
     * The class does not implement Cloneable, so this call throws CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
