/*
 * Shows a vertical scrolling list of districts, each paired with a forecast page address, when the
 * screen is created. onCreate reads the signed-in user's phone number from the session, builds a
 * fixed array of district entries, and hands it to an adapter that fills the list.
 */
package com.tree.admin.meriyatra.weather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Weather_adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SessionManager;
import com.tree.admin.meriyatra.model_items.WeatherDate;

import java.util.HashMap;

public class WeatherForecast extends AppCompatActivity {

    RecyclerView recyclerView;

    String userName;
    String usercontact;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_forecast);

        // The session is built on the application context rather than this activity, so it does
        // not hold a reference to the screen.
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // HashMap.get returns null if the session has no "phone" entry.
        usercontact = user.get("phone");

        // The list content is fixed in code, and each entry couples a district name with the
        // address of its forecast page.
        WeatherDate[] weatherDates = new WeatherDate[]{
                new WeatherDate("Dehradun", "http://14.139.247.11/citywx/city_weather.php?id=42111"),
                new WeatherDate("Tehri Garhwal", "http://14.139.247.11/citywx/city_weather.php?id=42114"),
                new WeatherDate("Almora", "http://14.139.247.11/citywx/city_weather.php?id=99912"),
                new WeatherDate("Bageshwar", "http://14.139.247.11/citywx/city_weather.php?id=42111"),
                new WeatherDate("Chamoli", "http://14.139.247.11/citywx/city_weather.php?id=42116"),
                new WeatherDate("Haridwar", "http://14.139.247.11/citywx/city_weather.php?id=42111"),
                new WeatherDate("Nainital", "http://14.139.247.11/citywx/city_weather.php?id=42146"),
                new WeatherDate("Pauri Garhwal", "http://14.139.247.11/citywx/city_weather.php?id=42111"),
                new WeatherDate("Champawat", "http://14.139.247.11/citywx/city_weather.php?id=31001"),
                new WeatherDate("Pithoragarh", "http://14.139.247.11/citywx/city_weather.php?id=99911"),
                new WeatherDate("Rudraprayag", "http://14.139.247.11/citywx/city_weather.php?id=42111"),
                new WeatherDate("Udham Singh Nagar", "http://14.139.247.11/citywx/city_weather.php?id=42148"),
                new WeatherDate("Uttarkashi", "http://14.139.247.11/citywx/city_weather.php?id=42108"),
        };
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Weather_adapter weatherAdapter = new Weather_adapter(weatherDates);
        // The list's own size does not depend on its items, so RecyclerView can skip re-measuring
        // itself when the adapter's data changes.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager with only a context lays the items out top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(weatherAdapter);
    }
}
