/*
 * Callback interface taking an m scope, a permission list and a boolean flag.
 */
package com.permissionx.guolindev.c;

import com.permissionx.guolindev.f.m;

import java.util.List;

public interface b_2 {

    void a(m scope, List<String> permissions, boolean flag);
}
