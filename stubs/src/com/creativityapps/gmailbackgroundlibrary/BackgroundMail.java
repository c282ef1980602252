/*
 * Small local replacement for the background mail library (not served). send() hands the message
 * to javax.mail over plain SMTP, without authentication, on a background thread. The server is
 * the setting (system property) foodo.smtp.host (default "localhost") and foodo.smtp.port (default
 * 25); the username is the sender address. The sending message is shown in a progress dialog
 * while the mail is on its way, and the callback is called on the main thread. Only the members
 * the app calls are here.
 */
package com.creativityapps.gmailbackgroundlibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class BackgroundMail {

    /** Told on the main thread whether the mail was handed to the server. */
    public interface OnSendingCallback {
        void onSuccess();

        void onFail(Exception e);
    }

    private final Context context;
    private String username;
    private String senderName;
    private String mailTo;
    private String type = "text/plain";
    private String subject;
    private String body;
    private String sendingMessage;
    private OnSendingCallback onSendingCallback;

    private BackgroundMail(Context context) {
        this.context = context;
    }

    public static BackgroundMail newBuilder(Context context) {
        return new BackgroundMail(context);
    }

    public BackgroundMail withUsername(String username) {
        this.username = username;
        return this;
    }

    /** Not used: the local SMTP server takes mail without authentication. */
    public BackgroundMail withPassword(String password) {
        return this;
    }

    public BackgroundMail withSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    /** One address or several separated by commas. */
    public BackgroundMail withMailTo(String mailTo) {
        this.mailTo = mailTo;
        return this;
    }

    /** A MIME type such as "text/plain"; the body is sent as UTF-8. */
    public BackgroundMail withType(String type) {
        this.type = type;
        return this;
    }

    public BackgroundMail withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public BackgroundMail withBody(String body) {
        this.body = body;
        return this;
    }

    public BackgroundMail withSendingMessage(String sendingMessage) {
        this.sendingMessage = sendingMessage;
        return this;
    }

    public BackgroundMail withOnSuccessCallback(OnSendingCallback onSendingCallback) {
        this.onSendingCallback = onSendingCallback;
        return this;
    }

    public void send() {
        final ProgressDialog progressDialog = sendingMessage != null && context instanceof Activity
                ? ProgressDialog.show(context, null, sendingMessage, true, false) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                try {
                    Properties properties = new Properties();
                    properties.put("mail.smtp.host", System.getProperty("foodo.smtp.host", "localhost"));
                    properties.put("mail.smtp.port", System.getProperty("foodo.smtp.port", "25"));
                    MimeMessage message = new MimeMessage(Session.getInstance(properties));
                    message.setFrom(new InternetAddress(username, senderName, "UTF-8"));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailTo));
                    message.setSubject(subject, "UTF-8");
                    message.setContent(body, type + "; charset=UTF-8");
                    Transport.send(message);
                } catch (Exception e) {
                    failure = e;
                }
                final Exception result = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (onSendingCallback == null)
                            return;
                        if (result == null)
                            onSendingCallback.onSuccess();
                        else
                            onSendingCallback.onFail(result);
                    }
                });
            }
        }, "BackgroundMail").start();
    }
}
