package com.tree.admin.meriyatra.model_items;

/**
 * One police station row. A station with chowkis has one row per chowki; a station-only row has
 * the text "null" as its chowki name.
 */
public class Police_Details_Items {

    private String thana_name, thana_phone, chowki_name, chowki_phone, district, address;

    public Police_Details_Items(String thana_name, String thana_phone, String chowki_name, String chowki_phone,
                                String district, String address) {
        this.thana_name = thana_name;
        this.thana_phone = thana_phone;
        this.chowki_name = chowki_name;
        this.chowki_phone = chowki_phone;
        this.district = district;
        this.address = address;
    }

    public String getThana() {
        return thana_name;
    }

    public String getThana_phone() {
        return thana_phone;
    }

    /**
     * The chowki name.
     */
    public String getName() {
        return chowki_name;
    }

    public String getChowki_phone() {
        return chowki_phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
