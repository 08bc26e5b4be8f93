/*
 * Runnable that calls the controller's access$2000 helper with an account, a folder's name, a
 * message list and a listener. The controller and listener are not stored here; run reads them
 * through the enclosing MessagingController$30 instance at the moment it executes, not at
 * construction. The account, folder and list are the values MessagingController$30.act received.
 * While the static $change slot holds a replacement, the constructor and run forward to it by
 * signature string and skip their own bodies. applyConstructorArgs, the second constructor and
 * access$super let that replacement set fields and call the inherited Object methods.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$30$1 implements Runnable {
    /**
     * Replacement implementation slot; each method copies it into a local once, so a single call
     * sees one value.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Enclosing actor; run takes both the controller (this$0) and the listener (val$listener) from
     * it.
     */
    public MessagingController$30 this$1;
    public Account val$account;
    public Folder val$folder;
    /**
     * The message list given to the enclosing act call, passed on unchanged to access$2000.
     */
    public List val$accountMessages;

    public MessagingController$30$1(MessagingController$30 outer, Account account, Folder folder, List accountMessages) {
        IncrementalChange incrementalChange = $change;
        // Fields are set before any dispatch, so they hold the plain arguments even when no
        // replacement is installed.
        this.this$1 = outer;
        this.val$account = account;
        this.val$folder = folder;
        this.val$accountMessages = accountMessages;
        MessagingController$30 bodyOuter;
        Account bodyAccount;
        Folder bodyFolder;
        List bodyAccountMessages;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 to 4 hold the arguments. The replacement's
            // init$args step may overwrite them, and the values it leaves become the ones handed
            // to init$body.
            Object[] locals = new Object[5];
            locals[0] = locals;
            locals[1] = outer;
            locals[2] = account;
            locals[3] = folder;
            locals[4] = accountMessages;
            Object[] constructorArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController$30;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;)Ljava/lang/Object;",
                    locals);
            bodyOuter = (MessagingController$30) locals[1];
            bodyAccount = (Account) locals[2];
            bodyFolder = (Folder) locals[3];
            bodyAccountMessages = (List) locals[4];
            // Applies the field values the replacement's init$args step returned, keyed by the
            // signature in slot 0.
            applyConstructorArgs(constructorArgs);
        } else {
            bodyAccountMessages = accountMessages;
            bodyFolder = folder;
            bodyAccount = account;
            bodyOuter = outer;
        }
        if (incrementalChange != null) {
            // The replacement's constructor body runs only after the fields hold their final
            // values.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$30$1;Lcom/dordalor/mail/controller/MessagingController$30;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;)V",
                    new Object[]{this, bodyOuter, bodyAccount, bodyFolder, bodyAccountMessages});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // The folder name is read here, when run executes. The controller and listener are also
        // read here, from the outer instance, so a change to its fields before run executes
        // affects this call.
        MessagingController.access$2000(this.this$1.this$0, this.val$account, this.val$folder.getName(), this.val$accountMessages, this.this$1.val$listener);
    }

    /**
     * Lets replacement code create an instance without the normal constructor; the exception
     * parameter only makes the signature distinct.
     */
    MessagingController$30$1(Object[] args, InstantReloadException ignored) {
        applyConstructorArgs(args);
    }

    // Picks the constructor chosen by the reloaded code from the signature in args[0].
    private void applyConstructorArgs(Object[] args) {
        String constructorSignature = (String) args[0];
        // One case keeps the current fields, and the other copies slots 1 to 4 into the outer,
        // account, folder and message-list fields. Any other signature throws
        // InstantReloadException through rethrow$.
        switch (constructorSignature.hashCode()) {
            case -1968665286:
                break;
            case -1284423620:
                this.this$1 = (MessagingController$30) args[1];
                this.val$account = (Account) args[2];
                this.val$folder = (Folder) args[3];
                this.val$accountMessages = (List) args[4];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorSignature, Integer.valueOf(constructorSignature.hashCode()), "com/dordalor/mail/controller/MessagingController$30$1")));
        }
    }

    /**
     * Lets replacement code reach the inherited Object methods by the hash of a signature string.
     * Results of hashCode and equals are boxed. wait arguments are unboxed from Number, for
     * example a Long timeout with an Integer nanos.
     */
    public static Object access$super(MessagingController$30$1 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/controller/MessagingController$30$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws the argument cast to an inferred type, so checked exceptions need no throws clause.
     * It never returns; the return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method exposes one inherited Object method so the static access$super can call
     * it.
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
