/*
 * Turns a JSON object that maps quality keys to video URLs into either one chosen URL or a list of
 * TrackInfo entries. Both methods scan the keys in QUALITY_DEFINITIONS order, and pickVideoUrl
 * records the chosen key for getSelectedQuality.
 */
package com.galrenex.system.training.ui.course;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.aliyun.player.nativeclass.TrackInfo;
import com.cysator.riverchief.framework.util.Logger;

import java.util.List;
import java.util.Set;

/**
 * 设计目的：清晰度解析工具
 */
class VideoQualityParser {

  // 清晰度查找顺序
  private static final String[] QUALITY_DEFINITIONS =
      {"OD", "FD", "LD", "SD", "HD", "2K", "4K"};

  /**
   * Empty until pickVideoUrl finds a URL; a later call that finds nothing leaves the earlier
   * value.
   */
  private String mCurrentQuality = "";

  String getSelectedQuality() {
    return mCurrentQuality;
  }

  /** 根据服务器返回的清晰度 URL 映射表，按清晰度顺序选择第一个可用的视频地址 */
  String pickVideoUrl(String videoUrlJson) {
    try {
      com.alibaba.fastjson.JSONObject mVideoUrlJSON = JSON.parseObject(videoUrlJson,
          Feature.OrderedField);
      Set<String> e = mVideoUrlJSON.keySet();
      for (String s : QUALITY_DEFINITIONS) {
        // A key that is present with an empty value is skipped: {"SD":"","HD":"u"} yields "u" and
        // sets quality to HD.
        if (e.contains(s)) {
          String tmpVideoUrl = mVideoUrlJSON.getString(s);
          if (!TextUtils.isEmpty(tmpVideoUrl)) {
            mCurrentQuality = s;
            Logger.log("quelity   ==" + s + "   url==" + tmpVideoUrl + "    mVideoUrl==" + videoUrlJson);
            return tmpVideoUrl;
          }
        }
      }
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
    return "";
  }


  void fillTrackList(String videoUrlJson, List<TrackInfo> outTrackInfos) {
    try {
      com.alibaba.fastjson.JSONObject mVideoUrlJSON = JSON.parseObject(videoUrlJson);
      // The list is cleared only after parsing succeeds, so a parse exception leaves the old
      // contents. Indices count only the kept entries, e.g. LD and HD alone get 0 and 1.
      outTrackInfos.clear();
      int index = 0;
      for (String s : QUALITY_DEFINITIONS) {
        String temp = mVideoUrlJSON.getString(s);
        if (!TextUtils.isEmpty(temp)) {
          TrackInfo info = new TrackInfo();
          info.vodDefinition = s;
          info.vodPlayUrl = temp;
          info.index = index;
          outTrackInfos.add(info);
          index++;
        }
      }
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
  }
}
