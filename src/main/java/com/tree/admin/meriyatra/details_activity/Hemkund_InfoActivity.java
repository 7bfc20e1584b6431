/*
 * Shows a detail screen for Hemkund Sahib and sends taps on its nearby-service cards to other
 * screens, to a maps route or to a forecast page. onCreate inflates the shared info layout and
 * looks up the header views. It then calls init, which finds the cards and registers this activity
 * as their click listener, and afterwards fills in the header image and text and wires the
 * view-more and view-less toggles. onClick reads the id of the tapped card and builds a new Intent
 * in the shared intent field. Depending on the target it adds the place name, district, service
 * label and a map search address as extras. Each handled tap starts exactly one activity.
 */
package com.tree.admin.meriyatra.details_activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.chardham_service.HelicopterService;
import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.KBGY_Services;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details_KBGY;
import com.tree.admin.meriyatra.weather.WebView_For_Forecaste;

/**
 * One onClick implementation serves every card registered in init, while the two description
 * toggles use their own anonymous listeners.
 */
public class Hemkund_InfoActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView, imageView1;
    private LinearLayout linearLayout;
    TextView tv_view_more, tv_view_less, tv_info, seleyctCit;
    TextView tv_name, tv_nearBy;
    /**
     * Shared by all onClick branches; each branch assigns a new Intent before adding extras, so
     * nothing carries over from an earlier tap.
     */
    Intent intent;
    CardView cardView_Atm, cardView_Bus, cardView_Texi, cardView_Dhaba, cardView_Fire, cardView_Hospital,
            cardView_Hotel, cardView_Police, cardView_Route, cardView_Faqs, cardView_gmvn, cardView_guesthouse,
            cardView_kmvn, cardView_heli, cardView_restaurent, cardView_weather;
    /**
     * name is used in the title and is sent as the "name" extra to several target screens; distt
     * is sent as "distric", or as "city" for the hospital screen.
     */
    String name = "Hemkund Sahib", distt = "Chamoli";
    ProgressBar progressBar;

    TextView cityField, updatedField, detailsField,
            currentTemperatureField, humidity_field, pressure_field, weatherIcon;
    ProgressBar loader;

    String city = "Badrinath, IN";
    String OPEN_WEATHER_MAP_API = "YOUR_OPEN_WEATHER_MAP_API_KEY";
    Typeface weatherFont;
    private String TAG = Hemkund_InfoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById here or in init, otherwise the lookups
        // return null and the calls that follow throw NullPointerException.
        setContentView(R.layout.activity_info);
        imageView = findViewById(R.id.image);
        tv_name = findViewById(R.id.name);
        tv_info = findViewById(R.id.txt_info);
        tv_nearBy = findViewById(R.id.near_by);
        tv_view_more = findViewById(R.id.view_more);
        tv_view_less = findViewById(R.id.view_less);
        progressBar = findViewById(R.id.loader);
        cityField = findViewById(R.id.city_field);
        updatedField = findViewById(R.id.updated_field);
        currentTemperatureField = findViewById(R.id.current_temperature_field);

        // init runs after the layout is set and before the header texts are filled; it depends
        // only on the inflated views.
        init();

        imageView.setImageResource(R.drawable.hemkund_sahib_large);
        // With the name field as set, the title reads "Shree Hemkund Sahib".
        tv_name.setText("Shree " + name);
        tv_info.setText(R.string.info_hemkund);
        tv_nearBy.setText("Near Hemkund Sahib");

        // The two labels work as a toggle: tapping one hides it, shows the other, and switches the
        // description between an unlimited line count and four lines.
        tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_view_more.setVisibility(View.GONE);
                tv_view_less.setVisibility(View.VISIBLE);
                // Integer.MAX_VALUE lifts the line cap so the whole description is shown.
                tv_info.setMaxLines(Integer.MAX_VALUE);
            }
        });
        tv_view_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_view_less.setVisibility(View.GONE);
                tv_view_more.setVisibility(View.VISIBLE);
                // Four lines is the collapsed height that this toggle restores.
                tv_info.setMaxLines(4);
            }
        });


    }

    /**
     * Finds the nearby-services section and its cards, makes the section visible, and subscribes
     * this activity to each card's clicks. It must be called after setContentView, because before
     * that the lookups return null.
     */
    public void init() {
        linearLayout = findViewById(R.id.layout_near_by);
        linearLayout.setVisibility(View.VISIBLE);

        cardView_Atm = findViewById(R.id.card_view_Atm);
        cardView_Bus = findViewById(R.id.card_view_bus);
        cardView_Texi = findViewById(R.id.card_view_texi);
        cardView_Dhaba = findViewById(R.id.card_view_Dhaba);
        cardView_Fire = findViewById(R.id.card_view_fire);
        cardView_guesthouse = findViewById(R.id.card_view_guesthouse);
        cardView_heli = findViewById(R.id.card_view_heli);
        cardView_Hospital = findViewById(R.id.card_view_hospital);
        cardView_Hotel = findViewById(R.id.card_view_hotels);
        cardView_Police = findViewById(R.id.card_view_police);
        cardView_Fire = findViewById(R.id.card_view_fire);
        cardView_restaurent = findViewById(R.id.card_view_restaurent);
        cardView_Route = findViewById(R.id.card_view_route);
        cardView_Faqs = findViewById(R.id.card_view_faqs);
        cardView_gmvn = findViewById(R.id.card_view_gmvn);
        cardView_kmvn = findViewById(R.id.card_view_KMVN);
        // The KMVN card is hidden and gets no listener below, so onClick has no branch for it.
        cardView_kmvn.setVisibility(View.GONE);
        cardView_weather = findViewById(R.id.card_view_weather);

        // Each card registered here needs a matching case in onClick; a registered card with no
        // case falls to the default branch and does nothing.
        cardView_Bus.setOnClickListener(this);
        cardView_Texi.setOnClickListener(this);
        cardView_Atm.setOnClickListener(this);
        cardView_Faqs.setOnClickListener(this);
        cardView_Route.setOnClickListener(this);
        cardView_Fire.setOnClickListener(this);
        cardView_Police.setOnClickListener(this);
        cardView_guesthouse.setOnClickListener(this);
        cardView_Hospital.setOnClickListener(this);
        cardView_Hotel.setOnClickListener(this);
        cardView_Dhaba.setOnClickListener(this);
        cardView_heli.setOnClickListener(this);
        cardView_restaurent.setOnClickListener(this);
        cardView_gmvn.setOnClickListener(this);
        cardView_weather.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves the same as the back button, and returning true marks
        // the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The cards fall into four kinds: generic service
        // screens that receive name, district, label and a map search address; dedicated hospital,
        // police and helicopter screens; an external maps route; and a web forecast page.
        switch (view.getId()) {

            // Every KBGY_Services branch puts the same four keys: "name", "distric", "service"
            // (the label, here "ATM") and "url". Only the service and url values differ from card
            // to card.
            case R.id.card_view_Atm:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "ATM");
                intent.putExtra("url", "https://www.google.com/maps/search/ATM/@30.6418456,79.4015281,11z/data=!3m1!4b1!4m8!2m7!3m6!1sATM!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;

            // The card with the Dhaba id sends the label "Trekking Agency" together with a
            // trekking-agency map search.
            case R.id.card_view_Dhaba:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Trekking Agency");
                intent.putExtra("url", "https://www.google.com/maps/search/hemkung+trekking+agency/@30.6351656,78.4202048,8z/data=!3m1!4b1!4m8!2m7!3m6!1sDhaba!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            case R.id.card_view_bus:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Bus Service");
                intent.putExtra("url", "https://www.google.com/maps/search/Bus+service/@30.6422862,79.4015274,11z/data=!3m1!4b1!4m8!2m7!3m6!1sBus+service!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            // The FAQs screen is started with no extras.
            case R.id.card_view_faqs:
                intent = new Intent(Hemkund_InfoActivity.this, FAQs.class);
                startActivity(intent);
                break;
            case R.id.card_view_fire:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Fire Station");
                intent.putExtra("url", "https://www.google.com/maps/search/Fire+station/@30.6302732,78.4201611,8z/data=!3m1!4b1!4m8!2m7!3m6!1sFire+station!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            case R.id.card_view_gmvn:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                // The extras are put in a different order here than in the other branches; the
                // order has no effect, because extras are looked up by key.
                intent.putExtra("service", "GMVN");
                intent.putExtra("distric", distt);
                intent.putExtra("url", "https://www.google.com/maps/search/GMVN/@30.6959902,78.7866701,8z/data=!3m1!4b1!4m8!2m7!3m6!1sGMVN!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;

            case R.id.card_view_guesthouse:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Guest House");
                intent.putExtra("url", "https://www.google.com/maps/search/Guest+House/@30.6419977,79.3862373,11z/data=!3m1!4b1!4m8!2m7!3m6!1sGuest+House!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            // The helicopter screen is started with no extras.
            case R.id.card_view_heli:
                intent = new Intent(Hemkund_InfoActivity.this, HelicopterService.class);
                startActivity(intent);
                break;

            case R.id.card_view_hospital:
                intent = new Intent(Hemkund_InfoActivity.this, Hospital_Details.class);
                // Hospital_Details takes a different set of keys: the district goes under "city",
                // the key "service type" contains a space, and "from" is set to "KBGY". These key
                // strings are the only link to the values the target reads, so a renamed key must
                // be renamed on both sides.
                intent.putExtra("city", distt);
                intent.putExtra("service type", "Hospital");
                intent.putExtra("from", "KBGY");
                startActivity(intent);
                break;
            case R.id.card_view_hotels:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Hotel");
                intent.putExtra("url", "https://www.google.com/maps/search/Hotel/@30.6503367,79.4034372,11z/data=!3m1!4b1!4m8!2m7!3m6!1sHotel!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            case R.id.card_view_police:
                // The police screen receives only the name and district, with no service label or
                // url.
                intent = new Intent(Hemkund_InfoActivity.this, Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                startActivity(intent);
                break;
            case R.id.card_view_restaurent:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Restaurant");
                intent.putExtra("url", "https://www.google.com/maps/search/Restaurants/@30.641405,79.4015288,11z/data=!3m1!4b1!4m8!2m7!3m6!1sRestaurants!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            case R.id.card_view_route:
                // Opens a directions URL with ACTION_VIEW instead of starting a screen inside this
                // app.
                intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/dir/30.297281,78.0465596/Hemkund,+Uttarakhand+246443/@30.2144398,78.2625063,9z/data=!3m1!4b1!4m18!1m7!3m6!1s0x39a79060b218b259:0xafa448539918b74b!2sHemkund,+Uttarakhand+246443!3b1!8m2!3d30.683333!4d79.6!4m9!1m1!4e1!1m5!1m1!1s0x39a79060b218b259:0xafa448539918b74b!2m2!1d79.6!2d30.683333!3e2"));

                // setClassName makes this an explicit intent aimed at the Google Maps app's
                // activity, so Android does not offer a chooser of other apps that could handle
                // the URL.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;

            case R.id.card_view_texi:
                intent = new Intent(Hemkund_InfoActivity.this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Taxi Service");
                intent.putExtra("url", "https://www.google.com/maps/search/taxi+service/@30.6130211,78.5379938,7z/data=!3m1!4b1!4m8!2m7!3m6!1staxi+service!2sHemkund,+Uttarakhand+246443!3s0x39a79060b218b259:0xafa448539918b74b!4m2!1d79.6!2d30.683333");
                startActivity(intent);
                break;
            case R.id.card_view_weather:
                // The forecast page opens inside the app's WebView_For_Forecaste screen, with its
                // address passed in the "url" extra.
                intent = new Intent(Hemkund_InfoActivity.this, WebView_For_Forecaste.class);
                intent.putExtra("url", "http://amssdelhi.gov.in/4DHAM/pages/hemkund.html");
                startActivity(intent);
                break;
            // Any other id, including views that were never registered as cards, is ignored.
            default:
                break;
        }
    }
}
