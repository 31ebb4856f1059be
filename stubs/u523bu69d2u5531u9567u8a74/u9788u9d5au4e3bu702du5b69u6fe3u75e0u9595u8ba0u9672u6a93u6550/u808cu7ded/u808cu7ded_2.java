/* Stand-in for the photo-filter library's filter pack, which no registry here serves. */
package u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.Arrays;
import java.util.List;

public class u808cu7ded_2 {
    public static List<Filter> 肌緭_2(Context context) {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1f, 0.8f, 0.55f, 1f);
        sepia.preConcat(grey);
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.6f, 0.9f, 1.4f, 1f);
        return Arrays.asList(new Filter(grey), new Filter(sepia), new Filter(cool));
    }
}
