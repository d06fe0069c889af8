/*
 * Holds one entry of names, locale and area code, plus a comparator that orders entries by
 * name_py.
 */
package com.galrenex.system.portal.ui.register.countryregion;

import java.io.Serializable;
import java.util.Comparator;

public class AreaPhoneBean implements Serializable {
    public String name_py;
    public String fisrtSpell;
    // 名称（中文）
    public String name;
    // 语言
    public String locale;
    // 名称（英文）
    public String en_name;
    // 区号
    public String code;

    public static class NamePyComparator implements Comparator<AreaPhoneBean> {
        @Override
        public int compare(AreaPhoneBean o1, AreaPhoneBean o2) {
            // Compares name_py while ignoring case. A null name_py in either entry throws.
            int result = o1.name_py.compareToIgnoreCase(o2.name_py);
            return result;
        }
    }
}
