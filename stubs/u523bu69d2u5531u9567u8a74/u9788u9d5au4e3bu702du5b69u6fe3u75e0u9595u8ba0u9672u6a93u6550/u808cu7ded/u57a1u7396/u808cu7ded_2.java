/* Stand-in for the photo-filter library's thumbnail item, which no registry here serves. */
package u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class u808cu7ded_2 {
    public Bitmap 肌緭_2;
    public Filter 肌緭_3 = new Filter();
}
