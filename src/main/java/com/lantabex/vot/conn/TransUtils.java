/*
 * Provides reusable RxJava transformers that subscribe upstream on the io scheduler and deliver
 * results on the Android main thread. Two of them also store the returned users through
 * ObjectBoxUtil, after ParseMsg converts them, as a side step before results reach the main
 * thread. persistCommUser and applyRetrySchedulers also let TimeoutRetry resubscribe after a
 * network timeout or failed connection.
 */
package com.lantabex.vot.conn;

import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserSInfo;
import com.lantabex.vot.ut.ObjectBoxUtil;
import com.lantabex.vot.ut.ParseMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TransUtils {

    /**
     * There is no retry step here, unlike persistCommUser, so the first error goes straight to the
     * subscriber.
     */
    public static ObservableTransformer<Map<String, UserSInfo>, Map<String, UserSInfo>> persistUserMap() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Map<String, UserSInfo>>() {
                    @Override
                    public void accept(Map<String, UserSInfo> usMap) throws Exception {
                        // The map keys are ignored and each value is parsed and stored in turn. An
                        // empty map stores nothing and is still passed downstream.
                        for (Map.Entry<String, UserSInfo> entry : usMap.entrySet()) {
                            ObjectBoxUtil.getInstance().addUpDataUser(ParseMsg.getInstance().parseUser(entry.getValue()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer<CommonUserInfo, CommonUserInfo> persistCommUser() {
        return observable -> observable
                .retryWhen(new TimeoutRetry())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<CommonUserInfo>() {
                    @Override
                    public void accept(CommonUserInfo info) throws Exception {
                        if (info == null) {
                            return;
                        }
                        // This runs on the io thread because it comes before observeOn. Only the
                        // nested user object is stored, not the whole CommonUserInfo.
                        ObjectBoxUtil.getInstance().addUpDataUser(ParseMsg.getInstance().parseUser(info.user));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only switches threads; errors pass straight through to the subscriber.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same thread switching as applySchedulers, with TimeoutRetry deciding whether to resubscribe
     * after an error.
     */
    public static <T> ObservableTransformer<T, T> applyRetrySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable
                        .retryWhen(new TimeoutRetry())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
