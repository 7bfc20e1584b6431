/*
 * Holds a parsed server reply about accident-prone places: a success flag and a message, both kept
 * as strings, plus the list of places, all read through getters.
 */
package com.tree.admin.meriyatra.models;

import com.tree.admin.meriyatra.model_items.AccidentProneItems;

import java.util.List;

/**
 * Server answer listing the accident-prone places of one route.
 */
public class AccidentProneAreaModel {

    private String success;
    private String message;
    private List<AccidentProneItems> items;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AccidentProneItems> getItems() {
        return items;
    }
}
