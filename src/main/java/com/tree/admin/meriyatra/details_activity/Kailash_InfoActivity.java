/*
 * Shows a fixed detail screen for Kailash Mansarovar built on the activity_info layout. onCreate
 * fills the image, title, description and near-by heading, then wires a View more / View less pair
 * that switches the description between full length and four lines. init looks up the service
 * cards, shows the near-by section, hides the gmvn and weather cards and makes this activity the
 * click listener for the rest. onClick picks the action by view id: most cards open KBGY_Services
 * with the place, district, a service label and a maps search URL, some open other screens, and
 * the route card opens directions in Google Maps.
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

public class Kailash_InfoActivity extends AppCompatActivity
        implements View.OnClickListener{

    private ImageView imageView;
    private ImageView imageView1;
    private LinearLayout linearLayout;

    /**
     * tv_view_more and tv_view_less work as a pair: after each click exactly one of them is
     * visible, and the click also changes how many lines tv_info may show.
     */
    TextView tv_info,tv_name,tv_nearBy,tv_view_less,tv_view_more;

    /**
     * Shared by every branch of onClick, which assigns a fresh Intent before adding extras, so no
     * extras carry over from an earlier tap.
     */
    Intent intent;
    CardView cardView_Atm,cardView_Bus,cardView_Dhaba,cardView_Fire,cardView_guesthouse,cardView_heli,cardView_Hospital,
            cardView_Hotel,cardView_Police,cardView_Texi,cardView_Route, cardView_Faqs, cardView_gmvn, cardView_kmvn;
    CardView cardView_restaurent;
    CardView cardView_weather;
    /**
     * name and distt are sent to the service screens as the "name" and "distric" extras; a
     * receiving activity must read those exact key strings, including the spelling "distric".
     */
    String name = "Kailash Mansarovar", distt="Pithoragarh";
    TextView currentTemperatureField;
    TextView humidity_field;
    TextView pressure_field;
    TextView weatherIcon;
    TextView updatedField;
    TextView detailsField;
    TextView cityField;
    TextView seleyctCit;
    ProgressBar loader;
    Typeface weatherFont;
    String city = "Badrinath, IN";
    String OPEN_WEATHER_MAP_API = "YOUR_OPENWEATHERMAP_API_KEY";
    String url;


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
        // init runs only after setContentView because its findViewById calls search the
        // activity_info layout; run earlier, they would return null and the setVisibility and
        // setOnClickListener calls would throw.
        init();

        // set data
        imageView.setImageResource(R.drawable.kailash_mansarovar_large);
        tv_name.setText("Kailash Mansarovar");
        // Passing R.string.info_kailash selects the setText(int) overload, which loads the string
        // resource rather than showing the number.
        tv_info.setText((R.string.info_kailash));
        tv_nearBy.setText("Near Kailash Mansarovar");


        // Expanding hides View more, shows View less and lifts the line limit to Integer.MAX_VALUE
        // so the whole description is drawn.
        tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_view_more.setVisibility(View.GONE);
                tv_view_less.setVisibility(View.VISIBLE);
                tv_info.setMaxLines(Integer.MAX_VALUE);
            }
        });

        tv_view_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_view_less.setVisibility(View.GONE);
                tv_view_more.setVisibility(View.VISIBLE);
                // Collapsing returns the description to four lines, and View more reappears so the
                // user can expand it again.
                tv_info.setMaxLines(4);
            }
        });
    }

    public void init(){
        linearLayout = findViewById(R.id.layout_near_by);
        // The near-by section is made visible on this screen, which exposes the grid of service
        // cards looked up below.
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
        // The gmvn card is hidden and, like the weather card, is given no click listener, so its
        // id never reaches onClick.
        cardView_gmvn.setVisibility(View.GONE);
        cardView_kmvn = findViewById(R.id.card_view_KMVN);
        cardView_weather = findViewById(R.id.card_view_weather);
        cardView_weather.setVisibility(View.GONE);

        // Registering this activity sends taps on all fourteen cards below into onClick, which
        // picks the action by view id.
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
        cardView_kmvn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The taxi, hotel, Dhaba, ATM, fire, guest house, restaurant, bus and KMVN cards all
            // open KBGY_Services with the same four extras; only the service label and the maps
            // search URL change. For example, the ATM card sends service "ATM" with an ATM search
            // URL.
            case R.id.card_view_texi:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Taxi Service");
                intent.putExtra("url","https://www.google.com/maps/search/taxi+service/@29.7736685,76.0417994,6z/data=!3m1!4b1!4m8!2m7!3m6!1staxi+service!2sDharchula,+Uttarakhand!3s0x39a6b573c6633f23:0xe5294e6e3f79fbd4!4m2!1d80.5369058!2d29.8473422" );
                startActivity(intent);
                break;
            case R.id.card_view_hospital:
                 // Hospital_Details gets different keys: the district goes under "city", the label
                 // under "service type" (with a space), and "from" is set to "KBGY".
                 intent = new Intent(this, Hospital_Details.class);
                 intent.putExtra("city",distt);
                 intent.putExtra("service type","Hospital");
                 intent.putExtra("from","KBGY");
                 startActivity(intent);
                break;
            case R.id.card_view_police:
                // The police screen gets only the place name and district, with no service label
                // or URL.
                intent = new Intent(this, Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                startActivity(intent);
                break;
            case R.id.card_view_hotels:
                 intent = new Intent(this, KBGY_Services.class);
                 intent.putExtra("name",name);
                 intent.putExtra("distric",distt);
                 intent.putExtra("service","Hotel");
                 intent.putExtra("url", "https://www.google.com/maps/search/dharchula+hotel/@29.8443379,80.5287551,15z");
                 startActivity(intent);
                break;
            case R.id.card_view_Dhaba:
                 intent = new Intent(this, KBGY_Services.class);
                 intent.putExtra("name",name);
                 intent.putExtra("distric",distt);
                 // The Dhaba card sends the label "Trekking Agency" with a trekking-agency search,
                 // so the next screen follows these extras and not the card's id.
                 intent.putExtra("service","Trekking Agency");
                 intent.putExtra("url","https://www.google.com/maps/search/dharchula+trekking+agency/@29.8443379,80.5287551,15z" );
                 startActivity(intent);
                break;
            case R.id.card_view_Atm:
                 intent = new Intent(this, KBGY_Services.class);
                 intent.putExtra("name",name);
                 intent.putExtra("distric",distt);
                 intent.putExtra("service","ATM");
                 intent.putExtra("url","https://www.google.com/maps/search/dharchula+atm/@29.8443379,80.5287551,15z" );
                 startActivity(intent);
                break;
            case R.id.card_view_fire:
                 intent = new Intent(this, KBGY_Services.class);
                 intent.putExtra("name",name);
                 intent.putExtra("distric",distt);
                 intent.putExtra("service","Fire Station");
                 intent.putExtra("url","https://www.google.com/maps/search/dharchula+fire+station/@29.8443379,80.5287551,15z" );
                 startActivity(intent);
                break;
            case R.id.card_view_guesthouse:
                 intent = new Intent(this, KBGY_Services.class);
                 intent.putExtra("name",name);
                 intent.putExtra("distric",distt);
                 intent.putExtra("service","Guest House");
                 intent.putExtra("url","https://www.google.com/maps/search/dharchula+guest+house/@29.8443379,80.5287551,15z" );
                 startActivity(intent);
                break;
            case R.id.card_view_heli:
                // The helicopter screen, like the FAQ screen below, starts with no extras.
                intent = new Intent(this, HelicopterService.class);
                startActivity(intent);
                break;
            case R.id.card_view_restaurent:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Restaurant");
                intent.putExtra("url","https://www.google.com/maps/search/dharchula+restaurant/@29.8443379,80.5287551,15z" );
                startActivity(intent);
                break;
            case R.id.card_view_bus:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Bus Service");
                intent.putExtra("url","https://www.google.com/maps/search/dharchula+bus+service/@29.8443379,80.5287551,15z" );
                startActivity(intent);
                break;
            case R.id.card_view_KMVN:
                intent = new Intent(this, KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","KMVN");
                intent.putExtra("url","https://www.google.com/maps/search/KMVN/@29.8446561,80.2573115,10z/data=!3m1!4b1!4m8!2m7!3m6!1sKMVN!2sDharchula,+Uttarakhand!3s0x39a6b573c6633f23:0xe5294e6e3f79fbd4!4m2!1d80.5369058!2d29.8473422" );
                startActivity(intent);
                break;
            case R.id.card_view_faqs:
                intent = new Intent(this, Kailash_mansarovar_FAQs.class);
                startActivity(intent);
                break;
            case R.id.card_view_route:
                // The route card builds an ACTION_VIEW intent for a Google Maps directions URL
                // instead of opening a screen of this app.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Nepal+Telecom,+Kailash+Mansarovar+Road,+10100,+Nepal/@31.2023031,79.4337047,8z/data=!4m14!4m13!1m5!1m1!1s0x390929c356c888af:0x4c3562c032518799!2m2!1d78.0321918!2d30.3164945!1m5!1m1!1s0x39a6b498baabc6a5:0x76b0b45aeea73dab!2m2!1d80.537551!2d29.8428136!3e2"));
                // setClassName makes the intent explicit for the Google Maps app. On a device
                // without that package or activity, startActivity throws ActivityNotFoundException
                // and does not fall back to a browser.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;
            // Any other id reaching this method does nothing.
            default:
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
