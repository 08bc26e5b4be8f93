package com.fsck.k9.mail.store;

import com.fsck.k9.mail.FetchProfile;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessageRetrievalListener;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;

import org.eclipse.angus.mail.imap.AppendUID;
import org.eclipse.angus.mail.imap.IMAPFolder;

import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Multipart;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A folder on the IMAP server. Messages are known by their IMAP uid.
 */
public class ImapFolder extends Folder {
    private final ImapStore store;
    private final String name;
    private IMAPFolder folder;

    private interface ImapCall<T> {
        T call() throws jakarta.mail.MessagingException, IOException, MessagingException;
    }

    ImapFolder(ImapStore store, String name) {
        this.store = store;
        this.name = name;
    }

    private static <T> T imap(ImapCall<T> call) throws MessagingException {
        try {
            return call.call();
        } catch (jakarta.mail.MessagingException | IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    private IMAPFolder opened() throws MessagingException {
        if (folder == null) {
            open(OPEN_MODE_RW);
        }
        return folder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void open(int mode) throws MessagingException {
        close();
        folder = imap(() -> {
            IMAPFolder imapFolder = (IMAPFolder) store.getConnection().getFolder(name);
            imapFolder.open(jakarta.mail.Folder.READ_WRITE);
            return imapFolder;
        });
    }

    @Override
    public void close() {
        try {
            if (folder != null && folder.isOpen()) {
                folder.close(false);
            }
        } catch (jakarta.mail.MessagingException e) {
            // the connection is gone already
        }
        folder = null;
    }

    @Override
    public boolean exists() throws MessagingException {
        return imap(() -> store.getConnection().getFolder(name).exists());
    }

    @Override
    public void delete(boolean recurse) throws MessagingException {
        close();
        imap(() -> store.getConnection().getFolder(name).delete(recurse));
    }

    @Override
    public Message getMessage(String uid) throws MessagingException {
        return imap(() -> {
            jakarta.mail.Message message = opened().getMessageByUID(Long.parseLong(uid));
            return message == null ? null : toMessage(message);
        });
    }

    @Override
    public List<? extends Message> getMessages() throws MessagingException {
        // an open folder keeps the flags it saw first: opened anew, it has the server's current ones
        open(OPEN_MODE_RW);
        return imap(() -> {
            jakarta.mail.Message[] messages = folder.getMessages();
            jakarta.mail.FetchProfile fp = new jakarta.mail.FetchProfile();
            fp.add(UIDFolder.FetchProfileItem.UID);
            fp.add(jakarta.mail.FetchProfile.Item.FLAGS);
            folder.fetch(messages, fp);
            List<Message> result = new ArrayList<>();
            for (jakarta.mail.Message message : messages) {
                result.add(toMessage(message));
            }
            return result;
        });
    }

    private Message toMessage(jakarta.mail.Message message) throws jakarta.mail.MessagingException {
        Message result = new Message(String.valueOf(folder.getUID(message)), this);
        readFlags(message, result);
        return result;
    }

    /** Gives the message the server message's flags that the app knows. */
    private static void readFlags(jakarta.mail.Message source, Message message) throws jakarta.mail.MessagingException {
        Flags flags = source.getFlags();
        message.setFlag(Flag.SEEN, flags.contains(Flags.Flag.SEEN));
        message.setFlag(Flag.FLAGGED, flags.contains(Flags.Flag.FLAGGED));
        message.setFlag(Flag.DELETED, flags.contains(Flags.Flag.DELETED));
    }

    private MimeMessage serverMessage(Message message) throws MessagingException {
        MimeMessage found = (MimeMessage) imap(() -> opened().getMessageByUID(Long.parseLong(message.getUid())));
        if (found == null) {
            throw new MessagingException("Message " + message.getUid() + " is not in " + name + " on the server");
        }
        return found;
    }

    @Override
    public void fetch(List<? extends Message> messages, FetchProfile fp, MessageRetrievalListener listener)
            throws MessagingException {
        for (Message message : messages) {
            MimeMessage source = serverMessage(message);
            imap(() -> {
                if (fp.contains(FetchProfile.Item.ENVELOPE)) {
                    readFlags(source, message);
                    message.setSubject(source.getSubject());
                    message.setFrom(addresses(source.getFrom()));
                    message.setTo(addresses(source.getRecipients(jakarta.mail.Message.RecipientType.TO)));
                    message.setSentDate(source.getSentDate());
                    message.setMessageId(source.getMessageID());
                    message.setInReplyTo(source.getHeader("In-Reply-To", " "));
                    message.setReferences(source.getHeader("References", " "));
                    message.setSize(source.getSize());
                }
                if (fp.contains(FetchProfile.Item.BODY)) {
                    List<Part> parts = new ArrayList<>();
                    message.setText(walk(source, parts, null));
                    message.setParts(parts);
                }
                return null;
            });
            if (listener != null) {
                listener.messageFinished(message);
            }
        }
    }

    private static String addresses(Address[] addresses) {
        return addresses == null ? null : InternetAddress.toString(addresses);
    }

    /**
     * Goes through the MIME tree in order: returns the first text that is no attachment, and adds
     * each attachment to parts (with its content when wanted is its position).
     */
    private static String walk(jakarta.mail.Part part, List<Part> parts, Integer wanted)
            throws jakarta.mail.MessagingException, IOException {
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            String text = null;
            for (int i = 0; i < multipart.getCount(); i++) {
                String found = walk(multipart.getBodyPart(i), parts, wanted);
                text = text == null ? found : text;
            }
            return text;
        }
        boolean attachment = part.getFileName() != null
                || jakarta.mail.Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition());
        if (!attachment && part.isMimeType("text/*")) {
            return part.getContent().toString();
        }
        int position = parts.size();
        byte[] content = wanted != null && wanted == position ? part.getInputStream().readAllBytes() : null;
        String contentType = part.getContentType().split(";")[0].trim().toLowerCase();
        parts.add(new Part(position, part.getFileName(), contentType, content != null ? content.length : part.getSize(), content));
        return null;
    }

    @Override
    public void fetchPart(Message message, Part part, MessageRetrievalListener listener) throws MessagingException {
        MimeMessage source = serverMessage(message);
        List<Part> parts = new ArrayList<>();
        imap(() -> walk(source, parts, part.getPosition()));
        if (part.getPosition() >= parts.size()) {
            throw new MessagingException("Message " + message.getUid() + " has no part " + part.getPosition());
        }
        part.setContent(parts.get(part.getPosition()).getContent());
    }

    private static Flags toFlags(Set<Flag> flags) {
        Flags result = new Flags();
        for (Flag flag : flags) {
            if (flag == Flag.SEEN) {
                result.add(Flags.Flag.SEEN);
            } else if (flag == Flag.FLAGGED) {
                result.add(Flags.Flag.FLAGGED);
            } else if (flag == Flag.DELETED) {
                result.add(Flags.Flag.DELETED);
            }
        }
        return result;
    }

    private jakarta.mail.Message[] serverMessages(List<? extends Message> messages) throws MessagingException {
        long[] uids = new long[messages.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = Long.parseLong(messages.get(i).getUid());
        }
        jakarta.mail.Message[] found = imap(() -> opened().getMessagesByUID(uids));
        return Arrays.stream(found).filter(m -> m != null).toArray(jakarta.mail.Message[]::new);
    }

    @Override
    public void setFlags(List<? extends Message> messages, Set<Flag> flags, boolean value) throws MessagingException {
        jakarta.mail.Message[] found = serverMessages(messages);
        imap(() -> {
            folder.setFlags(found, toFlags(flags), value);
            return null;
        });
    }

    @Override
    public void setFlags(Set<Flag> flags, boolean value) throws MessagingException {
        imap(() -> {
            if (opened().getMessageCount() > 0) {
                folder.setFlags(1, folder.getMessageCount(), toFlags(flags), value);
            }
            return null;
        });
    }

    public void expunge() throws MessagingException {
        imap(() -> opened().expunge());
    }

    /**
     * Copies the messages to another folder of the server. Returns the uid that each copy got
     * there, by the uid of its original, where the server tells it.
     */
    public Map<String, String> copyMessages(List<? extends Message> messages, String destination)
            throws MessagingException {
        jakarta.mail.Message[] found = serverMessages(messages);
        Map<String, String> uids = new HashMap<>();
        imap(() -> {
            AppendUID[] copies = opened().copyUIDMessages(found, store.getConnection().getFolder(destination));
            for (int i = 0; copies != null && i < copies.length; i++) {
                if (copies[i] != null) {
                    uids.put(String.valueOf(folder.getUID(found[i])), String.valueOf(copies[i].uid));
                }
            }
            return null;
        });
        return uids;
    }
}
