/*
 * Stand-in for com.zsxf.framework.bean.AdMaterialBean (the app maker's framework, not served): one
 * banner material.
 */
package com.zsxf.framework.bean;

public class AdMaterialBean {
    private String coverImage;

    public String getCoverImage() {
        return coverImage;
    }
}
