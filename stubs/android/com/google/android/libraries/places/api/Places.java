// Stand-in for Google Places (not served here): there is no Places service behind it, so
// initialize and createClient only accept their arguments; AutocompleteSupportFragment works on
// the typed text alone.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static void createClient(Context context) {
    }
}
