/*
 * Plays one of a fixed set of bundled audio tracks with a matching cover image, starting from the
 * track number passed in the launching intent, and lets the user play, pause, seek and step
 * forward or back. loadTrack builds a fresh MediaPlayer for trackIndex; the next and previous
 * handlers release the old player, reload, and then trigger the play handler programmatically. The
 * play handler sizes the seek bar to the track length and schedules progressUpdater, which every
 * 100 ms refreshes the elapsed time and seek bar and uses the two check boxes to decide whether to
 * move on. trackIndex and mediaPlayer are shared by every handler, and onDestroy stops the updater
 * and releases the player.
 */
package com.codepath.examples.audiovideodemo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.orduwolf.seslininnidinle.R;

import java.util.concurrent.TimeUnit;

public class PlayerNinniUyutan extends AppCompatActivity {
	
	// Initialization part
	private double currentPosition = 0;
	/**
	 * Length of the loaded track in milliseconds, read from the player on each play click.
	 */
	private double trackDuration = 0;
	final Handler handler = new Handler();
	/**
	 * Static, so its value is shared by all instances of this screen; each play click flips it
	 * between 0 and 1, and onBackPressed sets it to 1.
	 */
	public static int playState = 0;
	
	// define widgets
	private Button nextButton, pauseButton, playButton, previousButton;
	private ImageView coverImageView;
	private TextView durationView, currentTimeView;
	private SeekBar seekBar;
	private CheckBox listCheckBox, storyCheckBox;
	
	// Create play list
	final int lullabyIds[] ={R.raw.pedegogninn,
							 R.raw.pedegogninnipipis,
							 R.raw.pedegogninnipispis2,
							 R.raw.pedegogninnipispis3,
							 R.raw.zekaelistirenninni,
							 R.raw.buzikiorhan,
							 R.raw.supurgesesipispis,
							 R.raw.sackurutmamakinesisesi,};
	
	// Create covers for lullabies
	final int coverImageIds[] = {R.drawable.pedegoglarin,
								 R.drawable.encabuk,
								 R.drawable.enhizliuyutan,
								 R.drawable.misil,
								 R.drawable.zekagelis,
								 R.drawable.kolik,
								 R.drawable.elektriksupur,
								 R.drawable.sackurutmases};
			//Create interstitial ad
	private InterstitialAd interstitialAd;
	
		private AdView bannerAd;
	 
	
	/**
	 * Zero-based index into both lullabyIds and coverImageIds, which are parallel arrays of eight
	 * entries, so it must stay in 0..7 whenever loadTrack runs.
	 */
	int trackIndex;
	
