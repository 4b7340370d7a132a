package com.norratix.car.insurance.chrisbrown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.norratix.car.insurance.chrisbrown.musikmp_tiga.MukaPlayerMpTiga;
import com.norratix.car.insurance.chrisbrown.tempurung_lirik.MukaDaftarLirik;
import com.norratix.car.insurance.chrisbrown.tempurung_lirik.MukaTampilanLirik;
import com.norratix.car.insurance.chrisbrown.video.tempurung_album.TampilanAlbum1;
import com.norratix.car.insurance.chrisbrown.video.tempurung_album.TampilanAlbum2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * One test a job, each through the app's own screens as they join; the network stand-in serves
 * the video and track lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashOpensAlbumMenuAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(MukaSplash.class).setup().get();
        // The splash thread starts the menu and then finishes, so wait for the later of the two.
        waitUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());
        assertStarted(MukaMenuAlbum.class);
    }

    @Test
    public void connectionErrorRestartStartsLaunchIntent() {
        Robolectric.buildActivity(MukaSplash.class).get().AlertBox();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent restart = assertStarted(MukaSplash.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void albumMenuOpensBothAlbums() {
        Activity menu = Robolectric.buildActivity(MukaMenuAlbum.class).setup().get();
        menu.findViewById(R.id.album1).performClick();
        assertStarted(TampilanAlbum1.class);
        menu.findViewById(R.id.album2).performClick();
        assertStarted(TampilanAlbum2.class);
    }

    @Test
    public void videoAlbumsListTheirPlaylistsAndOpenTappedVideo() throws Exception {
        RecyclerView list = loadedList(Robolectric.buildActivity(TampilanAlbum2.class).setup().get(), R.id.recVigulung);
        assertEquals(Arrays.asList("Golden Hour (Official Video)", "Night Drive (Lyric Video)",
                "Paper Hearts (Acoustic)"), rowTexts(list, R.id.tulisan_video_txt));
        list = loadedList(Robolectric.buildActivity(TampilanAlbum1.class).setup().get(), R.id.recVigulung);
        assertEquals(Arrays.asList("Morning Light (Official Video)", "City Rain (Official Video)",
                "Slow Dance (Live)"), rowTexts(list, R.id.tulisan_video_txt));
        tap(list, 1);
        assertEquals("Zt4mWp8sK1e", assertStarted(MukaPemutarYoutube.class).getStringExtra("url"));
    }

    @Test
    public void videoAlbumListChangesOnlyOnMainThreadAndLeavingWhileLoadingClosesDialog() {
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<TampilanAlbum1> album = Robolectric.buildActivity(TampilanAlbum1.class).setup();
        RecyclerView list = album.get().findViewById(R.id.recVigulung);
        Dialog loading = ShadowDialog.getLatestDialog();
        loads.get(0).run();
        // Loaded, but the main thread has not been told yet: the list the view reads is unchanged.
        assertEquals(0, list.getAdapter().getItemCount());
        album.pause().stop().destroy();
        assertFalse(loading.isShowing());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void videoPlayerLoadsEmbedPageOfItsVideo() {
        Intent intent = new Intent(app, MukaPemutarYoutube.class).putExtra("url", "Zt4mWp8sK1e");
        Activity player = Robolectric.buildActivity(MukaPemutarYoutube.class, intent).setup().get();
        assertEquals("https://www.youtube.com/embed/Zt4mWp8sK1e", loadedUrl(player));
    }

    @Test
    public void lyricsListShowsTitlesAndOpensTappedLyric() throws Exception {
        RecyclerView list = loadedList(Robolectric.buildActivity(MukaDaftarLirik.class).setup().get(), R.id.recVigulung);
        String[] titles = app.getResources().getStringArray(R.array.lagu_judulnya);
        assertEquals(Arrays.asList(titles), rowTexts(list, R.id.item_txt));
        tap(list, 1);
        Intent lyric = assertStarted(MukaTampilanLirik.class);
        assertEquals(app.getResources().getStringArray(R.array.aset_lagunya)[1], lyric.getStringExtra("asset"));
        assertEquals(titles[1], lyric.getStringExtra("judul"));
    }

    @Test
    public void lyricViewShowsAssetTextAndPlayOpensSongPage() {
        Activity lyric = lyricView("lirik/city_rain.txt");
        assertEquals("City Rain", lyric.getTitle());
        assertTrue(text(lyric, R.id.lirik_tulisan).startsWith("City Rain\n\nStreet lamps humming in the rain,"));
        lyric.findViewById(R.id.kliktengah_ok).performClick();
        assertEquals("City Rain", assertStarted(MukaSoundcloud.class).getStringExtra("title"));
    }

    @Test
    public void mp3PlayerListsSingersTracksAndPlaysTappedOne() throws Exception {
        String stream = "https://api.soundcloud.com/tracks/1002/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(180000, 0));
        MukaPlayerMpTiga screen = Robolectric.buildActivity(MukaPlayerMpTiga.class).setup().get();
        RecyclerView list = loadedList(screen, R.id.daftar_rec_nya);
        assertEquals(Arrays.asList("Morning Light", "City Rain", "Golden Hour", "Night Drive"),
                rowTexts(list, R.id.item_txt));
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("City Rain", text(screen, R.id.penjabar_tulisan));
        assertEquals(DataSource.toDataSource(stream), shadowOf(screen.mediaPlayer).getDataSource());
        assertTrue(screen.mediaPlayer.isPlaying());
        screen.findViewById(R.id.penjabar_tombol).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        ImageButton toggle = screen.findViewById(R.id.penjabar_tombol);
        assertEquals(R.drawable.ic_play_circle, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void songPageSearchesSingerAndTitleAndProfileSearchesSingerAlone() {
        Intent song = new Intent(app, MukaSoundcloud.class).putExtra("title", "City Rain");
        assertEquals("https://soundcloud.com/search?q=Chris Brown%20-%20City%20Rain",
                loadedUrl(Robolectric.buildActivity(MukaSoundcloud.class, song).setup().get()));
        lyricView("lirik/city_rain.txt").findViewById(R.id.klik03).performClick();
        Intent profile = assertStarted(MukaProfilPenyanyi.class);
        assertEquals("https://soundcloud.com/search?q=Chris Brown",
                loadedUrl(Robolectric.buildActivity(MukaProfilPenyanyi.class, profile).setup().get()));
    }

    @Test
    public void menuOpensPrivacyPolicyAndSectionButtonsOpenSections() {
        Activity lyric = lyricView("lirik/city_rain.txt");
        MenuBuilder menu = new MenuBuilder(lyric);
        lyric.onCreateOptionsMenu(menu);
        lyric.onOptionsItemSelected(menu.findItem(R.id.Privacy));
        Intent privacy = assertStarted(ChrisBrownPrivacy.class);
        Activity policy = Robolectric.buildActivity(ChrisBrownPrivacy.class, privacy).setup().get();
        assertEquals(app.getString(R.string.privacy_policy), text(policy, R.id.privacy_tulisan));

        lyric.findViewById(R.id.klik01).performClick();
        assertStarted(MukaMenuAlbum.class);
        lyric.findViewById(R.id.klik02).performClick();
        assertStarted(MukaPlayerMpTiga.class);
        lyric.findViewById(R.id.klik03).performClick();
        assertStarted(MukaProfilPenyanyi.class);
    }

    // The error paths the screens check.

    @Test
    public void lyricWithMissingAssetShowsNoTextAndPlayDoesNothing() {
        Activity lyric = lyricView("lirik/missing.txt");
        assertEquals("", text(lyric, R.id.lirik_tulisan));
        lyric.findViewById(R.id.kliktengah_ok).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backWalksPageHistoryThenLeaves() {
        Activity page = Robolectric.buildActivity(MukaSoundcloud.class).setup().get();
        WebView web = page.findViewById(R.id.webLihat_lagu);
        // The renderer's part: each page it loads goes into its history.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://soundcloud.com/chris-brown");
        shadowOf(web).pushEntryToHistory(web.getUrl());
        assertEquals("https://soundcloud.com/chris-brown", web.getUrl());
        pressBack(page);
        assertEquals("https://soundcloud.com/search?q=Chris Brown", web.getUrl());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    private Activity lyricView(String asset) {
        Intent intent = new Intent(app, MukaTampilanLirik.class).putExtra("asset", asset).putExtra("judul", "City Rain");
        return Robolectric.buildActivity(MukaTampilanLirik.class, intent).setup().get();
    }

    private Intent assertStarted(Class<? extends Activity> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Waits for the screen's background load (AsyncTask, network) to fill its list. */
    private static RecyclerView loadedList(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A tap, as touch events, on the row's middle. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webLihat_lagu)).getLastLoadedUrl();
    }
}
