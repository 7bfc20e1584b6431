/*
 * Shows a single listing's name, address, website and up to three phone numbers, all read from the
 * starting intent, and dials a number when it is tapped. The "contact" extra is split on commas,
 * and the number of parts decides how many of the three contact views are made visible. If
 * CALL_PHONE has not been granted it is requested when the screen opens. It is checked again on
 * every tap, so a denied permission shows a toast instead of starting a call.
 */
package com.tree.admin.meriyatra.details_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tree.admin.meriyatra.R;

public class ListDetails extends AppCompatActivity {

    TextView name,address, website, contact, contact1, contact2;
    String name1, address1, website1, contactNO;

    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details);

        Intent intent = getIntent();

        // "name" and "contact" must be present, because toUpperCase and split are called on them
        // directly and a missing extra would throw a NullPointerException.
        name1 = intent.getStringExtra("name");
        address1 = intent.getStringExtra("address");
        website1 = intent.getStringExtra("website");
        contactNO = intent.getStringExtra("contact");

        name = (TextView)findViewById(R.id.name);
        name.setText(name1.toUpperCase());

        address = (TextView)findViewById(R.id.address1);
        address.setText(address1);

        website = (TextView)findViewById(R.id.website1);
        website.setText(website1);

        contact = (TextView)findViewById(R.id.contact1);
        contact1 = (TextView)findViewById(R.id.contact2);
        contact2 = (TextView)findViewById(R.id.contact3);

        // For example, "111,222" splits into two parts, so only the first two contact views are
        // shown. String.split drops trailing empty parts, which means "111," counts as one part.
        // With four or more parts none of the branches below runs, and no contact view is made
        // visible.
        final String[] strArray = contactNO.split(",");

        int positions = strArray.length;
        if (positions == 1){
            contact.setVisibility(View.VISIBLE);
            contact.setText(strArray[0]);

        }else if (positions ==2){
            contact.setVisibility(View.VISIBLE);
            contact1.setVisibility(View.VISIBLE);
            contact.setText(strArray[0]);
            contact1.setText(strArray[1]);

        }else if (positions == 3){
            contact.setVisibility(View.VISIBLE);
            contact1.setVisibility(View.VISIBLE);
            contact2.setVisibility(View.VISIBLE);
            contact.setText(strArray[0]);
            contact1.setText(strArray[1]);
            contact2.setText(strArray[2]);
        }

        // Asked on opening, so that a tapped number can be dialled.
        if (!checkPermission(Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
        }

        // Each listener reads a fixed index of strArray, so it is safe to tap only when the branch
        // above has made that view visible.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission(Manifest.permission.CALL_PHONE)){
                    // ACTION_CALL places the call without showing a dialer, which is why it is
                    // guarded by the CALL_PHONE check and not started blindly.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+strArray[0])));
                }else {
                    Toast.makeText(ListDetails.this,"Permission Call Phone denied",Toast.LENGTH_SHORT).show();
                }

            }
        });

        contact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission(Manifest.permission.CALL_PHONE)){
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+strArray[1])));
                }else {
                    Toast.makeText(ListDetails.this,"Permission Call Phone denied",Toast.LENGTH_SHORT).show();
                }

            }
        });

        contact2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkPermission(Manifest.permission.CALL_PHONE)){
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+strArray[2])));
                }else {
                    Toast.makeText(ListDetails.this,"Permission Call Phone denied",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private boolean checkPermission(String permission){
        int check = ContextCompat.checkSelfPermission(this, permission);
        // Returns true only when the permission is currently granted; any other result counts as
        // denied.
        return (check == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // The result is not acted on here because every tap checks the permission again before
        // dialling.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                } else {
                    // Permission Denied

                }
                return;
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through onBackPressed, and returning true stops the default
        // key handling from running a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
