/*
 * Checked exception that adds no behavior of its own: each constructor passes an optional message
 * and cause straight to Exception, so callers must catch or declare it.
 */
package com.dordalor.mail.preferences;

public class SettingsImportExportException extends Exception {
    /**
     * Fixed serial version keeps serialized instances compatible when the class is recompiled.
     */
    private static final long serialVersionUID = -6042736634079588513L;

    public SettingsImportExportException() {
    }

    public SettingsImportExportException(String detailMessage) {
        super(detailMessage);
    }

    public SettingsImportExportException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SettingsImportExportException(Throwable throwable) {
        super(throwable);
    }
}
