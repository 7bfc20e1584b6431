/*
 * Lists officers as a designation, upper-cased with " :", followed by their phone numbers. The
 * phone string is split on "/" or ",", and up to four parts are shown in separate views. Tapping a
 * part dials that exact part with ACTION_CALL, but only once CALL_PHONE is granted. An empty phone
 * hides the whole contact block. The list sits in a static field shared by every instance, and the
 * last constructor call decides it.
 */
package com.tree.admin.meriyatra.Adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.OfficersData;

import java.util.ArrayList;

public class Police_Officer_Details_Adapter extends RecyclerView.Adapter<Police_Officer_Details_Adapter.MyViewHolder>{
    private LayoutInflater inflater;
    private Context ctx;
    /**
     * Static, so a newer adapter's list also becomes the one bound and counted by older instances.
     */
    public static ArrayList<OfficersData> items;
    public Police_Officer_Details_Adapter(Context ctx, ArrayList<OfficersData> list) {
        inflater = LayoutInflater.from(ctx);
        this.items = list;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.police_officer_items, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // Both views are set visible on every bind, whatever the phone holds.
            holder.designation.setVisibility(View.VISIBLE);
            holder.contact.setVisibility(View.VISIBLE);

            // The regex matches either "/" or ",", and the parts are not trimmed. "100/112" gives
            // ["100","112"], so arraySize is 2; an empty phone gives a single empty part.
            final String[] strArray = items.get(position).getPhone().split("/|,");
            int arraySize = strArray.length;
            holder.designation.setText(items.get(position).getDesignation().toUpperCase() + " :");
            // The full string is a fallback: with more than four parts no branch below matches, so
            // contact keeps it and the extra views stay hidden.
            holder.contact.setText(items.get(position).getPhone());

            // No phone: the contact block is hidden, though the designation still shows.
            if (items.get(position).getPhone().equalsIgnoreCase("")){
                holder.re1.setVisibility(View.GONE);
            }
            else{
                holder.re1.setVisibility(View.VISIBLE);
                // A recycled holder may still show the extra numbers of an earlier row.
                holder.contact1.setVisibility(View.GONE);
                holder.contact2.setVisibility(View.GONE);
                holder.contact3.setVisibility(View.GONE);
                // Only the first part and, with four parts, the third carry a trailing " , "; the
                // other parts show bare.
                if (arraySize==1){
                    holder.contact.setText(strArray[0]);

                }else  if (arraySize == 2) {
                    holder.contact1.setVisibility(View.VISIBLE);
                    holder.contact.setText(strArray[0]+" , ");
                    holder.contact1.setText(strArray[1]);

                }else if (arraySize == 3) {
                    holder.contact1.setVisibility(View.VISIBLE);
                    holder.contact2.setVisibility(View.VISIBLE);
                    holder.contact.setText(strArray[0]+ " , ");
                    holder.contact1.setText(strArray[1]);
                    holder.contact2.setText(strArray[2]);


                }else if (arraySize == 4) {
                    holder.contact1.setVisibility(View.VISIBLE);
                    holder.contact2.setVisibility(View.VISIBLE);
                    holder.contact3.setVisibility(View.VISIBLE);
                    holder.contact.setText(strArray[0]+ " , ");
                    holder.contact1.setText(strArray[1]);
                    holder.contact2.setText(strArray[2] + " , ");
                    holder.contact3.setText(strArray[3]);

                }
            }

            // Each listener captures this bind's strArray and dials the part at its own index.
            holder.contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(v, strArray[0]);
                    // The toast shows the whole phone string, not only the dialed part, read from
                    // items at the position captured when the row was bound.
                    Toast.makeText(v.getContext(), items.get(position).getPhone(), Toast.LENGTH_SHORT).show();

                }
            });

        // In the non-empty branch, each of these three views is made visible only when strArray
        // has the index it dials.
        holder.contact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(v, strArray[1]);
            }
        });

        holder.contact2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(v, strArray[2]);
            }
        });

        holder.contact3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(v, strArray[3]);
            }
        });

    }


    /**
     * ACTION_CALL places the call directly and throws SecurityException without CALL_PHONE, so
     * only a toast appears until it is granted.
     */
    private static void call(View v, String number) {
        // Permission is checked on each tap, not at bind time, so granting it later takes effect
        // on the next tap without rebinding.
        if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            v.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } else {
            Toast.makeText(v.getContext(), "Permission Call Phone denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the static list, which may belong to a newer adapter than this one.
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView designation,contact,contact1,contact2,contact3;
        /**
         * This container holds the contact numbers and is hidden when the phone is empty.
         */
        RelativeLayout re1;
        public MyViewHolder(View itemView) {
            super(itemView);
            designation = (TextView) itemView.findViewById(R.id.designation);
            re1 = (RelativeLayout) itemView.findViewById(R.id.re1);
            contact = (TextView) itemView.findViewById(R.id.contact);
            contact1 = (TextView) itemView.findViewById(R.id.contact1);
            contact2 = (TextView) itemView.findViewById(R.id.contact2);
            contact3 = (TextView) itemView.findViewById(R.id.contact3);
        }
    }




}
