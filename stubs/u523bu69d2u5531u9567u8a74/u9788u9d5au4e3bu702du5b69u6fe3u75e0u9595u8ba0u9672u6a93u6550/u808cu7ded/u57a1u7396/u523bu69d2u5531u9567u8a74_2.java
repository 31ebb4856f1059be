/* Stand-in for the photo-filter library's thumbnail manager, which no registry here serves. */
package u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class u523bu69d2u5531u9567u8a74_2 {
    private static final List<u808cu7ded_2> items = new ArrayList<>();

    public static void 肌緭() {
        items.clear();
    }

    public static void 肌緭(u808cu7ded_2 item) {
        items.add(item);
    }

    /** Runs each thumbnail through its filter. */
    public static List<u808cu7ded_2> 肌緭(Context context) {
        for (u808cu7ded_2 item : items) {
            item.肌緭_2 = item.肌緭_3.processFilter(item.肌緭_2);
        }
        return items;
    }
}
