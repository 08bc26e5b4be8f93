package com.fsck.k9.mail.transport;

import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.ServerSettings;

import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.util.Date;

/**
 * Sends messages to the account's SMTP server; Jakarta Mail speaks the protocol.
 */
public class SmtpTransport {
    private final ServerSettings settings;

    public SmtpTransport(String uri) throws MessagingException {
        settings = new ServerSettings(uri);
    }

    public void sendMessage(Message message) throws MessagingException {
        try {
            Session session = settings.createSession();
            MimeMessage mime = new MimeMessage(session);
            mime.setFrom(new InternetAddress(message.getFrom()));
            mime.setRecipients(jakarta.mail.Message.RecipientType.TO, InternetAddress.parse(message.getTo()));
            mime.setSubject(message.getSubject());
            mime.setSentDate(message.getSentDate() != null ? message.getSentDate() : new Date());
            String text = message.getText() != null ? message.getText() : "";
            if (message.getParts().isEmpty()) {
                mime.setText(text);
            } else {
                MimeMultipart multipart = new MimeMultipart();
                MimeBodyPart textPart = new MimeBodyPart();
                textPart.setText(text);
                multipart.addBodyPart(textPart);
                for (Part part : message.getParts()) {
                    MimeBodyPart attachment = new MimeBodyPart();
                    attachment.setDataHandler(new jakarta.activation.DataHandler(
                            new ByteArrayDataSource(part.getContent(), part.getContentType())));
                    attachment.setFileName(part.getName());
                    multipart.addBodyPart(attachment);
                }
                mime.setContent(multipart);
            }
            Transport transport = session.getTransport(settings.getProtocol());
            try {
                settings.connect(transport);
                transport.sendMessage(mime, mime.getAllRecipients());
            } finally {
                transport.close();
            }
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }
}
