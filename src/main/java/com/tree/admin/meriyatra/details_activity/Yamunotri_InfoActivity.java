/*
 * Shows the detail screen for Yamunotri inside a layout shared with other place screens. It fills
 * that layout with this place's image, name and description, and lets the user expand or collapse
 * the description. It also turns a set of service cards into launches of other screens. onCreate
 * binds the views and calls init, which finds the cards and registers this activity as their
 * single click listener; onCreate then sets the place content. onClick dispatches on the tapped
 * view's id and builds an Intent whose extras (place name, district, service label, map search
 * link) come partly from fields and partly from per-case literals.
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

public class Yamunotri_InfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Container for the near-by service cards; init sets it to VISIBLE so the section shows on
     * this screen whatever its state in the shared layout.
     */
    private LinearLayout linearLayout;
    Typeface weatherFont;

    ProgressBar progressBar, loader;
    CardView cardView_Atm, cardView_Dhaba, cardView_guesthouse, cardView_Hospital, cardView_Bus, cardView_weather, cardView_Texi, cardView_restaurent,
    cardView_gmvn, cardView_Police, cardView_Hotel, cardView_Route, cardView_Faqs, cardView_Fire, cardView_kmvn, cardView_heli;
    /**
     * name is sent as the "name" extra by most service cards; url is the directions link that the
     * route card opens in a map view.
     */
    String name = "Yamunotri", url="https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Yamunotri+Temple,+Barkot+-+Yamunotri+Road,+Banas,+Uttarakhand";
    /**
     * distt is passed under the "distric" key to most service screens and under the "city" key to
     * the hospital screen.
     */
    String distt="Uttarkashi", city = "Badrinath, IN";
    /**
     * A single Intent field reused by every branch of onClick, so it only ever holds the most
     * recently built request.
     */
    Intent intent;
    private String TAG = Kedarnath_InfoActivity.class.getSimpleName();

    TextView tv_name, tv_info, tv_nearBy, cityField, detailsField, currentTemperatureField, humidity_field, pressure_field, weatherIcon, updatedField,
            seleyctCit, tv_view_more, tv_view_less;
    private ImageView imageView, imageView1;

    /**
     * setContentView must run before any findViewById call, because lookups made before the layout
     * is inflated return null and the later casts and calls would fail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        imageView = (ImageView) findViewById(R.id.image);
        tv_name = (TextView) findViewById(R.id.name);
        tv_info = (TextView) findViewById(R.id.txt_info);
        tv_nearBy = (TextView) findViewById(R.id.near_by);
        tv_view_more = (TextView) findViewById(R.id.view_more);
        tv_view_less = (TextView) findViewById(R.id.view_less);

        progressBar = (ProgressBar) findViewById(R.id.loader);
        cityField = (TextView) findViewById(R.id.city_field);
        updatedField = (TextView) findViewById(R.id.updated_field);
        currentTemperatureField = (TextView) findViewById(R.id.current_temperature_field);

        // init must run here, after setContentView, because it looks up the cards and the near-by
        // container in the inflated layout.
        init();
        imageView.setImageResource(R.drawable.yamunotri_large);
        tv_name.setText("Yamunotri");
        tv_info.setText(R.string.info_yamunotri);
        tv_nearBy.setText("Near Yamunotri");

        // Expanding swaps which toggle is visible and lifts the line limit; Integer.MAX_VALUE in
        // effect means no cap, so the whole description shows.
        tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_view_more.setVisibility(View.GONE);
                tv_view_less.setVisibility(View.VISIBLE);
                tv_info.setMaxLines(Integer.MAX_VALUE);
            }
        });
        // Collapsing reverses the expand step and restores a four-line cap; together the two
        // listeners keep only one of the two toggles visible after either is tapped.
        tv_view_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_view_less.setVisibility(View.GONE);
                tv_view_more.setVisibility(View.VISIBLE);
                tv_info.setMaxLines(4);
            }
        });
    }

    public void init(){
        linearLayout = (LinearLayout) findViewById(R.id.layout_near_by);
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
        cardView_gmvn = (CardView)findViewById(R.id.card_view_gmvn);
        cardView_kmvn = (CardView) findViewById(R.id.card_view_KMVN);
        // The KMVN card is hidden and is the only card found here that gets no click listener, so
        // it can neither be seen nor tapped on this screen.
        cardView_kmvn.setVisibility(View.GONE);
        cardView_weather = (CardView) findViewById(R.id.card_view_weather);


        // Each card registered below routes its taps to this activity's onClick, which tells them
        // apart by view id; a card left unregistered does nothing when tapped.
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
    public void onClick(View v) {
        // Switching on R.id values requires them to be compile-time constants, which holds in an
        // application module but not in an Android library module.
        switch (v.getId())
        {
            case R.id.card_view_Atm:
                // For example, tapping the ATM card opens KBGY_Services with name "Yamunotri",
                // distric "Uttarkashi", service "ATM" and a map search link. Most other
                // KBGY_Services cases repeat this four-key pattern with a different label and
                // link. Key strings must match exactly what the receiving screen reads, including
                // the spelling "distric".
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "ATM");
                intent.putExtra("url", "https://www.google.com/maps/search/atm/@31.0203713,78.1769693,10z");
                startActivity(intent);
                break;
            case R.id.card_view_Dhaba:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Trekking Agency");
                intent.putExtra("url", "https://www.google.com/maps/search/yamunotri+Trekking+Agency/@31.0181663,77.3358027,8z");
                startActivity(intent);
                break;
            case R.id.card_view_bus:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Bus Service");
                intent.putExtra("url", "https://www.google.com/maps/search/bus+service/@31.0130091,77.8989161,9z");
                startActivity(intent);
                break;
            case R.id.card_view_faqs:
                // The FAQ screen is opened without extras, so it gets nothing from this place.
                intent = new Intent(this,FAQs.class);
                startActivity(intent);
                break;
            case R.id.card_view_fire:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Fire Station");
                intent.putExtra("url", "https://www.google.com/maps/search/fire+station/@31.0131854,77.3357592,8z");
                startActivity(intent);
                break;
            case R.id.card_view_gmvn:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                // Extras are put in a different order here than in the other cases, which has no
                // effect because a Bundle is looked up by key.
                intent.putExtra("service", "GMVN");
                intent.putExtra("distric", distt);
                intent.putExtra("url", "https://www.google.com/maps/search/GMVN/@30.9960914,78.4251516,13z/data=!3m1!4b1!4m8!2m7!3m6!1sGMVN!2sYamunotri,+Uttarakhand+249141!3s0x39089c74dce64bbf:0x22fe9b1f60f4e231!4m2!1d78.4616526!2d30.9968657");
                startActivity(intent);
                break;
            case R.id.card_view_guesthouse:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Guest House");
                intent.putExtra("url", "https://www.google.com/maps/search/guest+house/@30.9421011,78.0598174,10z");
                startActivity(intent);
                break;
            case R.id.card_view_heli:
                // The helicopter screen also gets no extras.
                intent = new Intent(this,HelicopterService.class);
                startActivity(intent);
                break;
            case R.id.card_view_hospital:
                // The hospital screen uses its own key set: the district goes under "city", the
                // label under "service type" (with a space), and "from" is set to "KBGY".
                intent = new Intent(this,Hospital_Details.class);
                intent.putExtra("city", distt);
                intent.putExtra("service type", "Hospital");
                intent.putExtra("from", "KBGY");
                startActivity(intent);
                break;
            case R.id.card_view_hotels:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Hotel");
                intent.putExtra("url", "https://www.google.com/maps/search/hotels/@30.9325761,78.3044977,12z");
                startActivity(intent);
                break;
            case R.id.card_view_police:
                // The police screen receives only the place name and district, with no service
                // label or map link.
                intent = new Intent(this,Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                startActivity(intent);
                break;
            case R.id.card_view_restaurent:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Restaurant");
                intent.putExtra("url", "https://www.google.com/maps/search/restaurants/@31.0129735,78.4243864,13z");
                startActivity(intent);
                break;
            case R.id.card_view_route:
                // The Intent is ACTION_VIEW on the directions link, but setClassName pins it to
                // one Maps component instead of letting the system choose. If no activity with
                // that package and class is installed, startActivity throws
                // ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;
            case R.id.card_view_texi:
                intent = new Intent(this,KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Taxi Service");
                intent.putExtra("url", "https://www.google.com/maps/search/taxi+service/@31.0197994,78.176972,10z");
                startActivity(intent);
                break;
            case R.id.card_view_weather:
                // The weather card passes a forecast page address under "url" for the WebView
                // screen to load.
                intent = new Intent(this, WebView_For_Forecaste.class);
                intent.putExtra("url", "http://amssdelhi.gov.in/4DHAM/pages/yamunotri.html");
                startActivity(intent);
                break;
            // Taps from views whose ids are not listed above fall through here and do nothing.
            default:
                break;
        }
    }
    /**
     * Makes the toolbar Up arrow act like the back button; returning true tells the framework the
     * navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

            onBackPressed();
            return true;
    }

}
