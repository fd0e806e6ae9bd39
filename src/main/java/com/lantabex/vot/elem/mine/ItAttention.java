/*
 * A list row for one user, showing the avatar, the translated nickname, a gender icon and an age
 * text. The whole row and a separate attention icon are both debounced. A row click goes to the
 * listener passed in, which can read the UserInfo from the view tag. An icon click instead posts
 * the user's uid on the default EventBus under the tag cancelAttention. attentionState is fixed
 * for the item and decides whether the icon shows.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;

import org.simple.eventbus.EventBus;

public class ItAttention extends SimpleItem<UserInfo> {

    @BindView(R.id.iavHeader)
    public ImageView mIvHeader;

    @BindView(R.id.iavTvName)
    public TextView mTvName;

    @BindView(R.id.itAvAge_Tv)
    public TextView ageTv;

    @BindView(R.id.iavIvAuthentication)
    public ImageView mIvAttention;

    @BindView(R.id.item_fg_author_genderiv)
    public ImageView genderIv;

    /**
     * Zero shows the attention icon on every row bound by this item, and any other value hides it.
     */
    public int attentionState;

    public View.OnClickListener clickListener;

    public ItAttention(View.OnClickListener clickListener, int attentionState) {
        this.clickListener = clickListener;
        this.attentionState = attentionState;
    }

    @Override
    public void initViews() {
        super.initViews();
        RxViewUtil.debounceClickListener(view, clickListener);
    }

    @Override
    public void bindData(final UserInfo info, int i) {
        view.setTag(info);
        mTvName.setText(ConvertLanguageUtil.getInstance().transitionContent(info.nickname));
        // info.head must not be null, because its url is read directly. While the image loads, or
        // if loading fails, the default head shows, and it is cropped to a circle like the real
        // image.
        Glide.with(mIvHeader).load(info.head.url)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .transform(new CircleCrop())
                .into(mIvHeader);

        // 是否关注
        mIvAttention.setVisibility(attentionState == 0 ? View.VISIBLE : View.GONE);

        // A gender of 1 shows one icon, and every other value, including unknown ones, shows the
        // other.
        genderIv.setImageResource(info.gender == 1 ? R.mipmap.infobox_nan : R.mipmap.infobox_nv);

        ageTv.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("age", info.age)));
        // A fresh listener is set on each bind, so a reused row posts the uid of the user it shows
        // now, not the earlier one.
        RxViewUtil.debounceClickListener(mIvAttention, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(info.uid,"cancelAttention");
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_fg_attention_ilv;
    }


}
