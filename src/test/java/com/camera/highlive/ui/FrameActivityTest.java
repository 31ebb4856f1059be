/*
 * Robolectric tests of FrameActivity. Each test stores a photo URI in AppConfig, builds a fresh
 * activity, clicks its views and compares pixel (5,5) of the shown bitmaps with PHOTO, the colour
 * of a 200x150 PNG written by photo. The strip fills its list on another thread, so thumbnails
 * polls that list while idling the main looper.
 */
package com.camera.highlive.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.camera.highlive.utils.AppConfig;

import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396.u808cu7ded_2;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    private static final int PHOTO = 0xFFC85028;
    private final Application app = RuntimeEnvironment.getApplication();
    private FrameActivity activity;

    /**
     * Every test starts with no stored photo; a test that needs one calls launch again, which
     * replaces activity.
     */
    @Before
    public void launchWithoutPhoto() throws Exception {
        // FileProvider caches the folders, which each test has anew.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        launch("", 0);
    }

    /**
     * When content is true, the method returns a FileProvider content: URI, otherwise a file: URI,
     * so both schemes the activity tells apart can be tested.
     */
    private Uri photo(boolean content) throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return content ? FileProvider.getUriForFile(app, "com.highlive.camera.fileprovider", file) : Uri.fromFile(file);
    }

    /**
     * init must come before setImage, because AppConfig's preferences field is static. The Object
     * parameter lets both a String and a Uri through toString.
     */
    private void launch(Object uri, int sourceType) {
        AppConfig.init(app);
        new AppConfig().setImage(app, uri.toString(), sourceType);
        activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
    }

    /**
     * Idling the main looper for 100 ms lets work posted by the click, or by other threads, run
     * before the next check.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private FiltersListFragment strip() {
        return (FiltersListFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Waits for the strip's thread to fill it. */
    private List<u808cu7ded_2> thumbnails(FiltersListFragment strip) throws Exception {
        List<u808cu7ded_2> items = strip.filterItems;
        // Polls every 20 ms, up to 250 times, until there are four items and the first shows PHOTO
        // unfiltered; each pass clicks rel only to idle the looper.
        for (int i = 0; i < 250 && !(items.size() == 4 && items.get(0).肌緭_2.getPixel(5, 5) == PHOTO); i++) {
            Thread.sleep(20);
            click(activity.rel);
        }
        assertEquals(PHOTO, items.get(0).肌緭_2.getPixel(5, 5));
        click(activity.rel);
        return items;
    }

    /**
     * setImageBitmap wraps even a null bitmap in a BitmapDrawable, so a missing photo reads as
     * null here.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void startShowsKeptPhotoAndStripLoadsOnUiThreadAfterLeaving() throws Exception {
        Object prefs = app.getSharedPreferences("app_config", 0);
        // mLock guards the preferences' reads; synchronized is reentrant, so this thread's own
        // reads during launch still pass.
        Field lock = prefs.getClass().getDeclaredField("mLock");
        lock.setAccessible(true);
        FiltersListFragment strip;
        synchronized (lock.get(prefs)) { // holds the strip's thread
            launch(photo(false), 10);
            assertEquals(PHOTO, shown(activity.user).getPixel(5, 5));
            strip = strip();
            // The strip is removed while its thread is held, so its list can only fill after the
            // strip has left.
            activity.getSupportFragmentManager().beginTransaction().remove(strip).commitNow();
            click(activity.rel);
        }
        // Waits until the released thread has posted work to the main looper. The list is still
        // empty at that point, which shows it is filled on the UI thread and not on the worker.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
            Thread.sleep(20);
        assertTrue(strip.filterItems.isEmpty());
        thumbnails(strip);
    }

    @Test
    public void stripShowsContentPhotoThroughEachFilter() throws Exception {
        launch(photo(true), 1);
        // Four distinct colours at (5,5): the unfiltered first item and each filter's result all
        // differ.
        assertEquals(4, thumbnails(strip()).stream().map(item -> item.肌緭_2.getPixel(5, 5)).distinct().count());
    }

    @Test
    public void pickedPhotoIsKeptShownAndFiltered() throws Exception {
        click(activity.galleyMain);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = photo(true);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri.toString(), new AppConfig().getImageUriString(activity));
        assertNotEquals(10, new AppConfig().getSourceType(activity));
        assertEquals(PHOTO, shown(activity.user).getPixel(5, 5));
        thumbnails(strip());
    }

    @Test
    public void noPhotoLeavesStripEmptyAndCancelledPickChangesNothing() throws Exception {
        click(activity.galleyMain);
        // The cancel returns before anything is stored, so the URI stays empty, nothing is shown
        // and the strip has no items.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", new AppConfig().getImageUriString(activity));
        assertNull(shown(activity.user));
        assertEquals(0, strip().adapter.getItemCount());
    }

    @Test
    public void thumbnailClickFiltersPhotoAndFirstRestoresIt() throws Exception {
        launch(photo(false), 10);
        thumbnails(strip());
        // The fourth row applies a filter. The first row then restores PHOTO because each filter
        // starts from the unfiltered original.
        click(strip().recyclerView.getChildAt(3));
        assertNotEquals(PHOTO, shown(activity.user).getPixel(5, 5));
        click(strip().recyclerView.getChildAt(0));
        assertEquals(PHOTO, shown(activity.user).getPixel(5, 5));
    }

    @Test
    public void effectsTogglesStrip() {
        click(activity.effects);
        assertEquals(View.GONE, activity.liner.getVisibility());
        click(activity.effects);
        assertEquals(View.VISIBLE, activity.liner.getVisibility());
    }

    @Test
    public void frameCyclesThroughFrames() {
        click(activity.frameLay);
        Bitmap first = shown(activity.frame);
        click(activity.frameLay);
        assertFalse(first.sameAs(shown(activity.frame)));
        // With two frames, the third click wraps back to the first: index 2 % 2 is 0.
        click(activity.frameLay);
        assertTrue(first.sameAs(shown(activity.frame)));
    }

    @Test
    public void stickerAddsViewOverPhoto() {
        click(activity.sticker);
        assertNotNull(((ImageView) activity.rel.getChildAt(2)).getDrawable());
    }

    @Test
    public void textureLaysOverPhoto() {
        click(activity.findViewById(com.highlive.camera.R.id.texture));
        assertNotNull(activity.user.getForeground());
    }

    @Test
    public void saveWritesJpegOfPhotoArea() {
        click(activity.save);
        // The path is cut out of the toast text, which must begin with "Saved to ". A height equal
        // to rel's shows that all of rel was drawn.
        String path = ShadowToast.getTextOfLatestToast().toString().replace("Saved to ", "");
        assertEquals(activity.rel.getHeight(), BitmapFactory.decodeFile(path).getHeight());
    }

    @Test
    public void shareOffersSavedJpeg() throws Exception {
        click(activity.share);
        // The chooser carries the send intent as EXTRA_INTENT. Reading its stream through the
        // resolver checks that the FileProvider URI reaches the saved JPEG.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.rel.getHeight(), BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri)).getHeight());
    }
}
