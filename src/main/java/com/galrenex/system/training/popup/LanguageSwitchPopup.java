/*
 * Offers a choice between two languages in a popup at the bottom of the screen and passes the
 * choice to a listener as a boolean. show stores the caller's current language in isChinese, dims
 * the host window and colors the two options through updateLanguageColors. Each option tap may
 * call the listener, depending on isChinese, and then dismisses; dismiss restores the window's
 * opacity. Only show sets isChinese, so the caller must supply the current language each time it
 * opens the popup.
 */
package com.galrenex.system.training.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrenex.portal.prd.R;

public class LanguageSwitchPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    /**
     * This is set on every show, and onClick reads it to decide whether an option tap calls the
     * listener.
     */
    private boolean isChinese =true;
    private TextView chineseText,englishText;
    private LanguageListener languageListener;

    public LanguageSwitchPopup(Activity activity) {
        this.activity = activity;

        //初始化View
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            @SuppressLint("InflateParams")View popView=inflater.inflate(R.layout.popu_language_switch ,null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            setContentView(popView);
            setOutsideTouchable(true);
            setFocusable(true);
            setTouchable(true);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            bindViews(popView);
            setOutsideTouchable(true);
        }
    }

    /**
     * This changes the alpha of the host activity's whole window; show sets it to 0.4 and dismiss
     * sets it to 1.0.
     */
    private void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;	//1.0 不透明，0.0为完全透明
        activity.getWindow().setAttributes(params);
    }
    private void bindViews(View contentView) {
        ImageView closeImg = contentView.findViewById(R.id.popu_language_switch_close);
        closeImg.setOnClickListener(this);
        chineseText =contentView.findViewById(R.id.popu_language_switch_chinese);
        chineseText.setOnClickListener(this);
        englishText = contentView.findViewById(R.id.popu_language_switch_english);
        englishText.setOnClickListener(this);
    }
    private void updateLanguageColors(boolean isChinese) {
        // This returns without doing anything if called before bindViews or without an activity.
        if (chineseText==null||englishText==null||activity==null)
            return;
        // With true, the chinese option gets gray_60 and the english option gets blue_3e; with
        // false the two colors swap.
        if (isChinese){
            chineseText.setTextColor(ContextCompat.getColor(activity,R.color.gray_60));
            englishText.setTextColor(ContextCompat.getColor(activity,R.color.blue_3e));
        }else {
            chineseText.setTextColor(ContextCompat.getColor(activity,R.color.blue_3e));
            englishText.setTextColor(ContextCompat.getColor(activity,R.color.gray_60));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popu_language_switch_chinese:
                // From this option the listener fires only while isChinese is true, and it
                // receives false. The popup closes either way.
                if (languageListener!=null&&isChinese){
                    updateLanguageColors(false);
                    languageListener.onLanguageChanged(false);
                }
                dismiss();
                break;
            case R.id.popu_language_switch_close:
                dismiss();
                break;
            case R.id.popu_language_switch_english:
                // From this option the listener fires only while isChinese is false, and it
                // receives true. The popup closes either way.
                if (languageListener!=null&&!isChinese){
                    updateLanguageColors(true);
                    languageListener.onLanguageChanged(true);
                }
                dismiss();
                break;
            default:break;
        }
    }
    public void show(View parent,boolean isChinese) {
        this.isChinese = isChinese;
        // The window is dimmed after the popup appears. The colors are reapplied on every show so
        // they follow the language the caller passes in.
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        setWindowAlpha(0.4f);
        updateLanguageColors(isChinese);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    public void setOnItemClickListener(LanguageListener listener){
        languageListener = listener;
    }
    public interface LanguageListener{
        void onLanguageChanged(boolean isChinese);
    }

}
