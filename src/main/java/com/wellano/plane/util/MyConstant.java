/*
 * Holds shared string constants: settings and preference keys, agreement titles, numeric IDs each
 * paired with a Chinese title, and IS_ADD keys. Interface fields are implicitly public static
 * final, so entries with and without explicit modifiers behave the same.
 */
package com.wellano.plane.util;

public interface MyConstant {

    String  VIDEO_TYPE = "video_type";
    String APP_RECOMMEND_SWITCH = "app.recommend.switch";
    final String WEB_XY_URL = "app.protocol.url";
    final String WEB_YS_URL = "app.privacy.url";
    final String MY_DB = "db";
    final String MY_DB_EDIT_CACHE = "cache";
    final String IS_AGREE = "agree";


    /**
     * 是否显示qq交流群的key
     */
    public static final String QQ_QUN_KEY = "app.qq.group.switch";


    /**
     * Display titles for the agreement pages; YS_OR_XY and KEYWORD_URL that follow are key names,
     * not titles.
     */
    final String XY = "用户协议";
    final String YS = "隐私政策";
    final String DYXY = "自动订阅协议";
    final String FWXY = "会员服务协议";
    final String YS_OR_XY = "ysorxy";
    final String KEYWORD_URL = "url";


    /**
     * The number in each IDn and TITLEn name ties the pair together, and the IDs are strings, not
     * numbers.
     */
    final String ID15 = "156127";
    final String TITLE15 = "钢笔的使用方法";

    final String ID14 = "156126";
    final String TITLE14 = "最常用的抠图工具";

    final String ID13 = "156125";
    final String TITLE13 = "基础的修图工具";

    final String ID12 = "156124";
    final String TITLE12 = "最基础的修图工具";


    final String ID10 = "156122";
    final String TITLE10 = "从PS的界面和工作区开始";

    final String ID9 = "1867";
    final String TITLE9 = "设计师课程";

    final String ID8 = "1827";
    final String TITLE8 = "平面设计重点突破篇";

    final String ID7 = "1826";
    final String TITLE7 = "平面设计能力拔高篇";

    final String ID6 = "1825";
    final String TITLE6 = "平面设计基本功修炼";

    final String ID5 = "1829";
    final String TITLE5 = "电商设计";


    final String ID4 = "1830";
    final String TITLE4 = "品牌Logo";

    final String ID3 = "1831";
    final String TITLE3 = "室内设计";

    final String ID2 = "1828";
    final String TITLE2 = "海报设计";

    final String ID1 = "1824";
    final String TITLE1 = "店铺装修";


    /**
     * Each IS_ADDn value is add followed by its number n.
     */
    final String IS_ADD1 = "add1";
    final String IS_ADD2 = "add2";


    final String IS_ADD3 = "add3";
    final String IS_ADD4 = "add4";

    final String IS_ADD5 = "add5";
    final String IS_ADD6 = "add6";

    final String IS_ADD7 = "add7";
    final String IS_ADD8 = "add8";

    final String IS_ADD10 = "add10";
    final String IS_ADD11 = "add11";

    final String IS_ADD12 = "add12";
    final String IS_ADD13 = "add13";

    final String IS_ADD14 = "add14";
    final String IS_ADD15 = "add15";


    /**
     * ID_FREE is a string ID like the numbered ones but has no matching title constant.
     */
    final String ID_FREE = "156123";


}
