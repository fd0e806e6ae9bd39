/*
 * Keeps one parameter object (areas, user-info options, gifts, sensitive words, show switches,
 * faces), loaded lazily from the "BasicInfo" cache, and answers lookups from it. Every lookup goes
 * through getParameter, which returns the in-memory copy or parses the cached bytes. Lookups fall
 * back to null, an empty string or the default nick-name text when data is missing.
 * getServerParameter sends the stored per-section timestamps to NetService, merges the reply into
 * that same object and writes it back through setParameter. mNetService is set by ARouter
 * injection in the constructor, so it exists before any request.
 */
package com.lantabex.vot.ut;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.log.LogUtils;
import com.jalvavan.util.CacheUtils;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EmptyUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.info.CommInfo;
import com.lantabex.vot.info.ParamInfo;

import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 各种列表数据
 */
public class CheMsgUtil {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile CheMsgUtil mInstance;
    /**
     * In-memory copy of the cached parameters. It stays null until getParameter reads a non-empty
     * cache entry. setParameter only writes the cache and never assigns this field.
     */
    private ParamInfo mBasicInformation;
    private String cacheName = "BasicInfo";
    private String keyName = "basicInfo";
    @Autowired
    public NetService mNetService;

    public static CheMsgUtil getInstance() {
        if (mInstance == null)
            synchronized (CheMsgUtil.class) {
                if (mInstance == null) {
                    mInstance = new CheMsgUtil();
                }
            }
        return mInstance;
    }

    public CheMsgUtil() {
        // Runs the generated injector, which sets mNetService; getServerParameter relies on it.
        ARouter.getInstance().inject(this);
    }

    public List<CommInfo> getAreaList() {
        ParamInfo parameter = getParameter();
        if (parameter == null) {
            return null;
        }
        ParamInfo.AreadataInfo areadata = parameter.areadata;
        if (areadata != null) {
            // May be null when the area section exists but has no list.
            return areadata.area;
        }
        return null;
    }

    public String getAreaName(String id) {
        ParamInfo parameter = getParameter();
        if (parameter == null) {
            // With no parameters at all, an area id resolves to the same default nick-name text as
            // an unknown id.
            return ContextUtils.getContext().getString(R.string.default_nick_name);
        }
        ParamInfo.AreadataInfo areadata = parameter.areadata;
        if (areadata != null) {
            for (CommInfo item : areadata.area) {
                // TextUtils.equals treats two nulls as equal, so a null id matches an area whose
                // id is null.
                if (TextUtils.equals(id, item.id)) {
                    return item.name;
                }
            }
        }
        return ContextUtils.getContext().getString(R.string.default_nick_name);
    }

    public List<CommInfo> getCommInfoList(String filed) {
        ParamInfo.UserInfoListInfo infoItem = getInfoItem(filed);
        if (infoItem != null) {
            return infoItem.option;
        }
        return null;
    }

    /**
     * Looks up the option list of the user-info entry whose field equals filed, then returns the
     * name of the first option with the given id. When nothing matches, the default nick-name
     * string is returned.
     */
    public String getContentName(String filed, String id) {
        ParamInfo.UserInfoListInfo infoItem = getInfoItem(filed);
        if (infoItem != null) {
            for (CommInfo item : infoItem.option) {
                if (TextUtils.equals(id, item.id)) {
                    return item.name;
                }
            }
        }
        return ContextUtils.getContext().getString(R.string.default_nick_name);
    }

    public String getFiltId(String wd) {
        // Masks each phone-like or account-like run with "***". For example, "call 51234567"
        // becomes "call ***", because 5 followed by seven digits matches the first alternative.
        // Any run of 7 to 19 letters, digits, underscores or hyphens is also masked, so
        // "helloworld" becomes "***".
        wd = Pattern.compile("([5|6|9])\\d{7}|[0][9]\\d{8}|[6]\\d{7}|[a-zA-Z0-9_-]{7,19}").matcher(wd).
                replaceAll("***");
        return wd;
    }

    /**
     * Returns the first configured sensitive word contained in string, in list order, or "" when
     * there is no match or no parameters. Callers can test the result for emptiness.
     */
    public String getFiltration(String string) {
        ParamInfo parameter = getParameter();
        if (parameter == null) {
            return "";
        }
        ParamInfo.Sensitive sensitive = parameter.sensitive;
        if (sensitive != null) {
            for (CommInfo item : sensitive.sensitiveword) {
                if (string.contains(item.name)) {
                    return item.name;
                }
            }
        }
        return "";
    }

