/*
 * Shows the Char Dham travel guide as an intro paragraph above an expandable list in which each of
 * eleven topic headers opens to one block of advice text. onCreateView inflates the guide layout
 * and fills the intro TextView. It then calls prepareListData to build the ordered header list and
 * the header-to-text map, and only afterwards hands both to ExpandableListAdapter; running them
 * the other way round would give the adapter null collections. The listeners attached after that
 * do no work, so expanding, collapsing and taps are left to the list's default handling.
 */
package com.tree.admin.meriyatra.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tree.admin.meriyatra.Adapters.ExpandableListAdapter;
import com.tree.admin.meriyatra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view-related fields are package-private and are reassigned on every onCreateView call, so
 * they always describe the most recently created view.
 */
public class TravelGuide_Inner_Fragment extends Fragment {

    TextView tv_tips;
    ExpandableListView expListView;
    /**
     * Built fresh in each onCreateView from whatever listDataHeader and listDataChild hold at that
     * moment.
     */
    ExpandableListAdapter listAdapter;
    // the list holding the group headers, and the HashMap that maps the child data to the correspondent headers
    List<String> listDataHeader;

    /**
     * Keys are the header strings themselves. If two headers had the same text, they would share
     * one map entry, and the later put would replace the earlier list.
     */
    HashMap<String, List<String>> listDataChild;

    /**
     * These keys are written by newInstance and read back in onCreate. If one side changes without
     * the other, getString finds no value and returns null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments Bundle in onCreate. They stay null when no Bundle was set on the
     * fragment, or when a key is absent.
     */
    private String mParam1;
    private String mParam2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment made with the bare constructor and no setArguments call has no Bundle. This
        // guard leaves both fields null in that case instead of throwing.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields. The framework keeps that
     * Bundle and hands it back when it recreates the fragment, while values passed any other way
     * would be lost on recreation.
     */
    public static TravelGuide_Inner_Fragment newInstance(String param1, String param2) {
        TravelGuide_Inner_Fragment fragment = new TravelGuide_Inner_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor. Any start-up values
     * therefore have to travel in the Bundle set by newInstance.
     */
    public TravelGuide_Inner_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_travel_guide_, container, false);

        // Looked up in the freshly inflated view rather than the activity, so the view must be
        // inflated first and the layout must contain tv_tips.
        tv_tips=(TextView)view.findViewById(R.id.tv_tips);
        // The intro paragraph is fixed text set in code. setText replaces any text the layout
        // declares for this view.
        tv_tips.setText("Nothing spells devotion more than a visit to the Char Dhams. Char Dham Yatra offers the best possible opportunity " +
                "to visit the finest Garhwal Himalayan destinations by the devout as well as the laymen. " +
                " The Char Dham route covers the span of Yamunotri-Gangotri-Kedarnath-Badrinath.");

