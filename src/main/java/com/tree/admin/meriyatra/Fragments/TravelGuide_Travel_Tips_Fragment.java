/*
 * Shows mountain-route travel tips as a one-line heading above an expandable list with three
 * groups: things to do, things not to do, and safety tips. Each group opens to a single numbered
 * or bulleted block of text. onCreateView inflates the same fragment_travel_guide_ layout used by
 * TravelGuide_Inner_Fragment and replaces its heading text. It then runs prepareListData to build
 * the ordered header list and the header-keyed map, and only then creates and attaches the
 * ExpandableListAdapter from them. The listeners it registers do nothing and return false, so the
 * list keeps its default expand and collapse behaviour.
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
 * The view-related fields are package-private and are overwritten on each onCreateView call.
 */
public class TravelGuide_Travel_Tips_Fragment extends Fragment {

    TextView tv_tips;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    // the list holding the group headers, and the HashMap that maps the child data to the correspondent headers
    List<String> listDataHeader;

    /**
     * Maps each header string to its text list. Because lookup is by exact string, a header's text
     * must not change between the header list and the put calls.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Shared by newInstance, which writes them, and onCreate, which reads them. A mismatch between
     * the two makes getString return null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Remain null when the fragment has no arguments Bundle or the Bundle lacks these keys.
     */
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a Bundle, for instance when only the bare constructor was used, both fields are
        // left unset instead of a null dereference occurring.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The values go into the arguments Bundle, which the framework restores when it recreates the
     * fragment, so they survive recreation.
     */
    public static TravelGuide_Travel_Tips_Fragment newInstance(String param1, String param2) {
        TravelGuide_Travel_Tips_Fragment fragment = new TravelGuide_Travel_Tips_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android uses this no-argument constructor when it recreates the fragment, so start-up data
     * must come through the Bundle.
     */
    public TravelGuide_Travel_Tips_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_travel_guide_, container, false);

        // This id exists in the shared layout inflated just above. A layout without tv_tips would
        // make setText throw a NullPointerException.
        tv_tips=(TextView)view.findViewById(R.id.tv_tips);
        // The leading and trailing spaces are kept as part of the displayed heading.
        tv_tips.setText(" Travel related tips on mountain routes in Uttarakhand ");

