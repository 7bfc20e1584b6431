/*
 * Holds a parsed server reply for one service type: a success flag and a message, kept as strings,
 * and the list of service items, all read only through getters.
 */
package com.tree.admin.meriyatra.models;

import com.tree.admin.meriyatra.model_items.Chardham_Service_Items;

import java.util.List;

/**
 * Server answer listing services of one type.
 */
public class Chardham_Services_Model {

    private String success;
    private String message;
    private List<Chardham_Service_Items> items;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Chardham_Service_Items> getItems() {
        return items;
    }
}
