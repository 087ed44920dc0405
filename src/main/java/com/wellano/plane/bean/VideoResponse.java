package com.wellano.plane.bean;

import java.util.List;

/**
 * One page of a series from the video API: the series' total and the rows of this page.
 */
public class VideoResponse {
    private int total;
    private List<Row> rows;

    public int getTotal() {
        return total;
    }

    public List<Row> getRows() {
        return rows;
    }

    public static class Row {
        private String title;
        private int upVote;
        private String link;

        public Row() {
        }

        public Row(String title, int upVote) {
            this.title = title;
            this.upVote = upVote;
        }

        public String getTitle() {
            return title;
        }

        public int getUpVote() {
            return upVote;
        }

        public String getLink() {
            return link;
        }
    }
}