        // get the listview
        expListView = view.findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // The adapter receives the same list and map objects that prepareListData just built, so
        // its group order is exactly the order in listDataHeader.
        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false tells ExpandableListView that the click was not consumed, so the
                // list itself still expands or collapses the tapped group. Returning true here
                // would stop the groups from ever opening.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Empty callback. Nothing collapses the other groups when one opens, so several topics
            // can be open at the same time.
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            // Empty callback; no collapse state is tracked anywhere in the fragment.
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false marks the tap as unhandled. Since child rows only show text,
                // tapping them has no further effect.
                return false;
            }
        });

        // The inflated view goes back to the framework, which attaches it to container itself;
        // that is why inflate was called with attachToRoot false.
        return view;
    }

    /*
        * Preparing the list data
        */
        private void prepareListData() {
            // New collections are created on every call. When the view is rebuilt, for example on
            // return from the back stack, the data is replaced rather than appended to the old
            // lists, which would duplicate every group.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // Adding header data
            listDataHeader.add("Where and how do you start on your Char Dham Yatra?");//0
            listDataHeader.add("Best Time to Visit");//1
            // Trailing spaces in "Accommodation " and "Network connectivity  " are part of both
            // the displayed text and the map key. The puts below fetch keys with
            // listDataHeader.get(i), so the keys still match exactly.
            listDataHeader.add("Accommodation ");//2
            listDataHeader.add("Food");//3
            listDataHeader.add("Stay Updated about weather Status");//4
            listDataHeader.add("Clothing during Char Dham Yatra");//5
            listDataHeader.add("Medical Emergency Number");//6
            listDataHeader.add("Travel connectivity");//7
            listDataHeader.add("Network connectivity  ");//8
            listDataHeader.add("Carry some cash");//9
            listDataHeader.add("Travel Tips");//10

            // Adding child data
            List<String> textTip_start = new ArrayList<String>();
            // Every one of these lists receives exactly one string below, so each topic holds a
            // single child entry.
            List<String> textTip_best_time = new ArrayList<String>();
            List<String> textTip_accom = new ArrayList<String>();
            List<String> textTip_food = new ArrayList<String>();
            List<String> textTip_weather = new ArrayList<String>();
            List<String> textTip_cloths = new ArrayList<String>();
            List<String> textTip_medical_Num = new ArrayList<String>();
            List<String> textTip_travel_connect = new ArrayList<String>();
            List<String> textTip_network_connect = new ArrayList<String>();
            List<String> textTip_carry_cash = new ArrayList<String>();
            List<String> textTip_travel_tips = new ArrayList<String>();


            // The \n breaks stay inside one string, so the whole route description is a single
            // child entry rather than several rows.
            textTip_start.add("Generally, the Chardham Yatra is carried out by the devotees from the west to the east. If you are not able to accommodate all four dhams in your itinerary, Badrinath and Kedarnath Dhams are the recommended ones.\n" +
                    "You may choose either GMVN (Garhwal Mandal Vikas Nigam Ltd.) or private agencies for the tour. Leisure Hotels is a popular and reliable luxury Chhota Char Dham tour operator. \n" +
                    "The best routes that the devotees can follow during the Yatra are:\n" +
                    "Yamunotri Route Map: Rishikesh – Narendra Nagar – Chamba – Brahmkhal – Barkot – Hanuman Chatti – Phool Chatti – Janki Chatti – Yamunotri\n" +
                    "Gangotri Route Map: Barkot – Uttarkashi – Gangotri\n" +
                    "Kedarnath Route Map: Uttarkashi – Guptkashi – Kedarnath\n" +
                    "Badrinath Route Map: Kedarnath – Pipalkoti – Badrinath\n");//0

            textTip_best_time.add("The best time to visit Char Dham is during May-June and September-October. For helicopter journey, a trip can be planned in May-June and August-October. It is best to avoid a visit during the rainy season, especially in July as the weather is likely to turn rough and terrain adverse due to heavy and unpredictable rains in the region. Helicopter services are also non-operational during the month of July because of the stormy and rainy weather..");//1

            textTip_accom.add("Ashrams, dharamshalas, hotels and lodge type of accommodation facility with basic necessities are available on the Char Dham route.");//2

            textTip_food.add("There are food facilities available in chardham route (Veg Food only). Food Starts with 70/- per plate to Rs 120/- per plate. The devotees can enjoy lip-smacking hygienic food like Parathas, Maggie noodles, North and South India cuisines at nominal prices.");//3

            textTip_weather.add("Most of the shrines are located on higher altitudes, which make them prone to extreme weather conditions like heavy rains, snowfall, cloud burst and landslides. " +
                    "The temperature of the region tends to change drastically and in such a situation, you must stay updated about the weather conditions of Chardham on a regular basis. " +
                    "This can be done by getting the weather update about Garhwal through online or the best thing you can do is to seek the assistance of a local guide because they are quite familiar with the prevailing weather conditions of the region.    ");//4

            textTip_cloths.add("Summers (May, June, July, August)- Moderate Woolens\n" +
                    "Winters (April, September, October, November)- Heavy Woolens\n");//5

            textTip_medical_Num.add("In case of any serious medical emergency, call 108 (The Mobile emergency service from Government of Uttarakhand). Don't make fake calls, as it is punishable offence.");//6

            textTip_travel_connect.add("Train Connectivity: Rishikesh, Haridwar, Kotdwar and Dehradun are well connected to major cities of India by Railway Network. From here you can get bus or you can hire taxi as well.\n" +
                    "Air Connectivity: Jolly Grant Airport, Dehradun. Helicopter service to Kedarnath and Badrinath is available from Delhi, Dehradun, Phata, Augustmuni and Gauchar near Rudraprayag and Jollygrant Airport Dehradun.\n");//7
            textTip_network_connect.add("There are few places where network issues can be. For good connectivity in all Char Dham Yatra BSNL is the good option.  ");//8

            textTip_carry_cash.add("ATMs are available in most of the places of Uttarakhand Tour. Online payments can be easily done but carry adequate cash with you.\n" +
                    "\n" +
                    "For ATM information please go to Home Page and get ATM details on each route.");//9

            // The numbering and \t tabs are literal text within one string; the list view does not
            // produce them.
            textTip_travel_tips.add("At least a month before the Char Dham Yatra, it is advisable to start preparatory exercises: Even a brisk walk of about 4 to 5 km per day would be beneficial. Breathing exercises like Pranayama would help combat the lack of sufficient oxygen at high altitudes.\n" +
                    "\n" +
                    "1.\tPhoto matriculation registration is mandatory for Chardham Yatra\n" +
                    "\n" +
                    "2.\tAvoid drinking water at all cost unless it is bottled water or from some clean natural source.\n" +
                    "\n" +
                    "3.\tVehicles on the mountainous roads need to be properly repaired.  Especially testing of engine oil, coolant, battery, break, tire etc is essential.\n" +
                    "\n" +
                    "4.\tFood-wise anything that is boiled, cooked or fried is a safer bet than anything cold or raw. So avoid cold salads, raw vegetables, drinks with ice etc.\n" +
                    "\n" +
                    "5.\tCarry a mosquito/insect repellent wherever you go to avoid diseases like malaria or simply even the itchy discomfort.\n" +
                    "\n" +
                    "6.\tAlways carry a kit of the basic emergency medicines you might need for diarrhoea, fever etc. Also, keep on your personal band-aids and an antiseptic ointment.\n" +
                    "\n" +
                    "7.\tUse sunscreen all the time to prevent sunburn. Try and wear a hat if you’re going to be in the sun.\n" +
                    "\n" +
                    "8.\tEnsure you are physically and mentally fit to perform the journey as the Yatra involves trekking at an altitude of 1,4000ft. Get yourself medically examined and certified fit for the journey.\n" +
                    "\n" +
                    "9.\tDo carry heavy woolens, including thermal body warmers, wind cheaters, raincoats, sleeping bags, blankets, water-proof shoes with sufficient grips, small water proof tents, torch with sufficient batteries and walking sticks.\n" +
                    "\n" +
                    "10.\tKeep a slip with your Name, Address and the name of accompanying yatri in your pocket.\n" +
                    "\n" +
                    "11.\tWomen are advised to avoid sarees and opt for salwar kameez or trousers.\n" +
                    "\n" +
                    "12.\tCarry water and dry eatables. Ration and firewood quota is available en route and can be purchased.\n" +
                    "\n" +
                    "13.\tAll medical facilities during Yatra are free. It is advisable to carry your own personal medical kit and First aid box.\n" +
                    "\n" +
                    "14.\tHire only a registered ponywalla or porter. Don’t walk far away from ponies carrying luggage.\n" +
                    "\n" +
                    "15.\tMove slowly and steadily, as this is an arduous pilgrimage and maintain discipline.\n" +
                    "\n" +
                    "16.\tDon’t relax at places where warning signs are fixed. Don’t attempt short cuts on the route.\n");//10



            // Pairing is by index: header i goes with list i, matching the //i tags above. If a
            // header is inserted in the middle without shifting these calls, texts attach to the
            // wrong topics. With eleven headers, valid indexes run 0 to 10, and get(11) would
            // throw IndexOutOfBoundsException.
            listDataChild.put(listDataHeader.get(0), textTip_start);
            listDataChild.put(listDataHeader.get(1), textTip_best_time);
            listDataChild.put(listDataHeader.get(2), textTip_accom);
            listDataChild.put(listDataHeader.get(3), textTip_food);
            listDataChild.put(listDataHeader.get(4), textTip_weather);
            listDataChild.put(listDataHeader.get(5), textTip_cloths);
            listDataChild.put(listDataHeader.get(6), textTip_medical_Num);
            listDataChild.put(listDataHeader.get(7), textTip_travel_connect);
            listDataChild.put(listDataHeader.get(8), textTip_network_connect);
            listDataChild.put(listDataHeader.get(9), textTip_carry_cash);
            // A header with no matching put would have no entry in listDataChild, and a map lookup
            // for it returns null.
            listDataChild.put(listDataHeader.get(10), textTip_travel_tips);
        }


}
