/*
 * Shows a detail screen for Gangotri: it fills the layout with the place's image, name and
 * description, and lets the user expand or collapse the description. It also wires a set of "near
 * by" cards to one click handler. onCreate must call setContentView before any view lookup, and it
 * calls init before the cards can be tapped. Each card click builds an Intent and starts another
 * screen. Most cards send the place name, its district, a service label and a map search URL as
 * extras; the others send fewer or different extras.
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
 * Implements View.OnClickListener so that one onClick method serves every card that init registers
 * with this activity as its listener.
 */
public class Gangotri_InfoActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView imageView,imageView1;
    private LinearLayout linearLayout;
    TextView tv_name,tv_info,seleyctCit,updatedField;
    TextView tv_view_more,tv_view_less,tv_nearBy,cityField,detailsField,currentTemperatureField,humidity_field,pressure_field;
    CardView cardView_Atm,cardView_Bus,cardView_Police,cardView_Texi,cardView_Hospital,cardView_Faqs,cardView_weather;
    CardView cardView_Hotel,cardView_Route,cardView_Dhaba,cardView_Fire,cardView_restaurent,cardView_heli,cardView_gmvn,cardView_guesthouse,cardView_kmvn;
    /**
     * Sent as the "name" extra to KBGY_Services and to the police screen, so those screens receive
     * the place this activity shows.
     */
    String name="Gangotri";
    String url="https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Gangotri,+Uttarakhand+249135";
    /**
     * Shared by all click branches; each branch replaces it with a new Intent before calling
     * startActivity, so no extras carry over from an earlier click.
     */
    Intent intent;
    /**
     * Sent under the "distric" key to KBGY_Services and the police screen, and under "city" to the
     * hospital screen. The receiving screens must read these same key strings.
     */
    String distt="Uttarkashi";
    Typeface weatherFont;
    TextView weatherIcon;
    ProgressBar loader,progressBar;

    // weather
    String city = "Badrinath, IN";
    String OPEN_WEATHER_MAP_API = "YOUR_OPEN_WEATHER_MAP_API_KEY";
    private String TAG = Kedarnath_InfoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is set up before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, because the lookups search this layout
        // and would return null without it.
        setContentView(R.layout.activity_info);
        imageView=findViewById(R.id.image);
        tv_name=findViewById(R.id.name);
        tv_info=findViewById(R.id.txt_info);
        tv_nearBy = findViewById(R.id.near_by);
        tv_view_more=findViewById(R.id.view_more);
        tv_view_less=findViewById(R.id.view_less);
        progressBar=findViewById(R.id.loader);
        cityField=findViewById(R.id.city_field);
        updatedField=findViewById(R.id.updated_field);
        currentTemperatureField=findViewById(R.id.current_temperature_field);

        // Runs after the layout is set, because it looks up the card views in it and registers
        // their listeners.
        init();

        // Fills the layout's views with Gangotri's own image, title, description string resource
        // and near-by heading.
        imageView.setImageResource(R.drawable.gangotri_large);
        tv_name.setText("Gangotri");
        tv_info.setText(R.string.info_gangotri);
        tv_nearBy.setText("Near Gangotri");

        // Expanding lifts the line limit to Integer.MAX_VALUE so the whole description shows. It
        // hides "view more" and shows "view less", so only one of the two controls is visible at a
        // time.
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
                // Collapsing restores a four-line limit and swaps the two controls back.
                tv_info.setMaxLines(4);
            }
        });
    }

    /**
     * Finds every near-by card, hides the one that does not apply to this place, and registers
     * this activity as the click listener for the rest.
     */
    public void init(){
        linearLayout =findViewById(R.id.layout_near_by);
        // Makes the near-by section visible in this layout.
        linearLayout.setVisibility(View.VISIBLE);
        cardView_Atm =findViewById(R.id.card_view_Atm);
        cardView_Bus =findViewById(R.id.card_view_bus);
        cardView_Texi =findViewById(R.id.card_view_texi);
        cardView_Dhaba =findViewById(R.id.card_view_Dhaba);
        cardView_Fire =findViewById(R.id.card_view_fire);
        cardView_guesthouse =findViewById(R.id.card_view_guesthouse);
        cardView_heli =findViewById(R.id.card_view_heli);
        cardView_Hospital=findViewById(R.id.card_view_hospital);
        cardView_Hotel=findViewById(R.id.card_view_hotels);
        cardView_Police=findViewById(R.id.card_view_police);
        cardView_Fire=findViewById(R.id.card_view_fire);
        cardView_restaurent=findViewById(R.id.card_view_restaurent);
        cardView_Route=findViewById(R.id.card_view_route);
        cardView_Faqs=findViewById(R.id.card_view_faqs);
        cardView_gmvn=findViewById(R.id.card_view_gmvn);
        cardView_kmvn=findViewById(R.id.card_view_KMVN);
        // The KMVN card is hidden here and gets no listener below, so it cannot reach onClick.
        cardView_kmvn.setVisibility(View.GONE);
        cardView_weather=findViewById(R.id.card_view_weather);

        // Only cards registered here send taps to onClick; a card found above but not registered
        // would do nothing when tapped.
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
    public void onClick(View v) {
        // Picks the target screen from the tapped view's id. An id with no matching case falls
        // through the switch and nothing starts.
        switch (v.getId()) {
            // For example, tapping ATM starts KBGY_Services with name "Gangotri", distric
            // "Uttarkashi", service "ATM" and a maps search URL. The other service cards follow
            // the same pattern with their own label and URL.
            case R.id.card_view_Atm:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","ATM");
                intent.putExtra("url","https://www.google.com/maps/search/ATM/@29.9635952,77.4216728,8z/data=!3m1!4b1!4m8!2m7!3m6!1sATM!2sGangotri,+Uttarakhand+249135!3s0x390871907388bf55:0x67172e0036db57db!4m2!1d78.9398402!2d30.9946945");
                startActivity(intent);
                break;

            // This card's id says Dhaba, but it sends the "Trekking Agency" label and a
            // trekking-agency search URL.
            case R.id.card_view_Dhaba:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Trekking Agency");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+trekking+agency/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            case R.id.card_view_bus:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Bus Service");
                intent.putExtra("url","https://www.google.com/maps/search/bus+service/@30.3854626,77.356056,8z/data=!3m1!4b1!4m8!2m7!3m6!1sbus+service!2sGangotri,+Uttarakhand+249135!3s0x390871907388bf55:0x67172e0036db57db!4m2!1d78.9398402!2d30.9946945");
                startActivity(intent);
                break;

            // The FAQ screen is started with no extras.
            case R.id.card_view_faqs:
                intent=new Intent(this,FAQs.class);
                startActivity(intent);
                break;

            case R.id.card_view_fire:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Fire Station");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+fire+station/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            case R.id.card_view_gmvn:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","GMVN");
                intent.putExtra("url","https://www.google.com/maps/search/GMVN/@30.9952545,78.9057713,13z/data=!3m1!4b1!4m8!2m7!3m6!1sGMVN!2sGangotri,+Uttarakhand+249135!3s0x390871907388bf55:0x67172e0036db57db!4m2!1d78.9398402!2d30.9946945");
                startActivity(intent);
                break;

            case R.id.card_view_guesthouse:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Guest House");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+guest+house/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            // The helicopter screen is started with no extras.
            case R.id.card_view_heli:
                intent=new Intent(this,HelicopterService.class);
                startActivity(intent);
                break;

            // The hospital screen takes its own keys: "city" holds the district, "service type"
            // (with a space in the key) holds "Hospital", and "from" holds "KBGY".
            case R.id.card_view_hospital:
                intent=new Intent(this,Hospital_Details.class);
                intent.putExtra("city",distt);
                intent.putExtra("service type","Hospital");
                intent.putExtra("from","KBGY");
                startActivity(intent);
                break;

            case R.id.card_view_hotels:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Hotel");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+hotel/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            // The police screen gets only the place name and district, with no service label or
            // URL.
            case R.id.card_view_police:
                intent = new Intent(this, Uttarakhand_police_Details_KBGY.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                startActivity(intent);
                break;

            case R.id.card_view_restaurent:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Restaurant");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+restaurant/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            case R.id.card_view_route:
                // Opens a directions URL from Dehradun to Gangotri Temple with a generic view
                // action, not inside the app.
                intent  = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/dir/Dehradun,+Uttarakhand/Gangotri+Temple,+Gangotri,+Uttarakhand/@30.6814797,77.9263589,9z/data=!3m1!4b1!4m14!4m13!1m5!1m1!1s0x390929c356c888af:0x4c3562c032518799!2m2!1d78.0321918!2d30.3164945!1m5!1m1!1s0x39087222d3f6df43:0x94d3eb98e559e58b!2m2!1d78.9413545!2d30.9943835!3e2"));
                // Setting the class name sends the intent straight to the Google Maps activity, so
                // the system does not offer a choice among other apps that can show the URL.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;

            case R.id.card_view_texi:
                intent=new Intent(this,KBGY_Services.class);
                intent.putExtra("name",name);
                intent.putExtra("distric",distt);
                intent.putExtra("service","Taxi Service");
                intent.putExtra("url","https://www.google.com/maps/search/gangotri+taxi/@30.9951765,78.9364135,16z");
                startActivity(intent);
                break;

            case R.id.card_view_weather:
                // The weather card opens a forecast web page inside the app's web view screen,
                // passing the page under the "url" key.
                intent = new Intent(this,WebView_For_Forecaste.class);
                intent.putExtra("url","http://amssdelhi.gov.in/4DHAM/pages/gangotri.html");
                startActivity(intent);
                break;
        }
    }
}