    public ParamInfo.UserInfoListInfo getInfoItem(String filed) {
        ParamInfo parameter = getParameter();
        if (parameter == null) {
            return null;
        }
        ParamInfo.PublicdataConfigBean publicdata = parameter.publicdata;
        if (publicdata != null) {
            // The first entry with a matching field wins. getServerParameter relies on this when
            // it replaces entries in place.
            for (ParamInfo.UserInfoListInfo item : publicdata.userinfolistobj) {
                if (TextUtils.equals(filed, item.field)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * @功能描述 通过键值拿到对应的参数信息
     */
    public ParamInfo getParameter() {
        // Fast path without locking once the parameters are in memory.
        if (mBasicInformation != null) {
            return mBasicInformation;
        }
        ParamInfo paramInfo;
        synchronized (CheMsgUtil.this) {
            CacheUtils cacheUtils = CacheUtils.getInstance(cacheName);
            try {
                // Checked again inside the lock so concurrent callers parse the cache only once.
                if (mBasicInformation == null) {
                    byte[] aByte = cacheUtils.getBytes(keyName);
                    if (aByte != null && aByte.length > 0) {
                        mBasicInformation = JSON.parseObject(aByte, ParamInfo.class);
                    }
                }
            } catch (Exception e) {
                // A parse or cache failure is logged, and the method then returns whatever
                // mBasicInformation holds, usually null.
                LogUtils.error(e);
            }
            paramInfo = mBasicInformation;
        }
        return paramInfo;
    }

    /**
     * 按本地缓存的时间戳向服务器拉取参数并合并到缓存
     */
    public void getServerParameter(int type, ObservableTransformer observableTransformer) {
        // Each timestamp stays "" when its section is missing locally, so the request carries
        // empty times for sections never received.
        String publicdataTime = "";
        String areadataTime = "";
        String giftlistTime = "";
        String sensitiveTime = "";
        ParamInfo parameter = getParameter();
        if (parameter != null) {
            if (parameter.publicdata != null) {
                publicdataTime = parameter.publicdata.publicdatatime;
            }
            if (parameter.areadata != null) {
                areadataTime = parameter.areadata.areatime;
            }
            if (parameter.giftlist != null) {
                giftlistTime = parameter.giftlist.giftlisttime;
            }
            if (parameter.sensitive != null) {
                sensitiveTime = parameter.sensitive.sensitivetime;
            }
        }
        // The caller's transformer is composed in before subscribing. The reply is merged into the
        // object captured above, which is the same instance getParameter keeps in memory.
        mNetService.getInitParams(type, publicdataTime, areadataTime, giftlistTime, sensitiveTime).compose(observableTransformer).subscribe(new BaseObserver<ParamInfo>() {
            @Override
            public void onNext(ParamInfo paramInfo) {
                ParamInfo.PublicdataConfigBean publicdata;
                // The merge branch runs only if parameters existed when the request was made;
                // otherwise the reply is stored whole.
                if (parameter != null) {
                    publicdata = paramInfo.publicdata;
                    if (publicdata != null) {
                        List<CommInfo> countrylist = publicdata.countrylist;
                        // The country list is replaced only when it is non-empty. If there is no
                        // local publicdata, the whole incoming section is adopted, even with an
                        // empty country list.
                        if (countrylist != null && countrylist.size() > 0) {
                            if (parameter.publicdata != null) {
                                parameter.publicdata.countrylist = paramInfo.publicdata.countrylist;
                            } else {
                                parameter.publicdata = paramInfo.publicdata;
                            }
                        } else if (parameter.publicdata == null) {
                            parameter.publicdata = paramInfo.publicdata;
                        }
                        List<ParamInfo.UserInfoListInfo> userinfolistobj = paramInfo.publicdata.userinfolistobj;
                        if (userinfolistobj != null && userinfolistobj.size() > 0) {
                            // An incoming user-info entry replaces the first local entry of the same
                            // field, the one getInfoItem returns; an entry of a new field is appended.
                            List<ParamInfo.UserInfoListInfo> local = parameter.publicdata.userinfolistobj;
                            for (ParamInfo.UserInfoListInfo item : userinfolistobj) {
                                ParamInfo.UserInfoListInfo cached = getInfoItem(item.field);
                                if (cached != null) {
                                    local.set(local.indexOf(cached), item);
                                } else {
                                    local.add(item);
                                }
                            }
                        }

                        // The section time is taken from the reply whenever it has publicdata,
                        // even if no list changed.
                        parameter.publicdata.publicdatatime = paramInfo.publicdata.publicdatatime;
                    }
                    ParamInfo.AreadataInfo areadata = paramInfo.areadata;
                    if (areadata != null) {
                        // The area list and its time are replaced only by a non-empty incoming
                        // list; an empty list leaves the local areas and time untouched.
                        if (areadata != null && EmptyUtils.isNotEmpty(areadata.area)) {
                            if (parameter.areadata == null) {
                                parameter.areadata = areadata;
                            } else {
                                parameter.areadata.area = areadata.area;
                                parameter.areadata.areatime = areadata.areatime;
                            }
                        }
                    }

                    ParamInfo.GiftlistInfo giftlist = paramInfo.giftlist;
                    // A non-empty gift list replaces the local list and time, and the merged list
                    // is prefetched.
                    if (giftlist != null && giftlist.giftlist.size() > 0) {
                        if (parameter.giftlist == null) {
                            parameter.giftlist = giftlist;
                        } else {
                            parameter.giftlist.giftlist = giftlist.giftlist;
                            parameter.giftlist.giftlisttime = giftlist.giftlisttime;
                        }
                        CheDtUtils.prefetchAniaGift(parameter.giftlist.giftlist);
                    }

                    String isscreenshot = paramInfo.isscreenshot;
                    // A null value keeps the local screenshot setting.
                    if (isscreenshot != null) {
                        parameter.isscreenshot = isscreenshot;
                    }

                    ParamInfo.Sensitive sensitive = paramInfo.sensitive;
                    if (sensitive != null) {
                        // A non-empty word list replaces the whole section. An empty incoming list
                        // with an existing local section copies the empty list and its time in,
                        // which clears the local words.
                        if (sensitive.sensitiveword.size() > 0) {
                            parameter.sensitive = sensitive;
                        } else {
                            ParamInfo.Sensitive sensitive1 = parameter.sensitive;
                            if (sensitive1 != null) {
                                sensitive1.sensitiveword = sensitive.sensitiveword;
                                sensitive1.sensitivetime = sensitive.sensitivetime;
                            }
                        }
                    }
                    // These two are overwritten unconditionally, even with null.
                    parameter.isshow = paramInfo.isshow;
                    parameter.facelist = paramInfo.facelist;
                    // Persists the merged object. It is the in-memory instance, so memory and
                    // cache stay in step.
                    CheMsgUtil.getInstance().setParameter(parameter);
                    if (parameter.facelist != null) {
                        FrescoPrefetchImageUtils.prefFaces(parameter.facelist.facelist);
                    }
                } else {
                    // With no earlier parameters the reply is only cached. mBasicInformation is
                    // filled from the cache on the next getParameter call.
                    CheMsgUtil.getInstance().setParameter(paramInfo);
                    if (paramInfo != null) {
                        if (paramInfo.facelist != null) {
                            FrescoPrefetchImageUtils.prefFaces(paramInfo.facelist.facelist);
                        }
                        if (paramInfo.giftlist != null) {
                            CheDtUtils.prefetchAniaGift(paramInfo.giftlist.giftlist);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the first show-switch entry whose key matches. A null entry ends the search with
     * null, so entries after it are never reached.
     */
    public ParamInfo.IsshowConfigBean getShowConfig(String key) {
        if (getParameter() == null) {
            return null;
        }
        // getParameter is called twice. After the first non-null result it returns the in-memory
        // copy directly.
        List<ParamInfo.IsshowConfigBean> isshow = getParameter().isshow;
        if (isshow == null || isshow.size() == 0) {
            return null;
        }
        for (ParamInfo.IsshowConfigBean item : isshow) {
            if (item == null) {
                return null;
            }
            if (TextUtils.equals(key, item.key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the url of the first gift whose giftid equals giftId, or "" when there are no
     * parameters, no gifts or no match.
     */
    public String giftUrl(String giftId) {
        ParamInfo parameter = getParameter();
        if (parameter == null) {
            return "";
        }
        ParamInfo.GiftlistInfo giftlist = parameter.giftlist;
        if (giftlist != null) {
            List<GiftInfo> list = giftlist.giftlist;
            if (list == null || list.size() == 0) {
                return "";
            }
            for (GiftInfo item : giftlist.giftlist) {
                if (TextUtils.equals(item.giftid, giftId)) {
                    return item.url;
                }
            }
        }
        return "";
    }

    public void setParameter(ParamInfo parameter) {
        // Uses the same lock as getParameter, so a write and a cache load do not interleave.
        synchronized (CheMsgUtil.this) {
            CacheUtils cacheUtils = CacheUtils.getInstance(cacheName);
            try {
                if (parameter != null) {
                    // A null parameter is ignored and the previous cache entry is kept.
                    cacheUtils.put(keyName, JSON.toJSONBytes(parameter));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
