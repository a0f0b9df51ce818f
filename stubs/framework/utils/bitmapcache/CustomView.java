// Stand-in for framework.utils.bitmapcache.CustomView: the image view that item layouts declare.
package framework.utils.bitmapcache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomView extends ImageView {

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
