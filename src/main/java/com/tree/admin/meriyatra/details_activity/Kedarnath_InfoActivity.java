/*
 * Shows the details screen for the Kedarnath shrine. onCreate fills the info layout with this
 * shrine's image, name and description, and init makes the near-by section visible and registers
 * this activity as the click listener for the service cards. The description switches between a
 * four-line preview and its full length through two labels, "view more" and "view less", and only
 * one of them is visible at a time. onClick picks a branch by view id. Most cards open
 * KBGY_Services with the same name and district extras plus a service label and a map search URL.
 * The remaining cards open their own screens or go straight to the maps app.
 */
package com.tree.admin.meriyatra.details_activity;

import android.content.Intent;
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
 * Handles clicks on every registered card itself through the View.OnClickListener it implements,
 * so onClick below is the single router for the near-by grid.
 */
public class Kedarnath_InfoActivity extends AppCompatActivity implements View.OnClickListener{


    private LinearLayout linearLayout;
    private ImageView imageView;
    private ImageView imageView1;

    /**
     * tv_view_more and tv_view_less are toggled against each other, and the text they control is
     * tv_info.
     */
    TextView tv_info, tv_name, tv_nearBy,tv_view_more,tv_view_less;

    ProgressBar progressBar;

    CardView cardView_Atm,cardView_Bus,cardView_Texi,cardView_Dhaba,cardView_Hotel,
            cardView_Police,cardView_guesthouse,cardView_Hospital,cardView_Fire,cardView_restaurent,
            cardView_heli,cardView_Route ,cardView_Faqs, cardView_gmvn, cardView_kmvn,cardView_weather;

    /**
     * The same district name is sent as the "distric" extra to KBGY_Services and to the police
     * screen, and as "city" to the hospital screen, so every lookup started from here uses one
     * district.
     */
    String distt = "Rudraprayag";
    /**
     * Shared by all onClick branches; each branch replaces it with a fresh Intent before starting
     * it, so nothing from an earlier tap carries over.
     */
    Intent intent;
    String OPEN_WEATHER_MAP_API = "YOUR_OPENWEATHERMAP_API_KEY";

    private String TAG = Kedarnath_InfoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        imageView = (ImageView) findViewById(R.id.image);
        tv_name = (TextView) findViewById(R.id.name);
        tv_info = (TextView) findViewById(R.id.txt_info);
        tv_nearBy = (TextView) findViewById(R.id.near_by);
        tv_view_more = (TextView)findViewById(R.id.view_more);
        tv_view_less = (TextView)findViewById(R.id.view_less);

        progressBar = (ProgressBar) findViewById(R.id.loader);

        // Runs after setContentView because every lookup in init searches the layout that was just
        // inflated.
        init();


        imageView.setImageResource(R.drawable.kedarnath_large);
        tv_name.setText("Shree Kedarnath");
        tv_info.setText(R.string.info_kedarnath);

        tv_nearBy.setText("Near Shree Kedarnath");