        // get the listview
        expListView = view.findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // prepareListData has just filled both collections. Building the adapter before that call
        // would pass it nulls.
        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the tap unconsumed, so the list's own expand and collapse
                // still runs for the group.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // No-op; other groups stay open, so all three sections can be expanded at once.
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            // No-op; nothing tracks which groups are open.
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false marks the child tap as unhandled, so it has no further effect on
                // these text rows.
                return false;
            }
        });

        return view;
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Fresh collections on each call keep a rebuilt view from showing duplicated groups.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("What to do ?");
        listDataHeader.add("What not to do?");
        listDataHeader.add("Safety Tips");

        // Adding child data
        List<String> textTip_What_to_do = new ArrayList<String>();
        // Each list is given exactly one string below, so every group expands to a single entry.
        List<String> textTip_What_Not_to_do = new ArrayList<String>();
        List<String> textTip_Safety_tips = new ArrayList<String>();



        // The numbered items, with \n\n blank lines between them, are one string and form a single
        // child entry, not twenty rows.
        textTip_What_to_do.add("1. On mountain routes more than 4225 mm (Excluding 4963 mm in Dehradun- Mussoorie route) Wheelbase, more than 2500 mm width, and the road and over 60% of the hangings traveling is not permissible.\n\n" +
                "2. Travel with experienced and skilled drivers on mountain routes.\n\n" +
                "3. The driver should keep the list of passengers in each passenger vehicle.\n\n" +
                "4. Let the vehicles go first while driving on mountain roads.\n\n" +
                "5. Keep the first aid box and wood clusters in Vehicles.\n\n" +
                "6. Vehicles on the mountain roads need to be properly repaired. Especially testing of engine oil, coolant, battery, brake, tire, etc is essential.\n\n" +
                "7. Keep all the valid forms of the vehicle driver, keep Stepney in addition.\n\n" +
                "8. The original parts should be used in place of the duplicate parts and repair the vehicle with skilled and trained militias and make sure to check the vehicle pollution.\n\n" +
                "9 .Backlights and stop lights of the vehicles must be installed in the working condition.\n\n" +
                "10. Drivers must check eyes from time to time.\n\n" +
                "11. Before traveling on the mountain route, each public transport vehicle must receive Green Card from the nearest transport department of Uttarakhand state. This green card is given after testing of the vehicle and it is the compilation of the vehicle's registration certificate, valid permit, Bima certificate, deposit certificate, and Driver / Operator license.\n\n" +
                "12. Horns must be used for turning on mountain routes.\n\n" +
                "13. Use hand brakes while parking the vehicle. Park the vehicle at the parking place.\n\n"+
                "14. There should be an emergency door in tourist buses.\n\n" +
                "15. Photo matriculation registration is mandatory for Chardham yatra.\n\n" +
                "16. Keep the environment safe for better tomorrow.\n\n"+
                "17. Protect your luggage yourself.\n\n" +
                "18. For Chardham Yatra, the pilgrim must complete the Photometric Registration before travelling.\n\n" +
                "19. Pay the ticket only at a fixed rate. If more fare is charged then give information immediately to the Disaster Control Room/ Chardham Travel Control Room stated in the Police Department and related district.\n\n" +
                "20. Book the Yatra from Travel Agent Authorities by the Department of Transportation.");//0

        // Another single string; its numbering restarts at 1 because it is separate text, not a
        // continuation of the previous list.
        textTip_What_Not_to_do.add("1. In any situation, the passenger will not be transported in the form of a rental ride in private vehicles. Therefore, in such unauthorized vehicles, never travel at all.\n\n" +
                "2. Do not drive by an untrained driver or driver’s assistant.\n\n" +
                "3. Do not drive on the mountain routes before 5 am and after 7 pm.\n\n" +
                "4. Mountain passages are spiral and curved spiral paths, so do not drive at fast speed.\n\n"+
                "5. The driver should not wear slippers. While driving, the driver should wear shoes.\n\n" +
                "6. One should not drive more than 8 hours a day in the hilly region.\n\n" +
                "7. It should be taken care that the driver is not consuming alcoholic beverages or any other drug.\n\n" +
                "8. Do not operate radio or tape recorder by drivers in moving vehicles on the route.\n\n" +
                "9. Do not carry more passengers or luggage than the fixed capacity of the vehicle.\n\n" +
                "10. Do not travel in luggage vehicles such as trucks.\n\n" +
                "11. On the mountain routes, it is advised not to use retreaded tires in the vehicle.\n\n"+
                "12. Do not use glare lights in the vehicles.\n\n" +
                "13. Do not overtake without passing the front vehicle. Do not overtake the vehicle while another vehicle is overtaking.\n\n" +
                "14. Do not take kerosene oil/gas/petrol/diesel refined material in the vehicle.\n\n" +
                "15. Do not travel by sitting in the vehicle’s roof.\n\n" +
                "16. Do not throw dirty clothes and polythene ferry bags around here and there.");//1

        // Bullet characters and blank lines are literal text inside this one entry.
        textTip_Safety_tips.add("For healthy and safe Chardham Yatra Please keep the following things in mind\n\n" +
                "• After the health examination, sign for the journey.\n\n" +
                "•Patients of heart disease, asthma, diabetes, high B.P. and altitude sickness must take special precautions.\n\n" +
                "• Be sure to keep your doctor's consultation and doctor's contact number with you.\n\n" +
                "• Keep medicines prescribed by your doctor with you during the trip.\n\n" +
                "• For elderly and sick people it is advisable to not go on a journey or adjourn for some time.\n\n" +
                "• Avoid smoking and other substance abuse.\n\n" +
                "• During the journey continue to drink water and not be hungry.");//2




        // Header i is paired with list i, matching the //i tags; reordering the headers without
        // reordering these calls would mismatch the texts. With three headers, indexes run 0 to 2,
        // and get(3) would throw IndexOutOfBoundsException.
        listDataChild.put(listDataHeader.get(0), textTip_What_to_do);
        listDataChild.put(listDataHeader.get(1), textTip_What_Not_to_do);
        listDataChild.put(listDataHeader.get(2), textTip_Safety_tips);
    }

}
