/*
 * Plays one lullaby at a time from a fixed list of raw audio resources, showing the matching
 * cover, the elapsed and total time, and a seek bar measured in milliseconds. The start index is
 * the "send_int" extra minus one. loadTrack builds a player and cover for the current index, and
 * the next and previous handlers release the old player, reload, and then fire the play handler. A
 * runnable reposted every 100 ms updates the elapsed time and the bar. When the formatted elapsed
 * time equals the total, it repeats the track, advances with wrap-around, or stops at the end,
 * depending on two mutually exclusive checkboxes.
 */
package com.codepath.examples.audiovideodemo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.orduwolf.seslininnidinle.R;

import java.util.concurrent.TimeUnit;

public class PlayerNinni extends AppCompatActivity {

    private Button nextButton;
    private Button playButton;
    private Button pauseButton;
    private Button previousButton;

    private AdView bottomAdView;
    private InterstitialAd interstitialAd;

    /**
     * Zero-based position into both resource arrays. The next handler can briefly push it to the
     * arrays' length before wrapping it to 0.
     */
    int trackIndex;

    private ImageView coverImage;
    private TextView currentTimeView;
    private TextView durationView;
    private CheckBox storyCheckBox;
    private CheckBox listCheckBox;
    /**
     * Static, so its value is shared with later instances of this screen. The play handler flips
     * it between 0 and 1 on each call, and back sets it to 1.
     */
    public static int playState = 0;

    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    /**
     * Both fields hold milliseconds as doubles and are cast to long or int before formatting or
     * seeking.
     */
    private double currentPosition = 0;
    private double trackDuration = 0;
    /**
     * Created on the main thread while the activity is built, so the runnables it posts run there
     * and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Parallel to imageResIds: the same index picks a track and its cover, so both arrays must
     * keep the same length and order. Each has eleven entries.
     */
    final int[] audioResIds = {
            R.raw.uyusunninni,
            R.raw.atemninni,
            R.raw.dandininni,
            R.raw.essekninni,
            R.raw.fisfisninni,
            R.raw.almaattimninni,
            R.raw.bolsoganlininni,
            R.raw.camlibelninni,
            R.raw.uyuyavrumninni,
            R.raw.merdanesininni,
            R.raw.yagmuryagarninni
    };

    final int[] imageResIds = {
            R.drawable.uyusundabuyusun,
            R.drawable.atemtutem,
            R.drawable.dandininni,
            R.drawable.essekninni,
            R.drawable.fisfisninni,
            R.drawable.buyukalmaattim,
            R.drawable.buyukbolsoganliborulce,
            R.drawable.buyukcamlibeldenciktimyola,
            R.drawable.buyukuyuyavrum,
            R.drawable.ninnilerinm,
            R.drawable.buyukyagmuryagar
    };


    public void loadBannerAd() {

        bottomAdView = findViewById(R.id.adView2);
        AdView mAdView = new AdView (this);

        mAdView.setAdUnitId(getResources().getString(R.string.bannerads));

        AdRequest adRequest = new AdRequest.Builder().build();
        bottomAdView.loadAd(adRequest);

    }

    /**
     * Requested only when the next handler wraps from the last track to the first. The listener
     * shows the ad as soon as it finishes loading.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialads));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Must run after coverImage is found and, when switching tracks, after the old player is
     * released. MediaPlayer.create returns a prepared player, so getDuration works right after. An
     * index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public void loadTrack() {

        coverImage.setImageResource(imageResIds[trackIndex]);
        mediaPlayer = MediaPlayer.create(this, audioResIds[trackIndex]);
        seekBar = findViewById(R.id.seekBar);
    }

    /**
     * Resets the player and clears the bar before finishing. The player is released afterwards in
     * onDestroy.
     */
    @Override
    public void onBackPressed() {

        playState = 1;
        mediaPlayer.reset();
        seekBar.setProgress(0);

        finish();
    }

