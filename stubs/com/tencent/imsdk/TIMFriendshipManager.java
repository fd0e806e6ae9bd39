// Stand-in for the Tencent IM SDK's TIMFriendshipManager: the logged-in user's profile fields and
// blacklist kept in memory; every call answers success on the main thread.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    Set<String> blackList(String identifier) {
        Set<String> set = blackLists.get(identifier);
        if (set == null) {
            set = new HashSet<>();
            blackLists.put(identifier, set);
        }
        return set;
    }

    private String self() {
        String id = TIMManager.getInstance().identifier;
        return id == null ? "" : id;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        Map<String, Object> map = profiles.get(self());
        if (map == null) {
            map = new HashMap<>();
            profiles.put(self(), map);
        }
        map.putAll(profile);
        TIMManager.post(callBack::onSuccess);
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        blackList(self()).addAll(identifiers);
        TIMManager.post(() -> callBack.onSuccess(results(identifiers)));
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        blackList(self()).removeAll(identifiers);
        TIMManager.post(() -> callBack.onSuccess(results(identifiers)));
    }

    private static List<TIMFriendResult> results(List<String> identifiers) {
        List<TIMFriendResult> list = new ArrayList<>();
        for (String id : identifiers) {
            list.add(new TIMFriendResult());
        }
        return list;
    }
}
