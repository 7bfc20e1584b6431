/*
 * Checks the hospital and police listing screens against the district data stored on DashBoard's
 * first launch. The @Before step starts the test server, saves a session and launches DashBoard.
 * It then waits until the session's database status reads "1", so every test reads rows that are
 * already stored. Each test builds one listing screen from an intent whose extras (city, service
 * type, from, name, distric) choose the district and the path. It then checks row counts, texts,
 * visibility and what a rebound holder shows. text() reads one TextView of a row.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.row;
import static com.tree.admin.meriyatra.TestSupport.rows;
import static com.tree.admin.meriyatra.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details_KBGY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HospitalAndPoliceTest {

    /** The police and officer tables, filled as on the first launch. */
    @Before
    public void storePoliceData() throws IOException {
        // The server is started before DashBoard is built, so the data fetched during that launch
        // comes from it.
        TestSupport.server();
        SessionManager session = new SessionManager(TestSupport.app());
        session.createLoginSession("9876543210", "0", "0", "0");
        Robolectric.buildActivity(DashBoard.class).setup();
        // The wait ends only when the status key reads "1". Without it, the tests would read the
        // tables while they may still be filling.
        waitUntil(() -> "1".equals(session.getUserDetails().get(SessionManager.KEY_DB_Status)));
    }

    /**
     * Reads the text of the TextView with the given id inside one row view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hospitalsFromHomeListTheDistrictsOfficersAndHospitals() {
        // Opened as from Home, with a city extra that is not a district name; the KBGY test below
        // is the path where the city extra chooses the district.
        Intent intent = new Intent(TestSupport.app(), Hospital_Details.class)
                .putExtra("city", "city").putExtra("service type", "Hospital").putExtra("from", "Home");
        Hospital_Details activity = Robolectric.buildActivity(Hospital_Details.class, intent).setup().get();
        RecyclerView officers = activity.findViewById(R.id.recycler_plice_details);
        RecyclerView hospitals = activity.findViewById(R.id.recycler);

        // Two hospitals are expected, with Doon Medical College Hospital first, and two officers.
        assertEquals(2, rows(hospitals));
        assertEquals("DOON MEDICAL COLLEGE HOSPITAL", text(row(hospitals, 0), R.id.name));
        assertEquals(2, officers.getAdapter().getItemCount());
        View cmo = row(officers, 0);
        assertEquals("CMO :", text(cmo, R.id.designation));
        // The first number ends in a " , " separator because a second number follows it in
        // contact1.
        assertEquals("9000014503 , ", text(cmo, R.id.contact));
        assertEquals("0135-2294197", text(cmo, R.id.contact1));
        assertEquals(View.VISIBLE, cmo.findViewById(R.id.contact1).getVisibility());
    }

    @Test
    public void hospitalsNearAShrineTakeTheDistrictFromTheCard() {
        Intent intent = new Intent(TestSupport.app(), Hospital_Details.class)
                .putExtra("city", "Rudraprayag").putExtra("service type", "Hospital").putExtra("from", "KBGY");
        Hospital_Details activity = Robolectric.buildActivity(Hospital_Details.class, intent).setup().get();
        // Coming from a shrine card (from KBGY) hides the district spinner, and Rudraprayag is
        // taken from the city extra.
        assertEquals(View.GONE, activity.findViewById(R.id.spi_dist).getVisibility());
        assertEquals(2, rows((RecyclerView) activity.findViewById(R.id.recycler)));
        RecyclerView officers = activity.findViewById(R.id.recycler_plice_details);
        assertEquals(2, officers.getAdapter().getItemCount());
        View cmo = row(officers, 0);
        // This CMO has three numbers: only the first carries the " , " separator, and contact1 and
        // contact2 hold the other two.
        assertEquals("9000014651 , ", text(cmo, R.id.contact));
        assertEquals("9000014688", text(cmo, R.id.contact1));
        assertEquals("01364-202979", text(cmo, R.id.contact2));
        // no call without the call permission
        shadowOf(TestSupport.app()).clearNextStartedActivities();
        cmo.findViewById(R.id.contact2).performClick();
        assertNull(TestSupport.nextStarted());
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        // a holder recycled from the three-number row shows only its own number
        RecyclerView.ViewHolder holder = officers.findViewHolderForAdapterPosition(0);
        // bindViewHolder is called directly on a holder that showed position 0. The extra number
        // views must therefore be reset on every bind, not only when they are shown. A one-number
        // row also loses the separator.
        officers.getAdapter().bindViewHolder(holder, 1);
        assertEquals("9000014725", text(holder.itemView, R.id.contact));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.contact1).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.contact2).getVisibility());
    }

    @Test
    public void policeStationsShowEachStationOnceWithItsChowkis() {
        // The name extra selects police stations; the list mixes station headers with the chowkis
        // under them.
        Intent intent = new Intent(TestSupport.app(), Uttarakhand_police_Details.class).putExtra("name", "Police Station");
        Uttarakhand_police_Details activity = Robolectric.buildActivity(Uttarakhand_police_Details.class, intent).setup().get();
        RecyclerView stations = activity.findViewById(R.id.recycler);
        // Six rows are expected: one per chowki, plus a row for a station that has none.
        assertEquals(6, stations.getAdapter().getItemCount());

        View first = row(stations, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll1).getVisibility());
        assertEquals("Kotwali Dehradun  ", text(first, R.id.thana));
        assertEquals("Chowki Dhamawala  ", text(first, R.id.chauki));
        assertEquals("9000013726", text(first, R.id.chauki_phone));
        View second = row(stations, 1);
        // Row 1 is the next chowki of the same station, so the station header ll1 is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.ll1).getVisibility());
        assertEquals("Chowki Clock Tower  ", text(second, R.id.chauki));
        row(stations, 2);
        // a station without chowkis: its header only
        View clementTown = row(stations, 3);
        assertEquals("Ps Clement Town  ", text(clementTown, R.id.thana));
        // A station with no chowki keeps its header and hides the chowki line.
        assertEquals(View.GONE, clementTown.findViewById(R.id.chauki).getVisibility());
        // scrolled back up: each row keeps its header, or its lack of one
        assertEquals(View.GONE, row(stations, 1).findViewById(R.id.ll1).getVisibility());
        assertEquals(View.VISIBLE, row(stations, 0).findViewById(R.id.ll1).getVisibility());

        // police officers only
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_plice_details)).getAdapter().getItemCount());
    }

    @Test
    public void policeNearAShrineListEveryOfficerOfTheDistrict() {
        // The shrine police screen takes the shrine name and the district, the latter under the
        // key distric.
        Intent intent = new Intent(TestSupport.app(), Uttarakhand_police_Details_KBGY.class)
                .putExtra("name", "Kedarnath").putExtra("distric", "Rudraprayag");
        Uttarakhand_police_Details_KBGY activity = Robolectric.buildActivity(Uttarakhand_police_Details_KBGY.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
        // Rudraprayag gives five rows in the station list and five in the officer list.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        RecyclerView officers = activity.findViewById(R.id.recycler_plice_details);
        assertEquals(5, officers.getAdapter().getItemCount());
        // an officer without a number has no contact row
        assertEquals(View.GONE, row(officers, 2).findViewById(R.id.re1).getVisibility());
    }
}
