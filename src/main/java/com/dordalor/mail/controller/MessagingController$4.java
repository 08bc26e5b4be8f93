/*
 * Runnable that runs searchLocalMessagesSynchronous with a captured search and listener on
 * whatever thread executes it. The constructor stores the controller, search and listener into
 * final fields, and run passes them unchanged. When the static $change hook is non-null, both the
 * constructor logic and run are routed through it instead.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.search.LocalSearch;

public class MessagingController$4 implements Runnable {
    /**
     * The constructor and run read this once into a local; while it is null, both run their own
     * bodies.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    /**
     * Fixed at construction and passed to searchLocalMessagesSynchronous as its first argument.
     */
    public final LocalSearch val$search;
    /**
     * Fixed at construction and passed to searchLocalMessagesSynchronous as its second argument.
     */
    public final MessagingListener val$listener;

    public MessagingController$4(MessagingController messagingController, LocalSearch localSearch, MessagingListener messagingListener) {
        IncrementalChange incrementalChange = $change;
        // The fields are set before the hook check, so they hold the original arguments even when
        // the hook is present.
        this.this$0 = messagingController;
        this.val$search = localSearch;
        this.val$listener = messagingListener;
        if (incrementalChange != null) {
            // Slot 0 holds the array itself and slots 1 to 3 hold the arguments in constructor
            // order.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = messagingController;
            args[2] = localSearch;
            args[3] = messagingListener;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/search/LocalSearch;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;", args);
            // The arguments are read back after init$args, which may have replaced them; because
            // the fields are final and already set, only init$body sees any replacement.
            messagingController = (MessagingController) args[1];
            localSearch = (LocalSearch) args[2];
            messagingListener = (MessagingListener) args[3];
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$4;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/search/LocalSearch;Lcom/dordalor/mail/controller/MessagingListener;)V",
                    new Object[]{this, messagingController, localSearch, messagingListener});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // With the hook present, the search is not run by this body at all; the call is handed
            // over entirely.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The search runs synchronously on the thread that executes this Runnable.
            this.this$0.searchLocalMessagesSynchronous(this.val$search, this.val$listener);
        }
    }

    /**
     * Reload constructor. args is the key, then the controller, search and listener, matching
     * the main constructor.
     */
    MessagingController$4(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        // checkInitTarget is evaluated before delegation, so an unknown key throws before any
        // field is set.
        this((MessagingController) checkInitTarget(args)[1], (LocalSearch) args[2], (MessagingListener) args[3]);
    }

    // Validates the constructor key handed over by Instant Run before delegating.
    private static Object[] checkInitTarget(Object[] args) throws InstantReloadException {
        // Only the key's hash is compared, against two accepted values; a match returns args
        // unchanged, and any other throws with the key and its hash in the message.
        String key = (String) args[0];
        switch (key.hashCode()) {
            case -1968665286:
            case 1840447127:
                return args;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        key, Integer.valueOf(key.hashCode()), "com/dordalor/mail/controller/MessagingController$4"));
        }
    }

    /**
     * Calls the Object method whose name hashes to a listed case on self, boxing int and boolean
     * results and returning null for void ones; an unmatched name throws InstantReloadException.
     */
    public static Object access$super(MessagingController$4 self, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // Arguments are cast to Number, so any boxed numeric type is accepted.
                    self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    self.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    self.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = self.super$getClass();
                    break;
                case 244142972:
                    self.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = self.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$4"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation on this instance so the static access$super
     * can reach it through self.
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
