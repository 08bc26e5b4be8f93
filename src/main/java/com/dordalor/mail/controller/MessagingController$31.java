/*
 * Empties an account's trash folder as a Runnable bound to one MessagingController and one
 * Account. run opens the trash folder from the account's local store read-write. Depending on a
 * boolean from access$2100, it either clears all messages locally or sets the DELETED flag. It
 * then tells every listener emptyTrashCompleted, and in the flagging case also queues a pending
 * emptyTrash command. When the static $change hook is set, the constructor and run hand their work
 * to it, and access$super reaches Object's methods by name.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;

import java.util.Collections;

public class MessagingController$31
        implements Runnable {
    /**
     * Static, so one hook is shared by every instance, and volatile, so a value set on another
     * thread is seen by the next call; each method reads it once into a local so a single call
     * uses one value throughout.
     */
    public static transient volatile IncrementalChange $change;
    public final MessagingController this$0;
    public final Account val$account;

    /**
     * Both fields are set before any dispatch, so they hold the given controller and account even
     * when a hook exists. With a hook, init$args receives the arguments in an array, and the
     * values read back from slots 1 and 2 are what init$body receives.
     */
    public MessagingController$31(MessagingController messagingController, Account account) {
        MessagingController bodyController;
        Account bodyAccount;
        IncrementalChange incrementalChange = $change;
        this$0 = messagingController;
        this.val$account = account;
        if (incrementalChange != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = messagingController;
            args[2] = account;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", args);
            bodyAccount = (Account) args[2];
            bodyController = (MessagingController) args[1];
        } else {
            bodyAccount = account;
            bodyController = messagingController;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$31;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)V", new Object[]{this, bodyController, bodyAccount});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // With a hook set, the hook receives this instance and none of the trash handling
            // below runs.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        LocalFolder localFolder = null;
        try {
            localFolder = this.val$account.getLocalStore().getFolder(this.val$account.getTrashFolderName());
            localFolder.open(Folder.OPEN_MODE_RW);
            boolean isTrashLocalOnly = MessagingController.access$2100(this.this$0, this.val$account);
            // This one result decides both branches. True clears the folder's messages and queues
            // nothing, while false only flags them and leaves the server side to the queued
            // command.
            if (isTrashLocalOnly) {
                localFolder.clearAllMessages();
            } else {
                localFolder.setFlags(Collections.singleton(Flag.DELETED), true);
            }
            // Listeners are told only when opening and clearing or flagging succeeded, and before
            // any command is queued.
            for (MessagingListener messagingListener : this.this$0.getListeners()) {
                messagingListener.emptyTrashCompleted(this.val$account);
            }
            // A trash folder on the server also has to be emptied there
            if (!isTrashLocalOnly) {
                // The command carries no arguments.
                LocalStore.PendingCommand command = new LocalStore.PendingCommand();
                command.command = "com.dordalor.mail.MessagingController.emptyTrash";
                command.arguments = MessagingController.access$2200();
                // access$1000 receives the account and the command first, and only then is
                // access$1100 called for the same account.
                MessagingController.access$1000(this.this$0, this.val$account, command);
                MessagingController.access$1100(this.this$0, this.val$account);
            }
        }
        catch (UnavailableStorageException unavailableStorageException) {
            // Unavailable storage is wrapped and rethrown, so it leaves run and reaches the caller
            // instead of being recorded through addErrorMessage like other failures.
            Log.i("k9", "Failed to empty trash because storage is not available - trying again later.");
            throw new UnavailableAccountException(unavailableStorageException);
        }
        catch (Exception exception) {
            Log.e("k9", "emptyTrash failed", exception);
            this.this$0.addErrorMessage(this.val$account, null, exception);
        }
        finally {
            // This runs on every path, including the rethrow. localFolder is still null here if
            // getting the folder failed.
            MessagingController.access$100(this.this$0, localFolder);
        }
    }

    /**
     * The switch matches name.hashCode() against fixed values and calls the matching super$
     * helper, boxing primitive results. An unknown name throws InstantReloadException naming the
     * string and its hash. Any Throwable, checked ones from wait, finalize or clone included, goes
     * through rethrow$ unchanged.
     */
    public static Object access$super(MessagingController$31 target, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = target.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = target.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$31"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is unchecked after erasure, so the original Throwable is thrown as it is
     * without wrapping. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly, which gives access$super a way to
     * reach these methods from outside the class.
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
