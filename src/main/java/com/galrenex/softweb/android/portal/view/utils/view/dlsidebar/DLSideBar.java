/*
 * Draws a vertical strip of letters spaced evenly over the view's height and turns touches on it
 * into letter picks. Letters, colours, size and backgrounds come from XML attributes, with
 * resource defaults for anything missing. On a touch, dispatchTouchEvent maps the Y coordinate to
 * a letter index. When that index changes, it tells the listener, shows the letter in a
 * SideBarDialog, stores selectedIndex and redraws so onDraw can highlight it. On ACTION_UP it
 * clears the selection, the background and the dialog.
 */
package com.galrenex.softweb.android.portal.view.utils.view.dlsidebar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Custom side bar view
 */
public class DLSideBar extends View {

    /**
     * Shown only while a finger is down; dispatchTouchEvent sets it on each non-UP event and swaps
     * it for a transparent drawable on UP.
     */
    private Drawable background;
    /**
     * Kept for initAttributes, which reads styled attributes and builds the dialog from it.
     */
    private final Context context;

    // Unselected and selected text colors, and the text size
    private int textColor;
    private int selectTextColor;
    private float textSize;

    // Clicked character arrays
    private CharSequence[] letters;

    // Index of the currently selected letter, -1 when none is selected
    private int selectedIndex = -1;

    // Notified when the touched letter changes
    private OnTouchingLetterChangedListener listener;

    // pop-up box
    private SideBarDialog sideBarDialog;

    // General Paint
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Selected brush
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DLSideBar(Context context) {
        super(context);
        // The context field must be assigned before initAttributes, which reads it; the same order
        // holds in every constructor.
        this.context = context;
        initAttributes(null);
    }

