// Stand-in for Google Places (not served here): a place known only by the name the user typed,
// so it has no place id.
package com.google.android.libraries.places.api.model;

public final class Place {

    public enum Field {
        ID, NAME
    }

    private final String name;

    public Place(String name) {
        this.name = name;
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return name;
    }
}
