package com.tree.admin.meriyatra.model_items;

/**
 * A district and the address of its weather forecast page.
 */
public class WeatherDate {

    private String name;
    private String url;

    public WeatherDate(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
