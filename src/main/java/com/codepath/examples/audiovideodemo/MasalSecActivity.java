/*
 * Shows a selection screen whose handlers each open PlayerNinni with a one-based track number
 * passed as a string extra under "send_int". On creation it inflates its layout, loads a banner ad
 * into the layout's ad view and shows a short hint toast. The action bar menu comes from the
 * shared audio menu resource. PlayerNinni parses the number and subtracts one, so the values "1"
 * to "11" sent here select indices 0 to 10 of its eleven-entry track and cover arrays.
 */
package com.codepath.examples.audiovideodemo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.orduwolf.seslininnidinle.R;

public class MasalSecActivity extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masalsec);

        adView = findViewById(R.id.adView);
        AdView mAdView = new AdView (this);

        mAdView.setAdUnitId(getResources().getString(R.string.bannerads));

        // The request is loaded into the banner view found in the layout above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toast.makeText(this, "Parmağınızla aşağı kaydırarak diğer ninnileri görebilirsiniz.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.audio, menu);
        return true;
    }

    /**
     * The settings item is reported as handled but does nothing further, and any other item falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each handler is public, returns void and takes a single View, which is the signature an
     * android:onClick layout attribute needs. Sending "1" makes PlayerNinni start at index 0, its
     * first track and cover.
     */
    public void onPlayer1(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        // The number travels as a String because the receiver reads it with getStringExtra and
        // parses it, and an int extra would make that read return null.
        i.putExtra("send_int", "1");
        startActivity(i);
    }

    public void onPlayer2(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "2");
        startActivity(i);
    }

    public void onPlayer3(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "3");
        startActivity(i);
    }

    public void onPlayer4(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "4");
        startActivity(i);
    }

    public void onPlayer5(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "5");
        startActivity(i);
    }

    public void onPlayer6(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "6");
        startActivity(i);
    }

    public void onPlayer7(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "7");
        startActivity(i);
    }

    public void onPlayer8(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "8");
        startActivity(i);
    }

    public void onPlayer9(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "9");
        startActivity(i);
    }

    public void onPlayer10(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "10");
        startActivity(i);
    }

    /**
     * "11" is the highest number sent and maps to index 10, the last entry of PlayerNinni's
     * arrays.
     */
    public void onPlayer11(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinni.class);
        i.putExtra("send_int", "11");
        startActivity(i);
    }
}