	public void loadBannerAd() {
	 
		bannerAd = findViewById(R.id.adView2);
	     AdView mAdView = new AdView(this);
	        mAdView.setAdUnitId(getResources().getString(R.string.bannerads));
	
	    AdRequest adRequest = new AdRequest.Builder().build();

	    
	    // Loads the request into the ad view taken from the layout.
	    bannerAd.loadAd(adRequest);
	}
    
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
    		            // Shows the interstitial as soon as loading finishes, so the ad appears
    		            // without any further user action.
    		            interstitialAd.show();
    		        }
    		    });

    		    AdRequest adRequest = new AdRequest.Builder().build();
    		    interstitialAd.loadAd(adRequest);


	}
    
	// Load lullaby,its cover and seek bar
	public void loadTrack() {
			
		coverImageView.setImageResource(coverImageIds[trackIndex]);
		// MediaPlayer.create returns an already prepared player, so start can be called on it
		// directly; callers that switch tracks release the previous player before calling this.
		mediaPlayer = MediaPlayer.create(this, lullabyIds[trackIndex]);
		// Assigns seekBar, so onCreate has to call loadTrack before touching the seek bar.
		seekBar = findViewById(R.id.seekBar);
	}
	
	
	private MediaPlayer mediaPlayer;
	
	
	// Reset everything when a user presses back button
	 @Override
	    public void onBackPressed() {
	        playState=1;
	        // Only resets the player here; the release happens in onDestroy, which finish leads
	        // to.
	        mediaPlayer.reset();
			seekBar.setProgress(0);
	        finish();
	    }

	// Release the player and stop the updater when the screen is destroyed, by back or a rotation
	 @Override
	    protected void onDestroy() {
	        handler.removeCallbacks(progressUpdater);
	        mediaPlayer.release();
	        super.onDestroy();
	    }

	 
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_player_ninni_uyutan);


			// Get track index from intent
			trackIndex=Integer.valueOf(getIntent().getStringExtra("send_int"));
			// The extra is a one-based number sent as a string, so "1" becomes index 0; a
			// non-numeric extra makes Integer.valueOf throw.
			trackIndex--;
			
			// Assign widgets
	    	nextButton = findViewById(R.id.button);
			pauseButton = findViewById(R.id.button2);
			playButton = findViewById(R.id.button3);
			previousButton = findViewById(R.id.button4);
			coverImageView = findViewById(R.id.imageView);
			currentTimeView = findViewById(R.id.textView2);
			durationView = findViewById(R.id.textView3);
			storyCheckBox = findViewById(R.id.checkBoxMasal);

			listCheckBox = findViewById(R.id.checkBoxListe);
	        
	    	// Load current lullaby
	    	loadTrack();
	    	// Runs after loadTrack because the seek bar setup below depends on the seekBar field
	    	// it assigns.
	    	loadBannerAd();
	        // Reset seek bar
			if(seekBar.getProgress() > 0) {
				seekBar.setProgress(0);
	        }
			seekBar.refreshDrawableState();
	        
	        // Seek bar listener
			seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					// Only user drags seek the player; the updater's own setProgress calls also
					// land here with fromUser false and must not seek back. Progress is in
					// milliseconds, since the max is set to the track duration.
					if (fromUser) {

						mediaPlayer.seekTo(progress);
						seekBar.setProgress(progress);

					}

				}
			});
			
			// Pause stays disabled until play is first pressed.
			pauseButton.setEnabled(false);
			// Keep the two repeat check boxes mutually exclusive
			storyCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Story mode repeats the current track and list mode loops the whole list, so
					// the two boxes cannot both be on.
					if(isChecked && listCheckBox.isChecked()) {
						listCheckBox.setChecked(false);
					}
				}
			});
			
			listCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked && storyCheckBox.isChecked()) {
						storyCheckBox.setChecked(false);
					}
				}
			});
			
			
			
	        // Play button listener
			playButton.setOnClickListener(new OnClickListener() {
		
				@Override
				public void onClick(View v) {
					
					mediaPlayer.start();

					// Set object's values for current and final time
					trackDuration = mediaPlayer.getDuration();
					// At this point the player is already running, so this is the position
					// playback resumed from.
					currentPosition = mediaPlayer.getCurrentPosition();
					
					// Set max value for seek bar
					if(playState == 0) {
						seekBar.setMax((int) trackDuration);
						playState = 1;
					} else {
						seekBar.setMax((int) trackDuration);
						playState = 0;
					}
					
					
					
					// Shows minutes and leftover seconds, for example 125000 ms gives 2 minutes
					// and 125 − 120 = 5 seconds, shown as "02 : 05 ".
					durationView.setText(String.format("%1$02d : %2$02d ",
							TimeUnit.MILLISECONDS.toMinutes((long) trackDuration), 
							TimeUnit.MILLISECONDS.toSeconds((long) trackDuration) - 
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) trackDuration))
							));
					
						currentTimeView.setText(String.format("%1$02d : %2$02d ",
			                       TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
			                       TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) - 
			                       TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
			                    		   .toMinutes((long) currentPosition))
								));
						
						seekBar.setProgress((int) currentPosition);
						// Starts the 100 ms update loop that progressUpdater keeps rescheduling.
						handler.postDelayed(progressUpdater, 100); 
						
						pauseButton.setEnabled(true);
						
						playButton.setEnabled(false);
				 }
				
		   });
		    
			// Pause button listener
			pauseButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Toast.makeText(getApplicationContext(), "Ninni Durduruldu", Toast.LENGTH_SHORT).show();
					
					mediaPlayer.pause();
					
					pauseButton.setEnabled(false);
					playButton.setEnabled(true);
				
				}
				
		   });
			
			
		    // Next button
		    nextButton.setOnClickListener( new OnClickListener() {

				@Override
				public void onClick(View view) {

					trackIndex++;

				System.out.println("Ninni Sırası:"+trackIndex);
					
					System.out.println("Ninni Sayısı:"+lullabyIds.length);
					// With eight tracks, moving from index 6 to 7 stays in range, but moving from
					// 7 to 8 falls through to the wrap-around branch below.
					if(lullabyIds.length > trackIndex){
						
						mediaPlayer.release();
						loadTrack();
						playButton.callOnClick();

					}else{
						 Toast.makeText(getApplicationContext(), "Son Ninniye Geldin...", Toast.LENGTH_SHORT).show();
						// Wraps back to the first track and also loads an interstitial ad.
						trackIndex=0;
						mediaPlayer.release();
						loadTrack();
			
						playButton.callOnClick();

						loadInterstitialAd();
					}
				}
			});
		    

		    
			// Previous button
			 previousButton.setOnClickListener(new OnClickListener() {
		    	
					@Override
					public void onClick(View v) {
						
						// At the first track nothing is reloaded; only the toast is shown.
						if(trackIndex == 0) {
						
						 Toast.makeText(getApplicationContext(), "İlk Ninniye Geldin...", Toast.LENGTH_SHORT).show();
					} else{
						
						trackIndex--;
						
						mediaPlayer.release();
						loadTrack();
					
						playButton.callOnClick();
					}
						
				 }
					
			  });
			 

			
			
	 }
	 
	 
	// Background process for counting
	private Runnable progressUpdater = new Runnable() {
		  public void run() {
			
		    // Runs on the main thread through handler, so it may touch the views directly.
		    currentPosition = mediaPlayer.getCurrentPosition();
		    
		    currentTimeView.setText(String.format("%1$02d : %2$02d ",
                    TimeUnit.MILLISECONDS.toMinutes((long) currentPosition), 
                    TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) - 
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))
				 ));
		    // End of track is detected when the formatted elapsed time equals the formatted
		    // duration, which compares at whole-second resolution. In story mode, the decrement
		    // cancels the increment in the next handler, so the same track reloads; from index 0
		    // this goes to -1 and back to 0.
		    if(storyCheckBox.isChecked()) {
				if(durationView.getText().equals(currentTimeView.getText())) {
					trackIndex --;
					nextButton.callOnClick();
				}
			} else if(listCheckBox.isChecked()) {
				 // In list mode the next handler advances, and after the last track it wraps to
				 // index 0.
				 if(durationView.getText().equals(currentTimeView.getText())) {
					 nextButton.callOnClick();
				} 
			} else {
				// With neither box checked, it advances only while a later track exists, so
				// playback ends after the last track.
				if(durationView.getText().equals(currentTimeView.getText())
						&& trackIndex < (lullabyIds.length-1) ) {
					nextButton.callOnClick();
				}
			}
			
			// Moves the seek bar to the current position in milliseconds, matching the max set in
			// the play handler.
			seekBar.setProgress((int)currentPosition); 
			// Schedule the next update; onDestroy removes it
			handler.postDelayed(this, 100);
		  }
	};
}
