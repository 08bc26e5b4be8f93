/*
 * Keeps one folder of an account's local SQLite store, identified only by its name, and reads and
 * writes its rows through the store's shared database. Nearly every operation first calls getId,
 * which inserts the folder row if it is missing, so callers need not open the folder first and
 * close has nothing to release. Messages come back as LocalMessage objects that
 * LocalStore.getMessages builds from the messages and folders tables, and fetch adds text and
 * parts from the parts table on request. appendMessages writes envelopes, flags, text and parts
 * and links new messages into threads, while the copy, destroy, purge and clear methods duplicate
 * or remove rows in both messages and parts.
 */
package com.dordalor.mail.mailstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dordalor.mail.Account;
import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A folder of the local store. It is made on first use, so it works whether or not it was opened.
 */
public class LocalFolder extends Folder {
    /**
     * The shared store whose database every method uses. The folder keeps no row data of its own,
     * so two LocalFolder objects with the same name see the same rows.
     */
    private final LocalStore store;
    private final String name;

    /**
     * Package-private, so instances come from LocalStore.getFolder, which makes a new one on every
     * call.
     */
    LocalFolder(LocalStore store, String name) {
        this.store = store;
        this.name = name;
    }

    private SQLiteDatabase db() {
        return store.getDatabase();
    }

    @Override
    public String getName() {
        return name;
    }

    public Account getAccount() {
        return store.getAccount();
    }

    /**
     * INSERT OR IGNORE relies on the UNIQUE name column. A second call for the same name leaves
     * the existing row and its visible_limit untouched.
     */
    void create(int visibleLimit) {
        db().execSQL("INSERT OR IGNORE INTO folders (name, visible_limit) VALUES (?, ?)", new Object[] { name, visibleLimit });
    }

    /**
     * Creates the row first when needed, using the account's display count as its visible limit,
     * so the lookup below always finds a row. Each call runs two statements.
     */
    private long getId() {
        create(store.getAccount().getDisplayCount());
        return DatabaseUtils.longForQuery(db(), "SELECT id FROM folders WHERE name = ?", new String[] { name });
    }

    /**
     * The mode is ignored; opening only makes sure the folder row exists.
     */
    @Override
    public void open(int mode) {
        getId();
    }

    @Override
    public void close() {
        // nothing is held open
    }

    /**
     * Unlike most methods here, this does not create the row, so it returns false for a name that
     * was never stored.
     */
    @Override
    public boolean exists() {
        return DatabaseUtils.queryNumEntries(db(), "folders", "name = ?", new String[] { name }) > 0;
    }

    /**
     * Messages and parts are removed first because clearAllMessages finds them by joining on the
     * folder name, which stops matching once the folder row is gone. recurse is ignored.
     */
    @Override
    public void delete(boolean recurse) {
        clearAllMessages();
        db().delete("folders", "name = ?", new String[] { name });
    }

    @Override
    public LocalMessage getMessage(String uid) {
        // The where clause is appended to LocalStore's SELECT_MESSAGES, whose aliases m and f
        // stand for messages and folders. UNIQUE (folder_id, uid) allows at most one match.
        List<LocalMessage> messages = store.getMessages("f.name = ? AND m.uid = ?", name, uid);
        return messages.isEmpty() ? null : messages.get(0);
    }

    /** Every message of the folder, newest first. */
    @Override
    public List<LocalMessage> getMessages() {
        // Ties on date fall back to the row id, so later inserts sort first: two messages with the
        // same date and ids 7 and 9 come back as 9, then 7. SQLite sorts NULL dates last in DESC
        // order.
        return store.getMessages("f.name = ? ORDER BY m.date DESC, m.id DESC", name);
    }

    /**
     * Assumes every message passed in is a LocalMessage; a plain Message throws
     * ClassCastException.
     */
    private static String[] idOf(Message message) {
        return new String[] { String.valueOf(((LocalMessage) message).getId()) };
    }

    /** The envelope comes with every message; BODY adds its text and its parts. */
    @Override
    public void fetch(List<? extends Message> messages, FetchProfile fp, MessageRetrievalListener listener) {
        // Without BODY in the profile nothing is loaded, because the envelope already came with
        // the message. In that case only the listener is told.
        for (Message message : messages) {
            if (fp.contains(FetchProfile.Item.BODY)) {
                message.setText(DatabaseUtils.stringForQuery(db(), "SELECT text FROM messages WHERE id = ?", idOf(message)));
                List<Part> parts = new ArrayList<>();
                // Parts are rebuilt in stored position order and replace the message's whole list.
                // A NULL content column gives a part with null content.
                try (Cursor cursor = db().rawQuery("SELECT position, name, content_type, size, content FROM parts"
                        + " WHERE message_id = ? ORDER BY position", idOf(message))) {
                    while (cursor.moveToNext()) {
                        parts.add(new Part(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                                cursor.isNull(4) ? null : cursor.getBlob(4)));
                    }
                }
                message.setParts(parts);
            }
            // The listener is optional; copyMessages passes null.
            if (listener != null) {
                listener.messageFinished(message);
            }
        }
    }

