/*
 * Shows a fixed information page for Badrinath, with an image, a title and a description that can
 * be expanded, plus a grid of nearby-service cards. init binds the cards and sends their clicks to
 * this activity's onClick. Most cards open the shared service screen with this place's name,
 * district, a service label and a map search address, so other temples can reuse that screen. The
 * remaining cards open the helicopter, hospital, police, FAQ or weather screens, or route
 * directions in the Google Maps app. The KMVN card is hidden and gets no listener.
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

public class Badrinath_InfoActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tv_name, tv_info, tv_nearBy, tv_view_more, tv_view_less;
    ProgressBar loader, progressBar;

    private ImageView imageView, imageView1;
    private String TAG = Kedarnath_InfoActivity.class.getSimpleName();
    private LinearLayout linearLayout;
    CardView cardView_Atm, cardView_Bus, cardView_gmvn, cardView_kmvn, cardView_Fire, cardView_Hospital, cardView_Police,
            cardView_Hotel, cardView_Dhaba, cardView_heli, cardView_restaurent, cardView_Route, cardView_guesthouse,
            cardView_Texi, cardView_Faqs, cardView_weather;
    Intent intent;
    /**
     * Passed to every service screen so the same screens can serve each temple page. Only the
     * value of name distinguishes this page.
     */
    String name = "Badrinath";
    /**
     * District sent under the extra key "distric" and, for hospitals, under "city".
     */
    String distt = "Chamoli";
    String url = "https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Badrinath,+Uttarakhand+246422";
    Typeface weatherFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        imageView = findViewById(R.id.image);
        tv_name = findViewById(R.id.name);
        tv_info = findViewById(R.id.txt_info);
        tv_nearBy = findViewById(R.id.near_by);
        tv_view_more = findViewById(R.id.view_more);
        tv_view_less = findViewById(R.id.view_less);
        progressBar = findViewById(R.id.loader);
        // Image, title and description are fixed here, and the layout is the shared activity_info
        // one.
        imageView.setImageResource(R.drawable.badrinath_large);
        tv_name.setText("Shree Badrinath");
        tv_info.setText(R.string.info_badrinath);
        tv_nearBy.setText("Near Shree Badrinath");
        init();

        // The two labels swap visibility, so only one is visible at a time. Expanding removes the
        // line limit, and collapsing restores 4 lines.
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
                tv_info.setMaxLines(4);
            }
        });
    }

    /**
     * Must run after setContentView, because it looks up views in the loaded layout. Each card
     * except the hidden KMVN one is routed to onClick below.
     */
    public void init() {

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
        cardView_gmvn = (CardView) findViewById(R.id.card_view_gmvn);
        cardView_kmvn = (CardView) findViewById(R.id.card_view_KMVN);
        // Hidden and given no click listener, so this page never offers the KMVN service.
        cardView_kmvn.setVisibility(View.GONE);
        cardView_weather = (CardView) findViewById(R.id.card_view_weather);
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
    public void onClick(View view) {

        // The card's view id selects the target screen. Most cases fill the same four extras:
        // name, distric, service and url. An id not listed does nothing.
        switch (view.getId()) {
            case R.id.card_view_Atm:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "ATM");
                intent.putExtra("url", "https://www.google.com/maps/search/atm+near+badrinath+temple/@30.7360027,79.489736,14.75z");
                startActivity(intent);
                break;
            // The Dhaba card opens the shared service screen with the label "Trekking Agency" and
            // a map search to match.
            case R.id.card_view_Dhaba:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Trekking Agency");
                intent.putExtra("url", "https://www.google.com/maps/search/trekking+agency+near+badrinath+temple/@30.7503727,79.5699404,9z");
                startActivity(intent);
                break;
            case R.id.card_view_bus:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Bus Service");
                intent.putExtra("url", "https://www.google.com/maps/search/bus+near+badrinath+temple/@30.7394728,79.4926347,17z/data=!3m1!4b1");
                startActivity(intent);
                break;
            // FAQs and helicopter service take no extras, so they show the same content from every
            // temple page.
            case R.id.card_view_faqs:
                intent = new Intent(this, FAQs.class);
                startActivity(intent);
                break;
            case R.id.card_view_fire:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Fire Station");
                intent.putExtra("url", "https://www.google.com/maps/place/Fire+Station/@30.6512121,79.3383989,10.5z/data=!4m5!3m4!1s0x39a783507e9e2389:0x37dd61ed7bbbf835!8m2!3d30.5575312!4d79.5494117");
                startActivity(intent);
                break;
            case R.id.card_view_gmvn:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("service", "GMVN");
                intent.putExtra("distric", distt);
                intent.putExtra("url", "https://www.google.com/maps/search/gmvn+near+badrinath+temple/@30.7421648,79.4890965,16z");
                startActivity(intent);
                break;
            case R.id.card_view_guesthouse:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Guest House");
                intent.putExtra("url", "https://www.google.com/maps/search/guest+house+near+badrinath+temple/@30.740239,79.4912175,15.25z");
                startActivity(intent);
                break;
            case R.id.card_view_heli:
                intent = new Intent(this, HelicopterService.class);
                startActivity(intent);
                break;
            // Hospitals use their own extra keys: the district under "city", "service type" with a
            // space, and "from" set to "KBGY".
            case R.id.card_view_hospital:
                intent = new Intent(this, Hospital_Details.class);
                intent.putExtra("city", distt);
                intent.putExtra("service type", "Hospital");
                intent.putExtra("from", "KBGY");
                startActivity(intent);
                break;
            case R.id.card_view_hotels:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Hotel");
                intent.putExtra("url", "https://www.google.com/maps/search/hotels+near+badrinath+temple/@30.7374941,79.4974043,13.25z");
                startActivity(intent);
                break;
            // The police screen receives only the name and district, with no service label or map
            // address.
            case R.id.card_view_police:
                intent = new Intent(this, Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                startActivity(intent);
                break;
            case R.id.card_view_restaurent:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Restaurant");
                intent.putExtra("url", "https://www.google.com/maps/search/restaurant+near+badrinath+temple/@30.7431625,79.4893134,16z/data=!3m1!4b1");
                startActivity(intent);
                break;
            // Opens directions straight in the Google Maps app. setClassName pins the target, so
            // Android throws ActivityNotFoundException if that app is not installed.
            case R.id.card_view_route:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Badrinath+Temple,+Badri+to+Mata+Murti+Road,+Badrinath,+Uttarakhand/@30.2451731,78.244471,9z/data=!3m1!4b1!4m14!4m13!1m5!1m1!1s0x390929c356c888af:0x4c3562c032518799!2m2!1d78.0321918!2d30.3164945!1m5!1m1!1s0x39a78c1fc736a8e5:0xb19c97240a0e94ef!2m2!1d79.4912674!2d30.7448017!3e2"));
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;
            case R.id.card_view_texi:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name", name);
                intent.putExtra("distric", distt);
                intent.putExtra("service", "Taxi Service");
                intent.putExtra("url", "https://www.google.com/maps/search/badrinath+taxi+service/@30.7391473,79.4726185,13.71z");
                startActivity(intent);
                break;
            // The weather page's address is handed to the in-app web view screen rather than to an
            // outside browser.
            case R.id.card_view_weather:
                intent = new Intent(this, WebView_For_Forecaste.class);
                intent.putExtra("url", "http://amssdelhi.gov.in/4DHAM/pages/badrinath.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Makes the toolbar's up arrow behave like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
