package com.wellano.plane.bean;

/**
 * A study record row: cover drawable, series title, watched episodes and the series' total.
 */
public class RecodeTwoResponse {
    private final int pic;
    private final String title;
    private final int progress;
    private final int total;

    public RecodeTwoResponse(int pic, String title, int progress, int total) {
        this.pic = pic;
        this.title = title;
        this.progress = progress;
        this.total = total;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
