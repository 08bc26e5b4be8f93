package com.dordalor.mail.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.dordalor.mail.Account;
import com.dordalor.mail.K9;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.UnavailableStorageException;
import com.dordalor.mail.search.LocalSearch;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.store.ImapFolder;
import com.fsck.k9.mail.transport.SmtpTransport;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app's mail commands, one at a time, on its own worker thread, and tells the listeners
 * what they do. Commands a screen waits on ({@code put}) run before background ones.
 *
 * It holds no anonymous or local class and no switch on an enum: javac would name those
 * MessagingController$1, $2…, the names of the command classes beside it.
 */
public class MessagingController implements Runnable {
    private static final String PENDING_COMMAND_SET_FLAG_BULK = "com.dordalor.mail.MessagingController.setFlagBulk";
    private static final String PENDING_COMMAND_EXPUNGE = "com.dordalor.mail.MessagingController.expunge";
    private static final String PENDING_COMMAND_EMPTY_TRASH = "com.dordalor.mail.MessagingController.emptyTrash";
    private static final String PENDING_COMMAND_MOVE_OR_COPY_BULK = "com.dordalor.mail.MessagingController.moveOrCopyBulk";
    private static final String NOTIFICATION_CHANNEL = "mail";
    private static final int NOTIFICATION_NEW_MAIL = 0;
    private static final int NOTIFICATION_SENDING = 1;
    private static final int NOTIFICATION_CERTIFICATE_INCOMING = 2;
    private static final int NOTIFICATION_CERTIFICATE_OUTGOING = 3;
    private static final String MEMORY_SYNC = "sync";
    private static final String MEMORY_SEND = "send";
    private static final String MEMORY_PENDING = "pending";
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /** How long a command waits to run again after its account's storage could not be reached. */
    static long retryDelayMillis = 30000;

    private static MessagingController inst;

    public enum MemorizingState { STARTED, FINISHED, FAILED }

    /**
     * Does something with messages of one account's folder.
     */
    public interface MessageActor {
        void act(Account account, Folder folder, List<Message> messages);
    }

    private static class Command implements Comparable<Command> {
        private final Runnable runnable;
        private final MessagingListener listener;
        private final String description;
        private final boolean isForeground;
        private final int sequence;

        Command(Runnable runnable, MessagingListener listener, String description, boolean isForeground, int sequence) {
            this.runnable = runnable;
            this.listener = listener;
            this.description = description;
            this.isForeground = isForeground;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Command other) {
            if (isForeground != other.isForeground) {
                return isForeground ? -1 : 1;
            }
            return Integer.compare(sequence, other.sequence);
        }
    }

    /** The last state of a synchronization, a sending or a pending-commands run. */
    private static class Memory {
        private final String kind;
        private final Account account;
        private final String folder;
        private final MemorizingState state;
        private final String failureMessage;
        private final int totalMessages;
        private final int newMessages;

        Memory(String kind, Account account, String folder, MemorizingState state, String failureMessage,
                int totalMessages, int newMessages) {
            this.kind = kind;
            this.account = account;
            this.folder = folder;
            this.state = state;
            this.failureMessage = failureMessage;
            this.totalMessages = totalMessages;
            this.newMessages = newMessages;
        }
    }

    private final Context context;
    private final PriorityBlockingQueue<Command> queue = new PriorityBlockingQueue<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Set<MessagingListener> listeners = new CopyOnWriteArraySet<>();
    private final ThreadLocal<MessagingListener> commandListener = new ThreadLocal<>();
    private final Set<String> suppressedMessages = ConcurrentHashMap.newKeySet();
    private final Map<String, Memory> memories = new LinkedHashMap<>();

    private MessagingController(Context context) {
        this.context = context;
        Thread thread = new Thread(this, "MessagingController");
        thread.setDaemon(true);
        thread.start();
    }

