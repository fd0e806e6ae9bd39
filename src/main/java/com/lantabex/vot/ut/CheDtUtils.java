/*
 * Fetches gift resources ahead of use. Ten seconds after prefetchAniaGift is called, it prefetches
 * each gift's images through FrescoPrefetchImageUtils. If the gift has a quieturl and no local
 * gift file, it also starts an RxDownload Mission that saves the file under the gift's giftid
 * inside the gift resource directory. ZipDownloadSubscriber watches the download status; after a
 * success it calls RxDownload.b.c(mission) while its retry count lasts, then disposes. Two further
 * helpers split a gift list by numeric giftid on either side of 10000.
 */
package com.lantabex.vot.ut;

import android.os.Handler;
import android.text.TextUtils;

import com.android.log.LogUtils;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.FileUtils;
import com.jalvavan.util.rx.RetryWithDelay;
import com.lantabex.vot.elem.cht.info.GiftInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public class CheDtUtils {

    private static void downloadZip(GiftInfo gift, File filePath, int retryCount) {
        // Null arguments make the method return quietly.
        if (gift == null || filePath == null) {
            return;
        }
        // Creates the target folder if needed. If it is missing and cannot be created, nothing is
        // downloaded.
        if (!filePath.exists() && !filePath.mkdirs()) {
            return;
        }
        LogUtils.info("下载动画资源：%s", gift.quieturl);
        // The download URL is quieturl, giftid is passed as the save name and filePath as the
        // folder.
        Mission mission = new Mission(gift.quieturl, gift.giftid, filePath.getAbsolutePath(), true, false);
        try {
            // Errors are first retried through RetryWithDelay, and only then reach the
            // subscriber's onError.
            RxDownload.b.a(mission, true)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .retryWhen(new RetryWithDelay(3, 2000))
                    .subscribe(new ZipDownloadSubscriber(gift, mission, retryCount));
        } catch (Exception e) {
            // Exceptions thrown while the chain is being built are only logged; nothing is
            // downloaded.
            LogUtils.logThrowable(e);
        }
    }

    public static List<GiftInfo> getFlowerList(List<GiftInfo> allGiftInfo) {
        List<GiftInfo> flowerInfo = new ArrayList<>();
        for (GiftInfo info : allGiftInfo) {
            // parseInt throws NumberFormatException on a null or non-numeric giftid, which aborts
            // the whole split. Example: "10001" goes into the flower list, while "5" does not.
            if (Integer.parseInt(info.giftid) > 10000) {
                flowerInfo.add(info);
            }
        }
        return flowerInfo;
    }

    public static List<GiftInfo> getGiftList(List<GiftInfo> allGiftInfo) {
        List<GiftInfo> gift = new ArrayList<>();
        for (GiftInfo info : allGiftInfo) {
            // Both bounds are strict, so a giftid of exactly 10000 lands in neither list.
            if (Integer.parseInt(info.giftid) < 10000) {
                gift.add(info);
            }
        }
        return gift;
    }

    /**
     * synchronized guards only the scheduling step; the loop itself runs later on the Handler's
     * thread.
     */
    public static synchronized void prefetchAniaGift(List<GiftInfo> gifts) {
        if (EmptyUtils.isEmpty(gifts)) {
            return;
        }
        File rootDirFile = FileDirUtil.getGiftResourceDir();
        if (rootDirFile == null) {
            return;
        }
        String rootDir = rootDirFile.getAbsolutePath();
        // new Handler() binds to the calling thread's Looper, so the caller needs a thread with a
        // Looper. The gifts list is read only when the delay ends, so changes made to it in the
        // meantime are seen.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                for (final GiftInfo baseInfo : gifts) {
                    prefetchAniaGift(rootDir, baseInfo);
                }
            }
        }, 10 * 1000);
    }

    private static void prefetchAniaGift(String rootDir, final GiftInfo gift) {
        // Images are prefetched even when the gift has no quieturl to download.
        FrescoPrefetchImageUtils.prefGift(gift);
        // 下载动画资源
        if (TextUtils.isEmpty(gift.quieturl)) {
            return;
        }
        // If the gift file already exists locally, the download is skipped.
        if (FileDirUtil.getGiftFile(gift.giftid).exists()) {
            return;
        }
        String filePath = rootDir + File.separator + gift.giftid;
        // A retry count of 2 lets the subscriber call RxDownload.b.c(mission) at most twice after
        // a success.
        downloadZip(gift, new File(filePath), 2);
    }

    public static class ZipDownloadSubscriber implements Observer<Status> {

        private GiftInfo mGift;
        private Mission mission;
        /**
         * Set in onSubscribe so that later callbacks can end the subscription.
         */
        public Disposable disposable = null;
        private int mRetryCount;

        public ZipDownloadSubscriber(GiftInfo gift, Mission mission, int retryCount) {
            this.mGift = gift;
            this.mission = mission;
            this.mRetryCount = retryCount;
        }

        @Override
        public void onError(Throwable e) {
            dispose(disposable);
            // The result of mission.e() is joined with quieturl only to build this log message.
            LogUtils.error("动画资源下载失败 giftName: %s  filePath: %s", mGift.title, mission.e() + File.separator + mGift.quieturl);
            LogUtils.logThrowable(e);
        }


        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Status value) {

            // Only a Succeed status triggers any work; every other status is ignored.
            if (value instanceof Succeed) {
                RxDownload.b.b(mission)
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                if (FileUtils.isFileExists(file)) {
                                    String path = file.getAbsolutePath();
                                    LogUtils.info("动画资源下载成功 giftName: %s  filePath: %s", mGift.title, path);
                                }
                                // With a start value of 2, the first two runs of this branch each
                                // decrement mRetryCount and call RxDownload.b.c(mission). A third
                                // run finds 0 and disposes.
                                if (mRetryCount > 0) {
                                    mRetryCount--;
                                    RxDownload.b.c(mission);
                                } else {
                                    // 取消订阅
                                    dispose(disposable);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Shares the single mRetryCount field with the success path, so
                                // successes and failures use up one common count.
                                if (mRetryCount > 0) {
                                    mRetryCount--;
                                    RxDownload.b.c(mission);
                                } else {
                                    LogUtils.error("动画资源重复次数耗尽，还是下载失败 giftName:%s giftId:%s zip_url:%s ",
                                            mGift.title, mGift.giftid, mGift.quieturl);
                                    // 取消订阅
                                    dispose(disposable);
                                }
                                // The throwable is logged on every failure, whether or not a retry
                                // was started.
                                LogUtils.logThrowable(e);
                            }
                        });
            }
        }

        @Override
        public void onComplete() {
        }

        private void dispose(Disposable disposable) {
            // The null check covers calls made before onSubscribe has run, and the isDisposed
            // check skips subscriptions that are already disposed.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
