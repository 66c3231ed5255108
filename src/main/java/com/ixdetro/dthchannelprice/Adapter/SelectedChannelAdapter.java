/*
 * Shows the saved channels as read-only cards with name, MRP, GST-inclusive price and language.
 * Unlike the main list it has no checkbox, and nothing is written back to the database. The
 * constructor opens the shared DatabaseAccess instance once.
 */
package com.ixdetro.dthchannelprice.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetro.dthchannelprice.Bookmark;
import com.ixdetro.dthchannelprice.Model;
import com.ixdetro.dthchannelprice.R;
import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import java.util.List;

/**
 * Rows come straight from the `list1` passed in, so the Bookmark screen decides which channels
 * appear.
 */
public class SelectedChannelAdapter extends ArrayAdapter<Model> {
    private final Activity context;
    private final List<Model> list1;
    CheckBox mCheckedTextView;
    DatabaseAccess db;
    int count = 0;
    Boolean isInserted;
    Boolean isRemoved = false;
    Bookmark bookmark;


    public SelectedChannelAdapter(Activity context, List<Model> list1) {
        super(context, R.layout.select_card, list1);
        this.context = context;
        this.list1 = list1;

        db = DatabaseAccess.getInstance(context);
        db.Open();
    }



    static class ViewHolder {
        protected TextView text;
        protected TextView titleText1;
        protected TextView titleText2;
        protected TextView titleText3;
        protected ImageView img1;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView1 = view;

        ViewHolder holder1 = null;
        // A new card is inflated only when no recycled view is given. Its child views are cached
        // in a ViewHolder kept as the row's tag, and on reuse that holder is read back, so
        // `findViewById` is not repeated.
        if(rowView1 == null) {
            LayoutInflater inflater1 = context.getLayoutInflater();
            rowView1 = inflater1.inflate(R.layout.select_card, null);
            holder1 = new ViewHolder();
            holder1.text = rowView1.findViewById(R.id.channelname);
            holder1.titleText1 = rowView1.findViewById(R.id.MRP);
            holder1.titleText2 = rowView1.findViewById(R.id.MRPwithGSt);
            holder1.titleText3 = rowView1.findViewById(R.id.lang);
            holder1.img1 = rowView1.findViewById(R.id.img);

             rowView1.setTag(holder1);
            // These keyed tags store each child view under its own resource id. They sit alongside
            // the plain holder tag and do not replace it.
            rowView1.setTag(R.id.channelname, holder1.text);
            rowView1.setTag(R.id.MRP, holder1.titleText1);
            rowView1.setTag(R.id.MRPwithGSt, holder1.titleText2);
            rowView1.setTag(R.id.lang, holder1.titleText3);
            rowView1.setTag(R.id.img, holder1.img1);


        } else {
            holder1 = (ViewHolder) rowView1.getTag();
        }

        // Only the four text fields are filled on each bind. The image view is looked up but not
        // set here, so it keeps whatever the layout gives it.
        holder1.text.setText(list1.get(position).getName());
        holder1.titleText1.setText(list1.get(position).getMrp());
        holder1.titleText2.setText(list1.get(position).getGst());
        holder1.titleText3.setText(list1.get(position).getLang());

        return rowView1;
    }




}
