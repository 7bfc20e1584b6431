/*
 * Holds one officer record. The five strings are set once in the constructor and are only read
 * back through getters, so a record never changes after it is created.
 */
package com.tree.admin.meriyatra.model_items;

/**
 * One police or hospital officer; phone may hold several numbers separated by "/" or ",".
 */
public class OfficersData {

    private String designation, officer_name, phone, district, officer_type;

    /**
     * Values are stored exactly as given, with no check for null or empty text.
     */
    public OfficersData(String designation, String officer_name, String phone, String district, String officer_type) {
        this.designation = designation;
        this.officer_name = officer_name;
        this.phone = phone;
        this.district = district;
        this.officer_type = officer_type;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getOfficer_type() {
        return officer_type;
    }
}
