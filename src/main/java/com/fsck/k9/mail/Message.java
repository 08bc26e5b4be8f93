/*
 * A mutable holder for one message: uid and folder, a flag set, envelope fields, text and parts,
 * each filled by whatever loads it. LocalFolder.appendMessages copies these fields into a row, and
 * LocalStore.getMessages fills them back, leaving text and parts for fetch to load.
 */
package com.fsck.k9.mail;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A message of a folder, known by its uid there: its envelope, flags, text and attachments, as far
 * as they have been fetched.
 */
public class Message {
    /**
     * Mutable, so LocalFolder.copyMessages can give a copy a fresh local uid before storing it.
     */
    private String uid;
    private Folder folder;
    /**
     * An EnumSet, so iteration follows Flag's declaration order, which fixes the order in which
     * flagsToString writes the names.
     */
    private final Set<Flag> flags = EnumSet.noneOf(Flag.class);
    private String subject;
    private String from;
    private String to;
    private Date sentDate;
    private String messageId;
    private String inReplyTo;
    private String references;
    private long size;
    private String text;
    /**
     * Starts out empty, so appendMessages can loop over the parts of a message that was never
     * fetched.
     */
    private List<Part> parts = new ArrayList<>();

    public Message(String uid, Folder folder) {
        this.uid = uid;
        this.folder = folder;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Folder getFolder() {
        return folder;
    }

    public boolean isSet(Flag flag) {
        return flags.contains(flag);
    }

    public void setFlag(Flag flag, boolean set) {
        if (set) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public Set<Flag> getFlags() {
        // Returns the live set, so changes made through it change the message.
        return flags;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getInReplyTo() {
        return inReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    public String getReferences() {
        return references;
    }

    public void setReferences(String references) {
        this.references = references;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Part> getParts() {
        return parts;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setParts(List<Part> parts) {
        this.parts = parts;
    }
}
