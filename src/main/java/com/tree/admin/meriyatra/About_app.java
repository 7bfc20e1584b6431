/*
 * Shows an info screen whose action-bar title is the "key" string extra. Both branches put the
 * about_app text in tv1 and make a tap on it open a mail composer through sendEmail. When the
 * extra equals "contact us", ignoring case, the email and mobile views are also made visible. A
 * tap on the mobile view places a call only if CALL_PHONE is already granted; otherwise it shows a
 * toast.
 */
package com.tree.admin.meriyatra;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class About_app extends AppCompatActivity {

    TextView t2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        Intent intent = getIntent();
        String name = intent.getStringExtra("key");
        Log.e("name ", name);
        t2 = (TextView) findViewById(R.id.tv1);
        // Case is ignored, so "Contact Us" also takes this branch. Any other value sets the same
        // title and text but does not make the email or mobile views visible here.
        if (name.equalsIgnoreCase("contact us")) {
            getSupportActionBar().setTitle(name);
            t2.setText(R.string.about_app);
            t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEmail();
                }
            });
            TextView txtEmail =(TextView)findViewById(R.id.email);
            txtEmail.setVisibility(View.VISIBLE);
            TextView txtMobile = (TextView)findViewById(R.id.mobile);
            txtMobile.setVisibility(View.VISIBLE);
            txtMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL places the call directly instead of opening the dialer, and throws
                    // SecurityException without CALL_PHONE.
                    if (ContextCompat.checkSelfPermission(About_app.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100199"));
                        startActivity(callIntent);
                    } else {
                        Toast.makeText(About_app.this, "Permission Call Phone denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            getSupportActionBar().setTitle(name);
            t2.setText(R.string.about_app);
            t2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEmail();
                }
            });

        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow reuses back handling, so it leaves the screen the same way the system back
        // key does; returning true marks navigation as handled.
        onBackPressed();
        return true;
    }

    public void sendEmail() {
        String email = "helpdesk@mail.example";
        // ACTION_SENDTO with a mailto URI matches only email handlers. If none is installed,
        // startActivity throws ActivityNotFoundException, which is caught below and shown as a
        // toast.
        Intent mEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        try {
            startActivity(mEmail);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Mail account not configured", Toast.LENGTH_SHORT).show();
        }
    }
}