        // Expanding hides this label, shows the collapse label and lifts the line cap so the whole
        // description is displayed.
        tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_view_more.setVisibility(View.GONE);
                tv_view_less.setVisibility(View.VISIBLE);
                tv_info.setMaxLines(Integer.MAX_VALUE);
            }
        });

        tv_view_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_view_less.setVisibility(View.GONE);
                tv_view_more.setVisibility(View.VISIBLE);
                // Restores the four-line preview; the two listeners together keep exactly one of
                // the two labels visible.
                tv_info.setMaxLines(4);
            }
        });


    }

    public void init(){

        linearLayout = (LinearLayout) findViewById(R.id.layout_near_by);


        // The near-by card grid lives inside this container, so without this call none of the
        // cards below would be seen.
        linearLayout.setVisibility(View.VISIBLE);

        cardView_Atm = (CardView) findViewById(R.id.card_view_Atm);
        cardView_Bus = (CardView) findViewById(R.id.card_view_bus);
        cardView_Texi = (CardView) findViewById(R.id.card_view_texi);
        cardView_Dhaba = (CardView) findViewById(R.id.card_view_Dhaba);
        cardView_Fire = (CardView) findViewById(R.id.card_view_fire);
        cardView_guesthouse = (CardView) findViewById(R.id.card_view_guesthouse);
        cardView_heli = (CardView) findViewById(R.id.card_view_heli);
        cardView_Hospital = (CardView) findViewById(R.id.card_view_hospital);
        cardView_Hotel = (CardView) findViewById(R.id.card_view_hotels);
        cardView_Police = (CardView) findViewById(R.id.card_view_police);
        cardView_Fire = (CardView) findViewById(R.id.card_view_fire);
        cardView_restaurent = (CardView) findViewById(R.id.card_view_restaurent);
        cardView_Route = (CardView) findViewById(R.id.card_view_route);
        cardView_Faqs = (CardView) findViewById(R.id.card_view_faqs);
        cardView_gmvn = (CardView) findViewById(R.id.card_view_gmvn);

        cardView_kmvn = (CardView) findViewById(R.id.card_view_KMVN);
        // Hidden for this shrine and never given a listener, so it cannot reach onClick.
        cardView_kmvn.setVisibility(View.GONE);

        cardView_weather = (CardView) findViewById(R.id.card_view_weather);

        // The fifteen cards registered here match the fifteen cases in onClick one to one; a card
        // that is added here without a matching case would be silently ignored.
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
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // There is no default case, so a click from any view whose id is not listed does nothing.
        switch (view.getId()) {
            case R.id.card_view_Atm:
                // The KBGY_Services branches differ only in the "service" label and the "url"
                // search string; "name" and "distric" are always the same two values.
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "ATM");
                intent.putExtra("url", "https://www.google.com/maps/search/kedarnath+ATM/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;
            case R.id.card_view_bus:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Bus Service");
                intent.putExtra("url","https://www.google.com/maps/search/kedarnath+bus+service/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;

            case R.id.card_view_texi:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Taxi Service");
                intent.putExtra("url","https://www.google.com/maps/search/kedarnath+taxi/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;

            case R.id.card_view_Dhaba:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                // The Dhaba card is wired to the trekking agency listing, so the label and search
                // URL used here are the trekking ones.
                intent.putExtra("service", "Trekking Agency");
                intent.putExtra("url","https://www.google.com/maps/search/kedarnath+trekking+agency/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;

            case R.id.card_view_faqs:
                intent = new Intent(this, FAQs.class);
                startActivity(intent);
                break;

            case R.id.card_view_hotels:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Hotel");
                intent.putExtra("url","https://www.google.com/maps/search/hotels+near+kedarnath+temple+kedarnath+uttarakhand/@30.7445822,79.072168,11.75z/data=!4m8!2m7!3m6!1shotels+near+kedarnath+temple+kedarnath+uttarakhand!2sKedarnath,+Uttarakhand+246445!3s0x39083ee051e628b1:0x167ce4efaf440f1e!4m2!1d79.0668943!2d30.7346267");

                startActivity(intent);
                break;

            case R.id.card_view_heli:

                intent = new Intent(this, HelicopterService.class);
                startActivity(intent);
                break;

            case R.id.card_view_guesthouse:

                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Guest House");
                intent.putExtra("url","https://www.google.com/maps/search/kedarnath+guest+house/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;

            case R.id.card_view_hospital:

                // The hospital screen takes its own keys: "city" for the district, "service type"
                // and a "from" marker, instead of the name, district and url set used by
                // KBGY_Services.
                intent = new Intent(this, Hospital_Details.class);
                intent.putExtra("city", distt);
                intent.putExtra("service type", "Hospital");
                intent.putExtra("from", "KBGY");
                startActivity(intent);
                break;

            case R.id.card_view_fire:

                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Fire Station");
                intent.putExtra("url","https://www.google.com/maps/search/fire+station+near+Kedarnath+Road,+Naala,+Uttarakhand,+IN/@30.3239341,78.524086,8.75z");
                startActivity(intent);
                break;

            case R.id.card_view_police:

                // The police screen gets only the shrine name and district, with no service label
                // or URL.
                intent = new Intent(this, Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                startActivity(intent);
                break;

            case R.id.card_view_restaurent:

                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Restaurant");
                intent.putExtra("url", "https://www.google.com/maps/search/kedarnath+restaurent/@30.7855929,78.8729505,8.46z");
                startActivity(intent);
                break;


            case R.id.card_view_route:

                // The directions card skips the app's own screens and opens a fixed route URL with
                // ACTION_VIEW.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Kedarnath,+Uttarakhand+246445/@30.3966827,78.2806224,10z/data=!3m1!4b1!4m14!4m13!1m5!1m1!1s0x390929c356c888af:0x4c3562c032518799!2m2!1d78.0321918!2d30.3164945!1m5!1m1!1s0x39083ee051e628b1:0x167ce4efaf440f1e!2m2!1d79.0668943!2d30.7346267!3e2"));
                // Pinning the intent to the Google Maps activity means startActivity throws
                // ActivityNotFoundException on a device without that app, instead of falling back
                // to a browser.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;


            case R.id.card_view_gmvn:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", "Kedarnath");
                intent.putExtra("distric", distt);
                intent.putExtra("service", "GMVN");
                intent.putExtra("url","https://www.google.com/maps/search/GMVN/@30.7037096,78.9251732,11.25z/data=!4m8!2m7!3m6!1sGMVN!2sKedarnath,+Uttarakhand+246445!3s0x39083ee051e628b1:0x167ce4efaf440f1e!4m2!1d79.0668943!2d30.7346267");
                startActivity(intent);
                break;



            case R.id.card_view_weather:

                // The forecast is shown by loading a fixed page URL in the app's own web view
                // screen, passed under the "url" key.
                intent = new Intent(this, WebView_For_Forecaste.class);
                intent.putExtra("url", "http://amssdelhi.gov.in/4DHAM/pages/kedarnath.html");
                startActivity(intent);
                break;

        }
    }

}
