/*
 * A list of the Items a fetch should load. LocalFolder.fetch checks only for BODY, because the
 * envelope comes with every loaded message.
 */
package com.fsck.k9.mail;

import java.util.ArrayList;

/**
 * The parts of a message that a fetch loads.
 */
public class FetchProfile extends ArrayList<FetchProfile.Item> {
    private static final long serialVersionUID = 1L;

    public enum Item {
        /** Headers, flags and size. */
        ENVELOPE,
        /** The text and the list of attachments, without their content. */
        BODY
    }
}
