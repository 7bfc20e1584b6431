/*
 * Shows a fixed list of Kailash Mansarovar questions and answers in an ExpandableListView where
 * each question is a group and its answer is the single child. onCreate inflates activity_faqs and
 * calls prepareListData, which builds the sixteen header strings and a map from each header's
 * exact text to a one-item answer list. Both collections then go to ExpandableListAdapter, so
 * prepareListData must run before the adapter is constructed. The group and child listeners
 * attached afterwards return false or do nothing, so taps keep the list's default expand and
 * collapse behaviour.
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

public class Kailash_mansarovar_FAQs extends AppCompatActivity {

    /**
     * Built in onCreate from listDataHeader and listDataChild; both must already be filled when it
     * is created.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Holds the question order: the HashMap below keeps no order, so this list, not the map, gives
     * the sequence of questions.
     */
    List<String> listDataHeader;
    /**
     * Keyed by the full question text, so every key must equal its header string exactly,
     * including any leading characters and tabs. Two identical questions would share one key, and
     * the second put would replace the first answer list.
     */
    HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // preparing list data
        prepareListData();
        // Constructing the adapter before prepareListData would pass null for both collections,
        // because they are first assigned inside that method.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning false leaves the group click unconsumed, so ExpandableListView still
            // toggles the tapped question open or closed; returning true would stop questions from
            // expanding.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Does nothing when a group opens; several answers can stay expanded at once because
            // no other group is collapsed here.
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            // Does nothing when a group closes; the list keeps its own expanded state without help
            // from this activity.
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Returning false reports the child tap as not handled, so tapping an answer runs no
            // extra action.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return false;
            }
        });

    }

    /**
     * Fills listDataHeader and listDataChild in two phases: first all sixteen questions in display
     * order, then one answer list per question, which is keyed by reading the header back with
     * listDataHeader.get(i). Each call replaces both collections with new ones instead of
     * appending to earlier data.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataHeader.add("Which are the two routes to reach Kailash Manasarovar?");
        listDataHeader.add("How to reach Kailash Mansarovar?");
        listDataHeader.add("What sort of clothing and accessories is suggested for the Trip?");
        listDataHeader.add("Similar yatras are conducted by other private agencies, which complete in only 14 days. What is the difference between the one conducted by the Government of India and those conducted by private agencies?");
        listDataHeader.add("Are the food and accommodation arrangements made during the Yatra? What is the estimated expenditure per yatri?");
        listDataHeader.add("If the Body Mass Index (BMI) of a person is over 25, will he/she be rejected in medical test?");
        listDataHeader.add("Why are yatris required to undergo and qualify detailed medical examinations at the Delhi Heart and Lung Institute and the ITBP Base Hospital?");
        listDataHeader.add("Is there any age factor for yatris ?");
        listDataHeader.add("Should Yatris carry the prescribed medicines, which they have been taking regularly on the advice of their doctors?");
        listDataHeader.add("Are the medical reports from other Government/ Private hospitals accepted to qualify for the Yatra?");
        listDataHeader.add("\uf0a7\tWhat are the parameters or condition for selection of Yatris?");
        listDataHeader.add("\uf0a7\tHow much of trekking is involved in the route via Nathu la?");
        listDataHeader.add("\uf0a7\tIs Mount Kailash Parikrama the only trekking involved in the Yatra? Or, is there any additional trekking involved during the entire Yatra?");
        listDataHeader.add("\uf0a7\tAre Yatris allowed to visit places not in the itinerary ?");
        listDataHeader.add("\uf0a7\tHow is the logistical service providers paid?");
        listDataHeader.add("\uf0a7\tIs the Yatra fee refunded in case any Yatri is unable to undertake the Yatra? What is the procedure for getting the refund?");

        // Each list holds exactly one string, so every group shows a single child; line breaks
        // inside that one string, not extra list items, split an answer into several lines.
        List<String> QuestionOne = new ArrayList<String>();
        List<String> QuestionTwo = new ArrayList<String>();
        List<String> QuestionThree = new ArrayList<String>();
        List<String> QuestionFour = new ArrayList<String>();
        List<String> QuestionFive = new ArrayList<String>();
        List<String> QuestionSix = new ArrayList<String>();
        List<String> QuestionSeven = new ArrayList<String>();
        List<String> QuestionEight = new ArrayList<String>();
        List<String> QuestionNine = new ArrayList<String>();
        List<String> QuestionTen = new ArrayList<String>();
        List<String> QuestionEleven = new ArrayList<String>();
        List<String> QuestionTwelve = new ArrayList<String>();
        List<String> QuestionThirteen = new ArrayList<String>();
        List<String> QuestionFourteen = new ArrayList<String>();
        List<String> QuestionFifteen = new ArrayList<String>();
        List<String> QuestionSixteen = new ArrayList<String>();

        // The two points of this answer sit in one string separated by "\n", so they appear as one
        // child row. The trailing "\n" adds an empty line at its end.
        QuestionOne.add("• The first route is through Lipulekh Pass in Uttarakhand with an estimated cost of about 1.8 lakh per person\n" +
                "• From Gangtok, the Kailash Mansarovar route passes through the vast landscape of the Tibetan plateau.\n");
        // The flight, helicopter and road parts of this answer form one string split by "\n", not
        // three separate children.
        QuestionTwo.add("By Flight: By air to Kathmandu and further by road to Lake Mansarovar. Land cruisers then take one to Mansarovar via Lhasa to Mount Kailash.\n" +
                "9 & 12-day helicopter tours of Kailash for those who are short of time or cannot take the rigours of a grueling high altitude road journey. The tour uses fixed wing aircrafts for the flight from Kathmandu to Nepalganj and from there to Simikot.\n" +
                "By Road: By road from India - the Government of India organizes tours to Lake Mansarovar. This is a 26 days trek but you need to book your tickets well in advance, because the number of seats is limited. About 500 people make it out of the nearly 6000 that apply each year.\n");
        QuestionThree.add("As the Kailash Mansarovar is at high altitude the climate is cold so it is recommended that you have warm clothes with you, thermo coat, monkey cap, comfort shoes, masks, walking sticks, sunscreen lotions, sun glasses are also recommended accessories for the trip.");
        QuestionFour.add("There are no private agencies that conduct the Kailash Manasarovar Yatra on these two routes via Lipulekh Pass (Uttarakhand), and Nathu La Pass (Sikkim), hence there is no comparison. Yatris on these two routes traverse through numerous touristic and religious places with scenic and mesmerizing beauty, providing splendid views of mountain peaks and famed flora of Kumaon region of Uttarakhand and Sikkim which is unique to these areas. Also, the number of days of the Yatra affords appropriate acclimatization process to withstand the inhospitable conditions en route; because hasty ascent to high altitudes may cause severe high altitude sickness, which can prove life threatening. In addition, the Yatra requires 4 days to be spent in New Delhi for completing various formalities. Depending upon the route opted; it takes about 23-25 days to cover the whole Yatra.");
        QuestionFive.add("On the Indian side of the Yatra, KMVN or STDC makes the transport, logistical, and food arrangements for the Lipulekh and Nathu la routes respectively. In Tibet, the TAR authorities provide accomodation and logistical support. For details please see the webpage “Fees and Expenditure for Yatri”.");
        QuestionSix.add("Fitness for the Yatra depends on many other factors of one's health. If a person is otherwise found fit and healthy after comprehensive medical examinations, doctors may not be rigid about his/her BMI. Nevertheless, one should try, in the meanwhile, to bring down the BMI level to 25 or less to add to overall fitness.");
        QuestionSeven.add("Yatris are required to trek through high altitudes upto 19,500 ft. In such places, oxygen is less and the atmospheric air is at low pressure and people suffer due to effect of Hypoxia (low level of oxygen). In the rarefied atmospheric conditions, yatri may develop diseases like pulmonary edema/cerebral edema and acute mountain sickness, etc. Individuals who are suffering from coronary artery diseases, various lung diseases like bronchial asthma, hypertension and diabetes, may collapse. Therefore, Yatris are screened thoroughly before they are inducted into high altitudes.");
        QuestionEight.add("It is usually recommended that person beyond the age of 70 years should not be inducted into high altitudes, as they generally cannot acclimatize properly and cope with the stress at such advanced age. It is also observed that some young persons in age group of 19-30 years are more prone to high altitude sickness than persons in older age groups.");
        QuestionNine.add("Yes. Yatris are advised to take requisite stock of their prescribed medicines for the duration of the Yatra. They may discuss this matter with the ITBP doctors also.");
        QuestionTen.add("The Kailash Manasarovar Yatra is very arduous and physically challenging Yatra. Yatris have to trek through areas which are as high as 19,500 feet in altitude under inhospitable conditions. There is a risk to person’s life. Keeping in view the special requirements of the Yatra, yatris are required to undergo and qualify tests at the Delhi Heart and Lung Institute and the ITBP Base hospital in New Delhi. The reports of other hospitals are not accepted so as to ensure that yatris undergo uniform medical examinations for the Kailash Manasarovar Yatra, and to determine fitness levels.");
        QuestionEleven.add("Selection is subject to age limits of the applicants, and other conditions given in Eligibility conditions, Please read the information contained in the webpage “Selection Process”, and “Medical Tests”.");
        QuestionTwelve.add("Nathu la is a motorable route and involves comparatively very little trekking of about 35-40 kms for the Kailash Parikrama only.");
        QuestionThirteen.add("Currently there is a trekking of about 200 km on the Lipulekh route, and about 35km through Nathu la route during the whole Kailash Manasarovar Yatra. For details please see the itinerary on the website.");
        QuestionFourteen.add("Visits to places not in the itinerary is not allowed, because deviation is not allowed for reasons of safety, scheduled timings, and in the common interest of the entire batch.");
        QuestionFifteen.add("Yatris are required to make the payment for the aforementioned facilities directly to the service providers i.e. KMVN or STDC. The Ministry of External Affairs does not charge/receive any payment from the Yatris.");
        // The longest answer is still a single child string; a TextView in the adapter's child
        // layout that limits lines could cut it off.
        QuestionSixteen.add("The confirmation amount, of Rs. 5000/- received from a wait-listed Yatri is non-refundable if the Yatri is confirmed in any Batch. However, if a wait-listed Yatri is not confirmed in any Batch, the refund is permissible. The requests for refund w.r.t the wait-listed Yatris who do not get confirmed are processed only after all the batches have completed the Yatra. It may be noted that MEA does not receive any fee etc. from any Yatris and therefore does not process refund to the Yatris or maintain account of such payment or refunds.To request for refunds or queries pertaining to the refund status, Yatris may directly contact KMVN or STDC. The contact details of KMVN and STDC are provided in the ‘Yatri Information Guide’. This notwithstanding, any message received in MEA pertaining to payment or refund is forwarded to the service provider (KMVN/STDC) concerned. MEA does not provide any further assistance for processing of payment or refund.\n");
        // Pairing relies on index: header 0 gets QuestionOne, header 1 gets QuestionTwo, and so on
        // up to header 15 with QuestionSixteen. Reordering the header adds without reordering
        // these puts would attach answers to the wrong questions.
        listDataChild.put(listDataHeader.get(0), QuestionOne); // Header, Child data
        listDataChild.put(listDataHeader.get(1), QuestionTwo);
        listDataChild.put(listDataHeader.get(2), QuestionThree);
        listDataChild.put(listDataHeader.get(3), QuestionFour);
        listDataChild.put(listDataHeader.get(4), QuestionFive);
        listDataChild.put(listDataHeader.get(5), QuestionSix);
        listDataChild.put(listDataHeader.get(6), QuestionSeven);
        listDataChild.put(listDataHeader.get(7), QuestionEight);
        listDataChild.put(listDataHeader.get(8), QuestionNine);
        listDataChild.put(listDataHeader.get(9), QuestionTen);
        listDataChild.put(listDataHeader.get(10), QuestionEleven);
        listDataChild.put(listDataHeader.get(11), QuestionTwelve);
        listDataChild.put(listDataHeader.get(12), QuestionThirteen);
        listDataChild.put(listDataHeader.get(13), QuestionFourteen);
        listDataChild.put(listDataHeader.get(14), QuestionFifteen);
        // get(15) is the last valid index for sixteen headers; removing a header without also
        // removing its put would make a get throw IndexOutOfBoundsException.
        listDataChild.put(listDataHeader.get(15), QuestionSixteen);
    }
}
