/*
 * Read-only panel of a user's basic profile. initView writes the user id directly. For every other
 * attribute it looks up display text by category key and the user's stored value, then passes that
 * text through a language converter before setting it. The user comes from router injection and
 * the text views from view binding, so both must be in place before initView runs.
 */
package com.lantabex.vot.elem.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvavan.framework.base.BaseMVPFragment;
import com.jalvavan.framework.mvp.IPresenter;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;

/**
 * 基础资料界面
 */

@Route(path = "/fragment/BasicsInfoFragment")
public class BasicInfoFr extends BaseMVPFragment implements View.OnClickListener {

    @Autowired
    public UserInfo userInfo;


    @BindView(R.id.mTvId)
    public TextView mTvId;

    @BindView(R.id.mTvHigh)
    public TextView mTvHigh;

    @BindView(R.id.mTvWeight)
    public TextView mTvWeight;

    @BindView(R.id.mTvEmotion)
    public TextView mTvEmotion;

    @BindView(R.id.mTvWork)
    public TextView mTvWork;

    @Autowired
    public int type;


    @BindView(R.id.education_tv)
    public TextView education_tv;

    @BindView(R.id.mTvIncome)
    public TextView mTvIncome;

    @BindView(R.id.mTvTongJu)
    public TextView mTvTongJu;

    @BindView(R.id.friend_tv)
    public TextView friend_tv;

    @BindView(R.id.likeBabyTv)
    public TextView likeBabyTv;

    @BindView(R.id.tvBlood)
    public TextView tvBlood;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.flagment_user_person_basic_other, container, false);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void initView() {
        // The uid is set as it is, without the lookup and conversion the other rows use.
        mTvId.setText(userInfo.uid);
        // Every row below applies the same pair of calls. It calls CheMsgUtil.getContentName with
        // a category key and the user's value for it, then ConvertLanguageUtil.transitionContent
        // on that result, and sets the returned text on the row's view.
        mTvHigh.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("height", userInfo.height)));
        mTvWeight.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("weight", userInfo.weight)));
        mTvEmotion.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("marriage", userInfo.marriage)));
        mTvWork.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("work", userInfo.work)));
        education_tv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("education", userInfo.education)));
        mTvIncome.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("income", userInfo.income)));
        tvBlood.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("blood", userInfo.blood)));
        // mTvTongJu shows the "cohabitation" key, likeBabyTv shows "wantchild" and friend_tv shows
        // "friendsfor". View names and keys differ, so match rows by key when adding or changing
        // them.
        mTvTongJu.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("cohabitation", userInfo.cohabitation)));
        likeBabyTv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("wantchild", userInfo.wantchild)));
        friend_tv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().
                getContentName("friendsfor", userInfo.friendsfor)));
    }
}
