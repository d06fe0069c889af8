// Stand-in for AndroidX View Binding's ViewBinding (androidx.databinding:viewbinding, which no registry here serves): the type that generated bindings, such as PermissionX's, implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /** The outermost view of the bound layout. */
    View getRoot();
}
