package com.tree.admin.meriyatra.model_items;

/**
 * One service entry, as the server sends it and as tbl_services keeps it.
 */
public class Chardham_Service_Items {

    private String id, name, mobile, address, website, department, category, district;

    public Chardham_Service_Items(String id, String name, String mobile, String address, String website,
                                  String department, String category, String district) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.website = website;
        this.department = department;
        this.category = category;
        this.district = district;
    }

    public String getName() {
        return name;
    }

    /**
     * The mobile number field; may hold several numbers separated by commas.
     */
    public String getContact() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }

    public String getDepartment() {
        return department;
    }

    public String getCategory() {
        return category;
    }

    public String getDistrict() {
        return district;
    }
}
