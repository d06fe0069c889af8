/*
 * Full-screen, swipeable image viewer started through newIntent with a starting index, a list of
 * URLs and a flag that allows saving. initViews has to run readArguments first, because the view
 * setup reads canSave and currentPage; the adapter is set before the pager jumps to the starting
 * page. Each page is a zoomable PhotoView filled by Glide with caching turned off. loadedPages
 * holds the string indexes of pages whose bitmap has arrived and decides whether the progress bar
 * shows. The 1-based currentPage drives both the page counter and the image a save request
 * downloads. A save request opens an action sheet, then downloads into the photo directory behind
 * a progress dialog and asks the media scanner to index the file.
 */
package com.galrenex.system.training.util.imgBrow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.dialog.ActionSheetDialog;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.view.photoView.PhotoView;
import com.galrenex.portal.prd.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Replaced by a fresh list in readArguments whenever extras are present.
     */
    private ArrayList<String> imageUrls = new ArrayList();
    /**
     * Zero-based page to open on, read from the default_index extra.
     */
    private int defaultIndex = 0;
    private TextView pageNumberView;

    private boolean canSave = true;
    /**
     * Indexes of loaded pages stored as strings: an entry is added when a bitmap arrives and
     * removed when its page is destroyed.
     */
    private ArrayList<String> loadedPages;
    private ProgressBar progressBar;

    /**
     * The bundle keys written here must match the ones readArguments reads back.
     */
    public static Intent newIntent(Context context, int defaultPosition, ArrayList<String> imageUrls, boolean canSave) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("default_index", defaultPosition);
        bundle.putBoolean("canSave", canSave);
        bundle.putStringArrayList("ImgList", imageUrls);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        return super.onKeyDown(i, event);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initViews() {
        readArguments();
        initViews5();
        setupPageMargin();
        setupPagerAdapter();
        viewPager.setCurrentItem(defaultIndex);
        setupPageListener();
    }

    private void setupPageMargin() {
        // Converts 15 dp to pixels, e.g. density 3.0 gives a 45 px gap between pages.
        int pageMargin = (int) (15 * (getResources().getDisplayMetrics().density));
        viewPager.setPageMargin(pageMargin);
    }

    private void setupPagerAdapter() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object obj) {
                return v == obj;
            }

            // Returning false leaves the long press unconsumed, and the save sheet is still shown.
            private boolean onImageLongPress(View v) {
                showSaveDialog();
                return false;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                PhotoView photoView = new PhotoView(ViewPagerActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Both memory and disk caching are off, so every time a page is instantiated its
                // image is fetched again; the default picture stands in on error.
                RequestOptions options = new RequestOptions().error(R.mipmap.moren_pic)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                try {
                    // Scans from the end of the list for the pager's current item, not for the
                    // page being built. The seeded non-numeric first entry makes the loop always
                    // reach i == 0, so the bar is shown when no match is found.
                    if (loadedPages != null) {
                        for (int i = loadedPages.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(viewPager.getCurrentItem() + "", loadedPages.get(i))) {
                                progressBar.setVisibility(View.GONE);
                                break;
                            }
                            if (i == 0) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.debug("ViewPagerActivity",e.getMessage());
                }
                String picurl = imageUrls.get(position);
                // Anything not starting with "http" is treated as a server path, e.g. "/img/a.jpg"
                // becomes the base URL followed by "/img/a.jpg".
                if (!picurl.startsWith("http")) {
                    picurl = "https://training.example/api" + picurl;
                }
                Glide.with(ViewPagerActivity.this).asBitmap().load(picurl).apply(options).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the bar is hidden and the default picture set, so a broken
                        // URL does not leave the spinner running.
                        progressBar.setVisibility(View.GONE);
                        photoView.setImageResource(R.mipmap.moren_pic);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // Marks this page as loaded so the progress checks hide the bar for it.
                        loadedPages.add(position + "");
                        progressBar.setVisibility(View.GONE);
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                        //手机屏幕的宽度
                        int width = outMetrics.widthPixels;

                        //如果图片宽度小于屏幕宽度 则图片居中展示不放大拉伸  如果图片宽度大于屏幕宽度则 需要将图片放大或者缩小到屏幕大小
                        int photoViewWidth = resource.getWidth();
                        if (photoViewWidth <= width) {
                            photoView.setImageBitmap(resource);
                        } else {
                            //计算图片伸缩比例 并用手机屏幕的宽度当作图片缩小后的目标宽度
                            int bitmapHeight = resource.getHeight();

                            // Keeps the aspect ratio at screen width, e.g. a 2160x3000 bitmap on a
                            // 1080 px screen becomes 1080x1500.
                            int photoViewHeight = width * bitmapHeight / photoViewWidth;

                            Bitmap bitmap1 = Bitmap.createScaledBitmap(resource, width, photoViewHeight, true);
                            photoView.setImageBitmap(bitmap1);
                        }
                        return false;
                    }
                }).into(photoView);


                container.addView(photoView);
                // The long-press save handler is attached only when saving is allowed.
                if (canSave) {
                    photoView.setOnLongClickListener(new View.OnLongClickListener() { //imageView长按保存图片
                        @Override
                        public boolean onLongClick(final View v) {
                            return onImageLongPress(v);
                        }
                    });
                }
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                try {
                    if (loadedPages != null) {
                        for (int i = 0; i < loadedPages.size(); i++) {
                            if (TextUtils.equals(position + "", loadedPages.get(i))) {
                                loadedPages.remove(i);
                                break;
                            }
                        }
                    }
                    container.removeView((View) object);
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * 1-based index of the visible page: set to defaultIndex + 1 in readArguments and updated on
     * each page selection.
     */
    private int currentPage;

    private void initViews5() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        pageNumberView = (TextView) findViewById(R.id.viewpager_number);
        RelativeLayout page_view = findViewById(R.id.parent_view);
        progressBar = findViewById(R.id.progressbar);
        TextView savePicView = findViewById(R.id.savepic);

        // With saving disabled, the save button is hidden instead of being wired.
        if (!canSave) {
            savePicView.setVisibility(View.GONE);
        } else {
            savePicView.setOnClickListener(this::onSaveClick);
        }

        loadedPages = new ArrayList();
        // A non-numeric seed never matches a page index but keeps the list non-empty, so the
        // progress loops always run.
        loadedPages.add("IntentJsonBean");


        // Black background with alpha 254 of 255, nearly opaque.
        page_view.setBackgroundColor(Color.parseColor("#000000"));
        page_view.getBackground().setAlpha(254);

        // Initial counter, e.g. defaultIndex 2 with 5 URLs shows "3/5"; it is skipped when the
        // list is empty.
        if (currentPage > 0 && imageUrls != null && imageUrls.size() > 0) {
            String total = String.valueOf(currentPage) + "/" + String.valueOf(imageUrls.size());
            pageNumberView.setText(total);
        }
    }

    /**
     * When no extras are present the defaults stay in place; canSave falls back to true, and a
     * null or empty list gives an empty imageUrls.
     */
    private void readArguments() {
        try {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                defaultIndex = bundle.getInt("default_index");
                ArrayList<String> list = bundle.getStringArrayList("ImgList");
                canSave = bundle.getBoolean("canSave", true);
                imageUrls = new ArrayList();
                if (list != null && list.size() > 0) {
                    imageUrls.addAll(list);
                }
            }
            currentPage = defaultIndex + 1;
        } catch (Exception e) {
            Logger.debug("ViewPagerActivity",e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
    }

    private void onSaveClick(View V) {
        showSaveDialog();
    }

    private void saveImage(int position) {
        // The position from the sheet is not used; the URL comes from the visible page, e.g.
        // currentPage 3 picks imageUrls index 2.
        String picurl = imageUrls.get(currentPage - 1);
        Logger.debug("ViewPagerActivity","当前选择的是 点击的是第几张  " + currentPage + "   picurl   " + picurl);


        downloadImage(picurl);
    }

    private File pendingFile;

    private int downloadProgress = 0;

    /**
     * Shows a modal progress dialog, downloads the URL into a timestamp-named .jpg in the photo
     * directory, then reports the outcome through toasts.
     */
    private void downloadImage(String url) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            //设置进度条样式
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            //设置进度条是否为不明确
            progressDialog.setIndeterminate(true);
            //设置进度条的提示消息
            progressDialog.setMessage(getString(R.string.loading));
            //显示ProgressDialog
            progressDialog.show();
            // The user cannot dismiss the dialog. It closes when progress reached 100 or the
            // download fails.
            progressDialog.setCancelable(false);

            File tempDir = new File(StoragePaths.PHOTO_DIR);
            if (!tempDir.exists()) {
                boolean makeSuccess = tempDir.mkdirs();//创建存放图片的文件夹
                Logger.log("mkdirs==" + makeSuccess);
            }
            // Naming the file from the current time in milliseconds gives each save its own file
            // name.
            String filename = "" + System.currentTimeMillis() + ".jpg";
            pendingFile = new File(tempDir, filename);
            DownloadListener downloadListener = new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    // The latest percentage is stored in a field that onFinish later checks, and
                    // the dialog is updated on the UI thread.
                    downloadProgress = progress;
                    runOnUiThread(() -> {
                        updateProgress(progressDialog);
                    });
                }

                @Override
                public void onFinish() {
                    // Success is judged only by the last reported progress being 100; any other
                    // value shows the load-failure toast.
                    if (downloadProgress == 100) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            //更新相册
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // The media scan is requested only if the file exists, so the saved
                            // image shows up in the gallery.
                            if (pendingFile.exists()) {
                                scanIntent.setData(Uri.fromFile(pendingFile));
                                sendBroadcast(scanIntent);
                            }
                        } catch (Exception e) {
                            Logger.debug("ViewPagerActivity",e.getMessage());
                        }
                        ToastUtils.getInstance().showMessage(getString(R.string.save_successfully));
                    } else {
                        ToastUtils.getInstance().showMessage(getString(R.string.load_failure));
                    }
                }

                @Override
                public void onFail(String error) {
                    runOnUiThread(() -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.getInstance().showMessage(error);
                    });
                }
            };

            FileDownloader downloader = new FileDownloader("https://training.example", downloadListener);
            downloader.download(url, pendingFile.getAbsolutePath(), false);
        } catch (Exception e) {
            Logger.debug("ViewPagerActivity",e.getMessage());
        }
    }

    private void updateProgress(ProgressDialog progressDialog) {
        // The first progress callback switches the dialog from indeterminate to a 0–100 bar.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(downloadProgress);
    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Updates the counter, e.g. selecting index 0 of 4 images shows "1/4".
                currentPage = i + 1;
                String total = String.valueOf(currentPage) + "/" + String.valueOf(imageUrls.size());
                pageNumberView.setText(total);
                try {
                    // Middle pages return here, so the progress bar is rechecked only on the first
                    // and last pages.
                    if ((viewPager.getCurrentItem() != 0 && viewPager.getCurrentItem() != imageUrls.size() - 1)) {
                        return;
                    }
                    if (loadedPages != null) {
                        for (int l = loadedPages.size() - 1; l >= 0; l--) {
                            if (TextUtils.equals(viewPager.getCurrentItem() + "", loadedPages.get(l))) {
                                progressBar.setVisibility(View.GONE);
                                break;
                            }
                            if (l == 0) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.debug("ViewPagerActivity",e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Vibrates and opens a one-item action sheet; choosing the item calls saveImage, which
     * downloads the current page.
     */
    public void showSaveDialog() {
        IntentUtils.vibrate(this);
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.createDialog(false);
        dialog.addItem(getString(R.string.save)
                        , ActionSheetDialog.SheetItemColor.default_color
                        , position -> saveImage(position));
        dialog.show();
    }
}
