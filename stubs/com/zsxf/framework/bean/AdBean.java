/*
 * Stand-in for com.zsxf.framework.bean.AdBean (the app maker's framework, not served): the banner
 * materials of one ad position.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class AdBean {
    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }
}
