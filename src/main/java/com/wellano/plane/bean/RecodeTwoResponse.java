package com.wellano.plane.bean;

/**
 * A row of the "studying" and "finished" lists: the same record as RecodeResponse.
 */
public class RecodeTwoResponse extends RecodeResponse {

    public RecodeTwoResponse(int pic, String title, int progress, int total) {
        super(pic, title, progress, total);
    }
}
