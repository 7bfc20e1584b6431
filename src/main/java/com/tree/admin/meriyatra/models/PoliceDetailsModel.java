/*
 * Holds one parsed server reply that carries two lists at once, station rows and officer records,
 * next to the success flag and the message, which are both strings.
 */
package com.tree.admin.meriyatra.models;

import com.tree.admin.meriyatra.model_items.OfficersData;
import com.tree.admin.meriyatra.model_items.Police_Details_Items;

import java.util.List;

/**
 * Server answer with every police station (one row per chowki) and every officer.
 */
public class PoliceDetailsModel {

    private String success;
    private String message;
    private List<Police_Details_Items> stations;
    private List<OfficersData> officers;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Police_Details_Items> getStations() {
        return stations;
    }

    public List<OfficersData> getOfficers() {
        return officers;
    }
}
