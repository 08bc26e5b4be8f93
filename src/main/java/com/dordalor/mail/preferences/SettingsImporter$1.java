/*
 * Empty public class with no fields, methods or state.
 */
package com.dordalor.mail.preferences;

public class SettingsImporter$1 {
}
