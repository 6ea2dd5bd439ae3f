/*
 * An overlay that switches between a loading state, with three animated images and a message, and
 * a failed state, with a status icon and a message that can be tapped. The loading flag is shared
 * by showLoading, startAnimation and stopAnimation: showLoading redoes visibility and animation
 * only when not already loading, so repeated calls just update the text. The failed click listener
 * is attached only in the failed state, and showLoading and hideLoading clear it.
 */
package com.dratelor.ivbaby.view;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratelor.ivbaby.R;

public class LoadingView extends FrameLayout {
    /**
     * Created at field initialisation, before the constructor runs; startAnimation sends message 0
     * to it.
     */
    Handler handler = new LoadingHandler(this);
    private Context context;

    private LayoutInflater inflater;

    public LinearLayout animationLayout;

    private LinearLayout parentLayout;

    private TextView dataText;

    private ImageView statusIcon;

    private TextView refreshText;

    ImageView animImg1, animImg2, animImg3;

    private View.OnClickListener failedClickListener;

    boolean loading;

    Animation anim1;

    Animation anim2;

    Animation anim3;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void showMessage(String message) {
        if (dataText.getVisibility() == View.GONE) {
            dataText.setVisibility(VISIBLE);
        }
        dataText.setText(message);
    }

    private void hideAnimationLayout() {
        if (animationLayout.getVisibility() == View.VISIBLE) {
            animationLayout.setVisibility(GONE);
        }
    }

    private void hideStatusIcon() {
        if (statusIcon.getVisibility() == View.VISIBLE) {
            statusIcon.setVisibility(GONE);
        }
    }

    private void initViews() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Inflated without a parent, so the root's layout attributes are ignored and FrameLayout's
        // default match-parent size applies.
        View loadingView = inflater.inflate(R.layout.loading_view_bkg, null);
        addView(loadingView);
        parentLayout = (LinearLayout) loadingView
                .findViewById(R.id.loading_parent_layout);
        dataText = loadingView.findViewById(R.id.loading_data_text);
        statusIcon = loadingView.findViewById(R.id.loading_data_status_icon);
        refreshText = loadingView.findViewById(R.id.loading_refresh_data_text);
        animationLayout = (LinearLayout) loadingView.findViewById(R.id.loading_data_animation_lay);
        animImg1 = loadingView.findViewById(R.id.loading_data_animation_img1);
        animImg2 = loadingView.findViewById(R.id.loading_data_animation_img2);
        animImg3 = loadingView.findViewById(R.id.loading_data_animation_img3);

        // Each image gets its own Animation instance loaded from the same resource.
        anim1 = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        anim2 = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        anim3 = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        setRefreshText();
    }

    private void setRefreshText() {
        if (context == null) {
            return;
        }
        SpannableString builder = new SpannableString(getResources().getString(
                R.string.load_refrsh_data_content));
        // Styles the characters at indices 3 and 4 (end exclusive) with one style and the last
        // character with another, so the string must have at least five characters or setSpan
        // throws.
        builder.setSpan(new TextAppearanceSpan(context,
                R.style.teacher_refresh_btn_style), 3, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(context,
                R.style.teacher_refresh_text_style), builder.length() - 1,
                builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showAnimationLayout() {
        if (animationLayout.getVisibility() == GONE) {
            animationLayout.setVisibility(VISIBLE);
        }
    }

    private void showStatusIcon() {
        if (statusIcon.getVisibility() == GONE) {
            statusIcon.setVisibility(VISIBLE);
        }
    }

    public void hideRefreshText() {
        if (refreshText.getVisibility() == VISIBLE) {
            refreshText.setVisibility(GONE);
        }
    }

    public void showLoading(String message) {
        // When already loading, the setup is skipped so that the running animation is not
        // restarted.
        if (!loading) {
            this.setVisibility(VISIBLE);
            startAnimation();
            showAnimationLayout();
            hideStatusIcon();
            hideRefreshText();
        }
        // The text is set directly rather than through showMessage, so dataText's visibility is
        // left unchanged.
        dataText.setText(message);
        // Clearing the listener keeps a tap during loading from triggering the failed action.
        this.setOnClickListener(null);
    }

    public void hideLoading() {
        // Hides the whole overlay; the status icon and the message keep their state for the next
        // show.
        this.setVisibility(GONE);
        hideAnimationLayout();
        stopAnimation();
        this.setOnClickListener(null);
    }

    public void showFailed(String message) {
        this.setVisibility(VISIBLE);
        hideAnimationLayout();
        stopAnimation();
        showMessage(message);
        showStatusIcon();
        // The listener is read now, so one set later takes effect only on the next showFailed.
        this.setOnClickListener(failedClickListener);

    }

    public void startAnimation() {
        // loading=true时不再发送消息,所以之前加载中的动画不删除
        loading = true;
        handler.sendEmptyMessage(0);
    }

    public void stopAnimation() {
        // Resetting the flag lets the next showLoading run its full setup again.
        loading = false;
        animImg1.clearAnimation();
        animImg2.clearAnimation();
        animImg3.clearAnimation();
    }

    public void setFailedClickListener(View.OnClickListener listener) {
        failedClickListener = listener;
    }

    public void setParentLayoutBackground(int color) {
        parentLayout.setBackgroundColor(color);
    }

    public void setStatusIcon(int resId) {
        statusIcon.setImageResource(resId);
    }
}
