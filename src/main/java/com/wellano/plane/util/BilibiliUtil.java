package com.wellano.plane.util;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.wellano.plane.bean.VideoResponse;

import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays a row of a series in the details screen's player.
 */
public class BilibiliUtil {

    /**
     * Puts the link of rows[position] into the player with headers as its request headers, and
     * starts it when play is true. A row without a link only shows a toast.
     */
    public void upBiliDate(Context context, List<VideoResponse.Row> rows, Map<String, String> headers, boolean play, VideoView videoView, int position) {
        String link = position >= 0 && position < rows.size() ? rows.get(position).getLink() : null;
        if (StringUtils.isEmpty(link)) {
            Toast.makeText(context, "暂无可播放的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        videoView.release();
        videoView.setUrl(link, headers);
        if (play) {
            videoView.start();
        }
    }
}
