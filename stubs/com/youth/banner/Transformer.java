/* Stand-in for com.youth.banner.Transformer (banner 1.4, not served): page-change effects. */
package com.youth.banner;

public class Transformer {
    /** The plain page change, with no extra effect. */
    public static final Transformer Default = new Transformer();
}
