/*
 * Holds the criteria that LocalStore.searchForMessages turns into SQL: folder names become an IN
 * list, and the text becomes a substring match on subject and sender. The getters return the live
 * lists, so changes made through them change the search.
 */
package com.dordalor.mail.search;

import com.dordalor.mail.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search of the local stores looks for: the accounts and folders to look in (every folder
 * when none is named) and, optionally, a text that the subject or the sender contains.
 */
public class LocalSearch {
    private final List<Account> accounts = new ArrayList<>();
    private final List<String> folderNames = new ArrayList<>();
    /**
     * null means no text filter; searchForMessages then leaves out that clause.
     */
    private String text;

    public void addAccount(Account account) {
        accounts.add(account);
    }

    public void addAllowedFolder(String folderName) {
        folderNames.add(folderName);
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public List<String> getFolderNames() {
        return folderNames;
    }

    public String getText() {
        return text;
    }
}
