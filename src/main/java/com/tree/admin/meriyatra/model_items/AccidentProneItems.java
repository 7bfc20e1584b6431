/*
 * Holds one accident-prone place. The constructor sets every field once and no setter exists;
 * getters cover all fields but id.
 */
package com.tree.admin.meriyatra.model_items;

/**
 * One accident-prone place on a route. Coordinates are kept as text.
 */
public class AccidentProneItems {

    /**
     * All values are text, so callers must parse the coordinates themselves.
     */
    private String id, police_station, name, road_type, latitude, longitude, city;

    public AccidentProneItems(String id, String police_station, String name, String road_type,
                              String latitude, String longitude, String city) {
        this.id = id;
        this.police_station = police_station;
        this.name = name;
        this.road_type = road_type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public String getPolice_station() {
        return police_station;
    }

    public String getName() {
        return name;
    }

    public String getRoad_type() {
        return road_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
