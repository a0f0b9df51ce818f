// Stand-in for the framework.utils Volley fork: builds and starts a queue of the served Volley
// (disk cache in the app's cache folder, HttpURLConnection network).
package framework.utils.volley.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import framework.utils.volley.RequestQueue;

import java.io.File;

public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
