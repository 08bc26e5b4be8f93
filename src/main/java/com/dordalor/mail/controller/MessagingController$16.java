/*
 * Packages a deferred call that hands an account, a list of thread root ids, a flag and a boolean
 * to the outer controller's access$1200, adding a literal true as the last argument. The
 * constructor stores the outer controller and those four values in final fields, and run reads
 * them only when it executes. When the static $change hook is set, construction and run are routed
 * through it by descriptor strings instead. The static and private members below let that hook
 * rebuild an instance from an array and reach Object's own methods.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$16 implements Runnable {
    /**
     * Outer controller; run passes it as the first argument of access$1200.
     */
    public final MessagingController  this$0;

    /**
     * Checked by the constructor and by run, and while it is null both take their plain paths.
     * Because the field is volatile, a value set on one thread is seen by the next read on any
     * other thread.
     */
    public static transient volatile IncrementalChange $change;
    public final Account    val$account;
    public final boolean    val$newState;
    public final List       val$threadRootIds;
    public final Flag       val$flag;

    /**
     * All five fields are assigned before the hook is consulted, so they always hold the caller's
     * arguments. Values that init$args writes back into the array only change the locals that are
     * passed on to init$body.
     */
    public MessagingController$16(
            MessagingController outer,
            Account account, List threadRootIds, Flag flag, boolean newState) {
        IncrementalChange change = $change;
        this.this$0 = outer;
        this.val$account = account;
        this.val$threadRootIds = threadRootIds;
        this.val$flag = flag;
        this.val$newState = newState;
        if (change != null) {
            // Slot 0 holds the array itself and slots 1 to 5 hold the arguments in declaration
            // order. newState is boxed because the array holds only objects.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = outer;
            args[2] = account;
            args[3] = threadRootIds;
            args[4] = flag;
            args[5] = new Boolean(newState);
            // The redirected constructor picked by init$args cannot be chained from Java source
            change._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)Ljava/lang/Object;",
                    args);
            // Each slot is read back, so any replacement the hook placed there reaches the
            // init$body dispatch below.
            outer = (MessagingController)args[1];
            account = (Account)args[2];
            threadRootIds = (List)args[3];
            flag = (Flag)args[4];
            newState = ((Boolean)args[5]).booleanValue();
        }

        if(change!=null){change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$16;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)V",new Object[]{this,outer,account,threadRootIds,flag,new Boolean(newState)});
        }
        }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Forwards the fields in the same order the constructor took them, with true as the
            // sixth argument.
            MessagingController.access$1200(this.this$0, this.val$account, this.val$threadRootIds, this.val$flag, this.val$newState, true);
        }
    }

    /**
     * Builds an instance from an array laid out like the one packed above. checkConstructor runs
     * first, so an unaccepted name in slot 0 throws before any other slot is cast.
     */
    MessagingController$16(Object[] args, InstantReloadException e) {
        this((MessagingController) checkConstructor(args)[1], (Account) args[2], (List) args[3], (Flag) args[4],
                ((Boolean) args[5]).booleanValue());
    }

    // Rejects constructor targets unknown to this class
    private static Object[] checkConstructor(Object[] args) {
        // Matching is by hash code alone, so any string whose hash is one of the two listed
        // passes. Every other name throws InstantReloadException, unchecked, through rethrow$.
        String name = (String) args[0];
        switch (name.hashCode()) {
            case -1968665286:
            case 585470438:
                return args;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$16")));
        }
    }

    /**
     * Lets the hook call Object's methods on an instance by name. The name's hash code picks a
     * super$ helper, arguments are taken from args, void calls yield null, and int and boolean
     * results are boxed.
     */
    public static Object access$super(MessagingController$16 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Timeouts are read through Number, so any boxed numeric type is accepted. A
                    // non-Number in that slot raises ClassCastException, which the catch below
                    // rethrows.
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$16"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument unchanged. The cast to T is not checked at run time, so checked
     * exceptions escape without a throws clause, and the RuntimeException return type only lets
     * callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation through super, which the static
     * access$super cannot do directly.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * The wait and notify helpers throw IllegalMonitorStateException unless the calling thread
     * holds this instance's monitor.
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
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException on
     * every call.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
