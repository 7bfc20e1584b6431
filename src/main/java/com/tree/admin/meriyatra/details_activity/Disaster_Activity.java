/*
 * Shows a fixed contact directory of disaster-response roles as a scrolling list and asks for the
 * phone-call permission as soon as the screen opens. onCreate builds every entry inline as a
 * DisasterData array, hands that array to Disaster_adapter and attaches it to the RecyclerView,
 * and only then requests the permission. The system answers asynchronously through
 * onRequestPermissionsResult, matched by MAKE_CALL_PERMISSION_REQUEST_CODE, and the action-bar up
 * arrow leaves the screen through the back action.
 */
package com.tree.admin.meriyatra.details_activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Disaster_adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.DisasterData;

public class Disaster_Activity extends AppCompatActivity {

    /**
     * Tag sent with the CALL_PHONE request and compared in onRequestPermissionsResult; because
     * both places use this one constant, the request and its answer stay matched.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    /**
     * Assigned in onCreate after setContentView, so it is null until then.
     */
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster);
        // Rows appear in array order. A role may recur with different people, so position rather
        // than role tells rows apart. The last field is free text: empty, one number, or several
        // numbers separated by commas, some with a bracketed suffix, so code reading it cannot
        // count on exactly one dialable number per row.
        final DisasterData[] depts = new DisasterData[]{
                new DisasterData("Cost Unit Leader (CUL)", "Shri Officer One", "Additional Secretary, Finance", "9000000001"),
                new DisasterData("Compensation / Claims Unit Leader (Com./CUL)", "Under Secretary Disaster Management", "", ""),
                new DisasterData("Communication Unit Leader (Com. UL)", "Shri Officer Two", "IG, Telecom", "9000000002, 0135-2000001 (O)"),
                new DisasterData("Demobilisation Unit Leader (Demob. UL)", "Shri Officer Three", "Joint Secretary, Revenue", "9000000003"),
                new DisasterData("Documentation Unit Leader (DUL)", "Officer Four", "Joint Director, Department of Statistics", ""),
                new DisasterData("Documentation Unit Leader (DUL)", "Officer Five", "Joint Director, Department of Statistics", ""),
                new DisasterData("Documentation Unit Leader (DUL)", "Officer Six", "Sr. Research Officer, Department of Planning", "9000000004"),
                new DisasterData("Documentation Unit Leader (DUL)", "Shri Officer Seven", "Manager (Technical), DMMC", "9000000005"),
                new DisasterData("Facilities Unit Leader (Fac. UL)", "Shri  Officer Eight", "Engineer in Chief, PWD", "9000000006"),
                new DisasterData("Finance Branch Director (FBD)", "Shri Officer Nine", "Additional Secretary, Finance", "9000000007,0135-2000002 (O)"),
                new DisasterData("Food Unit Leader (FUL)", "Shri Officer Ten", "Additional Commissioner,Food & Civil Supplies", "9000000008"),
                new DisasterData("Ground Support Unit Leader (GSUL)", "Shri Officer Eleven", "Additional Transport Commissioner", "9000000009,0135-2000003 (O)"),
                new DisasterData("Incident Commander (IC)", "Shri Officer Twelve", "Secretary Disaster Management", "0135-2000004 (R)"),
                new DisasterData("Information Officer (IO)", "Shri Officer Thirteen", "DG, Information", "9000000010"),
                new DisasterData("Liaison Officer (LO)", "Dr. Officer Fourteen", "ED, DMMC", "9000000011, 0135-2000005 (R)"),
                new DisasterData("Logistics Section Chief (LSC)", "Shri Officer Fifteen\tAdditional", "Chief Secretary  (ACS)", "0135-2000006 (R)"),
                new DisasterData("Medical Unit Leader (MUL)", "Dr. Officer Sixteen", "DG, Health", "9000000012"),
                new DisasterData("Nodal Officer (Air Operation)", "Shri  Officer Seventeen", "Additional CEO, Uttarakhand Civil Aviation Development Authority (UCADA)", "9000000013,900000014"),
                new DisasterData("Nodal Officer (Air Operation)", "Shri  Officer Seventeen", "Additional CEO, Uttarakhand Civil Aviation Development Authority (UCADA)", "9000000013,900000014"),
                new DisasterData("Planning Section Chief", "Shri Officer Eighteen", "Additional Secretary Disaster Management", "9000000015,9000000016 (R),0135-2000007,0135-2000008"),
                new DisasterData("Procurement Unit Leader (PUL)", "Shri Officer Nineteen", "Director, Treasury", "9000000017,0135-2000009 (O)"),
                new DisasterData("Resource Unit Leader (RUL)", "Officer Twenty", "Deputy Secretary, Disaster Management", "9000000018, 9000000019"),
                new DisasterData("Response Branch Director(RBD)", "Miss. Officer Twenty-One", "Commandant, SDRF", "9000000020"),
                new DisasterData("Responsible Officer (RO)", "Shri Officer Twenty-Two", "Chief Secretary/ Government of Uttarakhand", "0135-2000010 (O)"),
                new DisasterData("Restoration Unit Leader", "Shri Officer Twenty-Three", "Secretary of Payjal Irrigations, Power , PWD and Roads", ""),
                new DisasterData("Resource Provisioning Unit Leader (RPUL)", "Shri Officer Twenty-Four", "Chief Management Officer, Rajaya Sampatti Vibhag", "9000000021"),
                new DisasterData("Situation Unit Leader (SUL)", "Dr. Officer Twenty-Five", "Additional Secretary, to CM", "9000000022"),
                new DisasterData("Service Branch Director (SBD)", "Shri Officer Ten", "Secretary, Civil Food & Supplies", "9000000023,9000000024"),
                new DisasterData("Support Branch Director (Sup. BD)", "Shri Officer Twenty-Four", "Additional Secretary, Rajaya Sampatti", "9000000021"),
                new DisasterData("Transportation Branch Director (TBD)", "Shri Officer Twenty-Six", "MD, Transport", "9000000025, 0135-2000011 (R)")

        };
        // Must follow setContentView, because recyclerView lives in the activity_disaster layout;
        // if it ran earlier, findViewById would return null.
        recyclerView = findViewById(R.id.recyclerView);
        Disaster_adapter adapter = new Disaster_adapter(depts);
        // Declares that adapter changes will not alter the RecyclerView's own dimensions, so it
        // can skip re-measuring itself; the array here is never resized.
        recyclerView.setHasFixedSize(true);
        // The default LinearLayoutManager stacks rows vertically, one per array element.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Asked on opening, so that a tapped number can be dialled.
        if (!checkPermission(Manifest.permission.CALL_PHONE)) {
            // Returns at once; the system dialog runs asynchronously and its answer arrives later
            // in onRequestPermissionsResult. The request is skipped when permission is already
            // granted, so the dialog appears only while it is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
        }
    }
    // === call action methods === //


    private boolean checkPermission(String permission) {
        // ContextCompat works on every API level; on devices without runtime permissions it
        // reports the install-time grant.
        int check = ContextCompat.checkSelfPermission(this, permission);
        return (check == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code sent from onCreate is matched; any other request code falls through the
        // switch untouched.
        switch(requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                // The framework delivers an empty grantResults array when the request is
                // cancelled, so the length is tested before any result could be read.
                if (grantResults.length > 0 ) {
                }
                break;
        }
    }


    // === menu action === //

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the action-bar up arrow as back, which by default finishes this activity;
        // returning true reports the navigation as handled.
        onBackPressed();
        return true;
    }
}
