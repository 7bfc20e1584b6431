/*
 * Shows one of three drawable maps in a zoomable TouchImageView, locked to landscape. The
 * "imagename" string extra picks the map, matched case-insensitively. The image view then replaces
 * the layout set first, through the second setContentView call. A name that matches none of the
 * three leaves the view without an image.
 */
package com.tree.admin.meriyatra;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.utils.TouchImageView;

public class Route_Map_View_Activity extends AppCompatActivity {
    Intent intent;
    String image_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        intent = getIntent();
        image_name = intent.getStringExtra("imagename");
        TouchImageView img = new TouchImageView(this);
        // These are separate if statements, but the three names differ, so at most one matches.
        if (image_name.equalsIgnoreCase("chardham_route_map")) {
            img.setImageResource(R.drawable.chardham_route_map);
        }
        if (image_name.equalsIgnoreCase("chardham_index_map")){
            img.setImageResource(R.drawable.chardham_index_map);
        }
        if (image_name.equalsIgnoreCase("seven_project_roads_line_diagram")){
            img.setImageResource(R.drawable.seven_project_roads_line_diagram);
        }
        // Caps pinch zoom at four times the fitted size.
        img.setMaxZoom(4f);
        setContentView(img);



    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
