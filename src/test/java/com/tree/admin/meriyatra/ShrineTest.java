/*
 * Runs the same checks over six shrine info screens, tied together through parallel arrays. The
 * activity class, name, district and info text share index i, and each service card shares index c
 * with the service name it must send. One test checks the collapsible info text, which shows four
 * lines and is toggled by view more and view less. The other clicks every visible card and checks
 * the Intent it starts: the target class, the extras, and that the route link names the shrine. A
 * new shrine or card needs an entry at the same index in every matching array.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.chardham_service.HelicopterService;
import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.KBGY_Services;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details_KBGY;
import com.tree.admin.meriyatra.details_activity.Badrinath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.FAQs;
import com.tree.admin.meriyatra.details_activity.Gangotri_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Hemkund_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kailash_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kailash_mansarovar_FAQs;
import com.tree.admin.meriyatra.details_activity.Kedarnath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Yamunotri_InfoActivity;
import com.tree.admin.meriyatra.weather.WebView_For_Forecaste;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShrineTest {

    /**
     * Order matters because NAMES, DISTRICTS and INFO are read at the same index. Index 4 is
     * Kailash, the one shrine with its own FAQ screen.
     */
    static final List<Class<? extends AppCompatActivity>> SHRINES = Arrays.asList(Kedarnath_InfoActivity.class,
            Badrinath_InfoActivity.class, Gangotri_InfoActivity.class, Yamunotri_InfoActivity.class,
            Kailash_InfoActivity.class, Hemkund_InfoActivity.class);
    static final String[] NAMES = {"Kedarnath", "Badrinath", "Gangotri", "Yamunotri", "Kailash Mansarovar", "Hemkund Sahib"};
    static final String[] DISTRICTS = {"Rudraprayag", "Chamoli", "Uttarkashi", "Uttarkashi", "Pithoragarh", "Chamoli"};
    static final int[] INFO = {R.string.info_kedarnath, R.string.info_badrinath, R.string.info_gangotri,
            R.string.info_yamunotri, R.string.info_kailash, R.string.info_hemkund};

    /**
     * Matched by index with SERVICES, so card_view_Dhaba (index 3) must send "Trekking Agency".
     */
    static final int[] SERVICE_CARDS = {R.id.card_view_Atm, R.id.card_view_bus, R.id.card_view_texi, R.id.card_view_Dhaba,
            R.id.card_view_fire, R.id.card_view_guesthouse, R.id.card_view_hotels, R.id.card_view_restaurent,
            R.id.card_view_gmvn, R.id.card_view_KMVN};
    static final String[] SERVICES = {"ATM", "Bus Service", "Taxi Service", "Trekking Agency", "Fire Station",
            "Guest House", "Hotel", "Restaurant", "GMVN", "KMVN"};

    @Test
    public void textOpensWithViewMoreAndClosesWithViewLess() {
        for (int i = 0; i < SHRINES.size(); i++) {
            AppCompatActivity shrine = Robolectric.buildActivity(SHRINES.get(i)).setup().get();
            TextView info = shrine.findViewById(R.id.txt_info);
            assertEquals(shrine.getString(INFO[i]), info.getText().toString());
            // Collapsed text allows 4 lines, and expanding sets Integer.MAX_VALUE, meaning no
            // limit; the two links swap visibility each time.
            assertEquals(4, info.getMaxLines());
            assertEquals(View.GONE, shrine.findViewById(R.id.view_less).getVisibility());

            shrine.findViewById(R.id.view_more).performClick();
            assertEquals(Integer.MAX_VALUE, info.getMaxLines());
            assertEquals(View.GONE, shrine.findViewById(R.id.view_more).getVisibility());
            assertEquals(View.VISIBLE, shrine.findViewById(R.id.view_less).getVisibility());

            shrine.findViewById(R.id.view_less).performClick();
            assertEquals(4, info.getMaxLines());
            assertEquals(View.VISIBLE, shrine.findViewById(R.id.view_more).getVisibility());
        }
    }

    @Test
    public void eachNearbyCardOpensItsScreenWithItsExtras() {
        for (int i = 0; i < SHRINES.size(); i++) {
            AppCompatActivity shrine = Robolectric.buildActivity(SHRINES.get(i)).setup().get();
            assertEquals(View.VISIBLE, shrine.findViewById(R.id.layout_near_by).getVisibility());
            for (int c = 0; c < SERVICE_CARDS.length; c++) {
                View card = shrine.findViewById(SERVICE_CARDS[c]);
                // Not every shrine shows every card, so hidden cards are skipped instead of
                // clicked.
                if (card.getVisibility() != View.VISIBLE) {
                    continue;
                }
                card.performClick();
                Intent intent = nextStarted();
                assertEquals(KBGY_Services.class.getName(), intent.getComponent().getClassName());
                assertEquals(NAMES[i], intent.getStringExtra("name"));
                assertEquals(DISTRICTS[i], intent.getStringExtra("distric"));
                assertEquals(SERVICES[c], intent.getStringExtra("service"));
                // Only the URL prefix is checked, since each shrine and service sends its own map
                // link.
                assertTrue(intent.getStringExtra("url").startsWith("https://www.google.com/maps/"));
            }
            shrine.findViewById(R.id.card_view_hospital).performClick();
            Intent hospital = nextStarted();
            assertEquals(Hospital_Details.class.getName(), hospital.getComponent().getClassName());
            assertEquals(DISTRICTS[i], hospital.getStringExtra("city"));
            assertEquals("Hospital", hospital.getStringExtra("service type"));
            // Shrine screens send "KBGY" as "from", while ServicesTest opens Hospital_Details with
            // "Home".
            assertEquals("KBGY", hospital.getStringExtra("from"));

            shrine.findViewById(R.id.card_view_police).performClick();
            Intent police = nextStarted();
            assertEquals(Uttarakhand_police_Details_KBGY.class.getName(), police.getComponent().getClassName());
            assertEquals(DISTRICTS[i], police.getStringExtra("distric"));

            shrine.findViewById(R.id.card_view_heli).performClick();
            assertEquals(HelicopterService.class.getName(), nextStarted().getComponent().getClassName());

            shrine.findViewById(R.id.card_view_faqs).performClick();
            // Kailash Mansarovar (index 4) opens Kailash_mansarovar_FAQs, and the other shrines
            // open FAQs.
            Class<?> faqs = i == 4 ? Kailash_mansarovar_FAQs.class : FAQs.class;
            assertEquals(faqs.getName(), nextStarted().getComponent().getClassName());

            shrine.findViewById(R.id.card_view_route).performClick();
            Intent route = nextStarted();
            assertEquals(Intent.ACTION_VIEW, route.getAction());
            // The route must be a directions URL, and the check below matches only the first word
            // of the name, such as "Kailash" for "Kailash Mansarovar" or "Hemkund" for "Hemkund
            // Sahib".
            assertTrue(route.getDataString().startsWith("https://www.google.com/maps/dir/"));
            // each shrine routes to itself
            assertTrue(route.getDataString().contains(NAMES[i].split(" ")[0]));

            View weather = shrine.findViewById(R.id.card_view_weather);
            // The weather card is shown only on some shrines; when it is shown, it opens the
            // forecast WebView with a "url" extra.
            if (weather.getVisibility() == View.VISIBLE) {
                weather.performClick();
                Intent forecast = nextStarted();
                assertEquals(WebView_For_Forecaste.class.getName(), forecast.getComponent().getClassName());
                assertNotNull(forecast.getStringExtra("url"));
            }
        }
    }
}
