// Stand-in for timelinestepview's TimeLineStepView: a vertical list of steps drawn by the caller's callback.
package com.joketng.timelinestepview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.joketng.timelinestepview.OrientationShowType;
import com.joketng.timelinestepview.adapter.TimeLineStepAdapter;

import java.util.List;

public class TimeLineStepView extends RecyclerView {

    public interface OnInitDataCallBack {
        /** Puts the step's own views into container. */
        void createCustomView(ViewGroup parent, ViewGroup container, TimeLineStepAdapter.CustomViewHolder holder);

        void onBindDataViewHolder(TimeLineStepAdapter.CustomViewHolder holder, int position);
    }

    public TimeLineStepView(Context context) {
        this(context, null);
    }

    public TimeLineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void initData(List<?> data, OrientationShowType type, OnInitDataCallBack callBack) {
        setAdapter(new TimeLineStepAdapter(data, callBack));
    }
}
