/*
 * Chat row that shows a text or greeting message, with the color and size taken from the sender's
 * settings and any URLs made clickable. bindData fills the text and rebuilds a long-press popup.
 * For the user's own messages that popup offers revoke, which either posts a withdraw event or,
 * for users without revoke rights, opens a membership dialog leading to the purchase flow. The
 * constructor keeps the RxJava transformer that this purchase flow uses and injects netService
 * through ARouter.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.CoCliSpTVw;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * 文本
 */
public class TextItem extends ChatBaseIt {

    @Autowired public NetService netService;

    @BindView(R.id.mTvChatcontent) public CoCliSpTVw mTvChatcontent;    //聊天内容
    @BindView(R.id.mTvChatContentTranslate) public TextView mTvChatContentTranslate;
    @BindView(R.id.mLlContent) public LinearLayout mLlContent;

    /**
     * Passed unchanged to BuyUtil.getBuyWay in buySvip.
     */
    public ObservableTransformer transformer;
    /**
     * Sender of the current message, set in bindData. It hides the parent's userInfo, which the
     * revoke check and buySvip read through super.
     */
    public UserInfo userInfo;
    /**
     * When true, revoke posts the withdraw event without checking special status or vipgrade.
     */
    public boolean revokeAllowed;

    public TextItem(Context context, UserInfo currentUser, boolean isSelf, ObservableTransformer transformer) {
        super(context, currentUser, isSelf);
        this.transformer = transformer;
        ARouter.getInstance().inject(this);
    }

    /**
     * Replaced by initPopup on every bindData call; both long-click listeners show whichever
     * instance is current.
     */
    public QMUIListPopup popup;

    @Override public int getLayoutId() {
        // isSelf picks the layout for own versus received messages.
        return isSelf ? R.layout.chat_item_morderfrom : R.layout.chat_item_from;
    }

    @Override
    public void bindData(BaseMsgInfo msgInfo, final int position) {
        super.bindData(msgInfo, position);
        ChatContentInfo chatMessageBean = msgInfo.getChatMessageBean();
        if (chatMessageBean != null) {
            String messageContent = chatMessageBean.messageBody.content;
            userInfo = chatMessageBean.user;
            // Empty text shows a not-supported notice. Otherwise the content goes through
            // ConvertLanguageUtil and then linkifyContent, which sets the text itself.
            if (TextUtils.equals(chatMessageBean.msgType, "text")) {    //普通消息
                if (TextUtils.isEmpty(messageContent)) {
                    mTvChatcontent.setText(R.string.request_image_type_not_support);
                } else {
                    linkifyContent(ConvertLanguageUtil.getInstance().transitionContent(messageContent));
                }
            } else if (TextUtils.equals(chatMessageBean.msgType, "hello")) {  //打招呼
                // Empty text or exactly "Hi!" is replaced by a localized line naming
                // peerInfo.nickname, with one wording for own greetings and one for received ones.
                // Any other greeting text is shown without link handling, and other message types
                // leave the text as it was.
                if (TextUtils.isEmpty(messageContent) || TextUtils.equals("Hi!", messageContent)) {
                    if (isSelf) {
                        mTvChatcontent.setText(String.format(context.getString(R.string.dif_hints), peerInfo.nickname));
                    } else {
                        mTvChatcontent.setText(String.format(context.getString(R.string.say_hi_to_someone), peerInfo.nickname));
                    }
                } else {
                    mTvChatcontent.setText(ConvertLanguageUtil.getInstance().transitionContent(messageContent));
                }
            }

            // Zero means no custom value, so the color and size stay as the view already had them,
            // including values from a message bound earlier.
            if(userInfo.textColor != 0){
                try{
                    mTvChatcontent.setTextColor(userInfo.textColor);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            if(userInfo.textSize != 0){
                // The size is applied in sp.
                mTvChatcontent.setTextSize(TypedValue.COMPLEX_UNIT_SP,userInfo.textSize);
            }
        }
        // Rebuilt on every bind because rows are recycled and the entries depend on isSelf.
        initPopup();
        // Both the bubble container and the text open the popup; returning true consumes the long
        // press so no click follows.
        mLlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                popup.setAnimStyle(3);
                popup.setPreferredDirection(0);
                popup.show(v);
                return true;
            }
        });

        mTvChatcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                popup.setAnimStyle(3);
                popup.setPreferredDirection(0);
                popup.show(v);
                return true;
            }
        });

    }

    /**
     * Holds the URL being linkified or clicked, shared by every span of this row.
     */
    public String url;

    /**
     * Only own messages get the revoke entry; for received messages the list is empty.
     */
    public final void initPopup() {
        List<String> data = new ArrayList<>();
        if(this.isSelf){
            data.add(context.getString(R.string.revoke));
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.simple_list_item, data);
        popup = new QMUIListPopup(context, 2, adapter);
        popup.create(QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //判断是不是特殊人物，是就可以随意撤回
                    if(!revokeAllowed && !ComUtil.getInstance().isSpecial(TextItem.super.userInfo) && TextItem.super.userInfo.vipgrade <=1){
                        showDialog("revoke");
                    }else{
                        EventBus.getDefault().post(TextItem.this.view.getTag(), "withdraw_message");
                    }
                // Dismissed after either branch.
                popup.dismiss();
            }
        });
    }

    /**
     * The callback forwards push to buySvip, which labels the purchase source with it, and returns
     * false.
     */
    public final void showDialog(final String push){
        MessageDialog.W((AppCompatActivity) context, R.string.select_weixin_title, R.string.open_svip, R.string.open_member, R.string.cancel)
                .S(((dialog, v) -> {
                    buySvip(push, dialog, v);
                    return false;
                }));
    }

    private  boolean buySvip(String push, BaseDialog dialog, View v) {
        // Example: push "revoke" gives the source label "聊天-svip-revoke"; the uid comes from the
        // parent's userInfo.
        BuyUtil.getInstance().getBuyWay(1, transformer, super.userInfo.uid, "聊天-" + "svip-"+push);
        return false;
    }


    public final void linkifyContent(String str) {
        SpannableString sp = new SpannableString(str);   //将其转换成可点击的超链接格式
        // Matches http, https or ftp URLs, or hosts starting with www, followed by a 2–4 letter
        // final part, an optional port and an optional path; case is ignored.
        String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        int i = 0;
        while(matcher.find(i)){
            i = matcher.end();
            url = matcher.group();
            // Resolved per match and captured for updateDrawState.
            final int color = ContextCompat.getColor(context, R.color.link_text);
            sp.setSpan(new URLSpan(url){
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // open the link of the clicked span, not the last one matched
                    url = getURL();
                    if (!url.contains("http")){url = "http://"+url;}
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in the link_text color with an underline, whatever text
                    // color bindData set.
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, i - url.length(), i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        }
        mTvChatcontent.setText(sp);
        // LinkMovementMethod routes taps on the text to each URLSpan's onClick.
        mTvChatcontent.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
