package com.wellano.plane.api;

import com.wellano.plane.bean.VideoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's video API: one page of a series by its type id.
 */
public interface AppService {
    @GET("video/list")
    Call<VideoResponse> getVideoData(@Query("type") String type, @Query("page") int page);
}
