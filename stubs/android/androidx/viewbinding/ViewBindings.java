// Stand-in for AndroidX View Binding's ViewBindings (androidx.databinding:viewbinding, which no registry here serves): the lookup that generated bindings, such as PermissionX's, use to find their views.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with this id under rootView (a child or a child's descendant), or null. As in the library,
     * rootView itself is not matched: a binding holds its layout's root as that root and looks up only what is in it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
