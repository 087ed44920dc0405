package com.wellano.plane.bean;

/**
 * A study list row: cover drawable and its text.
 */
public class VideoResInfo {
    private final int pic;
    private final String content;

    public VideoResInfo(int pic, String content) {
        this.pic = pic;
        this.content = content;
    }

    public int getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }
}
