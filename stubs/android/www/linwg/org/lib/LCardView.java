// Stand-in for linwg's LCardView: a card container, here a plain FrameLayout (no drawn shadow).
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
