package com.fentavel.kindergarten.mvp.ui.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.BabyListAdapter;
import com.fentavel.kindergarten.adapter.SchoolSelectAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.ISelectClassView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;
import com.fentavel.kindergarten.presenter.SelectPresenter;

import java.util.List;

/**
 * One list serves both roles: users with role_id 3 pick from the BabyBean list, and everyone else
 * picks a school.
 */
public class SelectClassActivity extends BaseActivity<SelectPresenter> implements ISelectClassView {
    @BindView(R.id.topBar)
    QMUITopBar topBar;

    @BindView(R.id.list_view)
    ListView mListView;
    private BabyListAdapter babyAdapter;
    private boolean isParent = false;
    private SchoolSelectAdapter schoolAdapter;



    /**
     * @return 当前页面对应的布局layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calss;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // isParent decides which adapter is created, and only that one is non-null. showBabies,
        // showSchools and the item click handler must follow the same branch.
        isParent = UserManager.getInstance().getUser().getRole_id()==3;
        topBar.addLeftImageButton(R.drawable.ic_back,R.id.left).setOnClickListener(v -> {
            finish();
        });
        topBar.setTitle("选择班级");

        if(isParent) {
            // 获取班级列表
            babyAdapter = new BabyListAdapter();
            mListView.setAdapter(babyAdapter);
            presenter.getBabyList();

        }else {
            // 获取学校列表
            schoolAdapter = new SchoolSelectAdapter();
            mListView.setAdapter(schoolAdapter);
            presenter.getSchool();
        }
        // A tap marks the item and asks the presenter to switch. The presenter's observers toast
        // the result.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            if(isParent) {
                babyAdapter.setSelectedPosition(i);
                presenter.changeBaby(babyAdapter.getItem(i).getId());
            }else {
                schoolAdapter.setSelectedPosition(i);
                presenter.changeSchool(schoolAdapter.getItem(i).getId());
            }
        });
    }

    /**
     * 展示班级下拉列表
     *
     * @param list 班级列表
     */
    @Override
    public void showBabies(List<BabyBean> list) {
        // Reached only in the parent branch. In the other branch babyAdapter is null here.
        babyAdapter.setItems(list);
    }

    /**
     * 展示学校下来列表
     *
     * @param list 学校列表
     */
    @Override
    public void showSchools(List<SchoolBean> list) {
        // Reached only in the non-parent branch, where schoolAdapter was created.
        schoolAdapter.setItems(list);
    }

    @Override
    protected SelectPresenter createPresenter() {
        return new SelectPresenter();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }
}
