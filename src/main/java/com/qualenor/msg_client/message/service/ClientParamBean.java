/*
 * Plain mutable bean with no checks: host and destination may be null and port stays 0 until set,
 * so a bean must be filled completely before a connection is built from it.
 */
package com.qualenor.msg_client.message.service;

import java.io.Serializable;

/**
 * What the push service needs to reach the message broker: its host and port, the broker login
 * and passcode handed out at registration, and the destination (the device's channel) to subscribe
 * to. Sent to the service in an Intent, hence Serializable.
 */
public class ClientParamBean implements Serializable {

    private String host;
    /**
     * PushService reads host and port together to open the broker connection.
     */
    private int port;
    private String login;
    private String passcode;
    /**
     * PushService subscribes here only after connect returned without an IOException.
     */
    private String destination;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
