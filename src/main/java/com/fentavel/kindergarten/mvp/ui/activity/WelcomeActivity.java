/*
 * Runs the first-launch guide: three fixed images are shown in a pager with a page indicator, and
 * a button leads on. Pressing the button opens LoginActivity, calls UserManager's
 * markFirstLoginDone, then finishes, so pressing back from login does not return to the guide.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.indicator.NormalIndicator;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎引导页
 */
public class WelcomeActivity extends BaseActivity {

    private static final int[] guideImageIds = {R.mipmap.bag1, R.mipmap.bag2, R.mipmap.bag3};

    @BindView(R.id.viewPager)
    GlideViewPager viewPager;
    @BindView(R.id.normalIndicator)
    NormalIndicator normalIndicator;
    @BindView(R.id.button)
    TextView button;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        super.initData();

        // The int array is boxed into a list because the page builder takes its data objects as a
        // list.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < guideImageIds.length; i++) {
            data.add(guideImageIds[i]);
        }
        PageBean.Builder<Integer> builder = new PageBean.Builder<>();
        builder.setDataObjects(data);
        builder.setIndicator(normalIndicator);
        builder.setOpenView(button);
        PageBean config = builder.builder();
        // Each page inflates item_iageview and sets its icon from the element. The element is
        // always one of the drawable ids added above, so the Integer cast holds.
        viewPager.setPageListener(config, R.layout.item_iageview,
                (view, elementBean) -> {
                    ImageView imageView1 = view.findViewById(R.id.icon);
                    imageView1.setImageResource((Integer) elementBean);
                });
        button.setOnClickListener(v->{
            startActivity(new Intent(this, LoginActivity.class));
            UserManager.getInstance().markFirstLoginDone(getContext());
            // Finishing removes the guide from the back stack after login has been started and the
            // first-login mark has been written.
            finish();
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
