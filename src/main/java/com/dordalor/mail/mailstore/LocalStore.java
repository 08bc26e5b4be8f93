/*
 * Owns the SQLite database for one account's local store, in a file named after the account's uuid
 * in its storage directory, and creates the schema every time it opens. LocalFolder objects borrow
 * this database for work on one folder, while the store itself handles store-wide tasks: listing
 * folders, clearing or recreating the file, pending commands kept as JSON argument arrays,
 * statistics and searches. Every message read goes through getMessages, which appends a caller's
 * where clause to one shared select and builds LocalMessage objects. recreate replaces the
 * database handle, so other code gets it through getDatabase each time instead of keeping it.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.search.LocalSearch;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Store;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An account's folders, messages and pending commands, in one SQLite database in the account's
 * storage folder.
 */
public class LocalStore extends Store {
    /** Starts the uid of a message that the app made and the server does not know yet. */
    public static final String LOCAL_UID_PREFIX = "local:";

    /**
     * IF NOT EXISTS lets open run these statements on every start, and after recreate, without
     * touching existing tables. UNIQUE on folders.name backs LocalFolder.create's INSERT OR
     * IGNORE, and UNIQUE (folder_id, uid) keeps one row per uid in each folder.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS folders (id INTEGER PRIMARY KEY, name TEXT UNIQUE, visible_limit INTEGER,"
            + " last_push INTEGER, status TEXT)",
        "CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY, folder_id INTEGER, uid TEXT, subject TEXT,"
            + " sender TEXT, recipients TEXT, date INTEGER, message_id TEXT, in_reply_to TEXT, refs TEXT,"
            + " flags TEXT, size INTEGER, text TEXT, thread_root INTEGER, UNIQUE (folder_id, uid))",
        "CREATE TABLE IF NOT EXISTS parts (id INTEGER PRIMARY KEY, message_id INTEGER, position INTEGER,"
            + " name TEXT, content_type TEXT, size INTEGER, content BLOB)",
        "CREATE TABLE IF NOT EXISTS pending_commands (id INTEGER PRIMARY KEY, command TEXT, arguments TEXT)"
    };
    /**
     * getMessages reads these columns by index, 0 to 12, in this order, so adding or moving a
     * column means changing both. Callers' where clauses use the aliases m and f and may end with
     * ORDER BY.
     */
    private static final String SELECT_MESSAGES = "SELECT m.id, m.uid, f.name, m.thread_root, m.subject, m.sender,"
            + " m.recipients, m.date, m.message_id, m.in_reply_to, m.refs, m.flags, m.size"
            + " FROM messages m JOIN folders f ON f.id = m.folder_id WHERE ";

    /**
     * A change made locally that is still to be made on the server.
     */
    public static class PendingCommand {
        /**
         * Row id, set by addPendingCommand and getPendingCommands. removePendingCommand deletes by
         * this id, so a command that was never stored keeps id 0 and removes no row.
         */
        private long id;
        public String command;
        public String[] arguments;
    }

    private final Account account;
    private final File file;
    private SQLiteDatabase database;

    public LocalStore(Account account) {
        this.account = account;
        // One file per account, so every store for the same account opens the same file.
        file = new File(account.getStorageDirectory(), account.getUuid() + ".db");
        open();
    }

