/*
 * Screen that lists the channels saved in the database and their combined price. It opens
 * DatabaseAccess, shows the total from `getttotal`, and loads a banner ad. It then binds the rows
 * returned by `getSelectedChannelTitle` to a SelectedChannelAdapter. `resetText` re-reads the
 * total so the label can be refreshed later.
 */
package com.ixdetro.dthchannelprice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixdetro.dthchannelprice.Adapter.SelectedChannelAdapter;
import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class Bookmark extends AppCompatActivity {
    DatabaseAccess db;
    ListView listChannel;
    TextView tvtot;
    String name,mrp,gst;
    int i;
    SelectedChannelAdapter selectedChannelAdapter;
    public float total;
    List<Model> titleChannelArray;
    ArrayList<String> MRPArray,MRPArraywithGST;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        //call databases-----------------------------------------------------------------------------

        db = DatabaseAccess.getInstance(getApplicationContext());
        db.Open();

        //Call elements---------------------------------------------------------------------------------

        //ListView and total
        listChannel = findViewById(R.id.list_Channel);
        tvtot= findViewById(R.id.tot);
        // The total is computed by the database layer, not summed from the list here.
        // `String.valueOf` on a float keeps its decimal form, so 153.5 shows as "Total = 153.5
        // Rs." and 200 as "Total = 200.0 Rs.".
        total = db.getttotal();
        String to = String.valueOf(total);
        tvtot.setText("Total = " +to+" Rs.");


        //Adview---------------------------------------------------------------------------------

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Retrive from database-----------------------------------------------------------------
        titleChannelArray = db.getSelectedChannelTitle( );


        System.out.println("######" + titleChannelArray.toString());

        //Intialize and Set adapter data-----------------------------------------------------------------------
        selectedChannelAdapter = new SelectedChannelAdapter(this, titleChannelArray);
        listChannel.setAdapter(selectedChannelAdapter);

    }


    /**
     * Reads the total from the database again and rewrites the label in the same format as
     * `onCreate`. The context argument is not read.
     */
    public void resetText(Context context){
        String to = String.valueOf(db.getttotal());
        tvtot.setText("Total = " +to+" Rs.");

    }
}
