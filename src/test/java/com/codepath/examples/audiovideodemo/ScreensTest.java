/*
 * Runs the same five Robolectric tests on both list screens and their player screens, one
 * parameter row per pair. Each test opens a list activity, clicks one of its track buttons and
 * builds the player from the intent that click started, so the player gets the same send_int extra
 * a tap gives. Player state is read back through reflection on its fields and through Robolectric
 * shadows. The main looper only moves when idle is called, so the player's timed progress updates
 * and end-of-track handling run only when a test lets time pass.
 */
package com.codepath.examples.audiovideodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orduwolf.seslininnidinle.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The jobs of shared/JOBS.md, run from each list screen: J1 and J3-J6 on the lullabies, J2 and
 * J7-J10 on the sleep sounds.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    /** Every placeholder track lasts three seconds here, so its duration reads "00 : 03 ". */
    private static final int DURATION = 3000;

    /**
     * The name {0} labels each run by its list activity class; each row gives, in constructor
     * order, the list class, the player class, the track count and the names of the player's audio
     * and cover id array fields.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {MasalSecActivity.class, PlayerNinni.class, 11, "audioResIds", "imageResIds"},
                {NinniUyutanSec.class, PlayerNinniUyutan.class, 8, "lullabyIds", "coverImageIds"}});
    }

    private final Class<? extends Activity> listClass;
    private final Class<? extends Activity> playerClass;
    private final int trackCount;
    private final String audioField;
    private final String coverField;

    /**
     * Both are set by openTrack, so every test that reads the player calls it first; controller
     * drives the player's lifecycle (recreate, destroy) and player is its current activity.
     */
    private ActivityController<? extends Activity> controller;
    private Activity player;

    public ScreensTest(Class<? extends Activity> listClass, Class<? extends Activity> playerClass,
                       int trackCount, String audioField, String coverField) {
        this.listClass = listClass;
        this.playerClass = playerClass;
        this.trackCount = trackCount;
        this.audioField = audioField;
        this.coverField = coverField;
    }

    @Before
    public void giveTracksADuration() {
        // The shadow media player cannot measure a resource, so every data source is given 3000 ms
        // with no preparation delay; without this no duration, seek range or completion could be
        // tested.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    @Test
    public void listOpensEachTrackInItsPlayer() {
        Activity list = Robolectric.setupActivity(listClass);

        // The list screen toasts this hint on creation, and its banner must have been handed a
        // request, which the AdView stub keeps in its request field.
        assertEquals("Parmağınızla aşağı kaydırarak diğer ninnileri görebilirsiniz.",
                ShadowToast.getTextOfLatestToast());
        assertNotNull(ReflectionHelpers.getField(list.findViewById(R.id.adView), "request"));
        Menu menu = new RoboMenu(list);
        assertTrue(list.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_settings));

        // Child n-1 is track n's button, so for MasalSecActivity the 11th button must start
        // PlayerNinni with send_int "11".
        ViewGroup buttons = buttons(list);
        assertEquals(trackCount, buttons.getChildCount());
        for (int n = 1; n <= trackCount; n++) {
            buttons.getChildAt(n - 1).performClick();
            // getNextStartedActivity pops the intent, so each round sees only the activity its own
            // click started.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(playerClass.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(n), started.getStringExtra("send_int"));
        }
    }

    @Test
    public void playPauseAndSeek() {
        openTrack(2);
        assertTrack(2);
        // Before play, button2 (pause) is off; button3 starts play and the two then swap enabled
        // states.
        assertFalse(button(R.id.button2).isEnabled());

        button(R.id.button3).performClick();
        // After 1000 ms the progress poller has run, so the bar is at least 1000 of its 3000 max;
        // >= leaves room for a poll that lands late.
        idle(1000);
        assertTrue(mediaPlayer().isPlaying());
        assertEquals(DURATION, seekBar().getMax());
        assertTrue(seekBar().getProgress() >= 1000);
        assertEquals("00 : 03 ", text(R.id.textView3));
        assertEquals("00 : 01 ", text(R.id.textView2));
        assertTrue(button(R.id.button2).isEnabled());
        assertFalse(button(R.id.button3).isEnabled());

        button(R.id.button2).performClick();
        assertEquals("Ninni Durduruldu", ShadowToast.getTextOfLatestToast());
        assertFalse(mediaPlayer().isPlaying());
        assertTrue(button(R.id.button3).isEnabled());
        assertFalse(button(R.id.button2).isEnabled());

        // The listener is called directly with fromUser true, as a drag would, and the player must
        // seek to 2000 ms; idle lets any posted work run first.
        shadowOf(seekBar()).getOnSeekBarChangeListener().onProgressChanged(seekBar(), 2000, true);
        idle(100);
        assertEquals(2000, mediaPlayer().getCurrentPosition());
    }

    @Test
    public void nextWrapsWithAnAdAndPreviousStopsAtTheFirst() {
        // From the last track, next (button) wraps to track 1, keeps playing and shows exactly one
        // interstitial, counted by the stub's log tag.
        openTrack(trackCount);

        button(R.id.button).performClick();
        assertEquals("Son Ninniye Geldin...", ShadowToast.getTextOfLatestToast());
        assertTrack(1);
        assertTrue(mediaPlayer().isPlaying());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        button(R.id.button).performClick();
        assertTrack(2);
        // button4 is previous; on track 1 it only toasts and stays.
        button(R.id.button4).performClick();
        assertTrack(1);
        assertTrue(mediaPlayer().isPlaying());

        button(R.id.button4).performClick();
        assertEquals("İlk Ninniye Geldin...", ShadowToast.getTextOfLatestToast());
        assertTrack(1);
    }

    @Test
    public void endOfTrackFollowsTheBoxes() {
        // Starting one before the last, say track 10 of 11, one completion moves to 11 and a
        // second reaches the end; each wait is the 3000 ms track plus 200 ms for the completion to
        // arrive.
        openTrack(trackCount - 1);
        button(R.id.button3).performClick();

        // No box: moves on to the last track, and stops after it.
        idle(DURATION + 200);
        assertTrack(trackCount);
        assertTrue(mediaPlayer().isPlaying());
        idle(DURATION + 200);
        assertTrack(trackCount);
        assertFalse(mediaPlayer().isPlaying());

        // List box: moves on past the last track to the first.
        CheckBox story = player.findViewById(R.id.checkBoxMasal);
        CheckBox list = player.findViewById(R.id.checkBoxListe);
        // Checking the list box while stopped on the last track moves to track 1 within 200 ms.
        list.performClick();
        idle(200);
        assertTrack(1);

        // Story box: unchecks the list box, and the track plays again.
        story.performClick();
        assertTrue(story.isChecked());
        assertFalse(list.isChecked());
        MediaPlayer first = mediaPlayer();
        idle(DURATION + 200);
        assertTrack(1);
        assertNotSame(first, mediaPlayer());
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void backResetsAndCloses() {
        openTrack(1);
        button(R.id.button3).performClick();
        idle(1000);

        // A rotation leaves nothing of the old screen playing.
        Activity rotated = player;
        MediaPlayer played = mediaPlayer();
        player = controller.recreate().get();
        assertLetGo(rotated, played);
        assertFalse(mediaPlayer().isPlaying());

        button(R.id.button3).performClick();
        played = mediaPlayer();
        // Back while playing must reset bar and position to 0, set the static playState to 1 and
        // finish; destroy must then release the player that was playing.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(0, seekBar().getProgress());
        assertEquals(0, mediaPlayer().getCurrentPosition());
        assertEquals(1, (int) ReflectionHelpers.getStaticField(playerClass, "playState"));
        controller.destroy();
        assertLetGo(player, played);
    }

    /** Nothing of a closed screen goes on: its player is released and its poller removed. */
    private static void assertLetGo(Activity closed, MediaPlayer played) {
        // ShadowMediaPlayer enters END only after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        Handler handler = ReflectionHelpers.getField(closed, "handler");
        // Handler.hasCallbacks(Runnable) exists from API 29, so these tests need an SDK level of
        // at least 29.
        assertFalse(handler.hasCallbacks(ReflectionHelpers.getField(closed, "progressUpdater")));
    }

    /** Opens track n as a user does: its button on the list screen. */
    private void openTrack(int n) {
        // A fresh list each call, and setup() runs create, start and resume on the player, so it
        // opens just as after a tap.
        Activity list = Robolectric.setupActivity(listClass);
        buttons(list).getChildAt(n - 1).performClick();
        controller = Robolectric.buildActivity(playerClass, shadowOf(list).getNextStartedActivity())
                .setup();
        player = controller.get();
    }

    /** Track n's cover is shown and its audio is loaded. */
    private void assertTrack(int n) {
        // The arrays are read by the field names of this row, so index n-1 is track n; the cover
        // is matched by the resource its drawable came from and the audio by the shadow player's
        // source resource.
        int[] audio = ReflectionHelpers.getField(player, audioField);
        int[] covers = ReflectionHelpers.getField(player, coverField);
        ImageView cover = player.findViewById(R.id.imageView);
        assertEquals(covers[n - 1], shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(audio[n - 1], shadowOf(mediaPlayer()).getSourceResId());
    }

    private static ViewGroup buttons(Activity list) {
        // Relies on the list layout's shape: the button group is the first child of the first
        // child of the root, the content view's first child; a layout change breaks every test.
        ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock on by millis and runs every task due by then, which is the
        // only way the player's delayed posts and completions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MediaPlayer mediaPlayer() {
        // Read anew each time, not cached, since the player swaps its MediaPlayer, as
        // endOfTrackFollowsTheBoxes shows.
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    private SeekBar seekBar() {
        return player.findViewById(R.id.seekBar);
    }

    private android.widget.Button button(int id) {
        return player.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