    private void open() {
        // Creates the file when it does not exist, then runs the schema on it.
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : SCHEMA) {
            database.execSQL(sql);
        }
    }

    public void close() {
        database.close();
    }

    SQLiteDatabase getDatabase() {
        return database;
    }

    public Account getAccount() {
        return account;
    }

    @Override
    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    @Override
    public List<LocalFolder> getPersonalNamespaces(boolean forceListAll) {
        List<LocalFolder> folders = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM folders ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                folders.add(getFolder(cursor.getString(0)));
            }
        }
        return folders;
    }

    public void createFolders(List<LocalFolder> folders, int visibleLimit) {
        for (LocalFolder folder : folders) {
            folder.create(visibleLimit);
        }
    }

    /** The size of the database file in bytes. */
    public long getSize() {
        return file.length();
    }

    /**
     * VACUUM rebuilds the file, which can reduce the size getSize reports after rows have been
     * deleted.
     */
    public void compact() {
        database.execSQL("VACUUM");
    }

    /** Removes every message; the folders stay. */
    public void clear() {
        // Parts are deleted before messages, as in LocalFolder. Pending commands and folder rows
        // are kept.
        database.delete("parts", null, null);
        database.delete("messages", null, null);
    }

    /** Deletes the database and makes it anew, empty. */
    public void recreate() {
        // The old handle is closed and replaced, so anything still holding it is left with a
        // closed database. LocalFolder calls getDatabase on every use.
        database.close();
        SQLiteDatabase.deleteDatabase(file);
        open();
    }

    /**
     * Applies to every existing folder row. Folders created later take the limit passed to their
     * own create call.
     */
    public void resetVisibleLimits(int visibleLimit) {
        ContentValues values = new ContentValues();
        values.put("visible_limit", visibleLimit);
        database.update("folders", values, null, null);
    }

    public void addPendingCommand(PendingCommand command) {
        ContentValues values = new ContentValues();
        values.put("command", command.command);
        // The arguments are stored as a JSON array in their order, so {"Inbox", "12"} becomes
        // ["Inbox","12"].
        values.put("arguments", new JSONArray(Arrays.asList(command.arguments)).toString());
        // The row id is written back onto the object so the same object can be removed later.
        command.id = database.insert("pending_commands", null, values);
    }

    /** The pending commands in the order they were stored. */
    public List<PendingCommand> getPendingCommands() throws MessagingException {
        List<PendingCommand> commands = new ArrayList<>();
        // ORDER BY id returns the commands in the order they were added.
        try (Cursor cursor = database.rawQuery("SELECT id, command, arguments FROM pending_commands ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                PendingCommand command = new PendingCommand();
                command.id = cursor.getLong(0);
                command.command = cursor.getString(1);
                JSONArray arguments = new JSONArray(cursor.getString(2));
                command.arguments = new String[arguments.length()];
                for (int i = 0; i < arguments.length(); i++) {
                    // isNull is checked first, because getString on a JSON null returns the text
                    // "null" rather than null.
                    command.arguments[i] = arguments.isNull(i) ? null : arguments.getString(i);
                }
                commands.add(command);
            }
        } catch (JSONException e) {
            // One unreadable row fails the whole read; no partial list is returned.
            throw new MessagingException("Unreadable pending command", e);
        }
        return commands;
    }

    public void removePendingCommand(PendingCommand command) {
        database.delete("pending_commands", "id = ?", new String[] { String.valueOf(command.id) });
    }

    /**
     * Runs SELECT_MESSAGES plus the where clause, with args bound in order. Each row becomes a
     * LocalMessage with envelope, flags and size, but no text or parts; LocalFolder.fetch with
     * BODY adds those. A new LocalFolder is made for each row from the folder name.
     */
    List<LocalMessage> getMessages(String where, String... args) {
        List<LocalMessage> messages = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(SELECT_MESSAGES + where, args)) {
            while (cursor.moveToNext()) {
                LocalMessage message = new LocalMessage(cursor.getLong(0), cursor.getString(1),
                        getFolder(cursor.getString(2)), cursor.getLong(3));
                message.setSubject(cursor.getString(4));
                message.setFrom(cursor.getString(5));
                message.setTo(cursor.getString(6));
                // A NULL date stays null rather than becoming the epoch.
                message.setSentDate(cursor.isNull(7) ? null : new Date(cursor.getLong(7)));
                message.setMessageId(cursor.getString(8));
                message.setInReplyTo(cursor.getString(9));
                message.setReferences(cursor.getString(10));
                // Splitting ",SEEN,FLAGGED," on commas gives "", "SEEN" and "FLAGGED". The empty
                // piece from the leading comma is skipped, and String.split drops the trailing
                // empty ones. Each name must be a Flag constant, or valueOf throws.
                for (String flag : cursor.getString(11).split(",")) {
                    if (!flag.isEmpty()) {
                        message.setFlag(Flag.valueOf(flag), true);
                    }
                }
                message.setSize(cursor.getLong(12));
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * Wraps every name in commas: {SEEN, FLAGGED} gives ",SEEN,FLAGGED," and an empty set gives
     * ",". The commas on both sides let LIKE '%,SEEN,%' match only the whole flag name.
     */
    static String flagsToString(Set<Flag> flags) {
        StringBuilder result = new StringBuilder(",");
        for (Flag flag : flags) {
            result.append(flag.name()).append(',');
        }
        return result.toString();
    }

    /**
     * A count of 3 gives "?, ?, ?", one placeholder for each bound argument.
     */
    private static String placeholders(int count) {
        return String.join(", ", Collections.nCopies(count, "?"));
    }

    /** The messages with these ids, or with every id in the threads these ids are roots of. */
    public List<LocalMessage> getMessagesById(List<Long> ids, boolean threads) {
        // With threads false, ids [4, 9] select rows 4 and 9. With threads true, they select every
        // row whose thread_root is 4 or 9. Either way the search spans all folders.
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        return getMessages((threads ? "m.thread_root" : "m.id") + " IN (" + placeholders(args.length) + ")", args);
    }

    /** Every message of the threads of these messages, in the folder of each. */
    public List<LocalMessage> getMessagesInThreads(List<? extends Message> messages) {
        // Keyed by row id in first-seen order, so a thread reached from two of the given messages
        // appears only once. Every message passed in must be a LocalMessage. Rows of the same
        // thread in other folders are not returned.
        Map<Long, LocalMessage> found = new LinkedHashMap<>();
        for (Message message : messages) {
            LocalMessage localMessage = (LocalMessage) message;
            for (LocalMessage member : getMessages("m.thread_root = ? AND f.name = ?",
                    String.valueOf(localMessage.getThreadRoot()), message.getFolder().getName())) {
                found.put(member.getId(), member);
            }
        }
        return new ArrayList<>(found.values());
    }

    public AccountStats getStats() {
        AccountStats stats = new AccountStats();
        // size is the database file in bytes, and the counts below cover every folder.
        stats.size = getSize();
        // Both counts leave out DELETED rows. Unread means SEEN is absent, and flagged means
        // FLAGGED is present.
        String notDeleted = " AND flags NOT LIKE ?";
        stats.unreadMessageCount = (int) DatabaseUtils.queryNumEntries(database, "messages",
                "flags NOT LIKE ?" + notDeleted, new String[] { "%,SEEN,%", "%,DELETED,%" });
        stats.flaggedMessageCount = (int) DatabaseUtils.queryNumEntries(database, "messages",
                "flags LIKE ?" + notDeleted, new String[] { "%,FLAGGED,%", "%,DELETED,%" });
        return stats;
    }

    /** The messages not marked deleted that the search names, newest first. */
    public List<LocalMessage> searchForMessages(LocalSearch search) {
        // Deleted messages are always left out; folder names and text narrow the search further
        // only when they are given. With folders [Inbox] and text "bob", the clause becomes
        // m.flags NOT LIKE ? AND f.name IN (?) AND (m.subject LIKE ? OR m.sender LIKE ?), with
        // args %,DELETED,%, Inbox, %bob% and %bob%.
        StringBuilder where = new StringBuilder("m.flags NOT LIKE ?");
        List<String> args = new ArrayList<>(Collections.singletonList("%,DELETED,%"));
        if (!search.getFolderNames().isEmpty()) {
            where.append(" AND f.name IN (").append(placeholders(search.getFolderNames().size())).append(')');
            args.addAll(search.getFolderNames());
        }
        if (search.getText() != null) {
            where.append(" AND (m.subject LIKE ? OR m.sender LIKE ?)");
            args.add("%" + search.getText() + "%");
            args.add("%" + search.getText() + "%");
        }
        // The args follow the order in which their placeholders were appended.
        return getMessages(where.append(" ORDER BY m.date DESC").toString(), args.toArray(new String[0]));
    }
}
