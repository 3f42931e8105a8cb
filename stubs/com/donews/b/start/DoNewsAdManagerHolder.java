/* Stand-in for the DoNews ad SDK's manager holder (not served here): one holder that makes native ads. */
package com.donews.b.start;

import com.donews.b.main.DoNewsAdNative;

public class DoNewsAdManagerHolder {
    private static final DoNewsAdManagerHolder HOLDER = new DoNewsAdManagerHolder();

    public static DoNewsAdManagerHolder get() {
        return HOLDER;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
