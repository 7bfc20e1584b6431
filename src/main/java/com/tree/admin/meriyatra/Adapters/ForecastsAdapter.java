/*
 * Renders daily weather forecasts from a list of ForecastType objects, one row each with date,
 * maximum and minimum temperature, a day phrase and wind. onBindViewHolder walks nested getters on
 * each entry (temperature, day, wind) to pull string values. It formats them into the five text
 * views that ForecastsViewHolder finds once per row. The context both inflates rows and supplies
 * the degree string resource.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.models.ForecastType;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ForecastsAdapter extends RecyclerView.Adapter<ForecastsAdapter.ForecastsViewHolder> {

    private ArrayList<ForecastType> arrayList;
    private Context context;

    public ForecastsAdapter(ArrayList<ForecastType> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public ForecastsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_forecasts, viewGroup, false);
        return new ForecastsViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull ForecastsViewHolder holder, int position) {
        String maxTemp = arrayList.get(position).getTemperature().getMaximum().getValue();
        String minTemp = arrayList.get(position).getTemperature().getMinimum().getValue();
        // Joda DateTime parses the raw date in the device's default time zone, and the "dd MM
        // yyyy" pattern prints a two-digit day and month and a four-digit year, separated by
        // spaces.
        String date = new DateTime(arrayList.get(position).getDate()).toString("dd MM yyyy");
        String phrase = arrayList.get(position).getDay().getIconPhrase();
        String windSpeed = arrayList.get(position).getDay().getWind().getWindSpeed().getValue();
        String direction = arrayList.get(position).getDay().getWind().getWindDirection().getDirection();

        // Values are used as received and always get the degree string and "C" appended; nothing
        // is converted.
        holder.lblMaximumTemperature.setText(maxTemp + context.getString(R.string.degree) + "C");
        holder.lblMinimumTemperature.setText(minTemp + context.getString(R.string.degree) + "C");
        holder.lblDay.setText(date);
        holder.lblForecastPhrase.setText(phrase);
        // A speed of 12 with direction "NE" reads "12 km/h towards NE"; the unit is fixed text,
        // not taken from the data.
        holder.lblWindForecast.setText(windSpeed + " km/h towards " + direction);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ForecastsViewHolder extends RecyclerView.ViewHolder {

        private TextView lblDay;
        private TextView lblMaximumTemperature;
        private TextView lblMinimumTemperature;
        private TextView lblForecastPhrase;
        private TextView lblWindForecast;

        ForecastsViewHolder(@NonNull View itemView) {
            super(itemView);
            lblDay = itemView.findViewById(R.id.lbl_date);
            lblMaximumTemperature = itemView.findViewById(R.id.max_temperature_field);
            lblMinimumTemperature = itemView.findViewById(R.id.min_temperature_field);
            lblForecastPhrase = itemView.findViewById(R.id.forecast_phrase);
            lblWindForecast = itemView.findViewById(R.id.wind_forecast);
        }
    }
}
