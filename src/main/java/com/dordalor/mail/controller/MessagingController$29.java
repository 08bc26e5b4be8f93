/*
 * Implements a message actor that, for a given account and folder, first hands the list captured
 * at construction to the controller's access$1800 helper. It then calls access$1900 with the label
 * "deleteThreads", a null and a new MessagingController$29$1 built from this actor and the
 * account, folder and messages passed to act. Each constructor and act first read the static
 * $change slot. When a replacement implementation is installed there, the call is forwarded to it
 * by signature string and the local body is skipped. The remaining members let that replacement
 * set fields and reach the Object methods of an instance.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$29 implements MessagingController.MessageActor {
    /**
     * Replacement implementation slot; while it is null the code below runs as written. Each
     * method copies it into a local once, so a single call sees one consistent value even if this
     * volatile field changes during the call.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Controller passed to both access$ helpers in act.
     */
    public MessagingController this$0;
    /**
     * List fixed at construction. act hands this list, not its own messages argument, to
     * access$1800.
     */
    public List val$messages;

    public MessagingController$29(MessagingController messagingController, List messages) {
        IncrementalChange incrementalChange = $change;
        // Fields are set from the plain arguments before any dispatch, so they hold valid values
        // even when no replacement is installed.
        this.this$0 = messagingController;
        this.val$messages = messages;
        MessagingController bodyController;
        List bodyMessages;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 and 2 hold the arguments, so the
            // replacement's init$args step can read and overwrite them. Whatever it leaves in
            // slots 1 and 2 is what init$body receives.
            Object[] locals = new Object[3];
            locals[0] = locals;
            locals[1] = messagingController;
            locals[2] = messages;
            Object[] constructorArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Ljava/util/List;)Ljava/lang/Object;",
                    locals);
            bodyController = (MessagingController) locals[1];
            bodyMessages = (List) locals[2];
            // The returned array names a constructor signature in slot 0; for the matching case,
            // the following slots carry new field values.
            applyConstructorArgs(constructorArgs);
        } else {
            bodyMessages = messages;
            bodyController = messagingController;
        }
        if (incrementalChange != null) {
            // The replacement's constructor body runs last, after the fields already hold their
            // final values.
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$29;Lcom/dordalor/mail/controller/MessagingController;Ljava/util/List;)V",
                    new Object[]{this, bodyController, bodyMessages});
        }
    }

    @Override
    public void act(Account account, Folder folder, List<Message> messages) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("act.(Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;)V",
                    new Object[]{this, account, folder, messages});
            return;
        }
        // The captured val$messages goes to access$1800, while the runnable built next receives
        // act's messages parameter. The two lists can differ, so a change to either one affects
        // only its own step.
        MessagingController.access$1800(this.this$0, account, this.val$messages);
        MessagingController.access$1900(this.this$0, "deleteThreads", null,
                new MessagingController$29$1(this, account, folder, messages));
    }

    /**
     * Lets replacement code build an instance without the normal constructor; args goes straight
     * to applyConstructorArgs. The exception parameter only makes this signature distinct.
     */
    MessagingController$29(Object[] args, InstantReloadException ignored) {
        applyConstructorArgs(args);
    }

    // Picks the constructor chosen by the reloaded code from the signature in args[0].
    private void applyConstructorArgs(Object[] args) {
        String constructorSignature = (String) args[0];
        // One case leaves the fields untouched, and the other copies slots 1 and 2 into this$0 and
        // val$messages. Any other signature throws InstantReloadException through rethrow$.
        switch (constructorSignature.hashCode()) {
            case -1968665286:
                break;
            case 2122177376:
                this.this$0 = (MessagingController) args[1];
                this.val$messages = (List) args[2];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorSignature, Integer.valueOf(constructorSignature.hashCode()), "com/dordalor/mail/controller/MessagingController$29")));
        }
    }

    /**
     * Lets replacement code call the inherited Object methods on an instance, chosen by the hash
     * of a signature string. Primitive results are boxed. wait arguments are unboxed from Number,
     * for example a Long timeout and an Integer nanos.
     */
    public static Object access$super(MessagingController$29 instance, String methodSignature, Object... args) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/controller/MessagingController$29"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws the argument cast to an inferred type parameter, so checked exceptions escape without
     * a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow$(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method exposes one Object method so the static access$super can reach the
     * inherited implementation.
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
