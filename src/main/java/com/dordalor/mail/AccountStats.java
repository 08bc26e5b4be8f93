package com.dordalor.mail;

/**
 * Counts of an account's local messages, and the size of its local store in bytes.
 */
public class AccountStats {
    public long size = -1;
    public int unreadMessageCount = 0;
    public int flaggedMessageCount = 0;
}
