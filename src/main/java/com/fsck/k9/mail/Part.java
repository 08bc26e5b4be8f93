package com.fsck.k9.mail;

/**
 * An attachment of a message: its place among the message's attachments, name, type and size,
 * and its content once it is loaded (null until then).
 */
public class Part {
    private final int position;
    private final String name;
    private final String contentType;
    private long size;
    private byte[] content;

    public Part(int position, String name, String contentType, long size, byte[] content) {
        this.position = position;
        this.name = name;
        this.contentType = contentType;
        this.size = size;
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public long getSize() {
        return size;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
        this.size = content.length;
    }
}
