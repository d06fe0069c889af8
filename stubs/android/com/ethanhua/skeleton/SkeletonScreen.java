// Stand-in for ethanhua's Skeleton SkeletonScreen: a placeholder shown in a view's place while its content loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
