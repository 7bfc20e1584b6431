package com.tree.admin.meriyatra.api;

/**
 * Server answer without data: success "1" or "0", and a message.
 */
public class Message {

    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
