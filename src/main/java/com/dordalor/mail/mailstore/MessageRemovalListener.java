/*
 * LocalFolder.purgeToVisibleLimit calls this once for each message it deletes, after the rows are
 * gone.
 */
package com.dordalor.mail.mailstore;

import com.fsck.k9.mail.Message;

/**
 * Told of each message that a local folder removes on its own.
 */
public interface MessageRemovalListener {
    void messageRemoved(Message message);
}
