// Stand-in for framework.utils.bitmapcache.BitmapCacheManager: holds the context the app hands it
// and the "load images" switch that the home screen reads from the settings.
package framework.utils.bitmapcache;

import android.content.Context;

public class BitmapCacheManager {

    public static Context mContext;

    /** Whether images may be downloaded (the "load images without Wi-Fi" setting). */
    public static boolean LOADIMG = true;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
