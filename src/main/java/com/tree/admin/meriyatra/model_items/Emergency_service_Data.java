package com.tree.admin.meriyatra.model_items;

/**
 * An emergency service shown as an image that calls its number.
 */
public class Emergency_service_Data {

    private int image;
    private String number;

    public Emergency_service_Data(int image, String number) {
        this.image = image;
        this.number = number;
    }

    public int getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }
}
