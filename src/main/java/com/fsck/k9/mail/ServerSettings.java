package com.fsck.k9.mail;

import jakarta.mail.Service;
import jakarta.mail.Session;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A server named by an account's URI, for example imap://user:secret@127.0.0.1:3143; a scheme
 * ending in +ssl (imap+ssl, smtp+ssl) speaks TLS from the start.
 */
public class ServerSettings {
    private final String protocol;
    private final String host;
    private final int port;
    private final String username;
    private final String password;

    public ServerSettings(String uri) throws MessagingException {
        try {
            URI parsed = new URI(uri);
            String scheme = parsed.getScheme();
            protocol = scheme.endsWith("+ssl") ? scheme.substring(0, scheme.length() - 4) + "s" : scheme;
            host = parsed.getHost();
            port = parsed.getPort();
            String[] userInfo = parsed.getRawUserInfo().split(":", 2);
            username = URLDecoder.decode(userInfo[0], StandardCharsets.UTF_8);
            password = userInfo.length > 1 ? URLDecoder.decode(userInfo[1], StandardCharsets.UTF_8) : null;
        } catch (URISyntaxException | RuntimeException e) {
            throw new MessagingException("Invalid server URI", e);
        }
    }

    public String getProtocol() {
        return protocol;
    }

    public Session createSession() {
        Properties properties = new Properties();
        properties.setProperty("mail." + protocol + ".connectiontimeout", "30000");
        properties.setProperty("mail." + protocol + ".timeout", "60000");
        // downloading a message must not mark it seen on the server
        properties.setProperty("mail." + protocol + ".peek", "true");
        return Session.getInstance(properties);
    }

    public void connect(Service service) throws jakarta.mail.MessagingException {
        service.connect(host, port, username, password);
    }
}
