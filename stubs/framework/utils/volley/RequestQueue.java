// Stand-in for the framework.utils Volley fork: its request queue is the served Volley's
// (com.mcxiaoke.volley:library) under this name.
package framework.utils.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

public class RequestQueue extends com.android.volley.RequestQueue {

    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
    }
}