    // Whether left with back or recreated by a rotation, the screen lets its player and poller go.
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_ninni);

        // The extra must be a numeric string, so "1" gives index 0. A missing extra makes
        // Integer.valueOf throw NumberFormatException.
        trackIndex = Integer.valueOf(getIntent().getStringExtra("send_int")) - 1;

        nextButton = findViewById(R.id.button);
        pauseButton = findViewById(R.id.button2);
        playButton = findViewById(R.id.button3);
        previousButton = findViewById(R.id.button4);
        currentTimeView = findViewById(R.id.textView2);
        durationView = findViewById(R.id.textView3);

        coverImage = findViewById(R.id.imageView);
        storyCheckBox = findViewById(R.id.checkBoxMasal);
        listCheckBox = findViewById(R.id.checkBoxListe);

        // loadTrack also looks up seekBar, so the bar setup below must come after this call.
        loadTrack();
        loadBannerAd();

        if (seekBar.getProgress() > 0) {
            seekBar.setProgress(0);
        }

        seekBar.refreshDrawableState();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags make the player seek. The poller's own setProgress calls arrive
                // with fromUser false. Progress is in milliseconds because the bar's max is set to
                // the track duration.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        // Pause stays disabled until play has started the player.
        pauseButton.setEnabled(false);

        storyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking one mode box unchecks the other. That programmatic uncheck calls the
                // other listener with isChecked false, which does nothing, so the two listeners
                // cannot loop. Both boxes may be unchecked at once.
                if (isChecked && listCheckBox.isChecked()) {
                    listCheckBox.setChecked(false);
                }
            }
        });

        listCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked && storyCheckBox.isChecked()) {
                    storyCheckBox.setChecked(false);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts or resumes the player, then sets the bar range and both labels from the
                // player's values.
                mediaPlayer.start();
                trackDuration = mediaPlayer.getDuration();
                currentPosition = mediaPlayer.getCurrentPosition();

                if (playState == 0) {

                    seekBar.setMax((int) trackDuration);
                    playState = 1;

                } else {

                    seekBar.setMax((int) trackDuration);
                    playState = 0;
                }

                // Splits milliseconds into minutes and leftover seconds. For example, 125400 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown as "02 : 05 ".
                durationView.setText(String.format("%1$02d : %2$02d ", TimeUnit.MILLISECONDS.toMinutes((long) trackDuration),
                        TimeUnit.MILLISECONDS.toSeconds((long) trackDuration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) trackDuration))));

                currentTimeView.setText(String.format("%1$02d : %2$02d ", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                        TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));

                seekBar.setProgress((int) currentPosition);
                // Schedules the first progress pass; after that the runnable reposts itself.
                handler.postDelayed(progressUpdater, 100);
                // Swaps the enabled buttons so only pause can be pressed while playing.
                pauseButton.setEnabled(true);
                playButton.setEnabled(false);
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(getApplicationContext(), "Ninni Durduruldu", Toast.LENGTH_SHORT).show();
                mediaPlayer.pause();
                pauseButton.setEnabled(false);
                playButton.setEnabled(true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index is raised before the bounds test. From index 9 it becomes 10, still
                // below 11, so track 10 loads. From index 10 it becomes 11, and the else branch
                // wraps it to 0.
                trackIndex++;

                System.out.println("Ninni Sırası:" + trackIndex);
                System.out.println("Ninni Sayısı:" + audioResIds.length);

                if (audioResIds.length > trackIndex) {

                    // The old player is released before loadTrack replaces the field. callOnClick
                    // runs the play listener directly, so the new track starts even while the play
                    // button is disabled.
                    mediaPlayer.release();
                    loadTrack();
                    playButton.callOnClick();

                } else {

                    Toast.makeText(getApplicationContext(), "Son Ninniye Geldin...", Toast.LENGTH_SHORT).show();

                    trackIndex = 0;

                    mediaPlayer.release();
                    loadTrack();
                    playButton.callOnClick();
                    // Only this wrap-around path requests an interstitial.
                    loadInterstitialAd();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At index 0 nothing changes, because this direction never wraps to the last
                // track.
                if (trackIndex == 0) {

                    Toast.makeText(getApplicationContext(), "İlk Ninniye Geldin...", Toast.LENGTH_SHORT).show();

                } else {

                    trackIndex = trackIndex - 1;
                    mediaPlayer.release();
                    loadTrack();
                    playButton.callOnClick();

                }
            }
        });
    }

    //Progressbar şarkı geçiş rutini
    private Runnable progressUpdater = new Runnable() {
        // Each pass reads the position and refreshes the elapsed label in the same format as the
        // total. It then decides whether the track has ended by comparing the two label strings.
        @Override
        public void run() {

            currentPosition = mediaPlayer.getCurrentPosition();

            currentTimeView.setText(String.format("%1$02d : %2$02d ", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));

            if (storyCheckBox.isChecked()) {

                // Equal labels mean the position is in the same whole second as the duration, for
                // example both "02 : 05 ". Lowering the index first makes the next handler land
                // back on the same track, so it repeats; index 0 goes to -1 and back to 0.
                if (durationView.getText().equals(currentTimeView.getText())) {

                    trackIndex--;
                    nextButton.callOnClick();
                }

            } else if (listCheckBox.isChecked()) {

                if (durationView.getText().equals(currentTimeView.getText())) {

                    // Advances through the whole list and, after the last track, wraps to the
                    // first.
                    nextButton.callOnClick();

                }

            } else {

                if (durationView.getText().equals(currentTimeView.getText())) {

                    // With neither box checked, playback advances up to the last track and then
                    // stays there, while the poller keeps running.
                    if (trackIndex < audioResIds.length - 1) {

                        nextButton.callOnClick();
                    }

                }
            }

            // Keeps the bar in step with playback. fromUser is false here, so the bar listener
            // does not seek.
            seekBar.setProgress((int) currentPosition);
            // Reschedules itself until the screen is destroyed; each pass waits about 100 ms.
            handler.postDelayed(this, 100);
        }
    };
}
