/*
 * Makes an account's local folder list match its remote personal namespaces, then reports the
 * outcome to listeners. run reads the remote folders and creates local folders for any remote
 * names missing locally. It then deletes local folders named "-NONE-" and those that are neither
 * special folders of the account nor present remotely. It re-reads the local listing after each
 * change. Each listener from getListeners receives the final listing through listFolders and then
 * listFoldersFinished. On any exception, listeners instead receive listFoldersFailed and the error
 * is recorded with addErrorMessage. When the static $change slot holds a replacement, the
 * constructor and run forward to it instead of running their own bodies.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MessagingController$3 implements Runnable {
    /**
     * Replacement implementation slot; each method copies it into a local once, so a single call
     * sees one value throughout.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Controller supplying getListeners, addErrorMessage and the access$100 helper used in run.
     */
    public MessagingController this$0;
    public Account val$account;
    /**
     * Passed to getListeners each time listeners are notified, so it takes part in every
     * notification pass.
     */
    public MessagingListener val$listener;

    /**
     * Lets replacement code build an instance without the normal constructor; the exception
     * parameter only makes the signature distinct.
     */
    MessagingController$3(Object[] args, InstantReloadException ignored) {
        applyConstructorArgs(args);
    }

    // Picks the constructor chosen by the reloaded code from the signature in args[0].
    private void applyConstructorArgs(Object[] args) {
        String constructorSignature = (String) args[0];
        // One case keeps the current fields, and the other copies slots 1 to 3 into the
        // controller, account and listener fields. Unknown signatures throw InstantReloadException
        // through rethrow$.
        switch (constructorSignature.hashCode()) {
            case -1968665286:
                break;
            case 299590697:
                this.this$0 = (MessagingController) args[1];
                this.val$account = (Account) args[2];
                this.val$listener = (MessagingListener) args[3];
                break;
            default:
                throw rethrow$(new InstantReloadException(
                        String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] {
                                constructorSignature, Integer.valueOf(constructorSignature.hashCode()),
                                "com/dordalor/mail/controller/MessagingController$3" })));
        }
    }

    public MessagingController$3(MessagingController messagingController, Account account, MessagingListener messagingListener) {
        IncrementalChange incrementalChange = $change;
        // Fields are set before any dispatch, so they hold the plain arguments even when no
        // replacement is installed.
        this.this$0 = messagingController;
        this.val$account = account;
        this.val$listener = messagingListener;
        MessagingController bodyController;
        Account bodyAccount;
        MessagingListener bodyListener;
        if (incrementalChange != null) {
            // Slot 0 is the array itself and slots 1 to 3 are the arguments. The replacement's
            // init$args step may overwrite them, and the values left there are the ones handed to
            // init$body.
            Object[] locals = new Object[4];
            locals[0] = locals;
            locals[1] = messagingController;
            locals[2] = account;
            locals[3] = messagingListener;
            Object[] constructorArgs = (Object[]) incrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;",
                    locals);
            bodyController = (MessagingController) locals[1];
            bodyAccount = (Account) locals[2];
            bodyListener = (MessagingListener) locals[3];
            applyConstructorArgs(constructorArgs);
        } else {
            bodyListener = messagingListener;
            bodyAccount = account;
            bodyController = messagingController;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch(
                    "init$body.(Lcom/dordalor/mail/controller/MessagingController$3;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Lcom/dordalor/mail/controller/MessagingListener;)V",
                    new Object[] { this, bodyController, bodyAccount, bodyListener });
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[] { this });
            return;
        }

        // Declared outside try so the finally block sees whichever listing was assigned last. It
        // stays null only when the failure happens before the first local listing is read.
        List<? extends Folder> localFolders = null;
        Iterator iterator;
        try {
            List<? extends Folder> remoteFolders = this.val$account.getRemoteStore().getPersonalNamespaces(false);
            LocalStore localStore = this.val$account.getLocalStore();
            // Holds every remote folder name; later used to find local folders with no remote
            // counterpart.
            Set<String> remoteFolderNames = new HashSet<>();
            // Missing folders are collected first and then created in a single createFolders call.
            List<LocalFolder> foldersToCreate = new LinkedList<>();
            localFolders = localStore.getPersonalNamespaces(false);
            Set<String> localFolderNames = new HashSet<>();
            // Builds the set of local names so the remote pass can test membership quickly.
            // Example: local {INBOX, Old} and remote {INBOX, Work} give foldersToCreate = [Work]
            // and remoteFolderNames = {INBOX, Work}.
            iterator = localFolders.iterator();
            while (iterator.hasNext()) {
                localFolderNames.add(((Folder) iterator.next()).getName());
            }
            iterator = remoteFolders.iterator();
            while (iterator.hasNext()) {
                Folder remoteFolder = (Folder) iterator.next();
                if (!localFolderNames.contains(remoteFolder.getName())) {
                    foldersToCreate.add(localStore.getFolder(remoteFolder.getName()));
                }
                // Every remote name is recorded, whether or not it was missing locally.
                remoteFolderNames.add(remoteFolder.getName());
            }

            localStore.createFolders(foldersToCreate, this.val$account.getDisplayCount());
            // Re-read so the deletion pass also covers the folders just created. In the example it
            // lists INBOX, Old and Work.
            localFolders = localStore.getPersonalNamespaces(false);
            iterator = localFolders.iterator();
            while (iterator.hasNext()) {
                Folder localFolder = (Folder) iterator.next();
                String localFolderName = localFolder.getName();
                // A folder with this exact name is deleted regardless of the special-folder and
                // remote-name test that follows.
                if ("-NONE-".equals(localFolderName)) {
                    localFolder.delete(false);
                }

                // Special folders are kept even when the server has no folder of that name. In the
                // example, Old is deleted unless the account treats it as special, while INBOX and
                // Work stay.
                if (!this.val$account.isSpecialFolder(localFolderName) && !remoteFolderNames.contains(localFolderName)) {
                    localFolder.delete(false);
                }
            }
            // This post-deletion listing is what listeners receive and what the finally block
            // iterates.
            localFolders = localStore.getPersonalNamespaces(false);

            // Two separate passes over getListeners mean every listener gets listFolders before
            // any listener gets listFoldersFinished.
            iterator = this.this$0.getListeners(this.val$listener).iterator();
            while (iterator.hasNext()) {
                MessagingListener l = (MessagingListener) iterator.next();
                l.listFolders(this.val$account, localFolders);
            }
            iterator = this.this$0.getListeners(this.val$listener).iterator();
            while (iterator.hasNext()) {
                MessagingListener l = (MessagingListener) iterator.next();
                l.listFoldersFinished(this.val$account);
            }
        } catch (Exception e) {
            // Any exception in the steps above, from the remote listing through deletion and
            // notification, skips the remaining steps. Listeners then get listFoldersFailed, and
            // the error is recorded for the account with a null folder.
            iterator = this.this$0.getListeners(this.val$listener).iterator();
            while (iterator.hasNext()) {
                MessagingListener l = (MessagingListener) iterator.next();
                l.listFoldersFailed(this.val$account, "");
            }

            this.this$0.addErrorMessage(this.val$account, null, e);
        } finally {
            // Runs after success or failure, passing each folder of the most recently obtained
            // local listing to access$100. If a later step failed, this may be an earlier listing,
            // such as the one read before creation.
            if (localFolders != null) {
                iterator = localFolders.iterator();
                while (iterator.hasNext()) {
                    MessagingController.access$100(this.this$0, (Folder) iterator.next());
                }
            }
        }
    }

    /**
     * Lets replacement code call the inherited Object methods on an instance, selected by the hash
     * of a signature string. Primitive results are boxed, and wait arguments are unboxed from
     * Number.
     */
    public static Object access$super(MessagingController$3 instance, String methodSignature, Object... args) {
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/controller/MessagingController$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from the selected method leave unchanged, not wrapped.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws the argument cast to an inferred type so checked exceptions need no throws clause. It
     * never returns; the return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method exposes one inherited Object method so the static access$super can reach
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
