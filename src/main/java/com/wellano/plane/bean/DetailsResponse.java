package com.wellano.plane.bean;

/**
 * A row of the details list: its title and whether it is the selected one.
 */
public class DetailsResponse {
    private final boolean show;
    private final String videoTitle;

    public DetailsResponse(boolean show, String videoTitle) {
        this.show = show;
        this.videoTitle = videoTitle;
    }

    public boolean getShow() {
        return show;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}
