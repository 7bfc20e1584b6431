/*
 * Displays notifications in a RecyclerView as cards with title, message, date and an optional
 * image that Glide fetches from the API base URL under uploads/notifications/. An empty image name
 * hides the image view. Otherwise the image is loaded, and tapping it opens a title-less dialog
 * that loads the same URL into its own ImageView. The list is kept in a static field, and the
 * context passed to the constructor serves inflation, Glide and the dialog.
 */
package com.tree.admin.meriyatra.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.model_items.Notification_Items;

import java.util.ArrayList;

public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    public static ArrayList<Notification_Items> items;
    private Context ctx;

    public Notification_Adapter(Context context, ArrayList<Notification_Items> items1) {
        inflater = LayoutInflater.from(context);
        this.items = items1;
        this.ctx = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.notification_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Card, container, title and message are forced visible on each bind so a recycled row
        // never stays hidden.
        holder.cardView.setVisibility(View.VISIBLE);
        holder.relativeLayout.setVisibility(View.VISIBLE);

        holder.title.setVisibility(View.VISIBLE);
        holder.message.setVisibility(View.VISIBLE);

        Log.e("image url", items.get(position).getImage());
        // Any non-empty name is appended directly to ApiClient.getBaseUrl() plus
        // "uploads/notifications/", so "a.jpg" loads <base>uploads/notifications/a.jpg. The base
        // URL must therefore end with a slash for the path to join.
        if (!"".equals(items.get(position).getImage())){
            holder.image.setVisibility(View.VISIBLE);

            Glide.with(ctx)
                    .load(ApiClient.getBaseUrl() + "uploads/notifications/" +
                            items.get(position).getImage())
                    .into(holder.image);

            // The image listener is set only in this branch; when a recycled row has no image the
            // view is GONE, so an old listener cannot be tapped.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(ctx);
                    // requestFeature has to run before setContentView, since Android rejects
                    // window features once content is set.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(inflater.inflate(R.layout.image_layout, null));
                    ImageView imageView = (ImageView)dialog.findViewById(R.id.image);
                    Glide.with(ctx)
                            .load(ApiClient.getBaseUrl() + "uploads/notifications/" +
                                    items.get(position).getImage())
                            .into(imageView);

                    dialog.show();

                }
            });

        }else{
            holder.image.setVisibility(View.GONE);
        }

        // Title, message and date are set on every bind with no empty check, unlike the image.
        holder.title.setText(items.get(position).getTitle());
        holder.message.setText(items.get(position).getMessage());
        holder.date.setText(items.get(position).getDate());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout relativeLayout;
        private CardView cardView;
            private TextView title;
            private TextView date;
            private TextView message;
            private ImageView image;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

                  relativeLayout = (RelativeLayout) itemView.findViewById(R.id.ll1);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            title  = (TextView)itemView.findViewById(R.id.title);
            date = (TextView)itemView.findViewById(R.id.date);
            message = (TextView)itemView.findViewById(R.id.message);
             image = (ImageView)itemView.findViewById(R.id.imageView);


        }
    }
}
