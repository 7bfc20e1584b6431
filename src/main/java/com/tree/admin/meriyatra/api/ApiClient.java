package com.tree.admin.meriyatra.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app's server. The address is read from the system property
 * "meriyatra.api.url" and falls back to the server the app ships against.
 */
public class ApiClient {

    public static final String BASE_URL = "http://203.0.113.10/sdrf/";

    public static String getBaseUrl() {
        return System.getProperty("meriyatra.api.url", BASE_URL);
    }

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
