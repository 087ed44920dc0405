/*
 * Stand-in for com.zsxf.framework.bean.ConfigBean (the app maker's framework, not served): the
 * config rows the backend answers for one keyword.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean extends RespCommon {
    private List<Config> data;

    public List<Config> getData() {
        return data;
    }

    public static class Config {
        private String configValue;
        private String adType;
        private String payType;
        private String remark;

        public String getConfigValue() {
            return configValue;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }
    }
}