    @Override
    public void fetchPart(Message message, Part part, MessageRetrievalListener listener) {
        // Matches the part by message id and position. When no row exists, or its content is NULL,
        // the part is left as it was.
        try (Cursor cursor = db().rawQuery("SELECT content FROM parts WHERE message_id = ? AND position = ?",
                new String[] { idOf(message)[0], String.valueOf(part.getPosition()) })) {
            if (cursor.moveToNext() && !cursor.isNull(0)) {
                part.setContent(cursor.getBlob(0));
            }
        }
    }

    /** Stores the content of one of the message's parts. */
    public void addPartToMessage(LocalMessage message, Part part) {
        // Only updates a row that already exists at the part's position. If appendMessages never
        // stored a part there, nothing is written.
        ContentValues values = new ContentValues();
        values.put("content", part.getContent());
        values.put("size", part.getSize());
        db().update("parts", values, "message_id = ? AND position = ?",
                new String[] { String.valueOf(message.getId()), String.valueOf(part.getPosition()) });
    }

    @Override
    public void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value) {
        for (Message message : messages) {
            // A message from another folder or store is looked up here by its uid, and a uid that
            // is not stored is skipped.
            LocalMessage stored = message instanceof LocalMessage ? (LocalMessage) message : getMessage(message.getUid());
            if (stored == null) {
                continue;
            }
            // Both the stored copy and the caller's object get each flag, so the caller sees the
            // change without reloading.
            for (Flag flag : flags) {
                stored.setFlag(flag, value);
                message.setFlag(flag, value);
            }
            ContentValues values = new ContentValues();
            // The whole flag set is rewritten from the stored copy, so flags already set and not
            // named in this call are kept.
            values.put("flags", LocalStore.flagsToString(stored.getFlags()));
            db().update("messages", values, "id = ?", idOf(stored));
        }
    }

    @Override
    public void setFlags(Set<Flag> flags, boolean value) {
        // Loads every message of the folder and updates them one row at a time.
        setFlags(getMessages(), flags, value);
    }

    /** Stores the messages, each with its envelope, flags, text and parts, in place of one with its uid. */
    public void appendMessages(List<? extends Message> messages) {
        // Resolved once, before the loop; getId also creates the folder row when needed.
        long folderId = getId();
        for (Message message : messages) {
            ContentValues values = new ContentValues();
            values.put("folder_id", folderId);
            values.put("uid", message.getUid());
            values.put("subject", message.getSubject());
            values.put("sender", message.getFrom());
            values.put("recipients", message.getTo());
            // A missing sent date is stored as NULL, which LocalStore.getMessages reads back as a
            // null date.
            values.put("date", message.getSentDate() == null ? null : message.getSentDate().getTime());
            values.put("message_id", message.getMessageId());
            values.put("in_reply_to", message.getInReplyTo());
            values.put("refs", message.getReferences());
            values.put("flags", LocalStore.flagsToString(message.getFlags()));
            values.put("size", message.getSize());
            values.put("text", message.getText());
            // Looked up by uid within this folder. An existing row is updated in place and keeps
            // its id and thread_root. Its old parts are dropped so the loop below does not store
            // them twice.
            LocalMessage existing = getMessage(message.getUid());
            long id;
            if (existing != null) {
                id = existing.getId();
                db().update("messages", values, "id = ?", idOf(existing));
                db().delete("parts", "message_id = ?", idOf(existing));
            } else {
                // thread_root needs the new row id as its fallback, so it is set by a second
                // update after the insert.
                id = db().insert("messages", null, values);
                // Clearing first keeps the update from rewriting the envelope columns that were
                // just inserted.
                values.clear();
                values.put("thread_root", threadRootOf(message, id));
                db().update("messages", values, "id = ?", new String[] { String.valueOf(id) });
            }
            // Parts are written for updated and new rows alike, with the position that fetchPart
            // and addPartToMessage later match on.
            for (Part part : message.getParts()) {
                values.clear();
                values.put("message_id", id);
                values.put("position", part.getPosition());
                values.put("name", part.getName());
                values.put("content_type", part.getContentType());
                values.put("size", part.getSize());
                values.put("content", part.getContent());
                db().insert("parts", null, values);
            }
        }
    }

    /** The thread of the first stored message that this one answers or refers to, else its own id. */
    private long threadRootOf(Message message, long id) {
        // Joins both headers and splits them on whitespace. A null header becomes the word null,
        // which the "<" test then skips. For In-Reply-To "<a@x>" and References "<r@x> <a@x>", the
        // ids tried in order are <a@x>, <r@x> and <a@x>.
        String related = message.getInReplyTo() + " " + message.getReferences();
        for (String messageId : related.split("\\s+")) {
            if (messageId.startsWith("<")) {
                // Searches every folder, not just this one, and only rows whose thread_root is
                // set. The first hit wins, so In-Reply-To is tried before References.
                try (Cursor cursor = db().rawQuery("SELECT thread_root FROM messages WHERE message_id = ?"
                        + " AND thread_root IS NOT NULL LIMIT 1", new String[] { messageId })) {
                    if (cursor.moveToNext()) {
                        return cursor.getLong(0);
                    }
                }
            }
        }
        // No stored relative was found, so the message starts its own thread, with its own row id
        // as the root.
        return id;
    }

    /**
     * Copies the messages, with their content, into another local folder under new local uids.
     * Returns the new uid by the uid of each original.
     */
    public Map<String, String> copyMessages(List<? extends Message> messages, LocalFolder destination) {
        Map<String, String> uids = new HashMap<>();
        FetchProfile fp = new FetchProfile();
        fp.add(FetchProfile.Item.BODY);
        for (Message message : messages) {
            // Looked up here so the row id and content come from this folder. Uids that are not
            // stored are left out of the result.
            LocalMessage copy = getMessage(message.getUid());
            if (copy != null) {
                // BODY loads text and parts into the copy, so appendMessages writes them to the
                // destination too.
                fetch(List.of(copy), fp, null);
                // A fresh local uid keeps the copy from replacing a message with the same uid in
                // the destination, which appendMessages would otherwise do.
                copy.setUid(LocalStore.LOCAL_UID_PREFIX + UUID.randomUUID());
                destination.appendMessages(List.of(copy));
                uids.put(message.getUid(), copy.getUid());
            }
        }
        return uids;
    }

    public void destroyMessages(List<? extends Message> messages) {
        for (Message message : messages) {
            LocalMessage stored = getMessage(message.getUid());
            if (stored != null) {
                // Parts go first; they are tied to the message only by message_id.
                db().delete("parts", "message_id = ?", idOf(stored));
                db().delete("messages", "id = ?", idOf(stored));
            }
        }
    }

    public void changeUid(String oldUid, String newUid) {
        ContentValues values = new ContentValues();
        values.put("uid", newUid);
        // Limited to this folder, since uids are unique only within a folder.
        db().update("messages", values, "folder_id = ? AND uid = ?", new String[] { String.valueOf(getId()), oldUid });
    }

    /** Removes the oldest messages beyond the folder's visible limit, telling the listener of each. */
    public void purgeToVisibleLimit(MessageRemovalListener listener) {
        // getMessages sorts newest first, so the tail past the limit holds the oldest messages.
        // With a limit of 25 and 30 messages, the five at indexes 25 to 29 are removed.
        List<LocalMessage> messages = getMessages();
        int limit = getVisibleLimit();
        // A limit of zero or less means no limit.
        if (limit > 0 && messages.size() > limit) {
            List<LocalMessage> removed = messages.subList(limit, messages.size());
            destroyMessages(removed);
            // The listener is told only after all the rows are gone, and it gets the LocalMessage
            // objects that were loaded before deletion.
            for (LocalMessage message : removed) {
                listener.messageRemoved(message);
            }
        }
    }

    public void clearAllMessages() {
        // Parts are deleted before messages because the subquery finds parts only through messages
        // that still exist.
        String inFolder = " IN (SELECT m.id FROM messages m JOIN folders f ON f.id = m.folder_id WHERE f.name = ?)";
        db().delete("parts", "message_id" + inFolder, new String[] { name });
        db().delete("messages", "id" + inFolder, new String[] { name });
    }

    /** The messages neither seen nor deleted. */
    public int getUnreadMessageCount() {
        // Uses NOT LIKE on the comma-wrapped flags text, so a message stored as ",SEEN," or
        // ",DELETED,FLAGGED," is not counted.
        return (int) DatabaseUtils.queryNumEntries(db(), "messages", "folder_id = ? AND flags NOT LIKE ? AND flags NOT LIKE ?",
                new String[] { String.valueOf(getId()), "%,SEEN,%", "%,DELETED,%" });
    }

    public int getVisibleLimit() {
        return (int) DatabaseUtils.longForQuery(db(), "SELECT visible_limit FROM folders WHERE id = ?",
                new String[] { String.valueOf(getId()) });
    }

    /**
     * column is concatenated into the SQL, so only fixed column names are passed here, as the
     * setters below do.
     */
    private void update(String column, Object value) {
        db().execSQL("UPDATE folders SET " + column + " = ? WHERE id = ?", new Object[] { value, getId() });
    }

    public void setLastPush(long lastPush) {
        update("last_push", lastPush);
    }

    public void setStatus(String status) {
        update("status", status);
    }

    public String getStatus() {
        return DatabaseUtils.stringForQuery(db(), "SELECT status FROM folders WHERE id = ?",
                new String[] { String.valueOf(getId()) });
    }
}