    /** The controller of the running app (a host that makes the app anew gets a new one). */
    public static synchronized MessagingController getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (inst == null || inst.context != application) {
            inst = new MessagingController(application);
        }
        return inst;
    }

    @Override
    public void run() {
        while (true) {
            Command command;
            try {
                command = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            commandListener.set(command.listener);
            try {
                command.runnable.run();
            } catch (UnavailableAccountException e) {
                Log.i("k9", "Command '" + command.description + "' will run again later: " + e.getMessage());
                Thread retry = new Thread(() -> {
                    try {
                        Thread.sleep(retryDelayMillis);
                        queue.put(command);
                    } catch (InterruptedException ie) {
                        Log.e("k9", "Command '" + command.description + "' was not run again", ie);
                    }
                });
                retry.setDaemon(true);
                retry.start();
            } catch (RuntimeException e) {
                Log.e("k9", "Error running command '" + command.description + "'", e);
            } finally {
                commandListener.remove();
            }
        }
    }

    private void put(String description, MessagingListener listener, Runnable runnable, boolean isForeground) {
        queue.put(new Command(runnable, listener, description, isForeground, sequence.incrementAndGet()));
    }

    /** Queues a command that a screen waits on: it runs before the background ones. */
    public void put(String description, MessagingListener listener, Runnable runnable) {
        put(description, listener, runnable, true);
    }

    public void putBackground(String description, MessagingListener listener, Runnable runnable) {
        put(description, listener, runnable, false);
    }

    public static void access$1900(MessagingController controller, String description, MessagingListener listener,
            Runnable runnable) {
        controller.putBackground(description, listener, runnable);
    }

    public void addListener(MessagingListener listener) {
        listeners.add(listener);
        List<Memory> known;
        synchronized (memories) {
            known = new ArrayList<>(memories.values());
        }
        for (Memory memory : known) {
            tell(listener, memory);
        }
    }

    public void removeListener(MessagingListener listener) {
        listeners.remove(listener);
    }

    /** The registered listeners, and the listener of the command that runs on this thread. */
    public Set<MessagingListener> getListeners() {
        Set<MessagingListener> result = new LinkedHashSet<>(listeners);
        if (commandListener.get() != null) {
            result.add(commandListener.get());
        }
        return result;
    }

    public Set<MessagingListener> getListeners(MessagingListener listener) {
        Set<MessagingListener> result = getListeners();
        if (listener != null) {
            result.add(listener);
        }
        return result;
    }

    private void remember(String kind, Account account, String folder, MemorizingState state, String failureMessage,
            int totalMessages, int newMessages) {
        synchronized (memories) {
            memories.put(kind + ":" + account.getUuid() + ":" + folder,
                    new Memory(kind, account, folder, state, failureMessage, totalMessages, newMessages));
        }
    }

    private void tell(MessagingListener listener, Memory memory) {
        int state = MessagingController$40.$SwitchMap$com$dordalor$mail$controller$MessagingController$MemorizingState[memory.state.ordinal()];
        if (MEMORY_SYNC.equals(memory.kind)) {
            switch (state) {
                case 1:
                    listener.synchronizeMailboxStarted(memory.account, memory.folder);
                    break;
                case 2:
                    listener.synchronizeMailboxFinished(memory.account, memory.folder, memory.totalMessages,
                            memory.newMessages);
                    break;
                case 3:
                    listener.synchronizeMailboxFailed(memory.account, memory.folder, memory.failureMessage);
                    break;
            }
        } else if (MEMORY_SEND.equals(memory.kind)) {
            switch (state) {
                case 1:
                    listener.sendPendingMessagesStarted(memory.account);
                    break;
                case 2:
                    listener.sendPendingMessagesCompleted(memory.account);
                    break;
                case 3:
                    listener.sendPendingMessagesFailed(memory.account);
                    break;
            }
        } else {
            switch (state) {
                case 1:
                    listener.pendingCommandsProcessing(memory.account);
                    break;
                case 2:
                case 3:
                    listener.pendingCommandsFinished(memory.account);
                    break;
            }
        }
    }

    public static Context access$700(MessagingController controller) {
        return controller.context;
    }

    public void closeFolder(Folder folder) {
        if (folder != null) {
            folder.close();
        }
    }

    public static void access$100(MessagingController controller, Folder folder) {
        controller.closeFolder(folder);
    }

    public static String[] access$2200() {
        return EMPTY_STRING_ARRAY;
    }

    /** The message of the deepest cause of t. */
    private String getRootCauseMessage(Throwable t) {
        Throwable rootCause = t;
        while (rootCause.getCause() != null) {
            rootCause = rootCause.getCause();
        }
        return rootCause.getMessage();
    }

    public static String access$2700(MessagingController controller, Throwable t) {
        return controller.getRootCauseMessage(t);
    }

    /**
     * Records the error as a message of the account's error folder: the subject is the given text,
     * or else the error's message, and the body is its stack trace.
     */
    public void addErrorMessage(Account account, String subject, Throwable t) {
        if (t == null) {
            return;
        }
        try {
            StringWriter stackTrace = new StringWriter();
            t.printStackTrace(new PrintWriter(stackTrace));
            Message message = new Message(LocalStore.LOCAL_UID_PREFIX + UUID.randomUUID(), null);
            message.setSubject(subject != null ? subject : t.getMessage());
            message.setFrom(appName());
            message.setSentDate(new Date());
            message.setText(stackTrace.toString());
            message.setFlag(Flag.X_DOWNLOADED_FULL, true);
            account.getLocalStore().getFolder(account.getErrorFolderName()).appendMessages(List.of(message));
        } catch (Throwable it) {
            Log.e("k9", "Could not save error message to " + account.getErrorFolderName(), it);
        }
    }

    private String appName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    // ---- the local store

    public void compact(Account account, MessagingListener ml) {
        putBackground("compact:" + account.getDescription(), ml, new MessagingController$36(this, account, ml));
    }

    public void clear(Account account, MessagingListener ml) {
        putBackground("clear:" + account.getDescription(), ml, new MessagingController$37(this, account, ml));
    }

    public void recreate(Account account, MessagingListener ml) {
        putBackground("recreate:" + account.getDescription(), ml, new MessagingController$38(this, account, ml));
    }

    public void getAccountStats(Context context, Account account, MessagingListener listener) {
        putBackground("getAccountStats:" + account.getDescription(), listener,
                new MessagingController$21(this, account, context, listener));
    }

    public void searchLocalMessages(LocalSearch search, MessagingListener listener) {
        put("searchLocalMessages", listener, new MessagingController$4(this, search, listener));
    }

    /** Hands the listener each account's messages that the search finds, but those being deleted. */
    public void searchLocalMessagesSynchronous(LocalSearch search, MessagingListener listener) {
        for (Account account : search.getAccounts()) {
            try {
                List<LocalMessage> found = new ArrayList<>();
                for (LocalMessage message : account.getLocalStore().searchForMessages(search)) {
                    if (!suppressedMessages.contains(suppressionKey(account, message))) {
                        found.add(message);
                    }
                }
                if (!found.isEmpty() && listener != null) {
                    listener.listLocalMessagesAddMessages(account, null, found);
                }
            } catch (MessagingException e) {
                Log.e("k9", "searchLocalMessages failed for " + account.getDescription(), e);
                addErrorMessage(account, null, e);
            }
        }
    }

    // ---- folders and synchronization

    public void listFolders(Account account, boolean refreshRemote, MessagingListener listener) {
        put("listFolders", listener, new MessagingController$2(this, account, refreshRemote, listener));
    }

    /**
     * Tells the listeners the local folders; with refreshRemote, or while there is none, it queues
     * the command that mirrors the server's folders first and tells them.
     */
    public void listFoldersSynchronous(Account account, boolean refreshRemote, MessagingListener listener) {
        try {
            List<LocalFolder> localFolders = account.getLocalStore().getPersonalNamespaces(false);
            if (refreshRemote || localFolders.isEmpty()) {
                put("doRefreshRemote", listener, new MessagingController$3(this, account, listener));
                return;
            }
            for (MessagingListener l : getListeners(listener)) {
                l.listFolders(account, localFolders);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.listFoldersFinished(account);
            }
        } catch (MessagingException e) {
            for (MessagingListener l : getListeners(listener)) {
                l.listFoldersFailed(account, e.getMessage());
            }
            addErrorMessage(account, null, e);
        }
    }

    public void synchronizeMailbox(Account account, String folder, MessagingListener listener,
            Folder providedRemoteFolder) {
        putBackground("synchronizeMailbox", listener,
                new MessagingController$8(this, account, folder, listener, providedRemoteFolder));
    }

    public static void access$300(MessagingController controller, Account account, String folder,
            MessagingListener listener, Folder providedRemoteFolder) {
        controller.synchronizeMailboxSynchronous(account, folder, listener, providedRemoteFolder);
    }

    /**
     * Brings the local folder in line with the server's: messages gone from the server go, the new
     * ones among the newest up to the visible limit are downloaded, flags follow the server's.
     */
    private void synchronizeMailboxSynchronous(Account account, String folder, MessagingListener listener,
            Folder providedRemoteFolder) {
        remember(MEMORY_SYNC, account, folder, MemorizingState.STARTED, null, 0, 0);
        for (MessagingListener l : getListeners(listener)) {
            l.synchronizeMailboxStarted(account, folder);
        }
        LocalFolder localFolder = null;
        Folder remoteFolder = providedRemoteFolder;
        try {
            localFolder = account.getLocalStore().getFolder(folder);
            localFolder.open(Folder.OPEN_MODE_RW);
            if (remoteFolder == null) {
                remoteFolder = account.getRemoteStore().getFolder(folder);
            }
            remoteFolder.open(Folder.OPEN_MODE_RW);
            List<Message> remoteMessages = new ArrayList<>(remoteFolder.getMessages());
            Set<String> remoteUids = new HashSet<>();
            for (Message message : remoteMessages) {
                remoteUids.add(message.getUid());
            }
            MessagingController$9 removalListener = new MessagingController$9(this, account, folder);
            for (LocalMessage message : localFolder.getMessages()) {
                if (!message.getUid().startsWith(LocalStore.LOCAL_UID_PREFIX) && !remoteUids.contains(message.getUid())) {
                    localFolder.destroyMessages(List.of(message));
                    removalListener.messageRemoved(message);
                }
            }
            remoteMessages.sort(Comparator.comparingLong(message -> Long.parseLong(message.getUid())));
            int limit = localFolder.getVisibleLimit();
            List<Message> wanted = limit > 0 && remoteMessages.size() > limit
                    ? remoteMessages.subList(remoteMessages.size() - limit, remoteMessages.size()) : remoteMessages;
            int newCount = downloadMessages(account, remoteFolder, localFolder, wanted, false);
            localFolder.purgeToVisibleLimit(removalListener);
            localFolder.setStatus(null);
            for (MessagingListener l : getListeners(listener)) {
                l.synchronizeMailboxFinished(account, folder, remoteMessages.size(), newCount);
            }
            remember(MEMORY_SYNC, account, folder, MemorizingState.FINISHED, null, remoteMessages.size(), newCount);
        } catch (Exception e) {
            String rootMessage = getRootCauseMessage(e);
            try {
                if (localFolder != null) {
                    localFolder.setStatus(rootMessage);
                }
            } catch (Exception e2) {
                Log.e("k9", "Unable to set failed status on localFolder", e2);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.synchronizeMailboxFailed(account, folder, rootMessage);
            }
            remember(MEMORY_SYNC, account, folder, MemorizingState.FAILED, rootMessage, 0, 0);
            notifyUserIfCertificateProblem(context, e, account, true);
            addErrorMessage(account, null, e);
        } finally {
            if (providedRemoteFolder == null) {
                closeFolder(remoteFolder);
            }
            closeFolder(localFolder);
        }
    }

    /**
     * Downloads the messages that the local folder lacks (envelope, flags, text and the list of
     * parts) and gives the ones it holds the server's flags; with flagSyncOnly it only does the
     * latter. Returns how many were downloaded.
     */
    private int downloadMessages(Account account, Folder remoteFolder, LocalFolder localFolder,
            List<? extends Message> messages, boolean flagSyncOnly) throws MessagingException {
        List<Message> unsynced = new ArrayList<>();
        for (Message message : messages) {
            LocalMessage localMessage = localFolder.getMessage(message.getUid());
            if (localMessage != null
                    && (localMessage.isSet(Flag.X_DOWNLOADED_FULL) || localMessage.isSet(Flag.X_DOWNLOADED_PARTIAL))) {
                for (Flag flag : new Flag[] { Flag.SEEN, Flag.FLAGGED, Flag.DELETED }) {
                    if (localMessage.isSet(flag) != message.isSet(flag)) {
                        localFolder.setFlags(List.of(localMessage), Collections.singleton(flag), message.isSet(flag));
                    }
                }
            } else if (!flagSyncOnly) {
                unsynced.add(message);
            }
        }
        FetchProfile fp = new FetchProfile();
        fp.add(FetchProfile.Item.ENVELOPE);
        fp.add(FetchProfile.Item.BODY);
        List<Message> unread = new ArrayList<>();
        remoteFolder.fetch(unsynced, fp, message -> {
            message.setFlag(Flag.X_DOWNLOADED_FULL, true);
            localFolder.appendMessages(List.of(message));
            LocalMessage stored = localFolder.getMessage(message.getUid());
            for (MessagingListener l : getListeners()) {
                l.synchronizeMailboxNewMessage(account, localFolder.getName(), stored);
            }
            if (!message.isSet(Flag.SEEN)) {
                unread.add(message);
            }
        });
        if (!unread.isEmpty()) {
            notifyAccount(account, unread);
        }
        return unsynced.size();
    }

    public static int access$2600(MessagingController controller, Account account, Folder remoteFolder,
            LocalFolder localFolder, List<? extends Message> messages, boolean flagSyncOnly) throws MessagingException {
        return controller.downloadMessages(account, remoteFolder, localFolder, messages, flagSyncOnly);
    }

    /** The push path: runs the arrival in the background and waits for it. */
    public void messagesArrived(Account account, Folder remoteFolder, List<Message> messages, boolean flagSyncOnly) {
        CountDownLatch latch = new CountDownLatch(1);
        putBackground("Push messageArrived of account " + account.getDescription() + ", folder " + remoteFolder.getName(),
                null, new MessagingController$39(this, account, remoteFolder, messages, flagSyncOnly, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e("k9", "Interrupted while awaiting latch release", e);
        }
    }

    // ---- viewing a message and loading an attachment

    public void loadMessageForView(Account account, String folder, String uid, MessagingListener listener) {
        put("loadMessageForView", listener, new MessagingController$18(this, account, folder, uid, listener));
    }

    public void loadMessageForViewRemote(Account account, String folder, String uid, MessagingListener listener) {
        put("loadMessageForViewRemote", listener, new MessagingController$17(this, account, folder, uid, listener));
    }

    /**
     * Downloads the whole message from the server into the local folder and tells the listeners
     * its headers, its body and that it is finished. Returns whether it worked.
     */
    public boolean loadMessageForViewRemoteSynchronous(Account account, String folder, String uid,
            MessagingListener listener, boolean force, boolean loadPartialFromSearch) {
        Folder remoteFolder = null;
        LocalFolder localFolder = null;
        try {
            localFolder = account.getLocalStore().getFolder(folder);
            localFolder.open(Folder.OPEN_MODE_RW);
            remoteFolder = account.getRemoteStore().getFolder(folder);
            remoteFolder.open(Folder.OPEN_MODE_RW);
            Message remoteMessage = remoteFolder.getMessage(uid);
            if (remoteMessage == null) {
                throw new MessagingException("Message not found on the server: folder=" + folder + ", uid=" + uid);
            }
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.ENVELOPE);
            fp.add(FetchProfile.Item.BODY);
            remoteFolder.fetch(List.of(remoteMessage), fp, null);
            remoteMessage.setFlag(Flag.X_DOWNLOADED_FULL, true);
            localFolder.appendMessages(List.of(remoteMessage));
            LocalMessage message = localFolder.getMessage(uid);
            for (MessagingListener l : getListeners(listener)) {
                l.loadMessageForViewHeadersAvailable(account, folder, uid, message);
            }
            localFolder.fetch(List.of(message), fp, null);
            for (MessagingListener l : getListeners(listener)) {
                l.loadMessageForViewBodyAvailable(account, folder, uid, message);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.loadMessageForViewFinished(account, folder, uid, message);
            }
            return true;
        } catch (Exception e) {
            for (MessagingListener l : getListeners(listener)) {
                l.loadMessageForViewFailed(account, folder, uid, e);
            }
            notifyUserIfCertificateProblem(context, e, account, true);
            addErrorMessage(account, null, e);
            return false;
        } finally {
            closeFolder(remoteFolder);
            closeFolder(localFolder);
        }
    }

    /** Marks a viewed message read, locally and on the server. */
    private void markMessageAsReadOnView(Account account, LocalMessage message) {
        if (message != null && !message.isSet(Flag.SEEN)) {
            setFlagSynchronous(account, List.of(message.getId()), Flag.SEEN, true, false);
        }
    }

    public static void access$1300(MessagingController controller, Account account, LocalMessage message) {
        controller.markMessageAsReadOnView(account, message);
    }

    public void loadAttachment(Account account, LocalMessage message, Part part, MessagingListener listener) {
        put("loadAttachment", listener, new MessagingController$19(this, message, account, part, listener));
    }

    // ---- notifications

    private NotificationManager notificationManager(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel(NOTIFICATION_CHANNEL, appName(), NotificationManager.IMPORTANCE_DEFAULT));
        return manager;
    }

    /** The id of one of the account's notifications. */
    private static int notificationId(Account account, int kind) {
        return (account.getUuid().hashCode() & 0x0fffffff) * 4 + kind;
    }

    private Notification.Builder notification(Context context, String title, String text) {
        return new Notification.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text);
    }

    /** Posts the account's new-mail notification; it rings once until the account's ring is reset. */
    private void notifyAccount(Account account, List<Message> newMessages) {
        Set<String> senders = new LinkedHashSet<>();
        for (Message message : newMessages) {
            senders.add(message.getFrom());
        }
        String count = newMessages.size() + " new message" + (newMessages.size() == 1 ? "" : "s");
        Notification.Builder builder = notification(context, account.getDescription() + ": " + count,
                String.join(", ", senders) + ": " + newMessages.get(0).getSubject())
                .setNumber(newMessages.size())
                .setSilent(account.isRingNotified());
        account.setRingNotified(true);
        switch (MessagingController$40.$SwitchMap$com$dordalor$mail$K9$LockScreenNotificationVisibility[K9.getLockScreenNotificationVisibility().ordinal()]) {
            case 1:
                builder.setVisibility(Notification.VISIBILITY_SECRET);
                break;
            case 2:
                builder.setVisibility(Notification.VISIBILITY_PRIVATE)
                        .setPublicVersion(notification(context, appName(), null).build());
                break;
            case 3:
                builder.setVisibility(Notification.VISIBILITY_PRIVATE)
                        .setPublicVersion(notification(context, String.join(", ", senders), null).build());
                break;
            case 4:
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                break;
            case 5:
                builder.setVisibility(Notification.VISIBILITY_PRIVATE)
                        .setPublicVersion(notification(context, count, null).build());
                break;
        }
        notificationManager(context).notify(notificationId(account, NOTIFICATION_NEW_MAIL), builder.build());
    }

    /** Takes away the account's new-mail notification. */
    public void notifyAccountCancel(Context context, Account account) {
        notificationManager(context).cancel(notificationId(account, NOTIFICATION_NEW_MAIL));
    }

    public void notifyAccountWithDefaultIndeterminateProgress(Account account) {
        notificationManager(context).notify(notificationId(account, NOTIFICATION_SENDING),
                notification(context, "Sending mail", account.getDescription())
                        .setSmallIcon(android.R.drawable.stat_sys_upload)
                        .setProgress(0, 0, true)
                        .setOngoing(true)
                        .build());
    }

    /** Takes away the account's sending notification. */
    public void notifyAccountCancel(Account account) {
        notificationManager(context).cancel(notificationId(account, NOTIFICATION_SENDING));
    }

    /** Posts a notification when e comes from a server certificate that is not trusted. */
    public void notifyUserIfCertificateProblem(Context context, Exception e, Account account, boolean incoming) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof CertificateException) {
                notificationManager(context).notify(
                        notificationId(account, incoming ? NOTIFICATION_CERTIFICATE_INCOMING : NOTIFICATION_CERTIFICATE_OUTGOING),
                        notification(context, "Certificate error for " + account.getDescription(),
                                "The " + (incoming ? "incoming" : "outgoing") + " server's certificate is not trusted")
                                .setSmallIcon(android.R.drawable.stat_notify_error)
                                .build());
                return;
            }
        }
    }

    // ---- sending

    public void sendPendingMessages(Account account, MessagingListener listener) {
        putBackground("sendPendingMessages", listener, new MessagingController$20(this, account));
    }

    public boolean messagesPendingSend(Account account) {
        try {
            return !account.getLocalStore().getFolder(account.getOutboxFolderName()).getMessages().isEmpty();
        } catch (MessagingException e) {
            Log.e("k9", "Exception checking for pending messages", e);
            return false;
        }
    }

    /**
     * Sends each message of the outbox by SMTP and moves it to the sent folder. A message that
     * fails stays in the outbox, and the listeners hear that sending failed.
     */
    public void sendPendingMessagesSynchronous(Account account) {
        remember(MEMORY_SEND, account, null, MemorizingState.STARTED, null, 0, 0);
        for (MessagingListener l : getListeners()) {
            l.sendPendingMessagesStarted(account);
        }
        Exception failure = null;
        try {
            LocalStore localStore = account.getLocalStore();
            LocalFolder outbox = localStore.getFolder(account.getOutboxFolderName());
            List<LocalMessage> messages = outbox.getMessages();
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.BODY);
            outbox.fetch(messages, fp, null);
            SmtpTransport transport = new SmtpTransport(account.getTransportUri());
            for (LocalMessage message : messages) {
                try {
                    transport.sendMessage(message);
                    outbox.setFlags(List.of(message), Collections.singleton(Flag.SEEN), true);
                    outbox.copyMessages(List.of(message), localStore.getFolder(account.getSentFolderName()));
                    outbox.destroyMessages(List.of(message));
                } catch (MessagingException e) {
                    failure = e;
                    notifyUserIfCertificateProblem(context, e, account, false);
                    addErrorMessage(account, "Failed to send message", e);
                }
            }
        } catch (MessagingException e) {
            failure = e;
            addErrorMessage(account, null, e);
        }
        remember(MEMORY_SEND, account, null, failure == null ? MemorizingState.FINISHED : MemorizingState.FAILED,
                failure == null ? null : getRootCauseMessage(failure), 0, 0);
        for (MessagingListener l : getListeners()) {
            if (failure == null) {
                l.sendPendingMessagesCompleted(account);
            } else {
                l.sendPendingMessagesFailed(account);
            }
        }
    }

    // ---- pending commands

    private void queuePendingCommand(Account account, LocalStore.PendingCommand command) {
        try {
            account.getLocalStore().addPendingCommand(command);
        } catch (MessagingException e) {
            throw new UnavailableAccountException(e);
        }
    }

    public static void access$1000(MessagingController controller, Account account, LocalStore.PendingCommand command) {
        controller.queuePendingCommand(account, command);
    }

    private void queuePendingCommand(Account account, String command, List<String> arguments) {
        LocalStore.PendingCommand pendingCommand = new LocalStore.PendingCommand();
        pendingCommand.command = command;
        pendingCommand.arguments = arguments.toArray(EMPTY_STRING_ARRAY);
        queuePendingCommand(account, pendingCommand);
    }

    public void processPendingCommands(Account account) {
        putBackground("processPendingCommands", null, new MessagingController$12(this, account));
    }

    public static void access$1100(MessagingController controller, Account account) {
        controller.processPendingCommands(account);
    }

    /**
     * Runs the stored pending commands against the server in order, removing each that succeeds.
     * One that fails stays, its error is recorded, and the run goes on with the next.
     */
    private void processPendingCommandsSynchronous(Account account) throws MessagingException {
        LocalStore localStore = account.getLocalStore();
        remember(MEMORY_PENDING, account, null, MemorizingState.STARTED, null, 0, 0);
        for (MessagingListener l : getListeners()) {
            l.pendingCommandsProcessing(account);
        }
        MemorizingState result = MemorizingState.FINISHED;
        try {
            for (LocalStore.PendingCommand command : localStore.getPendingCommands()) {
                try {
                    processPendingCommand(account, command);
                    localStore.removePendingCommand(command);
                } catch (UnavailableStorageException e) {
                    throw e;
                } catch (MessagingException e) {
                    result = MemorizingState.FAILED;
                    Log.e("k9", "Pending command " + command.command + " failed", e);
                    addErrorMessage(account, null, e);
                }
            }
        } finally {
            remember(MEMORY_PENDING, account, null, result, null, 0, 0);
            for (MessagingListener l : getListeners()) {
                l.pendingCommandsFinished(account);
            }
        }
    }

    public static void access$900(MessagingController controller, Account account) throws MessagingException {
        controller.processPendingCommandsSynchronous(account);
    }

    private static List<Message> serverMessages(Folder folder, List<String> uids) {
        List<Message> messages = new ArrayList<>();
        for (String uid : uids) {
            messages.add(new Message(uid, folder));
        }
        return messages;
    }

    /** The uids of these messages that the server knows: not those the app made itself. */
    private static List<String> serverUids(List<? extends Message> messages) {
        List<String> uids = new ArrayList<>();
        for (Message message : messages) {
            if (!message.getUid().startsWith(LocalStore.LOCAL_UID_PREFIX)) {
                uids.add(message.getUid());
            }
        }
        return uids;
    }

    private void processPendingCommand(Account account, LocalStore.PendingCommand command) throws MessagingException {
        String[] args = command.arguments;
        String folderName = PENDING_COMMAND_EMPTY_TRASH.equals(command.command) ? account.getTrashFolderName() : args[0];
        ImapFolder remoteFolder = (ImapFolder) account.getRemoteStore().getFolder(folderName);
        try {
            remoteFolder.open(Folder.OPEN_MODE_RW);
            switch (command.command) {
                case PENDING_COMMAND_SET_FLAG_BULK: {
                    List<String> uids = Arrays.asList(args).subList(3, args.length);
                    remoteFolder.setFlags(serverMessages(remoteFolder, uids), Collections.singleton(Flag.valueOf(args[2])),
                            Boolean.parseBoolean(args[1]));
                    break;
                }
                case PENDING_COMMAND_EXPUNGE:
                    remoteFolder.expunge();
                    break;
                case PENDING_COMMAND_EMPTY_TRASH:
                    remoteFolder.setFlags(Collections.singleton(Flag.DELETED), true);
                    remoteFolder.expunge();
                    break;
                case PENDING_COMMAND_MOVE_OR_COPY_BULK:
                    processPendingMoveOrCopy(account, remoteFolder, args);
                    break;
                default:
                    Log.w("k9", "Unknown pending command " + command.command);
            }
        } finally {
            closeFolder(remoteFolder);
        }
    }

    /**
     * Arguments: source folder, destination folder, whether to copy, then each original uid
     * followed by the local uid of its copy. A move to a folder that the server lacks deletes.
     */
    private void processPendingMoveOrCopy(Account account, ImapFolder remoteSource, String[] args)
            throws MessagingException {
        boolean isCopy = Boolean.parseBoolean(args[2]);
        List<String> uids = new ArrayList<>();
        for (int i = 3; i < args.length; i += 2) {
            uids.add(args[i]);
        }
        List<Message> messages = serverMessages(remoteSource, uids);
        if (isCopy || account.getRemoteStore().getFolder(args[1]).exists()) {
            Map<String, String> copies = remoteSource.copyMessages(messages, args[1]);
            LocalFolder localDestination = account.getLocalStore().getFolder(args[1]);
            for (int i = 3; i < args.length; i += 2) {
                if (copies.containsKey(args[i])) {
                    localDestination.changeUid(args[i + 1], copies.get(args[i]));
                }
            }
        }
        if (!isCopy) {
            remoteSource.setFlags(messages, Collections.singleton(Flag.DELETED), true);
            remoteSource.expunge();
        }
    }

    private void queueMoveOrCopy(Account account, String srcFolder, String destFolder, boolean isCopy,
            Map<String, String> copies) {
        List<String> arguments = new ArrayList<>(List.of(srcFolder, destFolder, String.valueOf(isCopy)));
        for (Map.Entry<String, String> copy : copies.entrySet()) {
            if (!copy.getKey().startsWith(LocalStore.LOCAL_UID_PREFIX)) {
                arguments.add(copy.getKey());
                arguments.add(copy.getValue());
            }
        }
        if (arguments.size() > 3) {
            queuePendingCommand(account, PENDING_COMMAND_MOVE_OR_COPY_BULK, arguments);
        }
    }

    // ---- flags, expunge, copy, delete, empty trash

    public void setFlag(Account account, List<Long> messageIds, Flag flag, boolean newState) {
        putBackground("setFlag", null, new MessagingController$15(this, account, messageIds, flag, newState));
    }

    public void setFlagForThreads(Account account, List<Long> threadRootIds, Flag flag, boolean newState) {
        putBackground("setFlagForThreads", null, new MessagingController$16(this, account, threadRootIds, flag, newState));
    }

    /**
     * Sets the flag on the local messages with these ids (or on every message of the threads with
     * these roots), and queues the same change on the server, folder by folder.
     */
    private void setFlagSynchronous(Account account, List<Long> ids, Flag flag, boolean newState, boolean threadedList) {
        try {
            LocalStore localStore = account.getLocalStore();
            Map<String, List<LocalMessage>> byFolder = new LinkedHashMap<>();
            for (LocalMessage message : localStore.getMessagesById(ids, threadedList)) {
                byFolder.computeIfAbsent(message.getFolder().getName(), name -> new ArrayList<>()).add(message);
            }
            for (Map.Entry<String, List<LocalMessage>> folder : byFolder.entrySet()) {
                localStore.getFolder(folder.getKey()).setFlags(folder.getValue(), Collections.singleton(flag), newState);
                List<String> uids = serverUids(folder.getValue());
                if (!uids.isEmpty()) {
                    putBackground("queueSetFlag", null, new MessagingController$13(this, uids.toArray(EMPTY_STRING_ARRAY),
                            folder.getKey(), String.valueOf(newState), flag.toString(), account));
                }
            }
        } catch (MessagingException e) {
            throw new UnavailableAccountException(e);
        }
    }

    public static void access$1200(MessagingController controller, Account account, List<Long> ids, Flag flag,
            boolean newState, boolean threadedList) {
        controller.setFlagSynchronous(account, ids, flag, newState, threadedList);
    }

    public void expunge(Account account, String folder) {
        putBackground("expunge", null, new MessagingController$28(this, account, folder));
    }

    public static void access$1700(MessagingController controller, Account account, String folder) {
        controller.putBackground("queueExpunge", null, new MessagingController$14(controller, folder, account));
    }

    public void copyMessages(Account account, String srcFolder, List<LocalMessage> messages, String destFolder,
            MessagingListener listener) {
        putBackground("copyMessages", null, new MessagingController$26(this, account, srcFolder, messages, destFolder, listener));
    }

    public void copyMessagesInThread(Account account, String srcFolder, List<LocalMessage> messages, String destFolder) {
        putBackground("copyMessagesInThread", null, new MessagingController$27(this, account, messages, srcFolder, destFolder));
    }

    /** Every message of the threads of these messages, in the folder of each. */
    public List<Message> collectMessagesInThreads(Account account, List<? extends Message> messages)
            throws MessagingException {
        return new ArrayList<>(account.getLocalStore().getMessagesInThreads(messages));
    }

    /** Copies (or moves) the messages locally at once, and on the server by pending command. */
    private void moveOrCopyMessageSynchronous(Account account, String srcFolder, List<? extends Message> messages,
            String destFolder, boolean isCopy, MessagingListener listener) {
        try {
            LocalStore localStore = account.getLocalStore();
            LocalFolder localSource = localStore.getFolder(srcFolder);
            Map<String, String> copies = localSource.copyMessages(messages, localStore.getFolder(destFolder));
            if (!isCopy) {
                localSource.destroyMessages(messages);
            }
            queueMoveOrCopy(account, srcFolder, destFolder, isCopy, copies);
            processPendingCommands(account);
        } catch (MessagingException e) {
            throw new UnavailableAccountException(e);
        }
    }

    public static void access$1600(MessagingController controller, Account account, String srcFolder,
            List<? extends Message> messages, String destFolder, boolean isCopy, MessagingListener listener) {
        controller.moveOrCopyMessageSynchronous(account, srcFolder, messages, destFolder, isCopy, listener);
    }

    public void deleteMessages(List<LocalMessage> messages, MessagingListener listener) {
        actOnMessages(messages, new MessagingController$30(this, messages, listener));
    }

    public void deleteThreads(List<LocalMessage> messages) {
        actOnMessages(messages, new MessagingController$29(this, messages));
    }

    /** Hands the actor the messages, one group per account and folder. */
    private void actOnMessages(List<? extends Message> messages, MessageActor actor) {
        Map<Account, Map<String, List<Message>>> groups = new LinkedHashMap<>();
        for (Message message : messages) {
            LocalFolder folder = (LocalFolder) message.getFolder();
            groups.computeIfAbsent(folder.getAccount(), account -> new LinkedHashMap<>())
                    .computeIfAbsent(folder.getName(), name -> new ArrayList<>()).add(message);
        }
        for (Map.Entry<Account, Map<String, List<Message>>> account : groups.entrySet()) {
            for (List<Message> group : account.getValue().values()) {
                actor.act(account.getKey(), group.get(0).getFolder(), group);
            }
        }
    }

    private static String suppressionKey(Account account, Message message) {
        return account.getUuid() + ":" + ((LocalMessage) message).getId();
    }

    /** Hides messages being deleted from searches until the deletion is done. */
    public static void access$1800(MessagingController controller, Account account, List<? extends Message> messages) {
        for (Message message : messages) {
            controller.suppressedMessages.add(suppressionKey(account, message));
        }
    }

    /**
     * Outside the trash the messages move to the trash folder; in the trash they are marked
     * deleted. The server follows by pending command.
     */
    private void deleteMessagesSynchronous(Account account, String folder, List<? extends Message> messages,
            MessagingListener listener) {
        try {
            LocalStore localStore = account.getLocalStore();
            LocalFolder localFolder = localStore.getFolder(folder);
            String trash = account.getTrashFolderName();
            if (folder.equals(trash)) {
                localFolder.setFlags(messages, Collections.singleton(Flag.DELETED), true);
                List<String> uids = serverUids(messages);
                if (!uids.isEmpty()) {
                    List<String> arguments = new ArrayList<>(List.of(folder, "true", Flag.DELETED.toString()));
                    arguments.addAll(uids);
                    queuePendingCommand(account, PENDING_COMMAND_SET_FLAG_BULK, arguments);
                    queuePendingCommand(account, PENDING_COMMAND_EXPUNGE, List.of(folder));
                }
            } else {
                Map<String, String> copies = localFolder.copyMessages(messages, localStore.getFolder(trash));
                localFolder.destroyMessages(messages);
                queueMoveOrCopy(account, folder, trash, false, copies);
            }
            processPendingCommands(account);
            for (MessagingListener l : getListeners(listener)) {
                l.folderStatusChanged(account, folder, localFolder.getUnreadMessageCount());
            }
        } catch (MessagingException e) {
            throw new UnavailableAccountException(e);
        } finally {
            for (Message message : messages) {
                suppressedMessages.remove(suppressionKey(account, message));
            }
        }
    }

    public static void access$2000(MessagingController controller, Account account, String folder,
            List<? extends Message> messages, MessagingListener listener) {
        controller.deleteMessagesSynchronous(account, folder, messages, listener);
    }

    public void deleteThreadsSynchronous(Account account, String folderName, List<? extends Message> messages) {
        try {
            deleteMessagesSynchronous(account, folderName, collectMessagesInThreads(account, messages), null);
        } catch (MessagingException e) {
            throw new UnavailableAccountException(e);
        }
    }

    public void emptyTrash(Account account, MessagingListener listener) {
        putBackground("emptyTrash", listener, new MessagingController$31(this, account));
    }

    /** Whether the trash exists only locally: the server has no such folder. */
    public static boolean access$2100(MessagingController controller, Account account) throws MessagingException {
        return !account.getRemoteStore().getFolder(account.getTrashFolderName()).exists();
    }
}
