/*
 * Binds each channel row (name, MRP, GST-inclusive price, language and a checkbox) and keeps the
 * row's selection in step with both the Model objects and the database. `list` is what the rows
 * show, and `ori_list` holds the full set. The filter swaps `list` for a name-prefix subset and
 * swaps it back when the query is empty. Ticking a box inserts the channel through DatabaseAccess,
 * and unticking removes it. On every bind the database is read again, so a stored selection turns
 * the box on.
 */
package com.ixdetro.dthchannelprice.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdetro.dthchannelprice.Model;
import com.ixdetro.dthchannelprice.R;
import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends ArrayAdapter<Model> {
    private final Activity context;
    /**
     * Rows currently shown: the same object as `ori_list` until a filter result replaces it. Every
     * position index in `getView` refers to this list.
     */
    public List<Model> list;
    int ischeck;
    boolean isInserted,isRemoved;
    /**
     * Full, unfiltered channel list, passed to the ArrayAdapter superclass as well. The filter
     * always searches this list, never `list`.
     */
    public List<Model> ori_list;
    DatabaseAccess db;
    int count=0;

    static class ViewHolder {
        protected TextView text;
        protected TextView titleText1;
        protected TextView titleText2;
        protected TextView titleText3;
        protected CheckBox checkbox;
    }
    public static boolean adsCount=false;
    public ChannelListAdapter(Activity context,List<Model> ori_list) {
        super(context, R.layout.list_item, ori_list);
        this.ori_list = ori_list;
        this.context = context;
        this.list = ori_list;
    }

    boolean checkAll_flag = false;
    boolean checkItem_flag = false;
    @Override
    public int getCount() {
        // Row count follows the filtered `list`, so a query that matches nothing shows an empty
        // list.
        return list.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;

        ViewHolder holder = null;
        if(rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.text = rowView.findViewById(R.id.channelname);
            holder.titleText1 = rowView.findViewById(R.id.MRP);
            holder.titleText2 = rowView.findViewById(R.id.MRPwithGSt);
            holder.titleText3 = rowView.findViewById(R.id.lang);
            holder.checkbox = rowView.findViewById(R.id.Checkbox);

            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // The position comes from the tag that each bind puts on the box, so a
                    // recycled view updates the model of the row it now shows.
                    int getPosition = (Integer) buttonView.getTag();
                    list.get(getPosition).setSelected(buttonView.isChecked());
                }
            });
            rowView.setTag(holder);
            rowView.setTag(R.id.channelname, holder.text);
            rowView.setTag(R.id.MRP, holder.titleText1);
            rowView.setTag(R.id.MRPwithGSt, holder.titleText2);
            rowView.setTag(R.id.lang, holder.titleText3);
            rowView.setTag(R.id.Checkbox, holder.checkbox);


        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // The tag must be set before `setChecked` below, because `setChecked` fires the change
        // listener, which reads this tag. With the old tag, a recycled view would write this row's
        // state into the model of the row it used to show.
        holder.checkbox.setTag(position);
        holder.text.setText(list.get(position).getName());
        holder.titleText1.setText(list.get(position).getMrp());
        holder.titleText2.setText(list.get(position).getGst());
        holder.titleText3.setText(list.get(position).getLang());
        holder.checkbox.setChecked(list.get(position).isSelected());

        // Checked state is also read from the database on every bind.
        db = DatabaseAccess.getInstance(context);
        db.Open();

        // The database answer can only turn the box on. A channel with `getcheck` equal to 1 shows
        // as ticked even if its model says otherwise, and through the change listener its model is
        // then marked selected. Any other value leaves the model's flag in charge.
        ischeck = db.getcheck(list.get(position).getName());

        if (ischeck==1){
            holder.checkbox.setChecked(true);
        }


        final ViewHolder finalViewHolder = holder;
        // A new click listener is set on every bind, so `position` always matches the row now
        // shown. By the time `onClick` runs the box has already toggled, so `isChecked()` is the
        // new state: true means insert, false means remove.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                finalViewHolder.checkbox.setSelected(cb.isChecked());
                if(cb.isChecked()){
                    Toast.makeText(context, list.get(position).getName() + " Selected!",Toast.LENGTH_SHORT).show();
                    cb.setChecked(true);
                    // Insert stores name, MRP, GST and language, while remove matches on name, MRP
                    // and GST only.
                    isInserted = db.insert_data(list.get(position).getName(),list.get(position).getMrp(),list.get(position).getGst(),list.get(position).getLang());
                    if (isInserted){
                        System.out.println("@@##@@@ inserted" + list.get(position).getName());
                    }else {
                        System.out.println("@@##@@@ Not inserted");
                    }
                }
                else {
                    isRemoved = db.remove_data(list.get(position).getName(), list.get(position).getMrp(), list.get(position).getGst());
                    if (isRemoved){
                        System.out.println("@@##@@@ Removed" + list.get(position).getName());
                        Toast.makeText(context, list.get(position).getName() + " Removed!",Toast.LENGTH_SHORT).show();
                        ischeck=0;
                    }else {
                        System.out.println("@@##@@@ Not Removed");
                    }
                    cb.setChecked(false);
                }
            }
        });

        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // `publishResults` runs on the UI thread, after `performFiltering` has run on the
                // filter's worker thread, so `list` is only replaced here and the change is
                // announced at once.
                list = (ArrayList<Model>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                final List<Model> FilteredArrList = new ArrayList<Model>();

                // `ori_list` is set in the constructor, so this copy is made only when the adapter
                // was built with null.
                if (ori_list == null) {
                    ori_list = new ArrayList<Model>(list);
                }
                if (constraint != null && constraint.length() != 0) {

                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < ori_list.size(); i++) {
                        String data = ori_list.get(i).getName();
                        // Case-insensitive prefix match on the name: the query "st" keeps "Star
                        // Gold" but not "Gold Star". A null or empty query returns the whole
                        // `ori_list`.
                        if (data.toLowerCase().startsWith(constraint.toString())) {
                            // Keeps the same objects, so selection flags set on filtered rows
                            // reach ori_list.
                            FilteredArrList.add(ori_list.get(i));
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                } else {
                    results.count = ori_list.size();
                    results.values = ori_list;
                }
                return results;

            }

        };
    }
}
