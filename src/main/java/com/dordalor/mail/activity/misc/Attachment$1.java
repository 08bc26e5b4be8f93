/*
 * Creates Attachment objects for Android's Parcelable mechanism. createFromParcel builds one from
 * a Parcel through the Attachment(Parcel) constructor, and newArray allocates a typed array. Each
 * entry point first reads the shared static $change. When it is non-null, the call is forwarded to
 * it by a method-signature string instead of running the local body. The constructors, initDefault
 * and initFromArgs route construction through the same hook, while access$super and the private
 * super$ helpers let a replacement reach this instance's Object methods.
 */
package com.dordalor.mail.activity.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class Attachment$1
implements Parcelable.Creator<Attachment> {
    /**
     * Shared by every instance; while it is null, all methods run their own bodies. Volatile, so a
     * value set on one thread is seen by calls on others.
     */
    public static transient volatile IncrementalChange $change;

    public Attachment$1() {
        this.initDefault();
    }

    @Override
    public Attachment createFromParcel(Parcel source) {
        // Read once into a local so the null check and the dispatch use the same value even if the
        // field changes concurrently.
        IncrementalChange change = $change;
        // The dispatch gets this and the source packed in an array, and its result is cast, so a
        // replacement returning anything but an Attachment fails here with ClassCastException.
        return change != null ? (Attachment)change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/dordalor/mail/activity/misc/Attachment;", new Object[]{this, source}) : new Attachment(source);
    }

    @Override
    public Attachment[] newArray(int size) {
        IncrementalChange change = $change;
        // The size is boxed into the argument array. Without a replacement, a size of 0 gives an
        // empty array and a negative size throws NegativeArraySizeException.
        return change != null ? (Attachment[])change._access$dispatch("newArray.(I)[Lcom/dordalor/mail/activity/misc/Attachment;", new Object[]{this, new Integer(size)}) : new Attachment[size];
    }

    /**
     * Constructor used by a replacement: args[0] must hold a selector string that initFromArgs
     * matches.
     */
    Attachment$1(Object[] args, InstantReloadException instantReloadException) {
        this.initFromArgs(args, instantReloadException);
    }

    // Instant Run entry point for calling the superclass methods of a hot-swapped instance.
    public static Object access$super(Attachment$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // Matches on the hash of the name, so methodName must not be null. Each case unboxes
            // args through Number and boxes primitive results, and void calls yield null.
            switch (methodName.hashCode()) {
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // An unmatched name ends here, with the name, its hash and this class's path
                    // in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/activity/misc/Attachment$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The array returned by init$args goes back through initFromArgs, which picks the
            // construction path from its selector.
            this.initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // init$body runs second, after initFromArgs, with the built instance as its argument.
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/misc/Attachment$1;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException instantReloadException) {
        String selector = (String)args[0];
        // One selector case does nothing, the other reruns initDefault, and any other selector
        // throws.
        switch (selector.hashCode()) {
            case -1968665286: {
                break;
            }
            case -1817902726: {
                this.initDefault();
                break;
            }
            default: {
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        selector, Integer.valueOf(selector.hashCode()), "com/dordalor/mail/activity/misc/Attachment$1"));
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the inherited method directly so the static access$super can reach
     * it through an instance.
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
