/*
 * Shows a fixed list of pilgrimage questions in an ExpandableListView, where tapping a question
 * reveals its answer beneath it. onCreate first calls prepareListData, which fills listDataHeader
 * with the questions in display order and listDataChild with a one-item answer list per question,
 * keyed by the question text. Only then are both handed to ExpandableListAdapter and the adapter
 * attached. The two click listeners return false, so the list keeps its default tap handling, and
 * the up arrow closes the screen through the back action.
 */
package com.tree.admin.meriyatra.details_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.Adapters.ExpandableListAdapter;
import com.tree.admin.meriyatra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQs extends AppCompatActivity {

    /**
     * Built from the two data fields below, so it can only be created after prepareListData has
     * filled them.
     */
    ExpandableListAdapter listAdapter;
    /**
     * Found in onCreate; it holds the open or closed state of every group.
     */
    ExpandableListView expListView;
    /**
     * Question texts; a question's index here is its group position in the list.
     */
    List<String> listDataHeader;
    /**
     * Maps each question text to the answers shown under it. Keys must equal listDataHeader
     * entries exactly, and a duplicate question text would make its later put replace the earlier
     * answer.
     */
    HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        // Looked up after setContentView, since lvExp belongs to the activity_faqs layout; before
        // that the lookup would yield null.
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // preparing list data
        prepareListData();

        // Relies on prepareListData having run just above; if the adapter were built first, both
        // data arguments would still be null.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click unconsumed, so ExpandableListView performs its
                // own toggle; returning true would stop groups from opening or closing on tap.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Runs after a group opens. Nothing here collapses the other groups, so several
            // answers can be open at once.
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            // Counterpart to the expand callback; it runs after a group closes and changes no
            // state.
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // false reports the child tap as unhandled, leaving the list's default processing
                // in charge.
                return false;
            }
        });
    }
    /**
     * Replaces both fields with new collections on each call, so calling it again rebuilds the
     * data rather than appending to it. Group order is the order of the header adds below, and the
     * put calls at the end pair each answer list with its header by index.
     */
    private void prepareListData() {
        // A new list on every call; a list already passed to an earlier adapter is left as it was.
        listDataHeader = new ArrayList<String>();
        // HashMap keeps no order, so display order is carried by listDataHeader alone and the map
        // serves only for lookup by header text.
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("What are the Darshan Timings of the Char Dham Temples?");
        listDataHeader.add("How much time is required for Chardham Yatra?");
        // Several question strings end with a space. That space is part of the map key too, which
        // causes no mismatch because keys are read back from this list rather than retyped.
        listDataHeader.add("How to reach Char dhams? ");
        listDataHeader.add("How much trekking is required in Kedarnath?");
        listDataHeader.add("Is there any Trekking required in Badrinath & Gangotri?");
        // Index 5; its answer list is q6, following the pattern that header index n pairs with
        // q(n+1).
        listDataHeader.add("Is helicopter facility available for Chardhams?");
        listDataHeader.add("Can we do Yatra by self drive? ? ");
        listDataHeader.add("What is the Best Route for Char Dham Yatra?");
        listDataHeader.add("Should I hire a Tour Operator? ");
        listDataHeader.add("Which categories of Hotels are available in Chardhams? ");
        listDataHeader.add("Is Photography allowed in Chardhams? ");
        listDataHeader.add("Which is the Nearest Airport?");
        listDataHeader.add("Which is the Nearest Railway Station?");
        listDataHeader.add("What is the Best Time for Char Dham Yatra?");
        listDataHeader.add("Is Registration Required?");
        listDataHeader.add("What is the Procedure to Get Char Dham Yatra Registration?");
        listDataHeader.add("Is Medical Certificate required?");
        // Index 17, answered by q18, which is a separate list from q10 at index 9 even though both
        // deal with lodging; each header keeps its own list.
        listDataHeader.add("What Types of Accommodation are Available?");
        listDataHeader.add("What are a Few Essential Items I must bring in travel?");
        listDataHeader.add("How do I visit Chardham Yatra Circuit and Temples?");
        listDataHeader.add("What to do if I could not find Room in Gangotri?");
        listDataHeader.add("What are the expenses for trekking in Yamunotri region?");
        listDataHeader.add("Are There Any ATMs Available in and Around the Char Dham Sites?");
        listDataHeader.add("What are the other places of interest that can be covered during the Chardham Yatra?");
        listDataHeader.add("Can people above 60 years, with reasonable good health can do Char Dham Yatra?");
        // Index 25, the last of 26 questions; exactly 26 answer lists are declared below, one per
        // question.
        listDataHeader.add("How much cash we should carry for Chard Dham?");

        // Adding child data
        List<String> q1 = new ArrayList<String>();
        List<String> q2 = new ArrayList<String>();
        List<String> q3 = new ArrayList<String>();
        List<String> q4 = new ArrayList<String>();
        List<String> q5 = new ArrayList<String>();
        List<String> q6 = new ArrayList<String>();
        List<String> q7 = new ArrayList<String>();
        List<String> q8 = new ArrayList<String>();
        List<String> q9 = new ArrayList<String>();
        List<String> q10 = new ArrayList<String>();
        List<String> q11 = new ArrayList<String>();
        List<String> q12 = new ArrayList<String>();
        List<String> q13 = new ArrayList<String>();
        List<String> q14 = new ArrayList<String>();
        List<String> q15 = new ArrayList<String>();
        List<String> q16 = new ArrayList<String>();
        List<String> q17 = new ArrayList<String>();
        List<String> q18 = new ArrayList<String>();
        List<String> q19 = new ArrayList<String>();
        List<String> q20= new ArrayList<String>();
        List<String> q21= new ArrayList<String>();
        List<String> q22= new ArrayList<String>();
        List<String> q23= new ArrayList<String>();
        List<String> q24= new ArrayList<String>();
        List<String> q25= new ArrayList<String>();
        List<String> q26= new ArrayList<String>();

        // The bullets and line breaks live inside this one string, not in separate children, so
        // the four lines stay a single child row.
        q1.add("• Yamunotri remains open from 06:00 AM to 08:00 PM.\n" +
                "• Gangotri temple timings are 06:15 AM to 09:30 PM.\n" +
                "• Kedarnath temple is open from 05:00 AM to 03:00 PM.\n" +
                "• tBadrinath temple timings are 4:30 AM to 03:00 PM.\n");
        // Adjacent literals joined with + become one compile-time constant. Any space between
        // sentences must sit inside the literals, because + adds none.
        q2.add("Chardham Yatra by Road: Generally Chardham yatra can be done in minimum of 9 days by road" +
                "(with Kedarnathji by Helicopter).We recommend that pilgrims should take at least 10 or more" +
                " days as in the hilly terrain any emergency situation may happen due to which your entire " +
                "plan may be rescheduled. The weather situation forces the Helicopter not to take off in " +
                "Kedarnath sometimes so one should always take at least 2 complete days in Guptkashi. " +
                "Chardham Yatra by Helicopter: Chardham yatra can be done in 4-5 " +
                "days via helicopter with negligible road journey.");
        // Embedded newlines split this single answer into paragraphs without adding children.
        q3.add("Generally Chardham Yatra starts from either Dehradun/Haridwar/Rishikesh which are located " +
                "around 40-50 kms apart from each other. You reach any of these locations & can start your " +
                "sacred Chardham yatra. All the three cities are well connected by Rail, Road & Air transport: \n" +
                "Train Connectivity: Rishikesh, Haridwar, and Dehradun are well connected to major " +
                "cities of India by Railway Network. \n" +
                "Air Connectivity: Jolly Grant Airport is almost equal distance (around 25 Kms) from " +
                "Dehradun/Haridwar/ Rishikesh.\n");
        // q4 answers header index 3; like the others, it is one child however many sentences it
        // contains.
        q4.add("Kedarnath 18 km trek (New route) starts from Gaurikund. The entire trek route is stone " +
                "paved. The gradient is steep but doable in around 7 8 hours with plenty of short breaks." +
                " There are many dhabas, to seat - and rest or have some snacks and meals. For those who " +
                "do not want to foot it out, there are ponies and palkis and kandis (baskets for carrying " +
                "children and old people). The Uttarakhand Govt. rates indicating sign boards are at the starting point." +
                " Now Helicopter ride is also available from Guptkashi/ Phata/Sersi which takes you directly " +
                "to the doorste of Kedarnath temple. Rates are decided every year by the state Govt for these rides.");
        // A single-literal answer; q5 pairs with header index 4.
        q5.add("No Trekking/Walking is required in Badrinath & Gangotri as both are connected with motorable roads.");
        q6.add("For Chardhams:\n" +
                "Yes, it is possible to cover all the Char Dhams by Helicopter. Each Helicopter normally " +
                "Accommodates 04 passengers. Almost negligible road journey & no trekking are required in " +
                "Chardham by helicopters.  \n" +
                "For Kedarnath (To avoid Trekking) \n" +
                "Helicopter service (on per seat basis) is available only for Kedarnath yatra. There are " +
                "many aviation companies which operate helicopters for Kedarnath. The helipads are located " +
                "at Guptkashi (30 kms before Sonprayag), Phata (20 kms before Sonprayag) and at Sitapur/Sersi " +
                "(05 kms before Sonprayag). The duration of the flight is around 10 mins. You can return back " +
                "either on the same day or on the next day. The can accommodate 06 passengers at a time. \n");
        q7.add("The Char Dham Yatra that covers the famous Badrinath, Kedarnath, Gangotri and Yamunotri" +
                " shrines in the different locations of Uttarakhand in Himalayan Mountains. A drive in" +
                " Hilly terrain requires experience & patience of the person driving the vehicle. The" +
                " complete chardham yatra is generally completed in 10 days so generally it is not " +
                "advisable to take a self drive trip to chardham yatra. However if you are adventurous " +
                "& experienced in hilly terrain driving you can take a drive through all the dhams yourself.");
        q8.add("Char Dham Yatra By Road – The well laid out network of roads make it possible to reach " +
                "Chardham in a hassle-free manner. The road routes are available from Haridwar and Dehradun.\n" +
                "The road route to complete the Char Dham Yatra is Haridwar then Barkot (Kharsali) – Yamunotri – " +
                "Uttarkashi – Gangotri – Guptkashi – Kedarnath – Rudraprayag – Badrinath and return journey " +
                "to Joshimath going to Haridwar.\n" +
                "Char Dham Yatra By Helicopter – Chardham Yatra through helicopter starts from Sahastradhara " +
                "Helipad (Dehradun), then Kharsali (the helipad for Yamunotri), moving on Harsil (Helipad for Gangotri)," +
                " and Kedarnath Helipad, and then back to Sahastradhara Helipad. Pilgrims can not only save time, " +
                "but also save the hassle of difficult treks and the unpredictability of weather in the high " +
                "altitude of Uttarakhand.\n");
        q9.add("Definitely operator will help you in many ways. They will manage the best services for" +
                " you like your arriving and trustworthy and experienced tour as a departure, the best" +
                " accommodation and the other conveniences you need at the entire Yatra. " +
                "There are many emergency situations which may arise suddenly & your tour " +
                "operator handles these exigencies as they have years of experience with dealing " +
                "in such situations. Though self-managed tours happen to be economical, it is " +
                "advisable for your Chardham yatra to go for a guided tour arranged by expert " +
                "local travel an agent.");
        // q10 answers index 9. Its wording can change freely, because only header text serves as a
        // map key.
        q10.add("Some people think that only ashrams, dharamshalas and lodge type of accommodation " +
                "facility is available on the Chardham route, which is not true. " +
                "There are several hotels of 3 star category, Luxury camps and deluxe " +
                "cottages available on this route. But there aren't many hotels since Char " +
                "Dham is open only for 06 months and the main season lasts only for 02 months. " +
                "So it is advisable to book these hotels well in advance.");
        q11.add("Still cameras, home video cameras, Mobile phone cameras are allowed in Himalayas but " +
                "only inside the temple are normally not allowed. Please do carry extra batteries/power" +
                " bank for these devices as in some places you may not find electricity source. Do not " +
                "take pictures if cameras are not allowed in any particular area. Do not play with the " +
                "sentiments of any particular religion.");
        // q12 and q13 each hold one short sentence but are still wrapped in a list, because the
        // map's values are List<String>.
        q12.add("Jolly Grant Airport in Dehradun is the nearest airport to the destinations of Char Dham Yatra.");
        q13.add("The closest rail heads from Chardham are Haridwar and Rishikesh. Buses, taxis and private cabs are easily available outside the station.");
        // q14 answers header index 13, the best-time question.
        q14.add("The Char Dham Yatra in Uttarakhand starts in April-May and continues till October. Pilgrims " +
                "can either embark the Yatra before July or after September. Monsoon is to be avoided for this " +
                "pilgrimage as this route is high up in the mountains and rains can cause landslides.");
        // q15 pairs with index 14; the answer text is content only, and no code depends on it.
        q15.add("The Char Dham Yatra will require pilgrims to register with Photo I.D instead of the bio metric " +
                "registration that was proposed. There will be a thorough medical checkup of all pilgrims who " +
                "wish to undertake 2017 Char Dham Yatra. The registration will take place at 18 Registrations " +
                "Centers having more than 50 counters for pilgrims. ");
        // q16 answers index 15; the newline before the last three literals splits it into two
        // paragraphs.
        q16.add("To get away from long waiting lines of offline/ manual registrations lines at counters, " +
                "pilgrims can easily register online. Start the procedure to register for Char Dham Yatra," +
                " by filling up the Chardham Registration Form. A booking window will open up. Fill in details " +
                "like email, mobile number and carry one of Id Proof such as Aadhar Number, Voter ID number, " +
                "PAN number, Passport or Driving License. Select the dates of visiting the particular destination " +
                "as well. The online Chardham Yatra registration has a nominal fee of INR 50/- only.\n" +
                "After the successful registration, user will receive an online registration slip." +
                " User can take Registration Card/ Yatra Card directly from any of the counters by " +
                "showing online registration slip.\n");
        q17.add("Medical certificate is required for Char Dham Yatra as the route is through high " +
                "altitudes and requires long hours of trekking. There will be a thorough medical checkup of " +
                "all pilgrims to get registered Yatri passes for Char Dham." );
        q18.add("Ashrams, dharamshalas and lodge type of accommodation facility with basic " +
                "necessities is available on the Chardham route.");
        // q19 answers index 18. Its items run together in one string rather than one child per
        // item.
        q19.add("A first aid kit, thermals, winter accessories like woolen gloves, mufflers, scarves," +
                " a backpack for carrying items like torches, spare batteries, chocolates, portable " +
                "charger etc. also make sure to carry a raincoat, good pair of comfortable walking " +
                "shoes and mosquito repellant. Walking sticks, Carry vitamins, nausea medicines, Wind " +
                "shelters, raincoats, sleeping bags, blankets, water proof shoes with sufficient grips.");
        // One long literal with no concatenation; q20 belongs to header index 19.
        q20.add("Chardham Yatra can be starts either from Delhi or Haridwar as being a capital of India, " +
                "Delhi is connected with almost entire World & all major Cities of India through " +
                "various flight connections and Trains. Road connectivity from Delhi to Haridwar " +
                "is very good as by road it is just 210 km/ 5 hours drive (approx). One can travel by " +
                "air from Delhi to Dehradun (Joly Grant Aiport) which is just 41 Km away (1 hrs drive " +
                "approx) from Haridwar. Nearest Railway station of Haridwar is just 16 Km before of “Har-Ki-Pauri” (Haridwar) and train journey from Delhi to Haridwar takes only 4-5 hrs approx. Chardham Yatra starts from Delhi-Hardiwar-Barkot-Yamunotri-Uttarkashi-Gangotri-Guptkashi-Kedarnath-Rudraprayag-Badrinath-Joshimath-Srinagar(Garwal)-Rishikesh-Delhi. These places can be covered in approx 12 days from Delhi to Delhi and from Haridwar to Haridwar it takes approx 11 days.");
        // q21 pairs with header index 20, the Gangotri room question.
        q21.add("In case, you do not get then, turn back to Dharali and Harsil about 20 Kms before Gangotri. These places also have many hotels.");
        // Two literals joined by +, the first ending in a newline, so the answer shows as two
        // paragraphs in one child.
        q22.add("It would cost anywhere between Rs. 200 per day to Rs. 500 per day. If you get a guide who has done NIM course, then that would be on the higher end (near Rs. 500/day).\n" +
                "Plus, you will have to look after his food and stay. A meal would cost approximately Rs. 40/meal. So the cost of food comes out to be Rs. 100/day/guide.\n");
        q23.add("ATMs are not a widely available service and facility in and around Char Dham sites. It would be a wise option for you to withdraw out some cash before commencing the journey on available places. Although there are ATMs available in the nearby pilgrimage towns that fall en route your journey to the holy destinations. ");
        // Three bullet lines in one string, as in q1, so they expand together under header index
        // 23.
        q24.add("• Gaumukh  (19 Kms from Gangotri).\n" +
                "• Tapovan or Tapovan Meadow (above the Gangotri Glacier). \n" +
                "• Bhauravnath Temple, Vasuki Tal - a mountain lake 8 km from Kedarnath, Chopta, Auli, Hemkund Sahib,The Valley of Flowers National Park are all picturesque regions that can be covered during your Yatra.\n");
        // q25 answers index 24; each of its two literals ends in a newline, giving two paragraphs.
        q25.add("The answer is yes. Now these days it has become very easy for thirtha yatra, Yamunotri and Kedarnath is hard to reach, but you can hire Palki to go up, transportation reaches very close to rest of the places.\n" +
                "Please note that these are high altitude areas, and thus it is advised that people who have any respiratory problems or cardio-vascular problems to seek doctor’s advice before venturing to these areas.\n");
        // The last answer list, q26, which the final put pairs with header index 25.
        q26.add("You must carry some cash at least enough for their food on the way – as most of the places do not have the facilities of pay by card and also helpful for your worship time in the temples- like purchase of offering but in route main cities like Dehradun, Mussoorie, Uttarkashi, Srinagar, Rudraprayag, Guptakashi & joshimath have ATM services are available on Char Dham Yatra sector.");

        // Keys come from listDataHeader.get(i) instead of retyped text, so each key matches its
        // header character for character. Index i always pairs with q(i+1): get(0) with q1 here
        // and get(25) with q26 below.
        listDataChild.put(listDataHeader.get(0), q1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), q2);
        listDataChild.put(listDataHeader.get(2), q3);
        listDataChild.put(listDataHeader.get(3), q4);
        listDataChild.put(listDataHeader.get(4), q5);
        listDataChild.put(listDataHeader.get(5), q6);
        listDataChild.put(listDataHeader.get(6), q7);
        listDataChild.put(listDataHeader.get(7), q8);
        listDataChild.put(listDataHeader.get(8), q9);
        listDataChild.put(listDataHeader.get(9), q10);
        listDataChild.put(listDataHeader.get(10), q11);
        listDataChild.put(listDataHeader.get(11), q12);
        listDataChild.put(listDataHeader.get(12), q13);
        // Header index 13 (best time) goes to q14. Shifting one index here would show an answer
        // under the wrong question.
        listDataChild.put(listDataHeader.get(13), q14);
        listDataChild.put(listDataHeader.get(14), q15);
        listDataChild.put(listDataHeader.get(15), q16);
        listDataChild.put(listDataHeader.get(16), q17);
        listDataChild.put(listDataHeader.get(17), q18);
        listDataChild.put(listDataHeader.get(18), q19);
        // Index 19 goes to q20, the long route answer.
        listDataChild.put(listDataHeader.get(19), q20);
        listDataChild.put(listDataHeader.get(20), q21);
        listDataChild.put(listDataHeader.get(21), q22);
        listDataChild.put(listDataHeader.get(22), q23);
        listDataChild.put(listDataHeader.get(23), q24);
        listDataChild.put(listDataHeader.get(24), q25);
        // The final pair, completing 26 entries. A header added above without a matching put here
        // would have no entry in the map, and listDataChild.get would return null for it.
        listDataChild.put(listDataHeader.get(25), q26);

    }


    // === menu action === //

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and finishes this activity by default; returning true
        // marks the navigation as handled.
        onBackPressed();
        return true;
    }

}
