/*
 * Callback interface taking an n scope and a list of permission names.
 */
package com.permissionx.guolindev.c;

import com.permissionx.guolindev.f.n;

import java.util.List;

public interface c_2 {

    void a(n scope, List<String> permissions);
}
