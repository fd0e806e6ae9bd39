/*
 * Renders one chat voice message and plays its audio when the bubble is tapped. bindData stores
 * the chat and audio info and writes the duration text. A debounced click on the content area
 * calls playAudio, which plays a local file when one exists or otherwise starts a download mission
 * whose Succeed status leads to playback. playAudioFile starts MediaUtil playback and the bubble's
 * frame animation, and a one-shot event listener resets the animation. bindData has to run before
 * clicks do anything, because onContentClick returns early while chatInfo is null.
 */
package com.lantabex.vot.elem.cht;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.util.FileUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.FileDirUtil;
import com.lantabex.vot.ut.MediaUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Locale;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public class VoiceIt extends ChatBaseIt {

  @BindView(R.id.tv_total_time) public TextView mTvTotalTime;
  @BindView(R.id.iv_chat_content) public ImageView mIvChatContent;
  @BindView(R.id.rl_content) public RelativeLayout mRlContent;
  public AudioInfo audioInfo;
  public ChatContentInfo chatInfo;

  public VoiceIt(Context context, UserInfo userBean, boolean isRight) {
    super(context, userBean, isRight);
  }

  @Override public int getLayoutId() {
    // Own messages use the item_audio_me layout and others use item_audio_you, so the same class
    // draws both sides of the conversation.
    return isSelf ? R.layout.item_audio_me : R.layout.item_audio_you;
  }

  @Override public void bindListeners() {
    super.bindListeners();
    // Clicks on the whole content area, not just the icon, go through the debounce helper to
    // onContentClick, so rapid taps do not start several plays.
    RxViewUtil.debounceClick(mRlContent, this::onContentClick);
  }

  @Override public void bindData(BaseMsgInfo item, int position) {
    super.bindData(item, position);
    chatInfo = item.getChatMessageBean();
    // The audio info comes from the same message body as chatInfo, and both fields are read later
    // by playAudio.
    audioInfo = item.getChatMessageBean().messageBody.voice;
    // ltime is split into minutes and seconds by 60. For example, 125 gives m=2 and s=5, shown as
    // 2‘5", while 45 gives m=0 and falls to the seconds-only form 45".
    int ltime = audioInfo.ltime;
    int m = ltime / 60;
    int s = ltime % 60;
    if (m > 0) {
      mTvTotalTime.setText(String.format(Locale.getDefault(), "%d‘%d\"", m, s));
    } else {
      // %s with an int argument prints the boxed number's text, so the result matches %d here.
      mTvTotalTime.setText(String.format(Locale.getDefault(), "%s\"", s));
    }
  }

  /** 播放音频 */
  @SuppressLint("CheckResult") public final void playAudio() {

    // Only for own messages, audioInfo.url is first tried as a local file path. If that file
    // exists, it is played directly and the cache and download are skipped.
    if (isSelf) {
      String url = audioInfo.url;
      if (FileUtils.isFileExists(url)) {
        playAudioFile(url);
        return;
      }
    }

    String id = chatInfo.id;
    // The cache file is keyed by the chat message id, so each message maps to one file, and once
    // that file exists it is played without downloading again.
    File audioFile = FileDirUtil.getAudioFile(id);
    String parent = audioFile.getParent();
    String absolutePath = audioFile.getAbsolutePath();

    if (audioFile.exists()) {
      playAudioFile(absolutePath);
    } else {
      // The mission is built from the remote url, the message id and the cache file's parent
      // directory. When it succeeds, absolutePath is the path handed to playback.
      Mission mission = new Mission(audioInfo.url, id, parent, true, false);
      RxDownload mRxDownload = RxDownload.INSTANCE;

      // Status updates are observed on the main thread because onDownloadStatus may call
      // playAudioFile, which touches the image view.
      mRxDownload.a(mission, false)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(status -> onDownloadStatus(absolutePath, status), e -> {
          }, () -> {
          });

      mRxDownload.c(mission).subscribe(downloadStatus -> {
      });
    }
  }

  /**
   * The image view's drawable must be an AnimationDrawable, otherwise the cast throws
   * ClassCastException. Playback starts before the animation, and the listener set afterwards ends
   * both the animation and itself.
   */
  public final void playAudioFile(String absolutePath) {
    MediaUtil.getInstance().play(absolutePath);
    AnimationDrawable animationDrawable = (AnimationDrawable) mIvChatContent.getDrawable();
    animationDrawable.start();

    // When MediaUtil fires its event, the animation stops, returns to frame 0 and clears the
    // listener, so later playbacks in other rows do not stop this row's animation.
    MediaUtil.getInstance().setEventListener(() -> {
      animationDrawable.stop();
      animationDrawable.selectDrawable(0);
      MediaUtil.getInstance().setEventListener(null);
    });
  }

  // ----------------------------------------------------------------------------------------------
  // ◆◆◆                                         事件                                             ◆◆◆
  // ----------------------------------------------------------------------------------------------

  /** 点击了信息内容 */
  private void onContentClick(Object t) throws Exception {
    // Taps before bindData has supplied chatInfo do nothing, since playAudio dereferences chatInfo
    // and audioInfo.
    if (chatInfo == null) return;
    playAudio();
  }

  private void onDownloadStatus(String absolutePath, Status status) throws Exception {
    // Only a Succeed status triggers playback; every other status passing through is ignored.
    if (status instanceof Succeed) {
      playAudioFile(absolutePath);
    }
  }
}
