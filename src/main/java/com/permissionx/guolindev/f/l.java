/*
 * Declares two no-argument void methods, one taking a permission list, and methods returning m and
 * n.
 */
package com.permissionx.guolindev.f;

import java.util.List;

public interface l {

    void S();

    void T();

    void U(List<String> permissions);

    m V();

    n W();
}
