/*
 * Shows the recipes for one calendar date and lets role-4 users open an editor per meal or copy
 * the week's recipes into the next week. initData wires the top bar, the adapter and the calendar
 * listeners and puts today's date in the date label. Both a calendar selection and onResume ask
 * the presenter for recipes, and the presenter answers through showRecipes, which refills the one
 * list the adapter already holds. The label text in dateView is the date that onResume, the editor
 * intent and the copy request all read.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dratelor.ivbaby.util.DensityUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.RecipeAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.RecipeView;
import com.fentavel.kindergarten.presenter.RecipePresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.RecipeBean;
import com.fentavel.kindergarten.utils.TipViewFactory;
import com.fentavel.kindergarten.utils.TimeUtils;

import logging.core.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecipeActivity extends BaseActivity<RecipePresenter> implements RecipeView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener {
    @BindView(R.id.recipe_top_bar)
    QMUITopBar topBar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.mouth)
    TextView dateView;
    @BindView(R.id.al_left)
    TextView leftView;
    @BindView(R.id.al_right)
    TextView rightView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Gives the same zero-padded year-month-day shape that onCalendarSelect builds by hand, so the
     * label keeps one format whichever path set it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private RecipeAdapter adapter;
    private String currentDate;
    /**
     * Decides in showRecipes between five fixed meal slots and the raw server list.
     */
    private boolean isAdmin;
    /**
     * Built on the first tap of the copy button and reused after that.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe;
    }

    /**
     * The only list instance the adapter ever gets, so positions here are adapter positions;
     * showRecipes clears and refills it in place.
     */
    List<RecipeBean> recipes = new ArrayList<>();

    @Override
    protected RecipePresenter createPresenter() {
        return new RecipePresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        // This local shadows the field of the same name and is copied into it further down.
        String currentDate = TimeUtils.getCurrentDate(dateFormat);
        topBar.setTitle("食谱");
        topBar.addLeftImageButton(R.mipmap.ic_left, R.id.topbar_back).setOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Role id 4 turns on the fixed slots in showRecipes and the copy button. Everyone else
        // sees only what the server returns, with an empty-list tip.
        if (UserManager.getInstance().getUser().getRole_id() == 4) {
            isAdmin = true;
            topBar.addRightTextButton("复制", R.id.topbar_copy).setOnClickListener(view -> {
                // Building the dialog lazily means the layout is inflated only if the copy button
                // is used.
                if (dialog == null)
                    initCopyDialog();
                dialog.show();
            });
            adapter = new RecipeAdapter(isAdmin);
        } else {
            isAdmin = false;
            adapter = new RecipeAdapter(false);
            // Only non-admins get an empty view, because the admin list always holds five slot
            // entries and never looks empty.
            adapter.setEmptyView(TipViewFactory.createTipView(this, "暂时没有食谱", R.mipmap.ic_no_recipe, 0, null));
        }
        adapter.bindToRecyclerView(recyclerView);
        // The label text is passed as the date, and the tapped recipe's type as the meal, which in
        // the slotted list is also its position.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this, AddRecipeActivity.class);
            intent.putExtra("time", dateView.getText().toString());
            intent.putExtra("type", recipes.get(position).getType());
            startActivity(intent);
        });
        // The adapter gets the same list instance that showRecipes refills later, so it only has
        // to call notifyDataSetChanged.
        adapter.setNewData(recipes);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        this.currentDate = currentDate;
        // onResume sends this label text to presenter.getRecipe, so the label has to hold a valid
        // date before the first fetch.
        dateView.setText(currentDate);
        // The arrow labels page the calendar back or forward with animation; the calendar library
        // drives any date change that follows.
        leftView.setOnClickListener((v) -> mCalendarView.scrollToPre(true));
        rightView.setOnClickListener((v) -> mCalendarView.scrollToNext(true));
    }

    /**
     * Builds the confirmation dialog behind the copy button. The confirm handler sends the label
     * date to presenter.copyRecipe and then dismisses; it refers to the dialog field, which is
     * only assigned further down, but it can only run after show, when the field is set.
     */
    private void initCopyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dwonload_dialog, null);
        TextView messageView = view.findViewById(R.id.download_message);
        TextView confirmView = view.findViewById(R.id.d_conform);
        TextView cancelView = view.findViewById(R.id.d_cancl);
        messageView.setText("会覆盖原有内容，是否复制本周食谱到下周？");
        confirmView.setOnClickListener(v -> {
            presenter.copyRecipe(dateView.getText().toString());
            dialog.dismiss();
        });
        cancelView.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorTrans)));
        // The window is sized to 300 by 155 dp, converted to pixels, and centred horizontally.
        lp.width = DensityUtil.dp2px(300.0F);
        lp.height = DensityUtil.dp2px(155.0F);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Logger.tag("RecipeActivity").debug("onCalendarSelect");
        int month = calendar.getMonth();
        currentDate = String.format(Locale.CHINA, "%d-%02d-%02d", calendar.getYear(), month, calendar.getDay());
        // Fetches the recipes for the newly picked date; the result arrives in showRecipes.
        presenter.getRecipe(currentDate);
        // The request already holds its own copy of the string, so setting the label after it
        // changes nothing for this fetch.
        dateView.setText(currentDate);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void showRecipes(List<RecipeBean> recipeBeans) {
        recipes.clear();
        int i;
        if (isAdmin) {
            for (i = 0; i < 5; i++) {
                RecipeBean bean = new RecipeBean();
                bean.setType(i);
                recipes.add(bean);
            }
            if (recipeBeans.size() > 0) {
                for (i = 0; i < recipeBeans.size(); i++) {
                    RecipeBean recipeBean = recipeBeans.get(i);
                    recipes.set(recipeBean.getType(), recipeBean);
                }
            }
        } else
            recipes.addAll(recipeBeans);
        // A full refresh is enough because the adapter holds this same list instance.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWeekChange(List<Calendar> schemes) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from AddRecipeActivity goes through here, so the list is fetched again for
        // the date on the label.
        presenter.getRecipe(dateView.getText().toString());
    }
}
