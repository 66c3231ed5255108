/*
 * Main screen: loads every channel from the database into a ChannelListAdapter and filters it by
 * name prefix as the user types. It also offers share and bookmark buttons and manages a single
 * interstitial ad. That one ad object is shared by the bookmark button and by back-press handling.
 * Each place installs its own AdListener, so what happens when the ad closes depends on whichever
 * listener was set last. Database reads happen here only once, at start, and the adapter does its
 * own per-row reads afterwards.
 */
package com.ixdetro.dthchannelprice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixdetro.dthchannelprice.Adapter.ChannelListAdapter;
import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    DatabaseAccess db;
    ListView listChannel;
    EditText inputSearch;
    String catName;
    List<Model> titleChannelArray;
    List<Model> MRPArray;
    List<Model> list = new ArrayList<>();
    List<Model> MRPArraywithGST;
    ChannelListAdapter channelListAdapter;
    private AdView mAdView;
    public int count = 0;
    TextView tvUkhaneTitle;
    ImageView btn_share,bookmarkimg;


    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Mobile Ads is initialized before the interstitial and banner are created and asked to
        // load.
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        btn_share = findViewById(R.id.share);
        bookmarkimg = findViewById(R.id.saved);



        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(new AdRequest.Builder().build());


        //Call elements--------------------------------------------------------------------------------

        //ListView
        listChannel = findViewById(R.id.list_Channel);

        //Edittext
        inputSearch = findViewById(R.id.inputSearch);

        MRPArray = new ArrayList<>();
        MRPArraywithGST = new ArrayList<>();


        //call databases-------------------------------------------------------------------------------

        db = DatabaseAccess.getInstance(getApplicationContext());

        db.Open();


        //Select channel titles -------------------------------------------------------------------------

        titleChannelArray = db.getChannelTitle();
        // The adapter calls `Open` on the same instance each time it binds a row, so its reads do
        // not depend on the database staying open here.
        db.Close();


        //Adview--------------------------------------------------------------------------------------

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // `adsCount` is static, so this sets the class-wide flag even though `channelListAdapter`
        // has not been assigned yet.
        channelListAdapter.adsCount = true;

        // Loading runs in the background, so this shows the ad only if it is already loaded at
        // this point.
        if (interstitial.isLoaded() ){
            interstitial.show();
        }

        //-----------------------------------------------------------------------------------------------
        //                   ListView 1
        //---------------------------------------------------------------------------------------------

        //Initialize and Set adapter data
        channelListAdapter = new ChannelListAdapter(this,titleChannelArray);
        listChannel.setAdapter(channelListAdapter);

        //Edi text searching ----------------------------------------------------------

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text goes to the filter on every change. Filtering runs off
                // the UI thread, and its result replaces the adapter's shown list.
                channelListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

        });

        // Share Button Coding----------------------------------------------------------------

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a newline followed by a store address built from this app's
                // package name.
                String shareSub = "\nhttps://play.google.com/store/apps/details?id="+getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "DTH Channel List");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        //BookMark-----------------------

        bookmarkimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every third tap is the ad tap. For example, taps 1 and 2 open Bookmark, tap 3
                // resets the counter to 0 and shows the ad if it is loaded, and tap 4 opens
                // Bookmark again.
                count++;
                if (count == 3){
                    count=0;

                    if (interstitial.isLoaded()){
                        interstitial.show();
                    }else {
                        Intent intent = new Intent(MainActivity.this, Bookmark.class);
                        startActivity(intent);
                    }
                    // This listener is installed after `show()`, so it handles the current ad
                    // closing. On close it opens Bookmark and loads a fresh ad for the next third
                    // tap. When the ad is not loaded, Bookmark has already been opened directly
                    // above.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(MainActivity.this, Bookmark.class);
                            startActivity(intent);
                            interstitial.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }else {

                    Intent intent = new Intent(MainActivity.this, Bookmark.class);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onBackPressed() {

        // If the ad is loaded, it is shown instead of the dialog, and the listener set below shows
        // the exit dialog once it closes. Otherwise the dialog appears at once.
        if(interstitial.isLoaded()){
            interstitial.show();
        }else {


            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setCancelable(false);
            alert.setMessage("Do you want to Exit?");
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alert.create().show();
        }

        // This replaces any listener left by the bookmark button, so the next ad close leads to
        // the exit dialog. Answering "No" here reloads the ad, so the next back press can show one
        // again.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                alert.setCancelable(false);
                alert.setMessage("Do you want to Exit?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        interstitial.loadAd(new AdRequest.Builder().build());
                        dialog.cancel();
                    }
                });
                alert.create().show();

            }
        });

    }
}