    public DLSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public DLSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initAttributes(attrs);
    }

    /**
     * Reads every default from resources first, so each styled-attribute lookup below has a
     * fallback. It then builds the dialog once with the resolved values.
     */
    private void initAttributes(AttributeSet attrs) {
        Resources resources = getResources();
        CharSequence[] defStrings = resources.getTextArray(R.array.dl_side_bar_def_list);
        int defTextColor = resources.getColor(R.color.default_side_text_color);
        int defSelectTextColor = resources.getColor(R.color.default_side_text_select_color);
        float defTextSize = resources.getDimension(R.dimen.default_side_text_size);
        Drawable defBackground = resources.getDrawable(R.drawable.default_side_background);

        int defDialogTextColor = resources.getColor(R.color.default_dialog_text_color);
        float defDialogTextSize = resources.getDimension(R.dimen.default_dialog_text_size);
        Drawable defDialogTextBackground = resources.getDrawable(R.drawable.default_dialog_text_background);

        int defDialogWidth = resources.getDimensionPixelSize(R.dimen.default_dialog_text_background_width);
        int defDialogHeight = resources.getDimensionPixelSize(R.dimen.default_dialog_text_background_height);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DLSideBar);
        letters = typedArray.getTextArray(R.styleable.DLSideBar_sideTextArray);
        // A missing or empty attribute array falls back to the default list, so onDraw and
        // dispatchTouchEvent can divide by letters.length as long as that resource has entries.
        if (letters == null || letters.length <= 0) {
            letters = defStrings;
        }
        textColor = typedArray.getColor(R.styleable.DLSideBar_sideTextColor, defTextColor);
        selectTextColor = typedArray.getColor(R.styleable.DLSideBar_sideTextSelectColor, defSelectTextColor);
        textSize = typedArray.getDimension(R.styleable.DLSideBar_sideTextSize, defTextSize);
        // getDrawable takes no default value, so the null check below supplies one.
        background = typedArray.getDrawable(R.styleable.DLSideBar_sideBackground);
        if (background == null) {
            background = defBackground;
        }

        int dialogTextColor = typedArray.getColor(R.styleable.DLSideBar_dialogTextColor, defDialogTextColor);
        float dialogTextSize = typedArray.getDimension(R.styleable.DLSideBar_dialogTextSize, defDialogTextSize);
        Drawable dialogTextBackground = typedArray.getDrawable(R.styleable.DLSideBar_dialogTextBackground);
        if (dialogTextBackground == null) {
            dialogTextBackground = defDialogTextBackground;
        }
        int dialogWidth = typedArray.getDimensionPixelSize(R.styleable.DLSideBar_dialogTextBackgroundWidth, defDialogWidth);
        int dialogHeight = typedArray.getDimensionPixelSize(R.styleable.DLSideBar_dialogTextBackgroundHeight, defDialogHeight);
        // Every value has been read at this point; the TypedArray must not be used after
        // recycling.
        typedArray.recycle();

        sideBarDialog = new SideBarDialog(context, dialogWidth, dialogHeight, dialogTextColor, dialogTextSize, dialogTextBackground);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Draws the letters, the selected one with the selected brush
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gets the height of this view
        int height = getHeight();
        // Get view width
        int width = getWidth();
        // The height of one entry
        int singleHeight = height / letters.length;

        // Normal brush
        paint.setColor(textColor);
        // Both paints are set up again on every draw, so changes to the colour or size fields show
        // on the next invalidate.
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);

        // Selected brush
        selectPaint.setColor(selectTextColor);
        selectPaint.setTextSize(textSize);
        selectPaint.setTypeface(Typeface.DEFAULT);
        selectPaint.setFakeBoldText(true);

        // Font traversal calculation
        for (int i = 0; i < letters.length; i++) {
            // Gets the current character
            String letter = letters[i].toString();

            // Gets the vertical starting coordinates of character printing
            float yPosition = i * singleHeight + singleHeight;

            // Check whether the currently traversed item is selected, and set different brushes
            if (i == selectedIndex) {
                // Each branch measures with the paint it draws with, so the bold selected letter
                // is centred by its own width; the baseline (i + 1) * singleHeight sits at the
                // bottom of slot i, for example 20 for i = 0.
                float xPosition = (width / 2f) - (selectPaint.measureText(letter) / 2f);
                canvas.drawText(letter, xPosition, yPosition, selectPaint);
            } else {
                float xPosition = (width / 2f) - (paint.measureText(letter) / 2f);
                canvas.drawText(letter, xPosition, yPosition, paint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gets the action and the Y coordinate of the touch
        final int action = event.getAction();
        // Truncation maps y to a slot. With y = 250, height 520 and 26 letters, 250 / 520 * 26 =
        // 12.5, which gives index 12; a y past the bottom gives an index of at least
        // letters.length, which the range check below rejects.
        final float y = event.getY();

        // The previously selected index
        final int oldSelected = selectedIndex;
        // Get the listener
        final OnTouchingLetterChangedListener listener = DLSideBar.this.listener;
        // Get the index index of the item based on Y coordinates
        final int index = (int) (y / getHeight() * letters.length);

        if (action == MotionEvent.ACTION_UP) {
            // Resets the selection before the redraw, so onDraw shows no highlighted letter.
            setBackgroundDrawable(new ColorDrawable(0x0000));
            selectedIndex = -1;
            invalidate();
            // Hide pop-up
            if (sideBarDialog != null) {
                sideBarDialog.dismissDialog();
            }
        } else {
            setBackground(background);
            // Acts only when the finger enters a different slot, so the listener and the dialog
            // fire once per letter crossed rather than once per move event.
            if (oldSelected != index && index >= 0 && index < letters.length) {
                // Triggers a click event for the item
                if (listener != null) {
                    listener.onTouchingLetterChanged(letters[index].toString());
                }
                // The dialog shows the letter of the current selection
                if (sideBarDialog != null) {
                    sideBarDialog.showText(letters[index].toString());
                }

                // Stored after the callbacks; a listener that reads this view during the callback
                // still sees the previous index.
                selectedIndex = index;
                invalidate();
            }
        }
        // Returning true for every event keeps the move and up events coming to this view after
        // the down.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the text of the newly touched letter.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
