/*
 * Turns banner entries into pages for a youth Banner carousel. onCreateHolder builds a full-size,
 * center-cropped ImageView on a white background, and onBindView loads each entry's banner URL
 * into it through GlideImageLoader. The Activity given to the constructor supplies the color
 * lookup and the loading context, and binding is skipped while it is null.
 */
package com.galrenex.system.training.ui.main.studyCenter.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter
    extends BannerAdapter<BannerListBean.DataBean, BannerImageAdapter.BannerViewHolder> {

  /**
   * Used by onCreateHolder to look up the white background color and by onBindView as the context
   * for image loading.
   */
  private Activity activity;

  public BannerImageAdapter(Activity activity, List<BannerListBean.DataBean> mData) {
    //设置数据
    super(mData);
    this.activity = activity;
  }

  //创建ViewHolder
  @Override
  public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
    return new BannerViewHolder(imageView);
  }

  @Override
  public void onBindView(
      BannerViewHolder holder, BannerListBean.DataBean data, int position, int size) {

    if (activity == null) {
      return;
    }

    String bannerUrl = data.getBannerUrl();
    // The mipmap id passed last depends only on the URL text: the literal "tempBanner" selects
    // portal_banner, and any other value, null included, selects portal_banner_moren.
    new GlideImageLoader()
        .displayImage(
            activity,
            bannerUrl,
            holder.imageView,
            (TextUtils.equals("tempBanner", bannerUrl))
                ? R.mipmap.portal_banner
                : R.mipmap.portal_banner_moren);
  }

  //自定义的ViewHolder
  static class BannerViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    private BannerViewHolder(ImageView view) {
      super(view);
      imageView = view;
    }
  }
}
