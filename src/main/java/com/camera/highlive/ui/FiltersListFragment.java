/*
 * Shows a horizontal strip of filter thumbnails and passes the chosen Filter on to whoever
 * registered through setFilterSelectedListener. onCreateView binds the view, sets up AppConfig and
 * hands an empty filterItems list to the adapter before starting loadFilterThumbnails. That loader
 * decodes a small source image on a background thread, builds one item without a filter plus one
 * item per Filter, and refills filterItems with them on the UI thread. Clicks come back from the
 * adapter through onFilterSelected.
 */
package com.camera.highlive.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.camera.highlive.adapter.ThumbnailsAdapter;
import com.camera.highlive.utils.AppConfig;
import com.camera.highlive.utils.ImageDecoder;
import com.camera.highlive.utils.SpacingItemDecoration;
import com.highlive.camera.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396.u523bu69d2u5531u9567u8a74_2;
import u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396.u808cu7ded_2;

public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.OnThumbnailClickListener {

    /**
     * Set by FiltersListFragment_ViewBinding when ButterKnife.bind runs in onCreateView; it is
     * null before that.
     */
    RecyclerView recyclerView;

    ThumbnailsAdapter adapter;
    /**
     * The same list object the adapter was built with; loading refills it in place rather than
     * swapping it, so the adapter keeps seeing it.
     */
    List<u808cu7ded_2> filterItems;
    /**
     * Null until setFilterSelectedListener is called; clicks before then are dropped.
     */
    OnFilterSelectedListener filterListener;
    private AppConfig appConfig;

    public interface OnFilterSelectedListener {
        void onFilterSelected(Filter filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.bind(this, view);
        // appConfig must exist before the loader at the end of this method starts, because the
        // background thread reads the source type and image URI from it.
        appConfig = new AppConfig();
        AppConfig.init(getActivity());
        filterItems = new ArrayList<>();
        // The adapter is given this fragment as its OnThumbnailClickListener, so thumbnail clicks
        // arrive at onFilterSelected.
        adapter = new ThumbnailsAdapter(getActivity(), filterItems, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 4dp converted to pixels for the current screen, e.g. 8px at density 2.0; the int cast
        // truncates any fraction.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        recyclerView.setAdapter(adapter);

        // Passing null makes the loader read the source image from appConfig.
        loadFilterThumbnails(null);
        return view;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Forwards only when a listener is set.
        if (filterListener != null)
            filterListener.onFilterSelected(filter);
    }

    /**
     * Decodes a file into a bitmap of at most about 1.2 million pixels, returning null when the
     * file cannot be opened.
     */
    private Bitmap loadScaledBitmap(Activity activity, String filePath) {
        Uri fileUri = Uri.fromFile(new File(filePath));

        InputStream inputStream;
        try {
            inputStream = activity.getContentResolver().openInputStream(fileUri);

            BitmapFactory.Options dbo = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; it
            // consumes the stream, which is why the stream is closed and opened again below.
            dbo.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, dbo);
            inputStream.close();

            // maximum number of pixels of the photo kept in memory
            double maxPixels = 1.2E06;
            int scale = 1;
            // Finds the smallest scale whose squared reduction fits the budget: a 4000x3000 image
            // (12M pixels) gives 3M at 2, 1.33M at 3 and 0.75M at 4, so the loop ends at 4.
            while ((dbo.outWidth * dbo.outHeight) * (1.0 / Math.pow(scale, 2)) > maxPixels) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + dbo.outWidth + ", orig-height: " + dbo.outHeight);

            Bitmap srcBitmap;
            inputStream = activity.getContentResolver().openInputStream(fileUri);

            if (scale > 1) {
                // decode one sample step larger than the budget, then scale down to fit it exactly
                scale--;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = scale;

                Bitmap sampledBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                int bHeight = sampledBitmap.getHeight();
                int bWidth = sampledBitmap.getWidth();
                Log.d("", "1th scale operation dimenions - width: " + bWidth + ", height: " + bHeight);

                // Solves width times height equal to maxPixels at the sample's aspect ratio: a 4:3
                // sample gives a height of sqrt(1.2e6 / 1.333), about 948, and a width of about
                // 1264, whatever the sample's actual size.
                double targetHeight = Math.sqrt(maxPixels / (((double) bWidth) / bHeight));
                double targetWidth = (targetHeight / bHeight) * bWidth;
                srcBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) targetWidth,
                        (int) targetHeight, true);
                // The sample is recycled once the scaled copy exists; only srcBitmap is returned.
                sampledBitmap.recycle();

                System.gc();
            } else {
                // At scale 1 the image already fits the budget and is decoded at full size.
                srcBitmap = BitmapFactory.decodeStream(inputStream);
            }

            inputStream.close();
            Log.d("", "bitmap size - width: " + srcBitmap.getWidth() + ", height: " + srcBitmap.getHeight());
            return srcBitmap;

        } catch (IOException e) {
            // Any IOException, including a file that fails to open at either point, ends here and
            // the method returns null.
            Log.e("", e.getMessage(), e);
        }
        return null;
    }



    /**
     * Builds the items on a new thread. With a null bitmap the source comes from appConfig:
     * type 10 is read as a file path, anything else is decoded to a 100x100 sample. A bitmap that
     * is passed in is stretched to 100x100, ignoring its aspect ratio.
     */
    public void loadFilterThumbnails(final Bitmap bitmap) {
        // The thread may outlive the strip's attachment.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {

                Bitmap thumb;
                if(bitmap==null) {
                    // The source type and URI are read when the thread runs, not when the fragment
                    // was created.
                    if (appConfig.getSourceType(activity)==10) {
                        Log.e("vkm", "run: "+ Uri.parse(appConfig.getImageUriString(activity)));
                        // Only the path of the parsed URI is passed; loadScaledBitmap turns it
                        // back into a file URI.
                        thumb = loadScaledBitmap(activity, Uri.parse(appConfig.getImageUriString(activity)).getPath());
                    } else {
                        // Other sources go through ImageDecoder with a 100x100 request.
                        thumb = ImageDecoder.INSTANCE.decodeSampledBitmap(activity,Uri.parse(appConfig.getImageUriString(activity)), 100, 100);

                    }
                }else {
                    thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                }


                // A failed decode leaves the strip as it was.
                if (thumb == null)
                    return;
                u523bu69d2u5531u9567u8a74_2.肌緭();


                // This first item gets the thumbnail but no filter; each filter item below reuses
                // the same thumb bitmap object.
                u808cu7ded_2 unfiltered = new u808cu7ded_2();
                unfiltered.肌緭_2 = thumb;
                u523bu69d2u5531u9567u8a74_2.肌緭(unfiltered);
                List<Filter> filters = u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u808cu7ded_2.肌緭_2(activity);
                for (Filter filter : filters) {
                    u808cu7ded_2 fi = new u808cu7ded_2();
                    fi.肌緭_2 = thumb;
                    fi.肌緭_3 = filter;
                    u523bu69d2u5531u9567u8a74_2.肌緭(fi);
                }

                // Copied into a new list so the UI thread gets a snapshot separate from the list
                // returned here.
                final List<u808cu7ded_2> items = new ArrayList<>(u523bu69d2u5531u9567u8a74_2.肌緭(activity));

                // filterItems is the adapter's own list, so it is refilled on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filterItems.clear();
                        filterItems.addAll(items);
                        // The whole list is replaced, so every row is rebound.
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        }).start();
    }

    /**
     * Passing null turns forwarding off.
     */
    public void setFilterSelectedListener(OnFilterSelectedListener listener) {
        this.filterListener = listener;
    }
}
