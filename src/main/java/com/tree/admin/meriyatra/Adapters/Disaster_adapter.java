/*
 * Shows contact cards built from a DisasterData array, each with designation, name, post and up to
 * four phone numbers that dial when tapped. getNo holds the numbers as one comma-separated string.
 * onBindViewHolder splits that string and spreads the parts over four text views, hiding the whole
 * number block when the string is empty. Tapping a number calls the static call helper, which
 * starts a direct call only when CALL_PHONE is granted. Cards alternate their background tint by
 * position parity.
 */
package com.tree.admin.meriyatra.Adapters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.DisasterData;

public class Disaster_adapter extends RecyclerView.Adapter<Disaster_adapter.ViewHolder> {
    /**
     * The array passed in is kept as is; its length is the item count.
     */
    private DisasterData[] listdata;










    public Disaster_adapter(DisasterData[] listdata) {
        this.listdata = listdata;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.disaster_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (position % 2 == 1) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#EBF5F7"));
        }

      // Splitting happens before the empty check; for an empty string split returns one empty
      // element, so strArray[0] always exists. The array is final so the click listeners below can
      // capture it.
      final   String[]  strArray = listdata[position].getNo().split(",");
        // The parts are not trimmed, so "100, 101" yields "100" and " 101", and the leading space
        // is both shown and put into the tel: URI.
        int len = strArray.length;

        holder.textView_designation.setText(listdata[position].getDesignation());
        holder.textView_name.setText(listdata[position].getName());
        holder.textView_post.setText(listdata[position].getPost());

        // An empty number string hides the whole re1 block. Otherwise the three extra views are
        // hidden first so a recycled row doesn't keep numbers from its previous entry, and then
        // they are re-shown by count.
        if (listdata[position].getNo().equalsIgnoreCase("")){
            holder.re1.setVisibility(View.GONE);
        }else {
            holder.re1.setVisibility(View.VISIBLE);
            holder.textView_no1.setVisibility(View.GONE);
            holder.textView_no2.setVisibility(View.GONE);
            holder.textView_no3.setVisibility(View.GONE);

            // With four parts the " , " suffix goes after textView_no and textView_no2, pairing
            // the numbers as "a , b" and "c , d". With three parts, "100,101,102" shows "100 , ",
            // "101" and "102".
            if (len == 1){

                holder.textView_no.setText(strArray[0]);
                Log.e(String.valueOf(len), listdata[position].getNo());

            }else if(len == 2){
                holder.textView_no1.setVisibility(View.VISIBLE);
                holder.textView_no.setText(strArray[0]+ " , ");
                holder.textView_no1.setText(strArray[1]);

            }else if(len == 3){
                holder.textView_no1.setVisibility(View.VISIBLE);
                holder.textView_no2.setVisibility(View.VISIBLE);

                holder.textView_no.setText(strArray[0]+ " , ");
                holder.textView_no1.setText(strArray[1]);
                holder.textView_no2.setText(strArray[2]);

            }else if(len == 4){
                holder.textView_no1.setVisibility(View.VISIBLE);
                holder.textView_no2.setVisibility(View.VISIBLE);
                holder.textView_no3.setVisibility(View.VISIBLE);


                holder.textView_no.setText(strArray[0]+ " , ");
                holder.textView_no1.setText(strArray[1]);
                holder.textView_no2.setText(strArray[2]+ " , ");
                holder.textView_no3.setText(strArray[3]);

            }
        }

        // Each view dials the number at its own index.
        holder.textView_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(view, strArray[0]);
            }
        });

        holder.textView_no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(view, strArray[1]);
            }
        });

        holder.textView_no2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(view, strArray[2]);
            }
        });

        holder.textView_no3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(view, strArray[3]);
            }
        });


    }


    /**
     * ACTION_CALL dials without confirmation and throws SecurityException without CALL_PHONE, so
     * only a toast appears until it is granted.
     */
    private static void call(View view, String number) {
        // The permission is checked on every tap, so granting it later takes effect without
        // rebinding.
        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            view.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } else {
            Toast.makeText(view.getContext(), "Permission Call Phone denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }

    /**
     * textView_no1 to textView_no3 are bound to tv_no2 to tv_no4, so the field suffixes run one
     * lower than their ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        public TextView textView_designation;
        public TextView textView_name;
        public TextView textView_post;
        public TextView textView_no;
        public TextView textView_no1;
        public TextView textView_no2;
        public TextView textView_no3;

        RelativeLayout re1;
        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = (CardView) itemView.findViewById(R.id.cardView);
            this.textView_designation = (TextView) itemView.findViewById(R.id.tv_designation);
            this.textView_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.textView_post= (TextView) itemView.findViewById(R.id.tv_post);
            this.textView_no= (TextView) itemView.findViewById(R.id.tv_no);
            this.textView_no1= (TextView) itemView.findViewById(R.id.tv_no2);
            this.textView_no2= (TextView) itemView.findViewById(R.id.tv_no3);
            this.textView_no3= (TextView) itemView.findViewById(R.id.tv_no4);
            this.re1= (RelativeLayout) itemView.findViewById(R.id.re1);





        }
    }
}
