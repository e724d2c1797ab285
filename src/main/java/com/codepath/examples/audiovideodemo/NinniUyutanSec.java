/*
 * Mirrors the first selection screen, but sends its one-based choices "1" to "8" to
 * PlayerNinniUyutan under the "send_int" string extra. On creation it inflates its own layout,
 * requests a banner ad for the layout's ad view and shows the same scrolling hint toast. Its menu
 * is inflated from the shared audio menu resource.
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

public class NinniUyutanSec extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninni_uyutan_sec);


        adView = findViewById(R.id.adView);
        AdView mAdView = new AdView (this);

        mAdView.setAdUnitId(getResources().getString(R.string.bannerads));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request goes to the view inflated from this screen's layout.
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
     * Returning true for the settings item marks it as handled with no further action, and other
     * items go to the superclass.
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
     * Every handler builds an explicit intent for PlayerNinniUyutan and starts it on top of this
     * screen, so pressing back returns here. The number is passed as text, not as an int extra.
     */
    public void onPlayer1(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "1");
        startActivity(i);
    }

    public void onPlayer2(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "2");
        startActivity(i);
    }

    public void onPlayer3(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "3");
        startActivity(i);
    }

    public void onPlayer4(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "4");
        startActivity(i);
    }

    public void onPlayer5(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "5");
        startActivity(i);
    }

    public void onPlayer6(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "6");
        startActivity(i);
    }

    public void onPlayer7(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "7");
        startActivity(i);
    }

    /**
     * The last handler sends "8", the highest number this screen offers.
     */
    public void onPlayer8(View view) {

        Intent i = new Intent(getApplicationContext(), PlayerNinniUyutan.class);
        i.putExtra("send_int", "8");
        startActivity(i);
    }
}
