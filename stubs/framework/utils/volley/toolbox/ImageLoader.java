// Stand-in for the framework.utils Volley fork: its image loader (and ImageLoader.ImageCache) is
// the served Volley's under this name.
package framework.utils.volley.toolbox;

import framework.utils.volley.RequestQueue;

public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }
}
