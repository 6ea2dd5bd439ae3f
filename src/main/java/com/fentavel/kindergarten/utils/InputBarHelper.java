/*
 * Drives a chat-style input bar: a text field or a voice record button, send and toggle buttons,
 * and an extra panel that is given the soft keyboard's height, with a tool panel and a record
 * panel shown or hidden alongside it. create and the chained set and bind calls wire the views and
 * attach this package's listeners, which call back into the package-private fields and methods
 * here; every view they touch must be bound before the user taps. When the keyboard and the panel
 * swap, resetInputContainer pins the input container's height and a task 200 ms later gives it
 * weight 1 again.
 */
package com.fentavel.kindergarten.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.widget.RecordButton;

public class InputBarHelper {
    private Activity activity;
    LinearLayout inputContainer;
    RelativeLayout extraPanel;
    LinearLayout toolPanel;
    LinearLayout recordPanel;
    Button sendButton;
    View toggleButton;
    Button recordButton;
    private ImageView modeIcon;
    EditText inputText;
    InputMethodManager inputMethodManager;
    private SharedPreferences preferences;
    ImageView moreIcon;

    public static InputBarHelper create(Activity activity) {
        InputBarHelper instance = new InputBarHelper();
        instance.activity = activity;
        instance.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The file keeps the last measured keyboard height.
        instance.preferences = activity.getSharedPreferences("com.chat.ui", Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Navigation bar height as real display height minus usable height, e.g. 2340 - 2214 = 126 px;
     * 0 when the real height is not larger.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        this.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    /**
     * Keyboard height is the gap between the root view's height and the visible frame's bottom:
     * root 2340 with visible bottom 1400 gives 940, minus a 126 px navigation bar on API 20+ gives
     * 814. Only positive values are stored, so the last real measurement survives while the
     * keyboard is closed.
     */
    private int getKeyboardHeight() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int height = activity.getWindow().getDecorView()
                .getRootView().getHeight() - r.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            height -= getNavigationBarHeight();
        }
        if (height > 0) {
            preferences.edit().putInt("soft_input_height", height).apply();
        }
        return height;
    }

    final void showTextInput() {
        recordButton.setVisibility(View.GONE);
        inputText.setVisibility(View.VISIBLE);
        modeIcon.setImageResource(R.mipmap.ic_keybord);
    }

    final void hideToolPanel() {
        toolPanel.setVisibility(View.GONE);
        moreIcon.setImageResource(R.mipmap.ic_image_text_add);
    }

    final void hideRecordPanel() {
        recordPanel.setVisibility(View.GONE);
    }

    /**
     * Pins the container to its current pixel height with weight 0, so it stops taking a share of
     * leftover space while keyboard and panel swap; RestoreWeightTask later sets the weight back
     * to 1.
     */
    final void resetInputContainer() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputContainer.getLayoutParams();
        layoutParams.height = inputContainer.getHeight();
        layoutParams.weight = 0.0F;
    }

    final void switchToVoice() {
        recordButton.setVisibility(View.VISIBLE);
        inputText.setVisibility(View.GONE);
        modeIcon.setImageResource(R.mipmap.ic_talk);
        if (extraPanel.isShown()) {
            hideExtraPanel(false);
        } else {
            hideKeyboard();
        }
    }

    /**
     * The panel gets the keyboard's height: the live measurement, else the stored one, else 270 dp
     * (810 px at density 3). The keyboard is hidden before the panel appears, so the panel fills
     * the space the keyboard used.
     */
    final void showExtraPanel() {
        int height = getKeyboardHeight();
        if (height == 0) {
            height = preferences.getInt("soft_input_height", this.dpToPx(270));
        }
        hideKeyboard();
        android.view.ViewGroup.LayoutParams layoutParams = extraPanel.getLayoutParams();
        layoutParams.height = height;
        extraPanel.setVisibility(View.VISIBLE);
    }

    final void showToolPanel() {
        toolPanel.setVisibility(View.VISIBLE);
        moreIcon.setImageResource(R.mipmap.ic_talk);
    }

    final void showRecordPanel() {
        recordPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Focus is requested first and the show request is posted, so it runs later from the field's
     * message queue, after the focus request.
     */
    public void showKeyboard() {
        inputText.requestFocus();
        inputText.post(new ShowKeyboardTask(this));
    }

    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(this.inputText.getWindowToken(), 0);
    }

    /**
     * RestoreWeightTask sets weight 1 again 200 ms later, undoing resetInputContainer.
     */
    public void restoreWeightLater() {
        inputText.postDelayed(new RestoreWeightTask(this), 200L);
    }

    public InputBarHelper bindVoiceToggle(View view) {
        toggleButton = view;
        view.setOnClickListener(new PanelToggleClickListener(this));
        return this;
    }

    public InputBarHelper setSendButton(Button sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    /**
     * The touch listener and text watcher installed here use extraPanel, moreIcon, inputContainer,
     * sendButton and toggleButton, so those must be set before the user touches or types.
     */
    public InputBarHelper bindInputText(EditText editText) {
        inputText = editText;
        inputText.requestFocus();
        inputText.setOnTouchListener(new EditTextTouchListener(this));
        inputText.addTextChangedListener(new InputTextWatcher(this));
        return this;
    }

    public InputBarHelper bindModeIcon(ImageView modeIcon) {
        this.modeIcon = modeIcon;
        modeIcon.setOnClickListener(new InputModeClickListener(this));
        return this;
    }

    public InputBarHelper setRecordPanel(LinearLayout recordPanel) {
        this.recordPanel = recordPanel;
        return this;
    }

    public InputBarHelper setExtraPanel(RelativeLayout extraPanel) {
        this.extraPanel = extraPanel;
        return this;
    }

    public InputBarHelper setRecordButton(RecordButton recordButton) {
        this.recordButton = recordButton;
        return this;
    }

    /**
     * Does nothing when the panel is not shown; with reopenKeyboard true the keyboard takes the
     * space back.
     */
    public void hideExtraPanel(boolean reopenKeyboard) {
        if (extraPanel.isShown()) {
            extraPanel.setVisibility(View.GONE);
            if (reopenKeyboard) {
                showKeyboard();
            }
        }
    }

    public InputBarHelper bindMoreIcon(ImageView moreIcon) {
        this.moreIcon = moreIcon;
        moreIcon.setOnClickListener(new MoreButtonClickListener(this));
        return this;
    }

    public InputBarHelper setInputContainer(LinearLayout inputContainer) {
        this.inputContainer = inputContainer;
        return this;
    }

    /**
     * Measuring this way also stores the height whenever it is positive, as getKeyboardHeight
     * does.
     */
    public boolean isKeyboardShown() {
        return getKeyboardHeight() != 0;
    }

    /**
     * Rounds half up: 270 dp at density 2.75 is 742.5, plus 0.5 gives 743.
     */
    public int dpToPx(int dp) {
        return (int) (((float) dp) * (activity.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5F);
    }

    public InputBarHelper setToolPanel(LinearLayout toolPanel) {
        this.toolPanel = toolPanel;
        return this;
    }
}
