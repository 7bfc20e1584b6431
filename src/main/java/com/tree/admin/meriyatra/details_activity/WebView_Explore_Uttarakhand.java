/*
 * Shows an explore page for a place using four intent extras: a title, a header image resource,
 * HTML body text found by string resource name, and an optional maps URL. The directions bar is
 * visible only when the URL is non-empty, and tapping it opens that URL in the Google Maps app.
 */
package com.tree.admin.meriyatra.details_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.R;

public class WebView_Explore_Uttarakhand extends AppCompatActivity {

    WebView webViewDetails;
    ImageView imageView, imageView_explore;
    RelativeLayout re;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view__explore__uttarakhand);

        // "details" holds the name of a string resource, not the text itself, and is resolved by
        // getStringResourceByName below.
        String details = getIntent().getStringExtra("details");
        String name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        int image = getIntent().getIntExtra("image", 0);

        getSupportActionBar().setTitle(name);

        re = (RelativeLayout) findViewById(R.id.re);
        imageView = (ImageView) findViewById(R.id.dir);
        imageView_explore = (ImageView) findViewById(R.id.image_view_explore);
        imageView_explore.setImageResource(image);

        webViewDetails = (WebView)findViewById(R.id.webDetails);
        webViewDetails.loadData(getStringResourceByName(details), "text/html; charset=utf-8", "UTF-8");

        webViewDetails.getSettings().setDefaultFontSize(16);

        // The "url" extra must be present, because a null value would throw here; an empty string
        // hides the directions bar.
        if (url.equalsIgnoreCase("")){
            re.setVisibility(View.GONE);

        }else {
            re.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
            });
        }
    }

    private String getStringResourceByName(String aString) {
        // Finds the string's id from its name at runtime. getIdentifier returns 0 when no string
        // has that name, and getString(0) then throws Resources.NotFoundException.
        String packageName = getPackageName();
        int resId = getResources()
                .getIdentifier(aString, "string", packageName);
        return getString(resId);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
