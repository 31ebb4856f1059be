/*
 * Composes one photo: the stored image is decoded to screen size into user, frames, stickers and
 * textures are laid over it inside rel, a one-page pager holds the filter strip, and rel is saved
 * or shared as a JPEG. AppConfig.init must run before showPhoto reads the stored URI. A successful
 * pick stores a new URI, decodes it again and rebuilds the strip's thumbnails. original keeps the
 * unfiltered decode that each filter choice starts from.
 */
package com.camera.highlive.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.camera.highlive.utils.AppConfig;
import com.camera.highlive.utils.ImageDecoder;
import com.highlive.camera.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FrameActivity extends FragmentActivity implements FiltersListFragment.OnFilterSelectedListener {
    private static final int REQUEST_PICK = 1;
    private static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2};
    private static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2};
    private static final int[] TEXTURES = {R.drawable.texture_1, R.drawable.texture_2};

    ImageView galleyMain;
    ImageView effects;
    ImageView user;
    ImageView frame;
    ImageView frameLay;
    ImageView sticker;
    RelativeLayout rel;
    ImageView save;
    ImageView share;
    RelativeLayout liner;
    ViewPager viewPager;

    private final AppConfig appConfig = new AppConfig();
    /**
     * Replaced in onAttachFragment by whichever fragment the manager attaches, so a copy restored
     * during super.onCreate is the one given the listener.
     */
    private FiltersListFragment filtersListFragment = new FiltersListFragment();
    /**
     * Null when ImageDecoder cannot read the stored URI.
     */
    private Bitmap original;
    private int frameIndex;
    private int stickerIndex;
    private int textureIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        ButterKnife.bind(this);
        AppConfig.init(this);
        filtersListFragment.setFilterSelectedListener(this);
        // One page that returns the same fragment; FragmentPagerAdapter calls getItem only when
        // the manager has no fragment for that page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return filtersListFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        showPhoto();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        filtersListFragment = (FiltersListFragment) fragment;
    }

    private void showPhoto() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Reads the static preferences, so AppConfig.init must already have run.
        Uri uri = Uri.parse(appConfig.getImageUriString(this));
        original = ImageDecoder.INSTANCE.decodeSampledBitmap(this, uri, metrics.widthPixels, metrics.heightPixels);
        user.setImageBitmap(original);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or another request code leaves the photo and the strip as they were.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK)
            return;
        Uri uri = data.getData();
        // Source type is 10 for a file: URI and 1 for any other scheme, such as content:.
        appConfig.setImage(this, uri.toString(), "file".equals(uri.getScheme()) ? 10 : 1);
        showPhoto();
        filtersListFragment.loadFilterThumbnails(original);
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // The filter gets a mutable copy, so original stays unfiltered and choosing a second
        // filter replaces the first rather than stacking on it.
        user.setImageBitmap(filter.processFilter(original.copy(Bitmap.Config.ARGB_8888, true)));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.galley_main:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
                break;
            case R.id.effects:
                liner.setVisibility(liner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.frame_lay:
                // frameIndex++ % 2 gives frame_1, frame_2, frame_1 on the first three clicks.
                frame.setImageResource(FRAMES[frameIndex++ % FRAMES.length]);
                break;
            case R.id.sticker:
                // Each click adds one more ImageView to rel, so stickers pile up and appear in the
                // saved image.
                ImageView piece = new ImageView(this);
                piece.setImageResource(STICKERS[stickerIndex++ % STICKERS.length]);
                rel.addView(piece);
                break;
            case R.id.texture:
                user.setForeground(getDrawable(TEXTURES[textureIndex++ % TEXTURES.length]));
                break;
            case R.id.save:
                saveImage();
                break;
            case R.id.share:
                // A null file means saveImage already showed the error, so nothing is sent.
                File file = saveImage();
                if (file == null)
                    break;
                // The authority must match the app's FileProvider, and the read grant lets the
                // chosen app open the content URI.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.highlive.camera.fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
                break;
        }
    }

    private File saveImage() {
        // Captures rel with its overlays at its current size; createBitmap rejects a zero width or
        // height, so rel must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(rel.getWidth(), rel.getHeight(), Bitmap.Config.ARGB_8888);
        rel.draw(new Canvas(bitmap));
        try {
            // createTempFile adds a unique part to the name, so saves do not overwrite each other.
            File file = File.createTempFile("frame_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Toast.makeText(this, getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
            return file;
        } catch (IOException e) {
            // Errors are shown as a toast and reported as null, which share checks.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return null;
        }
    }
}
